@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.renvevik.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

// Emits true only while none of the latest source values is false.
class AllTrueFlowB(private val flows: Array<Flow<Boolean>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        collector.combineInternal(
            flows,
            { arrayOfNulls<Boolean>(flows.size) }
        ) {
            // A slot still null counts as not false; emission waits until every source has
            // produced a value.
            val accumulation = it.contains(false).not()
            emit(accumulation)
        }
    }
}
