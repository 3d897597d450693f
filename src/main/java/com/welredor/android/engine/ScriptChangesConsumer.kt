/*
 * Applies a new script to the engine state tracker and records metrics around it. accept
 * destructures the seven-element tuple, times the updateScript call and reports that duration as
 * an initialisation-time metric. It then records an initialisation metric carrying the online
 * flag, followed by a memory reading.
 */
package com.welredor.android.engine

import arrow.core.Tuple7
import arrow.core.getOrElse
import arrow.core.toOption
import com.welredor.android.engine.model.Event
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.lookalike.api.model.LookalikeData
import com.welredor.android.metrics.Metric
import io.reactivex.functions.Consumer

/**
 * Setups the engine with all loaded data from [ScriptChangesLoader]
 */
internal class ScriptChangesConsumer<T>(
    private val manager: EventSyncManager,
    private val engine: EventSyncEngineStateTracker
) : Consumer<Tuple7<String, UserIdAndSessionId, List<Event>, Map<String, List<String>>, LookalikeData, Boolean, Int>> {

    override fun accept(
        args: Tuple7<String, UserIdAndSessionId, List<Event>, Map<String, List<String>>, LookalikeData, Boolean, Int>
    ) {
        val (
            script,
            userAndSession,
            processedEvents,
            thirdPartyData,
            lookalikeData,
            networkIsOnline,
            maxCachedEvents
        ) = args

        // The timed block is the whole updateScript call, so it also includes the repository read
        // and the blocking wait on segment state done while building its arguments.
        manager.metricTracker.trackTime({
            // Stored subscriptions and segments are reused only when their pair belongs to this
            // user. A null or another user's pair yields an empty map or set; for example, a
            // stored pair for "u1" while the current user is "u2" gives emptyMap(). blockingFirst
            // holds the calling thread until the segment observable emits. Pending removals always
            // start empty.
            engine.updateScript(
                userId = userAndSession.userId,
                sessionId = userAndSession.sessionId,
                script = script,
                existingSubscriptions = manager.repository.get()
                    .toOption()
                    .filter { it.first == userAndSession.userId }
                    .map { it.second }
                    .getOrElse { emptyMap() },
                eventsToBeProcessed = processedEvents,
                pendingRemovals = emptyList(),
                thirdPartyData = thirdPartyData,
                existingSegments = manager.segmentEventProcessor.segmentStateObservable()
                    .blockingFirst()
                    .toOption()
                    .filter { it.first == userAndSession.userId }
                    .map { it.second }
                    .getOrElse { setOf() },
                lookalikeData = lookalikeData,
                maxCachedEvents = maxCachedEvents
            )
        }) { nanoTime ->
            Metric.initialisationTime(nanoTime)
        }

        // These metrics run only after updateScript returns, so an exception from the update skips
        // both this and the memory reading.
        manager.metricTracker.trackMetric(Metric.initialisation(networkIsOnline))
        manager.metricTracker.trackMemory()
    }
}
