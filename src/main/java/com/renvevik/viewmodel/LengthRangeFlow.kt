/*
 * Emits, for each source string, whether its length lies in the inclusive range 5 to 9.
 */
package com.renvevik.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LengthRangeFlow(private val source: Flow<String>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            // Both ends count: a 4-character string gives false, 5 or 9 give true, and 10 gives
            // false.
            collector.emit(it.length in 5..9)
        }
    }
}
