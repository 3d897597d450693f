@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.renvevik.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

// Emits true only while none of the latest source values is false.
class AllTrueFlowA(private val flows: Array<out Flow<Boolean>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // No value is emitted until every source has emitted at least once, so unset slots never
        // count as false.
        collector.combineInternal(flows, { arrayOfNulls<Boolean>(flows.size) }) {
            // With no source flows, the array is empty and contains no false.
            val accumulation = it.contains(false).not()
            emit(accumulation)
        }
    }
}
