/*
 * When called, builds one Completable that runs all of an engine's ongoing sync work at once:
 * reacting to query-state and script changes, serializing query states, fetching and processing
 * events, processing segment and third-party-data events, and handling data changes. Every source
 * comes from the manager, and the same engine fills each role a source asks for. The sources are
 * merged, so the result completes only after all of them complete, and an error from any one ends
 * it.
 */
package com.welredor.android.engine

import arrow.core.getOrElse
import arrow.core.toOption
import com.welredor.android.engine.model.QueryState
import com.welredor.android.engine.model.segments
import com.welredor.android.lookalike.api.model.LookalikeData
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import java.util.concurrent.Callable

internal class EngineSourcesCallable(
    private val manager: EventSyncManager,
    private val engine: EventSyncEngine,
    private val tpd: Map<String, List<String>>,
    private val lookalikes: LookalikeData,
    private val segments: Pair<String, Set<String>>
) : Callable<CompletableSource> {

    // Engine sources
    override fun call(): CompletableSource {
        val handleQueryStatesChange: Completable = manager.handleQueryStatesChange(engine)
        val handleScriptChanges: Completable = manager.handleScriptChanges(engine, engine)
        val serializeQueryState: Completable = manager.serializeQueryStates(engine)
        val monitor: Completable = manager.eventFetcher.monitor(engine, engine)
        val process: Completable = manager.eventProcessor.process(engine, engine, engine)
        // Adapts the engine's query-state stream to QueryStateProvider; the map rebuilds each pair
        // with the same two components.
        val segmentProcess = manager.segmentEventProcessor.process(object : QueryStateProvider {
            override val queryStatesObservable: Observable<Pair<String, Map<String, QueryState>>>
                get() = engine.queryStatesObservable
                    .map { (state, queryStates) -> state to queryStates }
        })
        // The repository is read once, when this method runs, not on every emission; a null value
        // falls back to an empty string paired with an empty list.
        val tpdProcess = manager.thirdPartyDataEventProcessor.process(
            manager.repository.get().toOption()
                .map { (state, tpdData) -> state to segments(tpdData) }
                .getOrElse { "" to emptyList() },
            engine
        )
        // tpd, lookalikes and segments are the values InitializeEngineTransformer produced for
        // this engine.
        val dataChange: Completable = manager.handleDataChange(engine, engine, tpd, lookalikes, segments)
        return Completable.mergeArray(
            handleQueryStatesChange,
            handleScriptChanges,
            serializeQueryState,
            monitor,
            process,
            segmentProcess,
            tpdProcess,
            dataChange
        )
    }
}
