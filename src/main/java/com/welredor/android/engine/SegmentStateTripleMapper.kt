/*
 * Extends a pair of query states and user events with the first segment state from the segment
 * processor. The result is the triple that InitialisedStateZip casts its second source to.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState.EventSyncQueryState
import com.welredor.android.event.EventFetcher
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.Triple

internal class SegmentStateTripleMapper<T, R>(private val manager: EventSyncManager) :
    Function<Pair<Map<String, EventSyncQueryState>, EventFetcher.UserEvents>, SingleSource<Triple<Map<String, EventSyncQueryState>, EventFetcher.UserEvents, Pair<String, Set<String>>>>> {
    override fun apply(initialState: Pair<Map<String, EventSyncQueryState>, EventFetcher.UserEvents>): SingleSource<Triple<Map<String, EventSyncQueryState>, EventFetcher.UserEvents, Pair<String, Set<String>>>> {
        // firstOrError makes an empty segment stream fail the Single instead of completing it. The
        // incoming pair's two values keep their order in the triple.
        return manager.segmentEventProcessor.segmentStateObservable().firstOrError()
            .map {
                Triple(
                    initialState.first,
                    initialState.second,
                    it
                )
            }
    }
}
