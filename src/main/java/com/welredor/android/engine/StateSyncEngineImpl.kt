/*
 * Connects Kotlin callers to a JavaScript query engine. Each call serialises its arguments to JSON
 * with Moshi, builds a call on the global `qm` object, and evaluates it on the current
 * EngineImplementation. updateScript must succeed first, because it creates, starts and swaps in
 * an engine; until then the engine-backed calls fail with error(). Results come back through the
 * onStateChange callback into queryStateSubject, which queryStatesObservable pairs with the
 * current user id and holds back while that id is None. Every public method that touches the
 * engine is @Synchronized on the instance, so swaps and calls never interleave.
 */
package com.welredor.android.engine

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.toOption
import com.welredor.android.common.Logger
import com.welredor.android.engine.model.Environment
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.QueryState.StateSyncQueryState
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.lookalike.api.model.LookalikeData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

/**
 * engineTracker may be null; then each trackCall step is skipped, but evaluation and logging still
 * happen.
 */
internal class StateSyncEngineImpl(
    moshi: Moshi,
    private val engineFactory: EngineImplementationFactory,
    private val errorReporter: ErrorReporter,
    private val logger: Logger,
    private val engineTracker: EngineTracker?
) : StateSyncEngine {
    private val environmentAdapter = moshi.adapter(Environment::class.java)
    /**
     * Erasure leaves no List<Event> class, so Moshi is given a parameterized type to choose the
     * element adapter.
     */
    private val eventListAdapter: JsonAdapter<List<Event>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Event::class.java
        )
    )
    /**
     * Keyed by query id; it decodes state-change payloads from the engine and encodes the states
     * passed to init and calculateDelta.
     */
    private val queryStatesAdapter: JsonAdapter<Map<String, StateSyncQueryState>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            StateSyncQueryState::class.java
        )
    )

    /**
     * Null until the first successful updateScript, and null again after close; a new engine
     * replaces it only after starting without throwing.
     */
    private var engine: EngineImplementation? = null

    /**
     * Data last pushed into the environment; updateData compares against these to skip repeats.
     */
    private var lastTpd: Map<String, List<String>>? = null
    private var lastLookalike: LookalikeData? = null
    private var lastSegments: Set<String>? = null

    /**
     * Holds None while an engine is starting, so observers see no state from a half-initialised
     * engine; isUserId reads its current value.
     */
    private val userIdSubject: BehaviorSubject<Option<String>> = BehaviorSubject.createDefault(None)
    /**
     * Seeded empty; each engine callback replaces the whole map rather than merging into it.
     */
    private val queryStateSubject: BehaviorSubject<Map<String, StateSyncQueryState>> = BehaviorSubject.createDefault(emptyMap())

    /**
     * switchMap drops the previous inner stream whenever the id changes. None gives an empty
     * stream, while Some replays the subject's latest map at once. distinctUntilChanged compares
     * the pairs by equality, so a repeated identical map for the same user is not emitted.
     */
    override val queryStatesObservable: Observable<Pair<String, Map<String, StateSyncQueryState>>> = userIdSubject
        .switchMap { userId ->
            when (userId) {
                is None -> Observable.empty()
                is Some -> queryStateSubject
                    .map { userId.t to it }
                    .distinctUntilChanged()
            }
        }

    override fun engineScheduler(): Scheduler = engineFactory.scheduler()

    /**
     * Recomputed on each emission of queryStatesObservable, so it is gated by the user id in the
     * same way.
     */
    override fun querySegmentsObservable(): Observable<Pair<String, List<Int>>> = queryStatesObservable
        .map { (userId, queryStates) -> userId to queryStates.segments() }

    @Synchronized
    override fun calculateDelta(
        queryState: Map<String, StateSyncQueryState>,
        lastSentState: Map<String, StateSyncQueryState>
    ): String {
        logger.d {
            "JAVASCRIPT: calculateDelta($queryState, $lastSentState)"
        }

        // With no engine, error() throws IllegalStateException; the let always yields a non-null
        // String, so the elvis only fires on a null engine.
        return engine?.let {
            calculateDelta(it, queryState, lastSentState)
        } ?: error("Engine not initialised.")
    }

    @Synchronized
    override fun updateExternalState(externalState: String): String {
        logger.d {
            "JAVASCRIPT: updateExternalState($externalState)"
        }

        return engine?.let {
            updateExternalState(it, externalState)
        } ?: error("Engine not initialised.")
    }

    @Synchronized
    override fun processEvents(events: List<Event>) {
        logger.d {
            "JAVASCRIPT: processEvents(${events.size})"
        }

        // processEvents returns Unit, which is non-null, so error() fires only when engine is
        // null.
        engine?.let {
            processEvents(it, events)
        } ?: error("Engine not initialized")
    }

    @Synchronized
    override fun updateUser(
        userId: String,
        sessionId: String,
        externalQueryState: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    ) {
        logger.d {
            "JAVASCRIPT: updateUser(userId = $userId, sessionId = $sessionId, segments = $segments)"
        }

        // Restarts the running engine for the new user without new script text: stored query
        // states and cached events are passed empty, and only externalQueryState carries over.
        engine?.let {
            startEngine(
                it,
                userId,
                sessionId,
                emptyMap(),
                externalQueryState,
                emptyList(),
                thirdParty,
                segments,
                lookalike
            )
        } ?: error("Engine not initialized")

        logger.d {
            "JAVASCRIPT: updateUser($sessionId) end"
        }
    }

    @Synchronized
    override fun updateSession(userId: String, sessionId: String, events: List<Event>) {
        // Calls for a user other than the started one are dropped, as are all calls while a start
        // is in progress and the subject holds None.
        if (userId.isUserId().not()) return

        logger.d { "JAVASCRIPT: updateSession" }

        engine?.let {
            processEvents(it, events)
            // The events reach the engine first; the environment update carrying the new session
            // id follows.
            updateEnvironment(it, Environment(sessionId))
        } ?: error("Engine not initialized")
    }

    @Synchronized
    override fun updateData(
        userId: String,
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    ) {
        if (userId.isUserId().not()) return
        // Returns when all three equal the last pushed values; maps and sets compare structurally,
        // and LookalikeData by its own equals.
        if (thirdParty == lastTpd && lookalike == lastLookalike && segments == lastSegments) return

        lastTpd = thirdParty
        lastLookalike = lookalike
        lastSegments = segments

        logger.d {
            "JAVASCRIPT: updateData(userId = $userId, segments = $segments"
        }

        engine?.let {
            updateEnvironment(
                it,
                mapDataToEnvironment(thirdParty, lookalike, segments)
            )
        } ?: error("Engine not initialized")
    }

    @Suppress("SpreadOperator")
    @Synchronized
    override fun updateScript(
        userId: String,
        sessionId: String,
        script: String,
        queryState: Map<String, StateSyncQueryState>,
        externalQueryState: String,
        cachedEvents: List<Event>,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    ) {
        logger.d {
            "JAVASCRIPT: updateScript(userId = $userId, sessionId = $sessionId, cachedEvents = ${cachedEvents.size})"
        }

        // The new engine is built and fully started before the old one is touched, so a failing
        // script leaves the current engine in place.
        val newEngine = engineFactory.create()
        // Set before any script is evaluated, so callbacks raised during evaluation or init go to
        // onStateChange and onErrors.
        newEngine.setCallbacks(::onStateChange, ::onErrors)

        // The prelude binds globalThis to this, declares the qm global that startEngine assigns,
        // and adds Object.entries where the engine lacks it.
        val wrapperFunction =
            """
                        const globalThis = this;
                        var qm;
                        
                        if (!Object.entries) {
                          Object.entries = function( obj ){
                            var ownProps = Object.keys( obj ),
                                i = ownProps.length,
                                resArray = new Array(i); // preallocate the Array
                            while (i--)
                              resArray[i] = [ownProps[i], obj[ownProps[i]]];
                            
                            return resArray;
                          };
                        }
                        
                        """

        // trimIndent removes the smallest common indent across prelude and script together; if any
        // script line starts at column zero, nothing is removed. The trailing blank line is
        // dropped.
        val fullScript = (wrapperFunction + script +
            """
                    """).trimIndent()

        // Any throwable closes the new engine and is rethrown, and engine keeps the old one;
        // startEngine may already have set the user id to None and replaced the query states.
        try {
            newEngine.evaluate(fullScript)
            engineTracker?.trackCall(ENGINE_SCRIPT_TRACKER_KEY, mapOf(SCRIPT to script))

            startEngine(
                newEngine,
                userId,
                sessionId,
                queryState,
                externalQueryState,
                cachedEvents,
                thirdParty,
                segments,
                lookalike
            )
        } catch (e: Throwable) {
            newEngine.close()
            throw e
        }

        // Swap first, then close, so the field never refers to a closed engine.
        val oldEngine = engine
        engine = newEngine
        oldEngine?.close()
        logger.d { "JAVASCRIPT: updateScript($sessionId) end" }
    }

    @Synchronized
    override fun close() {
        // Afterwards every engine-backed call throws until updateScript runs again.
        engine?.close()
        engine = null
    }

    /**
     * The payload is a full query-state map; JSON null decodes to null and is published as an
     * empty map, while malformed JSON makes fromJson throw out of this callback.
     */
    private fun onStateChange(updatedQueries: String) {
        engineTracker?.trackCall(ENGINE_STATE_CHANGE_TRACKER_KEY, mapOf(DELTA to updatedQueries))
        val deltaState = queryStatesAdapter.fromJson(updatedQueries)

        queryStateSubject.onNext(deltaState ?: emptyMap())
    }

    private fun startEngine(
        engine: EngineImplementation,
        userId: String,
        sessionId: String,
        queryState: Map<String, StateSyncQueryState>,
        externalQueryState: String,
        cachedEvents: List<Event>,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    ) {
        // Ensure we reset this null here so we don't emit any bad state
        userIdSubject.onNext(None)

        // create() must come from the evaluated script; assigning its result to qm replaces any
        // earlier query state in this engine, which is how updateUser resets it.
        engine.evaluate("qm = create();")
        val ids = queryIds(engine)

        // Drops stored states and segments for queries the script does not define; for example,
        // states for a and b with ids {a} keep only a.
        val normalisedState = queryState.filterKeys { ids.contains(it) }
        val normalisedSegments = segments.intersect(ids)

        // Published while the user id is None, so it is stored but reaches observers only once the
        // id is set at the end.
        queryStateSubject.onNext(normalisedState)
        // Only the session id goes in here; third-party, lookalike and segment data follow through
        // updateEnvironment.
        initialize(
            engine = engine,
            queryStates = normalisedState,
            externalQueryState = externalQueryState,
            environment = Environment(sessionId, emptyMap(), emptyMap()),
            eventsCache = cachedEvents
        )

        // Recorded so that an identical updateData right after a start is skipped.
        lastTpd = thirdParty
        lastLookalike = lookalike
        lastSegments = normalisedSegments

        updateEnvironment(
            engine,
            mapDataToEnvironment(thirdParty, lookalike, normalisedSegments)
        )

        // Set last, so observers resubscribe and receive the latest map only once the engine is
        // fully initialised.
        userIdSubject.onNext(Some(userId))
    }

    private fun updateEnvironment(engine: EngineImplementation, environment: Environment) {
        val environmentJson = environmentAdapter.toJson(environment)
        // The JSON is spliced directly into the JS source as an object literal.
        val script = "$PM.$UPDATE_ENVIRONMENT($environmentJson)"
        engineTracker?.trackCall(ENGINE_UPDATE_ENVIRONMENT_TRACKER_KEY, mapOf(ENVIRONMENT to environmentJson))

        engine.evaluateAndLog(script)
    }

    private fun processEvents(
        engine: EngineImplementation,
        events: List<Event>
    ) {
        val eventsJson = eventListAdapter.toJson(events)
        val script = "$PM.$PROCESS($eventsJson)"

        engineTracker?.trackCall(ENGINE_PROCESS_TRACKER_KEY, mapOf(EVENTS to eventsJson))

        engine.evaluateAndLog(script)
    }

    private fun updateExternalState(
        engine: EngineImplementation,
        externalState: String
    ): String {
        // externalState is inserted verbatim, so it must already be a valid JS expression such as
        // JSON text.
        val updateExternalState = "$PM.$UPDATE_EXTERNAL_STATE($externalState)"
        engineTracker?.trackCall(ENGINE_UPDATE_EXTERNAL_STATE_TRACKER_KEY, mapOf("externalState" to externalState))
        val result = engine.evaluateAndLog(updateExternalState)
        // A null or non-string result throws IllegalArgumentException naming the value.
        return result as? String
            ?: throw IllegalArgumentException("$UPDATE_EXTERNAL_STATE returning an incorrect type: $result")
    }

    private fun calculateDelta(
        engine: EngineImplementation,
        stateMap: Map<String, StateSyncQueryState>,
        lastSentState: Map<String, StateSyncQueryState>
    ): String {
        val stateMapJson = queryStatesAdapter.toJson(stateMap)
        val lastSentJson = queryStatesAdapter.toJson(lastSentState)
        val calculateDeltaJson = "$PM.$CALCULATE_DELTA($stateMapJson, $lastSentJson)"
        engineTracker?.trackCall(
            ENGINE_CALCULATE_DELTA_TRACKER_KEY,
            mapOf(STATE_MAP to stateMapJson, LAST_SENT to lastSentJson)
        )

        val result = engine.evaluateAndLog(calculateDeltaJson)
        return result as? String
            ?: throw IllegalArgumentException("$CALCULATE_DELTA returning an incorrect type: $result")
    }

    @Suppress("SpreadOperator")
    private fun initialize(
        engine: EngineImplementation,
        queryStates: Map<String, StateSyncQueryState>,
        externalQueryState: String,
        environment: Environment,
        eventsCache: List<Event>
    ) {
        val queryStateJson = queryStatesAdapter.toJson(queryStates)
        val environmentJson = environmentAdapter.toJson(environment)
        val eventsJson = eventListAdapter.toJson(eventsCache)
        val initialiseEngine =
            "$PM.$INITIALISE($queryStateJson,$externalQueryState,$environmentJson,$eventsJson)"

        engineTracker?.trackCall(
            ENGINE_INIT_TRACKER_KEY,
            mapOf(
                INTERNAL_STATE to queryStateJson,
                EXTERNAL_STATE to externalQueryState,
                ENVIRONMENT to environmentJson,
                EVENT_HISTORY to eventsJson
            )
        )

        engine.evaluateAndLog(initialiseEngine)
    }

    private fun queryIds(engine: EngineImplementation): Set<String> {
        val queryExpr = "$PM.$QUERY_IDS()"
        val result = engine.evaluateAndLog(queryExpr)
        // A result that is not a list, or a list with any non-string element, ends in the
        // IllegalArgumentException below.
        val queryIds = result as? List<*>

        return queryIds
            .toOption()
            .flatMap {
                // all is true for an empty list, which yields an empty id set and so filters out
                // every stored state and segment.
                if (it.all { elem -> elem is String }) {
                    @Suppress("Unchecked_Cast") // This is safe, because we just checked that it's all Strings
                    Some(it as List<String>)
                } else {
                    None
                }
            }
            .map { it.toSet() }
            .getOrElse { throw IllegalArgumentException("$QUERY_IDS is returning an incorrect type: $result") }
    }

    /**
     * For example, third-party {"x": ["a","b"]} with segments {"s"} becomes {"x": {"a": true, "b":
     * true}, "1p": {"s": true}}. A third-party key "1p" is overwritten because the right side of
     * plus wins. Each lookalike model id maps to {"1p": weights}, and a duplicate id keeps the
     * last model. The session-id slot is null.
     */
    private fun mapDataToEnvironment(
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    ) = Environment(
        null,
        thirdParty.mapValues { it.value.map { value -> value to true }.toMap() } +
            ("1p" to segments.map { it to true }.toMap()),
        lookalike.models.map { it.id to mapOf("1p" to it.weights) }.toMap()
    )

    /**
     * The engine's error text goes straight to the reporter; nothing is thrown back into the
     * engine.
     */
    private fun onErrors(errors: String) {
        errorReporter.report(errors)
    }

    /**
     * If evaluation of [script] throws an exception this function will catch it and rethrow specifically as an
     * [EngineExecutionThrowable].
     *
     * Any other throwables will be allowed to propagate.
     */
    private fun EngineImplementation.evaluateAndLog(
        script: String
    ): Any? {
        // The whole script is logged, including the serialised state and event payloads.
        logger.d {
            "JAVASCRIPT: $script"
        }

        // The wrapper carries the failing script text alongside the cause.
        return try {
            evaluate(script)
        } catch (e: Throwable) {
            throw EngineExecutionThrowable(script, e)
        }
    }

    /**
     * False while the subject holds None, so calls before the first start or during a restart are
     * ignored.
     */
    private fun String.isUserId() = userIdSubject.value?.orNull() == this

    /**
     * PM and the names after it build the JS call sites, for example PROCESS gives
     * "qm.process([...])"; the loaded script must define matching functions.
     */
    companion object {
        const val PM = "qm"
        const val INITIALISE = "init"
        const val PROCESS = "process"
        const val UPDATE_EXTERNAL_STATE = "updateExternalState"
        const val QUERY_IDS = "queryIds"
        const val CALCULATE_DELTA = "calculateDelta"
        const val UPDATE_ENVIRONMENT = "updateEnvironment"

        // JS function tracking
        const val ENGINE_INIT_TRACKER_KEY = "init"
        const val ENGINE_PROCESS_TRACKER_KEY = "process"
        const val ENGINE_UPDATE_EXTERNAL_STATE_TRACKER_KEY = "updateExternalState"
        const val ENGINE_CALCULATE_DELTA_TRACKER_KEY = "calculateDelta"
        const val ENGINE_UPDATE_ENVIRONMENT_TRACKER_KEY = "updateEnvironment"
        const val ENGINE_STATE_CHANGE_TRACKER_KEY = "state_change"
        const val ENGINE_SCRIPT_TRACKER_KEY = "script"

        // Payload keys
        const val INTERNAL_STATE = "internal_state"
        const val EXTERNAL_STATE = "external_state"
        const val ENVIRONMENT = "environment"
        const val EVENT_HISTORY = "event_history"
        const val EVENTS = "events"
        const val STATE_MAP = "stateMap"
        const val LAST_SENT = "lastSent"
        const val DELTA = "delta"
        /**
         * Labels the caller's script as passed in, without the prelude added by updateScript.
         */
        const val SCRIPT = "js"
    }
}
