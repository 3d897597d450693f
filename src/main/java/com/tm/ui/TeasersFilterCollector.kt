/*
 * Forwards an emitted index only when it is no greater than the last index of the teaser items.
 */
package com.tm.ui

import com.tm.objects.SectionTeasersData
import kotlinx.coroutines.flow.FlowCollector

internal class TeasersFilterCollector<T> constructor(
    private val collector: FlowCollector<T>,
    private val sectionTeasersData: SectionTeasersData
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast needs Int values. With 3 items, 0 to 2 are passed on and 3 is dropped.
        if (value as Int <= sectionTeasersData.items.size - 1) collector.emit(value)
    }
}
