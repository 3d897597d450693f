package com.ralsalix.android.config;

/**
 * There are no setters or constructor. Unless filled, enabled is false and the other two fields
 * are null.
 */
public class MonitoringConfig {
    private boolean enabled;
    private EVerboseMode verboseMode;
    private String observedUserId;

    public boolean isEnabled() {
        return enabled;
    }

    public EVerboseMode getVerboseMode() {
        return verboseMode;
    }

    public String getObservedUserId() {
        return observedUserId;
    }
}
