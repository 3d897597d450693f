package com.ralsalix.android.structs;

import java.util.List;

public class EnterAndExitDefinitionIds {
    private final List<String> enterIds;
    private final List<String> exitIds;

    /**
     * Both lists are kept as given, not copied, and either may be null.
     */
    public EnterAndExitDefinitionIds(List<String> enterIds, List<String> exitIds) {
        this.enterIds = enterIds;
        this.exitIds = exitIds;
    }

    public List<String> getEnterIds() {
        return enterIds;
    }

    public List<String> getExitIds() {
        return exitIds;
    }
}
