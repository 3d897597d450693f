/*
 * Wraps an Int flow so collectors receive values passed through IntMapCollector's toInt
 * conversion.
 */
package com.renvevik.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntMapFlow(private val flow: Flow<Int>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(IntMapCollector(collector))
    }
}
