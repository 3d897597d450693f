/*
 * Each collection of this flow collects the source through a new TeasersFilterCollector, so only
 * indexes inside the teaser list reach the caller.
 */
package com.tm.ui

import com.tm.objects.SectionTeasersData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TeasersFilterFlow(
    private val source: Flow<Int>,
    private val sectionTeasersData: SectionTeasersData
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(TeasersFilterCollector(collector, sectionTeasersData))
    }

}
