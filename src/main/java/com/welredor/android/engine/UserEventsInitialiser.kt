/*
 * Seeds the segment processor for one user with query states, then replays that user's events.
 * Both calls use the user id given to the constructor, not one taken from the pair.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState.EventSyncQueryState
import com.welredor.android.event.EventFetcher
import com.welredor.android.event.UserIdAndSessionId
import io.reactivex.functions.Consumer

internal class UserEventsInitialiser<T>(
    private val manager: EventSyncManager,
    private val userIdAndSessionId: UserIdAndSessionId
) :
    Consumer<Pair<Map<String, EventSyncQueryState>, EventFetcher.UserEvents>> {
    override fun accept(pair: Pair<Map<String, EventSyncQueryState>, EventFetcher.UserEvents>) {
        // This is called before processEvents, so the processor already holds this user's query
        // states when the events arrive.
        manager.segmentEventProcessor.initialiseWithUser(
            userIdAndSessionId.userId,
            pair.first
        )

        // Cached events first, followed by the unprocessed ones
        manager.segmentEventProcessor.processEvents(
            userIdAndSessionId.userId,
            pair.second.cached.toMutableList().apply {
                // toMutableList makes a new list, so appending the unprocessed events leaves
                // pair.second.cached unchanged.
                addAll(
                    pair.second.unprocessed
                )
            }.asSequence())
    }
}
