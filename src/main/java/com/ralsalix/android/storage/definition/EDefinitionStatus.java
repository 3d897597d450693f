/*
 * States that are stored by their constant name in the definition's status column.
 */
package com.ralsalix.android.storage.definition;

public enum EDefinitionStatus {
    INDEXING,
    ACTIVATED
}
