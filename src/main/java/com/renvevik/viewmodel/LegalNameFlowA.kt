/*
 * Re-emits each upstream string as the Boolean result of isLegalName, one value per string, in the
 * order received.
 */
package com.renvevik.viewmodel

import com.renvevik.util.StringUtilKt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LegalNameFlowA(private val source: Flow<String>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            // with makes StringUtilKt the receiver, which puts its isLegalName in scope for the
            // string.
            collector.emit(with(StringUtilKt) { it.isLegalName() })
        }
    }
}
