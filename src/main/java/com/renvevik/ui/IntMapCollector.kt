/*
 * Forwards each emitted Number to an Int collector, converted with toInt().
 */
package com.renvevik.ui

import kotlinx.coroutines.flow.FlowCollector

class IntMapCollector(private val collector: FlowCollector<Int>) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
       collector.emit(value.toInt())
    }
}
