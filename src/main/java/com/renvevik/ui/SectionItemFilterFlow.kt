/*
 * Wraps an Int flow so each collector receives only values that SectionItemFilterCollector
 * accepts, checked against the item count at each emission.
 */
package com.renvevik.ui

import com.renvevik.objects.SectionTeasersData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SectionItemFilterFlow(
    private val flow: Flow<Int>,
    private val sectionTeasersData: SectionTeasersData
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(SectionItemFilterCollector(collector, sectionTeasersData))
    }
}
