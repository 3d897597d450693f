/*
 * Maps every string from the source flow to isLegalName's verdict on it, emitting sequentially as
 * strings arrive.
 */
package com.renvevik.viewmodel

import com.renvevik.util.StringUtilKt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LegalNameFlowB(private val source: Flow<String>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            // Each emit completes before the next source string is collected.
            collector.emit(with(StringUtilKt) { it.isLegalName() })
        }
    }
}
