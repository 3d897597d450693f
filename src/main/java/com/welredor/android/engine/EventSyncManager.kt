/*
 * Coordinates one event-sync engine with Rx streams. run first waits until alias registration has
 * settled, or until a 5 s limit passes. It then builds an engine and takes one snapshot of
 * third-party data, lookalike data and segment state. Four concurrent flows then start: two push
 * later data changes and script changes into the engine, and two forward its query states to
 * subscribers and persist them with a size metric. When those flows end, the engine is closed.
 */
package com.welredor.android.engine

import arrow.core.Tuple4
import arrow.core.Tuple7
import arrow.core.toOption
import com.welredor.android.common.Logger
import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.config.ConfigProvider
import com.welredor.android.engine.model.QueryState
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.event.EventFetcher
import com.welredor.android.event.EventProcessor
import com.welredor.android.event.LatestEventTimeRepository
import com.welredor.android.event.SegmentEventProcessor
import com.welredor.android.event.SessionIdProvider
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.event.db.EventDao
import com.welredor.android.identify.DefaultAliasProvider
import com.welredor.android.identify.db.AliasDao
import com.welredor.android.identify.db.model.AliasInfo
import com.welredor.android.identity.AliasProvider
import com.welredor.android.lookalike.LookalikeDataProvider
import com.welredor.android.lookalike.api.model.LookalikeData
import com.welredor.android.metrics.Metric
import com.welredor.android.metrics.MetricTracker
import com.welredor.android.network.NetworkConnectivityProvider
import com.welredor.android.thirdparty.ThirdPartyDataEventProcessor
import com.welredor.android.thirdparty.ThirdPartyDataProcessor
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import kotlin.collections.emptyMap
import kotlin.Pair
import kotlin.Triple

/**
 * Implements EngineManager. The class shares queryStatesSubject with its subscribers and uses
 * repository as the persisted store of query states, keyed by user id.
 */
