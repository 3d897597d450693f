package com.ralsalix.android.requests.state;

import com.ralsalix.android.storage.database.EDatabaseAction;
import com.ralsalix.android.storage.definition.Definition;
import com.ralsalix.android.storage.event.Event;

import java.util.List;

public class StateResponse {
    public String userId;
    /**
     * A Long, so it can be null when the response sets no timestamp.
     */
    public Long lastModifiedTimestamp;
    public EDatabaseAction action;
    public List<Event> events;
    public List<Definition> definitions;
    public List<String> deletedDefinitionIds;
}
