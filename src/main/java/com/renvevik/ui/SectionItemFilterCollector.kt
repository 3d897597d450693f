/*
 * Forwards only values at most items.size - 1 and drops the rest; with 5 items, 4 passes and 5 is
 * dropped.
 */
package com.renvevik.ui

import com.renvevik.objects.SectionTeasersData

import kotlinx.coroutines.flow.FlowCollector

class SectionItemFilterCollector(
    private val collector: FlowCollector<Int>,
    private val sectionTeasersData: SectionTeasersData
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value <= sectionTeasersData.items.size - 1) {
            collector.emit(value)
        }
    }
}
