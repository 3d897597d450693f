package com.ralsalix.android.storage.database;

public enum EDatabaseAction {
    MERGE,
    REPLACE
}