@Suppress("LongParameterList", "TooManyFunctions")
class EventSyncManager(
    private val moshi: Moshi,
    private val queryStatesSubject: BehaviorSubject<Pair<String, Map<String, QueryState>>>,
    private val sessionIdProvider: SessionIdProvider,
    private val scriptProvider: ScriptProvider,
    private val configProvider: ConfigProvider,
    private val eventFetcher: EventFetcher,
    private val eventProcessor: EventProcessor,
    private val segmentEventProcessor: SegmentEventProcessor,
    private val lookalikeProvider: LookalikeDataProvider,
    private val thirdPartyDataProcessor: ThirdPartyDataProcessor,
    private val thirdPartyDataEventProcessor: ThirdPartyDataEventProcessor,
    private val eventDao: EventDao,
    private val aliasDao: AliasDao,
    private val aliasProviders: List<AliasProvider>,
    private val defaultAliasProvider: DefaultAliasProvider,
    private val repository: NamedRepositoryAdapter<Pair<String, Map<String, QueryState.EventSyncQueryState>>>,
    private val latestFetchedEventTimeRepository: LatestEventTimeRepository,
    private val networkConnectivityProvider: NetworkConnectivityProvider,
    private val metricTracker: MetricTracker,
    private val errorReporter: ErrorReporter,
    private val logger: Logger,
    private val engineTracker: EngineTracker?
) : EngineManager {
    /**
     * Read-only view of the shared subject. It only receives what handleQueryStatesChange forwards
     * from a running engine.
     */
    override val queryStatesObservable: Observable<Pair<String, Map<String, QueryState>>> = queryStatesSubject.hide()

    /**
     * mergeArray runs the four flows together: an error in any one ends the merge and disposes the
     * rest. doFinally closes the engine on completion, error or disposal. The same engine is
     * passed as both state tracker and scheduler, so updates run on its own scheduler.
     */
    override fun run(): Completable =
        waitForIdentify() // Wait for identify to be called – dont do work before this.
            .andThen(
                Observable.merge(
                    createEngine().toObservable(),
                    thirdPartyDataProcessor.process().toObservable()
                )
                    .doOnNext { logger.v { "Engine created" } }
                    .compose(initializeEngine())
                    .doOnNext { logger.v { "Engine initialized" } }
                    .flatMapCompletable { (engine, tpd, lookalikes, userIdAndSegments) ->
                        Completable.mergeArray(
                            handleDataChange(engine, engine, tpd, lookalikes, userIdAndSegments),
                            handleScriptChanges(engine, engine),
                            handleQueryStatesChange(engine),
                            serializeQueryStates(engine)
                        ).doFinally { engine.close() }
                    }
            )

    /**
     * A new engine instance is built for each subscription. run() hands it to close() when its work ends.
     */
    private fun createEngine(): Single<EventSyncEngine> = Single.fromCallable(
        Callable<EventSyncEngine> {
            // Each call also builds a fresh EngineFactory, so engines share no factory state.
            EventSyncEngineImpl(
                moshi,
                EngineFactory(),
                errorReporter,
                logger,
                engineTracker
            )
        }
    )

    /**
     * Forwards each engine query-state emission on the io scheduler into the shared subject. This
     * Completable finishes only when the engine's stream does.
     */
    private fun handleQueryStatesChange(queryStateProvider: EventSyncQueryStateProvider) =
        queryStateProvider.queryStatesObservable
            .observeOn(Schedulers.io())
            .doOnNext { queryStatesSubject.onNext(it) }
            .ignoreElements()


    /**
     * switchMap drops an unfinished snapshot wait when a newer engine arrives. firstOrError takes
     * the first combined value, which needs all three sources to emit. If they complete first, it
     * fails with NoSuchElementException.
     */
    private fun initializeEngine(): ObservableTransformer<EventSyncEngine, Tuple4<EventSyncEngine, Map<String, List<String>>, LookalikeData, Pair<String, Set<String>>>> =
        ObservableTransformer { upstream ->
            upstream.switchMap { engine ->
                Observables.combineLatest(
                    thirdPartyDataProcessor.thirdPartyDataObservable(),
                    lookalikeProvider.lookalikeData(),
                    segmentEventProcessor.segmentStateObservable()
                )
                    .firstOrError()
                    .map { (tpd, lookalikes, userIdAndSegments) ->
                        Tuple4(engine, tpd, lookalikes, userIdAndSegments)
                    }
                    .toObservable()
            }
        }

    /**
     * The initial snapshot is passed in so that only real changes after engine creation reach
     * updateData. For example, with snapshot (A, B, C): the seed is skipped, a first combined (A,
     * B, C) is then dropped by distinctUntilChanged, and a later (A2, B, C) triggers updateData.
     * The first element of the segment pair is the user id and the second is the segment set.
     */
    @Suppress("LongParameterList")
    private fun handleDataChange(
        engine: EventSyncEngineStateTracker,
        engineScheduler: EngineScheduler,
        tpd: Map<String, List<String>>,
        lookalikes: LookalikeData,
        userIdAndSegments: Pair<String, Set<String>>
    ): Completable = Observables.combineLatest(
        thirdPartyDataProcessor.thirdPartyDataObservable(),
        lookalikeProvider.lookalikeData(),
        segmentEventProcessor.segmentStateObservable()
    )
        .startWith(Triple(tpd, lookalikes, userIdAndSegments))
        .distinctUntilChanged()
        .skip(1) // Skip the first one due to the startWith because it is handled in the engine creation flow
        .observeOn(engineScheduler.engineScheduler())
        .doOnNext { (tpData, lookalike, segments) ->
            engine.updateData(
                segments.first,
                tpData,
                lookalike,
                segments.second
            )
        }
        .ignoreElements()

    /**
     * The first script emission is skipped, so only later scripts reach the engine.
     * switchMapSingle cancels gathering for an older script when a newer one arrives. Each of the
     * five inputs takes only its current first value, and ScriptZipFunction puts the script in
     * front of them. The result is a seven-part tuple, destructured in that order for
     * updateScript.
     */
    private fun handleScriptChanges(
        engine: EventSyncEngineStateTracker,
        engineScheduler: EngineScheduler
    ): Completable =
        scriptProvider.script
            .skip(1)
            .switchMapSingle { script ->
                Single.zip(
                    sessionIdProvider.userIdAndSessionId
                        .firstOrError()
                        .flatMap { userIdAndSessionId ->
                            eventFetcher.fetchEventsForExistingUser(userIdAndSessionId.userId, false)
                                .map { Pair<UserIdAndSessionId, List<*>>(userIdAndSessionId, it.currentUser) }
                        },
                    thirdPartyDataProcessor.thirdPartyDataObservable().firstOrError(),
                    lookalikeProvider.lookalikeData().firstOrError(),
                    networkConnectivityProvider.networkAvailable.firstOrError(),
                    configProvider.config.firstOrError().map { it.syncStateTTLSeconds },
                    ScriptZipFunction<
                        Pair<UserIdAndSessionId, List<*>>,
                        Map<String, List<String>>,
                        LookalikeData,
                        Boolean,
                        Int,
                        Tuple7<String, UserIdAndSessionId, List<*>, Map<String, List<String>>, LookalikeData, Boolean, Int>
                        >(script)
                )
            }
            .observeOn(engineScheduler.engineScheduler())
            .doOnNext { (script, userIdAndSessionId, events, tpd, lookalikes, networkAvailable, syncStateTtl) ->
                engine.updateScript(
                    script,
                    userIdAndSessionId,
                    events,
                    tpd,
                    lookalikes,
                    networkAvailable,
                    syncStateTtl
                )
            }
            .ignoreElements()

    /**
     * Two stages run in order. The first waits for an alias list that contains every provider tag
     * and, when relevant, the default provider's tag. The second then waits for the unsent-alias
     * list to be empty. defer queries unsent aliases only after the first stage completes. The
     * timeout covers both stages together, and onErrorComplete turns a timeout or any other error
     * into completion, so run always proceeds.
     */
    private fun waitForIdentify(): Completable =
        aliasDao.aliases()
            .filter {
                // Re-evaluated on every emission of the alias list.
                allProvidersAreRegistered(it) && defaultAliasProviderRegistered(it)
            }
            .firstOrError()
            .ignoreElement()
            .andThen(
                Completable.defer {
                    aliasDao.unsentAliases()
                        .filter { it.isEmpty() }
                        .firstOrError()
                        .ignoreElement()
                }
            )
            .timeout(TIMEOUT_FOR_IDENTIFY_IN_MS, TimeUnit.MILLISECONDS)
            .onErrorComplete()

    /**
     * A default provider without an identity never blocks identify. Only when it has one must its
     * tag appear among the aliases.
     */
    private fun defaultAliasProviderRegistered(it: List<AliasInfo>): Boolean =
        if (defaultAliasProvider.hasIdentity()) {
            it.any { it.tag == defaultAliasProvider.tag }
        } else {
            true
        }

    /**
     * With an empty aliasProviders list, all() returns true, so this check passes immediately.
     */
    private fun allProvidersAreRegistered(it: List<AliasInfo>): Boolean {
        val allRegistered = aliasProviders.all { provider ->
            it.any { it.tag == provider.tag }
        }
        return allRegistered
    }

    /**
     * Subscribes to the engine's query states separately from handleQueryStatesChange. Every
     * emitted user-id and state pair overwrites the stored value on the io scheduler.
     */
    private fun serializeQueryStates(engine: EventSyncQueryStateProvider): Completable =
        engine.queryStatesObservable
            .observeOn(Schedulers.io())
            .doOnNext { queryState ->
                repository.store(queryState)
                // Measured after storing, so the metric reflects the value just written.
                trackQueryStateSize()
            }
            .ignoreElements()

    private fun getEventsAndQueryStatesForUser(
        currentUserId: String
    ): Single<Pair<Map<String, QueryState.EventSyncQueryState>, EventFetcher.UserEvents>> =
        repository.get().toOption()
            .filter { it.first == currentUserId }
            .fold(
                {
                    repository.store(Pair(currentUserId, emptyMap()))
                    eventFetcher
                        .fetchEventsForNewUser(currentUserId, false)
                        .map { Pair(emptyMap<String, QueryState.EventSyncQueryState>(), it) }
                },
                { queryState ->
                    eventFetcher
                        .fetchEventsForExistingUser(currentUserId, false)
                        .map { Pair(queryState.second, it) }
                }
            )

    /**
     * Reports the length of the repository's raw value, or 0 when raw is null, as the query-state
     * size metric.
     */
    private fun trackQueryStateSize() {
        val querySize = repository.raw?.length ?: 0
        metricTracker.trackMetric(Metric.queryStateSizeTotalInBytes(querySize))
    }

    companion object {
        /**
         * A single 5000 ms limit for the whole identify wait, not for each stage.
         */
        private const val TIMEOUT_FOR_IDENTIFY_IN_MS: Long = 5000
    }
}
