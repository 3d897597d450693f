/*
 * Turns each incoming engine into a one-time initialization. First it reads the user and session
 * ids once, and then loads the script, stored events with query states, third-party data,
 * lookalikes, network status and a cache-size setting, taking only the first value of each stream.
 * Once all six are zipped, it switches to the engine's scheduler, updates the engine's script,
 * records metrics, and then persists events and the latest fetch time. The result moves back to
 * the IO scheduler and is reduced to the engine plus the third-party data, lookalikes and segments
 * that EngineSourcesCallable needs.
 */
package com.welredor.android.engine

import arrow.core.Tuple4
import com.welredor.android.common.printDeveloperMessageOnError
import com.welredor.android.common.printDeveloperMessageOnSuccess
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.event.db.model.mapToEvent
import com.welredor.android.lookalike.api.model.LookalikeData
import com.welredor.android.metrics.Metric
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class InitializeEngineTransformer(
    private val manager: EventSyncManager
) : ObservableTransformer<EventSyncEngine,
    Tuple4<EventSyncEngine, Map<String, List<String>>, LookalikeData, Pair<String, Set<String>>>> {

    override fun apply(upstream: Observable<EventSyncEngine>): ObservableSource<Tuple4<EventSyncEngine, Map<String,
        List<String>>, LookalikeData, Pair<String, Set<String>>>> {

        // flatMapSingle lets several engines initialize at the same time, and each one yields
        // exactly one tuple or an error.
        return upstream.flatMapSingle { engine ->
            manager.sessionIdProvider.sessionIdObservable()
                .firstOrError()
                .flatMap { userIdAndSessionId ->
                    // Initialize state for the engine
                    val script = manager.scriptProvider.script
                        .firstOrError()
                        .printDeveloperMessageOnError(manager.logger, "fetching script")
                        .printDeveloperMessageOnSuccess(manager.logger) { "got script" }

                    // The cache consumer runs as a side effect on the loaded result before the
                    // mapper turns it into a further Single.
                    val events = manager.getEventsAndQueryStatesForUser(userIdAndSessionId.userId)
                        .doOnSuccess(EventsCacheConsumer(this, userIdAndSessionId))
                        .flatMap(EventsAndQueryStatesMapper(this))

                    val tpd = manager.thirdPartyDataProcessor.thirdPartyDataObservable()
                        .firstOrError()

                    val lookalikes = manager.lookalikeProvider.lookalikeData().firstOrError()

                    val networkConnectivity = manager.networkConnectivityProvider.observable
                        .firstOrError()
                        .map(NetworkStatusMapper)

                    val config = manager.configProvider.configuration
                        .firstOrError()
                        .map(EventsCacheSizeMapper)

                    // zip waits for all six Singles, and the first failure fails the whole
                    // initialization. observeOn makes the success block below run on the engine's
                    // own scheduler.
                    Single.zip(
                        script,
                        events,
                        tpd,
                        lookalikes,
                        networkConnectivity,
                        config,
                        EngineStateZipFunction(userIdAndSessionId)
                    ).observeOn(engine.engineScheduler())
                        .doOnSuccess {
                            // The destructuring is positional, so these names must follow the
                            // component order of EngineStateZipFunction's result; only tpdData,
                            // lookalikesData and segments are passed downstream.
                            val (
                                state,
                                ids,
                                queryStates,
                                eventsPack,
                                tpdData,
                                lookalikesData,
                                segments,
                                isOnline,
                                maxCachedEvents
                            ) = it
                            // Only the script update is timed; the stored entities are mapped to
                            // events before they are handed over.
                            manager.metricTracker.trackTime({

                                engine.updateScript(
                                    ids.userId,
                                    ids.sessionId,
                                    state,
                                    queryStates,
                                    eventsPack.cached.map(EventEntity::mapToEvent),
                                    eventsPack.unprocessed.map(EventEntity::mapToEvent),
                                    tpdData,
                                    segments.second,
                                    lookalikesData,
                                    maxCachedEvents
                                )
                            }, TrackTimeLabel)

                            manager.metricTracker.trackMemory()
                            // The initialization metric carries the online flag taken from the
                            // single connectivity reading.
                            manager.metricTracker.trackMetric(Metric.initialisation(isOnline))

                            manager.trackQueryStateSize()

                            // Cached events are written back only when the pack asks for it, while
                            // unprocessed events are always inserted. Both calls pass
                            // maxCachedEvents.
                            if (eventsPack.persistCachedEvents) {
                                manager.eventDao.insertEvents(maxCachedEvents, *eventsPack.cached.toTypedArray())
                            }
                            manager.eventDao.insertEvents(maxCachedEvents, *eventsPack.unprocessed.toTypedArray())
                            // The latest fetch time is stored for this user only after both
                            // inserts have been issued.
                            manager.latestFetchedEventTimeRepository.setLatestEventTime(
                                ids.userId,
                                eventsPack.latestFetchedEventTime
                            )
                        }
                }.observeOn(Schedulers.io())
                .map { (_, _, _, _, tpd, lookalikes, segments) ->
                    Tuple4(engine, tpd, lookalikes, segments)
                }
        }
    }
}
