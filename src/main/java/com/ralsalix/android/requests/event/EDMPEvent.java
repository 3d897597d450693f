package com.ralsalix.android.requests.event;

/**
 * PAGE_VIEW is the only event an EventRequest can carry.
 */
public enum EDMPEvent {
    PAGE_VIEW
}
