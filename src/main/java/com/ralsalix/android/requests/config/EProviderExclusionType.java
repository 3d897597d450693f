package com.ralsalix.android.requests.config;

public enum EProviderExclusionType {
    URL_CONTAINS,
    URL_EXACTLY_MATCH,
    CATEGORY_EQUALS
}
