package com.tm.ui

import kotlinx.coroutines.flow.FlowCollector

// Re-emits each upstream value to the downstream collector as an Int.
internal class IndexMapCollector<T>(
    private val collector: FlowCollector<Int>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if a non-Number value reaches here; a Double or Long
        // is truncated by toInt().
        collector.emit((value as Number).toInt())
    }
}
