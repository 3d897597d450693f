package com.ralsalix.android.storage.definition.behaviour;

/**
 * Saved by name inside a stored Behaviour; a renamed constant reads back as null.
 */
public enum EFrequencyOperator {
    BETWEEN,
    AT_LEAST,
    AT_MOST,
    EXACTLY,
    NOT_DEFINED
}
