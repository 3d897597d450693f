package com.ralsalix.android.storage.definition.behaviour;

/**
 * Saved by name in the database, so renaming a constant turns old values into null.
 */
public enum EBehaviourOperator {
    AND,
    OR
}
