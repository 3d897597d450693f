package com.ralsalix.android.config;

public enum EVerboseMode {
    ALL,
    WARNINGS,
    ERRORS
}
