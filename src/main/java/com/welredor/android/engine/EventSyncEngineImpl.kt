/*
 * Runs a script engine that tracks query states for the current user. Each public call converts
 * its inputs to JSON with Moshi, builds a script call (init, process_events, update_environment or
 * query_ids) and evaluates it on the current EngineImplementation. The script reports results
 * through the onStateChange callback, which merges each delta into queryStateSubject.
 * queryStatesObservable pairs those states with the user id held in userIdSubject. updateScript
 * has to run first, because it creates the engine that processEvents, updateData, updateSession
 * and updateUser need, and every public mutating method is synchronized so that engine replacement
 * and the cached last-data fields never interleave.
 */
package com.welredor.android.engine

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.toOption
import com.welredor.android.common.Logger
import com.welredor.android.common.WelredorOutOfMemoryException
import com.welredor.android.engine.model.Environment
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.QueryState.EventSyncQueryState
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.lookalike.api.model.LookalikeData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

class EventSyncEngineImpl(
    moshi: Moshi,
    private val engineFactory: EngineImplementationFactory,
    private val errorReporter: ErrorReporter,
    private val logger: Logger,
    private val engineTracker: EngineTracker?
) : EventSyncEngine {

    private val environmentAdapter: JsonAdapter<Environment> = moshi.adapter(Environment::class.java)

    private val eventListAdapter = moshi.adapter<List<Event>>(
        Types.newParameterizedType(List::class.java, Event::class.java)
    )

    private val queryStatesAdapter = moshi.adapter<Map<String, EventSyncQueryState>>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            EventSyncQueryState::class.java
        )
    )

    /**
     * The engine is null until updateScript installs one and becomes null again after close, so
     * calls that need it then throw IllegalStateException.
     */
    private var engine: EngineImplementation? = null

    /**
     * Holds None when there is no user and also while startEngine is setting up, so isUserId fails
     * and UI emissions stop during that window.
     */
    private val userIdSubject = BehaviorSubject.createDefault<Option<String>>(None)

    private val queryStateSubject = BehaviorSubject.createDefault<Map<String, EventSyncQueryState>>(mapOf())

    /**
     * These are the last inputs pushed into the environment, and updateData skips its work when
     * all three are equal to the new inputs.
     */
    private var lastTpd: Map<String, List<String>>? = null
    private var lastLookalike: LookalikeData? = null
    private var lastSegments: Set<String>? = null

    /**
     * switchMap drops the previous inner stream on each user id change; None emits nothing, so
     * subscribers see state only while a user is set, and distinctUntilChanged removes repeated
     * equal pairs.
     */
    override val queryStatesObservable: Observable<Pair<String, Map<String, EventSyncQueryState>>> =
        userIdSubject.switchMap { maybeUserId ->
            when (maybeUserId) {
                // If we don't have a userId, there is no state we care about for the UI
                None -> Observable.empty()

                is Some -> {
                    val userId = maybeUserId.t
                    queryStateSubject
                        .map { Pair(userId, it) }
                        .distinctUntilChanged()
                }
            }
        }

    /**
     * Any failure during evaluation is rethrown as EngineExecutionThrowable carrying the script
     * text, so the caller can tell which call failed.
     */
    private fun evaluateAndLog(implementation: EngineImplementation, script: String): Any? {
        logger.d { "JAVASCRIPT: $script" }

        return try {
            implementation.evaluate(script)
        } catch (e: Throwable) {
            throw EngineExecutionThrowable(script, e)
        }
    }

    private fun initialize(
        implementation: EngineImplementation,
        queryStates: Map<String, EventSyncQueryState>,
        environment: Environment,
        eventsCache: List<Event>
    ) {
        try {
            val queryStatesJson = queryStatesAdapter.toJson(queryStates)
            val environmentJson = environmentAdapter.toJson(environment)
            val eventHistoryJson = eventListAdapter.toJson(eventsCache)

            // The three JSON values are pasted in as the positional arguments, in the order query
            // states, environment, event history.
            val script = "init($queryStatesJson,$environmentJson,$eventHistoryJson)"
            engineTracker?.trackCall(
                "init",
                mapOf(
                    "query_states" to queryStatesJson,
                    "environment" to environmentJson,
                    "event_history" to eventHistoryJson
                )
            )
            evaluateAndLog(implementation, script)
        } catch (e: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(e)
        }
    }

    private fun isUserId(userId: String): Boolean {
        // This returns false when the subject holds None, because orNull then yields null, which
        // never equals a non-null id.
        return userIdSubject.value?.orNull() == userId
    }

    private fun mapDataToEnvironment(
        thirdPartyData: Map<String, List<String>>,
        lookalikeData: LookalikeData,
        segments: Set<String>
    ): Environment {
        // Each list becomes a map of flags; for example {"a": ["x","y"]} becomes {"a": {"x": true,
        // "y": true}}.
        val thirdParty = thirdPartyData
            .mapValues {
                it.value.associateWith { true }
            }
        // The segments are added under the "1p" key, which replaces any third-party entry with
        // that same key.
        val thirdPartyPlus = thirdParty.toMutableMap().also {
            it["1p"] = segments.associateWith { true }
        }
        // Each model id maps to {"1p": weights}, and when ids repeat, the last model wins.
        val lookalike = lookalikeData.models
            .associate {
                it.id to mapOf(
                    "1p" to it.weights
                )
            }

        return Environment(segments = thirdPartyPlus, models = lookalike)
    }

    private fun onErrors(errors: String) {
        errorReporter.report(errors)
    }

    private fun onStateChange(updatedQueries: String) {
        engineTracker?.trackCall(
            "state_change",
            mapOf(
                "delta" to updatedQueries
            )
        )
        // The subject is created with a default value, so first() finishes at once with the
        // current map and blockingGet does not wait.
        val value = queryStateSubject.first(mapOf()).blockingGet()

        val mutable = value.toMutableMap()
        // The delta overwrites only the keys it contains; for example {q1:A, q2:B} merged with
        // {q2:C} gives {q1:A, q2:C}. A null parse counts as an empty delta.
        mutable.putAll(queryStatesAdapter.fromJson(updatedQueries) ?: mapOf())
        val populatedQueries: Map<String, EventSyncQueryState> = mutable
        queryStateSubject.onNext(populatedQueries)
    }

    private fun processEvents(
        implementation: EngineImplementation,
        events: List<Event>
    ) {
        try {
            val eventsJson = eventListAdapter.toJson(events)
            val script = "process_events($eventsJson)"
            engineTracker?.trackCall(
                functionName = "process_events",
                parameters = mapOf(
                    "events" to eventsJson
                )
            )
            evaluateAndLog(implementation, script)
        } catch (e: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun queryIds(implementation: EngineImplementation): Set<String> = try {
        // The script must return a list made only of strings. Any other result, such as null, a
        // non-list or a list with other element types, throws IllegalArgumentException, which this
        // catch does not handle.
        val rawResult = evaluateAndLog(implementation, "query_ids()")

        (rawResult as? List<*>).toOption()
            .flatMap { list ->
                if (list.all { it is String }) Some(list)
                else None
            }
            .map {
                (it as List<String>).toSet()
            }
            .getOrElse {
                throw IllegalArgumentException("queryIds is returning an incorrect type: $rawResult")
            }
    } catch (e: OutOfMemoryError) {
        throw WelredorOutOfMemoryException(e)
    }

    private fun startEngine(
        implementation: EngineImplementation,
        userId: String,
        sessionId: String,
        queryStates: Map<String, EventSyncQueryState>,
        cachedEvents: List<Event>,
        unprocessedEvents: List<Event>,
        thirdPartyData: Map<String, List<String>>,
        segments: Set<String>,
        lookalikeData: LookalikeData,
        maxStoredEvents: Int
    ) {
        // Prevent all query state updates and segment observable emissions during the initial
        // environment setup to avoid redundant updates from multiple environment modifications
        userIdSubject.onNext(None)

        // query_ids() is called on the freshly loaded script before init, so filtering follows the
        // ids that this script defines.
        val queryIds = queryIds(implementation)
        // Cached states for ids the script no longer defines are dropped before they reach the
        // engine or the UI.
        val populatedQueries = queryStates.filterKeys { queryIds.contains(it) }

        // Only segments that are also query ids are used, and this smaller set is the one stored
        // as lastSegments.
        val intersection = segments.intersect(queryIds)

        // push already cached state into engine and into query state observable
        queryStateSubject.onNext(populatedQueries)

        // The engine is first started with the session id and empty environment maps, and
        // updateEnvironment below fills them in. The cached history is trimmed to maxStoredEvents
        // + 1000 minus the number of unprocessed events; for example, 500 + 1000 - 300 keeps the
        // last 1200 cached events, while 2000 unprocessed events give -500, which is coerced to 0
        // and keeps none.
        initialize(
            implementation,
            populatedQueries,
            Environment(sessionId, emptyMap(), emptyMap()),
            // Discard cached events that can be replaced by fresh events
            cachedEvents.takeLast(
                (maxStoredEvents + MAX_API_EVENTS - unprocessedEvents.size).coerceAtLeast(0)
            )
        )

        // process_events is called only when there is at least one unprocessed event.
        if (unprocessedEvents.isNotEmpty()) {
            processEvents(
                implementation,
                unprocessedEvents
            )
        }

        // These values are recorded before the environment push, so an identical updateData right
        // afterwards is skipped.
        lastTpd = thirdPartyData
        lastLookalike = lookalikeData
        lastSegments = intersection

        updateEnvironment(
            implementation,
            mapDataToEnvironment(thirdPartyData, lookalikeData, intersection)
        )

        // Re-enable query state updates now that the initial environment setup is complete
        userIdSubject.onNext(Some(userId))
    }

    private fun updateEnvironment(
        implementation: EngineImplementation,
        environment: Environment
    ) {
        try {
            val environmentJson = environmentAdapter.toJson(environment)
            val script = "update_environment($environmentJson)"
            engineTracker?.trackCall(
                functionName = "update_environment",
                parameters = mapOf(
                    "environment" to environmentJson
                )
            )
            evaluateAndLog(implementation, script)
        } catch (e: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(e)
        }
    }

    /**
     * Once closed, methods that need the engine throw until updateScript creates a new one.
     */
    @Synchronized
    override fun close() {
        engine?.close()
        engine = null
    }

    /**
     * The scheduler comes from the same factory that creates the engines.
     */
    override fun engineScheduler(): Scheduler = engineFactory.scheduler()

    @Synchronized
    override fun processEvents(events: List<Event>) {
        logger.d { "JAVASCRIPT: processEvents(${events.size})" }
        // error() throws IllegalStateException when no engine exists.
        val engine = engine ?: error("Engine not initialized")

        processEvents(engine, events)
    }

    override fun querySegmentsObservable(): Observable<Pair<String, List<Int>>> =
        queryStatesObservable.map { (userId, queryStates) ->
            userId to queryStates.segments()
        }

    @Synchronized
    override fun updateData(
        userId: String,
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    ) {
        // Calls for a user other than the active one are ignored, and so are calls made while no
        // user is set.
        if (!isUserId(userId)) {
            return
        }
        // The maps and sets are compared by structural equality, so a new but equal collection
        // still skips the update.
        if (
            lastTpd == thirdParty &&
            lastLookalike == lookalike &&
            lastSegments == segments
        ) {
            // Update not needed as we already know about these entities
            return
        }

        lastTpd = thirdParty
        lastLookalike = lookalike
        lastSegments = segments

        logger.d { "JAVASCRIPT: updateData(userId = $userId, segments = $segments" }
        // The engine check comes after the last-data fields have already been replaced.
        val engine = engine ?: error("Engine not initialized")

        updateEnvironment(
            engine,
            mapDataToEnvironment(thirdParty, lookalike, segments = segments)
        )
    }

    @Synchronized
    override fun updateScript(
        userId: String,
        sessionId: String,
        script: String,
        queryState: Map<String, EventSyncQueryState>,
        cachedEvents: List<Event>,
        unprocessedEvents: List<Event>,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
        maxCachedEvents: Int
    ) {
        logger.d {
            "JAVASCRIPT: updateScript(userId = $userId, sessionId = $sessionId, cachedEvents = " +
                "${cachedEvents.size}, unprocessedEvents = ${unprocessedEvents.size}, maxCachedEvents = " +
                "$maxCachedEvents)"
        }
        // The new engine is fully loaded and started before the old one is closed, so an exception
        // during this setup leaves the previous engine as the current one.
        val newEngine = engineFactory.create()
        // Both callbacks point at this instance, so every engine writes into the same
        // queryStateSubject and error reporter.
        newEngine.setCallbacks(
            onStateChange = ::onStateChange,
            onErrors = ::onErrors
        )
        try {
            // Only OutOfMemoryError is translated here; other exceptions from loading the script
            // propagate unchanged and skip tracking.
            newEngine.evaluate(script)
        } catch (e: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(e)
        }
        engineTracker?.trackCall(
            functionName = "script",
            parameters = mapOf(
                "js" to script
            )
        )

        startEngine(
            newEngine,
            userId,
            sessionId,
            queryState,
            cachedEvents,
            unprocessedEvents,
            thirdParty,
            segments,
            lookalike,
            maxCachedEvents
        )

        // The previous engine is closed and then replaced here.
        engine?.close()
        // The swap happens only after startEngine succeeds, so the engine field never refers to a
        // half-started engine.
        engine = newEngine

        logger.d { "JAVASCRIPT: updateScript($sessionId) end" }
    }

    @Synchronized
    override fun updateSession(
        userId: String,
        sessionId: String,
        events: List<Event>
    ) {
        if (!isUserId(userId)) {
            return
        }
        logger.d { "JAVASCRIPT: updateSession" }
        val engine = engine ?: error("Engine not initialized")

        // The events are processed first, and then an environment that carries only the session id
        // is pushed.
        processEvents(engine, events)

        updateEnvironment(
            engine,
            Environment(
                sessionId
            )
        )
    }

    @Synchronized
    override fun updateUser(
        userId: String,
        sessionId: String,
        cachedEvents: List<Event>,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
        maxCachedEvents: Int
    ) {
        logger.d {
            "JAVASCRIPT: updateUser(userId = $userId, sessionId = $sessionId, segments = $segments)"
        }
        // The existing engine and script are reused. Starting again with empty query states and no
        // unprocessed events discards every earlier state and keeps at most maxCachedEvents + 1000
        // cached events.
        val engine = engine ?: error("Engine not initialized")

        startEngine(
            engine,
            userId,
            sessionId,
            emptyMap(),
            cachedEvents,
            emptyList(),
            thirdParty,
            segments,
            lookalike,
            maxCachedEvents
        )
        logger.d { "JAVASCRIPT: updateUser($sessionId) end" }
    }

    companion object {
        /**
         * This number of events is added on top of maxStoredEvents when startEngine decides how
         * much cached history to keep.
         */
        private const val MAX_API_EVENTS = 1000
    }
}
