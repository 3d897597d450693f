/*
 * Emits one Boolean per upstream string: true when it has five or more characters, otherwise
 * false.
 */
package com.renvevik.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LengthAtLeastFiveFlow(private val upstream: Flow<String>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { collector.emit(it.length >= 5) }
    }
}
