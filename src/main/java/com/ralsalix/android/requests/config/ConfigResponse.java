package com.ralsalix.android.requests.config;

import com.ralsalix.android.config.MonitoringConfig;

import java.util.List;

/**
 * Either field is null when nothing fills it; a missing list is not turned into an empty one.
 */
public class ConfigResponse {
    private MonitoringConfig providerMonitoring;
    private List<ProviderExclusion> providerExclusions;

    public MonitoringConfig getProviderMonitoring() {
        return providerMonitoring;
    }

    public List<ProviderExclusion> getProviderExclusions() {
        return providerExclusions;
    }
}
