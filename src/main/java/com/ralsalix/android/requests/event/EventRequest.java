package com.ralsalix.android.requests.event;

/**
 * Holds the properties object itself, not a copy, so changing it afterwards changes this request
 * too.
 */
public class EventRequest {
    private final EDMPEvent event;
    private final String userId;
    private final String providerId;
    private final EventRequestProperties properties;

    public EventRequest(EDMPEvent event, String userId, String providerId, EventRequestProperties properties) {
        this.event = event;
        this.userId = userId;
        this.providerId = providerId;
        this.properties = properties;
    }
}
