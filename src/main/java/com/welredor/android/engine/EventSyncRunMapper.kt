/*
 * Maps each tuple of sync engine, string-list map, lookalike data and a string paired with a
 * string set to a deferred Completable, so the EventSyncRunCallable work is built only when the
 * result is subscribed.
 */
package com.welredor.android.engine

import arrow.core.Tuple4
import com.welredor.android.lookalike.api.model.LookalikeData
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

private class EventSyncRunMapper(private val manager: EventSyncManager) :
    Function<
        Tuple4<EventSyncEngine, Map<String, List<String>>, LookalikeData, Pair<String, Set<String>>>,
        CompletableSource> {
    /**
     * Completable.defer calls the callable on each subscription, so resubscribing rebuilds the run
     * from the same tuple values.
     */
    override fun apply(t: Tuple4<EventSyncEngine, Map<String, List<String>>, LookalikeData, Pair<String, Set<String>>>): CompletableSource =
        Completable.defer(
            EventSyncRunCallable(
                this@EventSyncRunMapper,
                t.component1(),
                t.component2(),
                t.component3(),
                t.component4()
            )
        )
}
