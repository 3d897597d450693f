package com.ralsalix.android.requests.statistic;

/**
 * The only two events a StatisticEventRequest can carry.
 */
public enum EDMPStatisticEvent {
    AUDIENCE_ENTER,
    AUDIENCE_EXIT
}
