/*
 * Kinds of definition, stored by their constant name in the type column.
 */
package com.ralsalix.android.storage.definition;

public enum EDefinitionType {
    STANDARD,
    CURRENT_PAGE
}
