package com.ralsalix.android.storage.event;

import java.util.List;

/**
 * The times (epoch milliseconds) at which the user did one behaviour of one definition.
 */
public class Event {
    private final String defId;
    private final String behaviourCode;
    private final List<Long> timestamps;

    /**
     * Storage.getEvents appends to timestamps after construction, so the list must be mutable. It
     * is kept, not copied.
     */
    public Event(String defId, String behaviourCode, List<Long> timestamps) {
        this.defId = defId;
        this.behaviourCode = behaviourCode;
        this.timestamps = timestamps;
    }

    public String getDefId() {
        return defId;
    }

    public String getBehaviourCode() {
        return behaviourCode;
    }

    public List<Long> getTimestamps() {
        return timestamps;
    }
}
