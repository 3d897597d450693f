package com.ralsalix.android.requests.statistic;

import java.util.List;

public class StatisticEventRequest {
    private final EDMPStatisticEvent event;
    private final String userId;
    private final String providerId;
    private final String definitionId;
    private final List<String> definitionIds;

    /**
     * definitionId and definitionIds are stored exactly as given; either may be null.
     */
    public StatisticEventRequest(EDMPStatisticEvent event, String userId, String providerId, String definitionId, List<String> definitionIds) {
        this.event = event;
        this.userId = userId;
        this.providerId = providerId;
        this.definitionId = definitionId;
        this.definitionIds = definitionIds;
    }
}
