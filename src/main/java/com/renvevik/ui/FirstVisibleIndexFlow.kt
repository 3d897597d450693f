/*
 * Presents an untyped flow as a Flow<Int> by sending every value through
 * FirstVisibleIndexCollector's numeric conversion.
 */
package com.renvevik.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstVisibleIndexFlow(private val flow: Flow<Any?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(FirstVisibleIndexCollector(collector))
    }
}
