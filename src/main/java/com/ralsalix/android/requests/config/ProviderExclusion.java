package com.ralsalix.android.requests.config;

public class ProviderExclusion {
    private EProviderExclusionType type;
    private String expression;

    public EProviderExclusionType getType() {
        return type;
    }

    public String getExpression() {
        return expression;
    }
}
