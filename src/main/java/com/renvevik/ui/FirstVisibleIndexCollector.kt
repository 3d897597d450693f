/*
 * Converts each collected value to Int through Number; a non-numeric value throws
 * ClassCastException.
 */
package com.renvevik.ui

import kotlinx.coroutines.flow.FlowCollector

class FirstVisibleIndexCollector<T>(private val collector: FlowCollector<Int>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Number).toInt())
    }
}
