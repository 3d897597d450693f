/*
 * Turns each string from the source flow into one Boolean, in order, telling whether the whole
 * string matches the platform email pattern.
 */
package com.renvevik.viewmodel

import android.util.Patterns
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmailFlow(private val source: Flow<String>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            // matches() needs the entire string to fit, so an address with a trailing space yields
            // false.
            collector.emit(Patterns.EMAIL_ADDRESS.matcher(it).matches())
        }
    }
}
