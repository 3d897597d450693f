package com.renvevik.ui

// Default per-item function of the lazy list items: yields null for every item.
object SearchBoxItemsDefaultKey : Function1<Any?, Nothing?> {
    /**
     * Returns null for any input, so every item gets no explicit key.
     */
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
