/*
 * Passes each Int from the wrapped flow through an IndexMapCollector before the downstream
 * collector sees it.
 */
package com.tm.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IndexMapFlow(private val upstream: Flow<Int>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(IndexMapCollector(collector))
    }
}
