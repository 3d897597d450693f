package com.ralsalix.android.requests.monitoring;

import java.util.List;

public class MonitoringRequest {
    private final List<String> logs;

    /**
     * Keeps the caller's list, not a copy.
     */
    public MonitoringRequest(List<String> logs) {
        this.logs = logs;
    }
}
