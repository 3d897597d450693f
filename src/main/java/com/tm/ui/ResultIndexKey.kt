package com.tm.ui

// Uses the result's index as its list item key
internal object ResultIndexKey: (Int) -> Any {
    /**
     * Keys by position, so after an insert or remove, items at shifted indexes keep the old slot's
     * remembered state.
     */
    override fun invoke(index: Int): Any = index
}
