/*
 * Gathers the engine inputs for a given script into one Single. Each source is cut to its first
 * emission with firstOrError. The result therefore emits once all five sources have a value, and
 * errors if any of them fails or completes empty. ScriptChangesZip then combines those values with
 * the script.
 */
package com.welredor.android.engine

import arrow.core.Tuple7
import com.welredor.android.engine.model.Event
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.lookalike.api.model.LookalikeData
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Singles

/**
 * This is kicked off on every script update. It gathers all the information the engine requires to run.
 */
internal class ScriptChangesLoader<T, R>(private val manager: EventSyncManager) :
    Function<String, SingleSource<Tuple7<String, UserIdAndSessionId, List<Event>, Map<String, List<String>>, LookalikeData, Boolean, Int>>> {

    override fun apply(script: String): SingleSource<Tuple7<String, UserIdAndSessionId, List<Event>, Map<String, List<String>>, LookalikeData, Boolean, Int>> {
        // The session is read first, and its userId chooses which processed events are loaded. The
        // session is then passed on, paired with those events.
        val userIdAndEvents = manager.sessionIdProvider.sessionIdObservable()
            .firstOrError()
            .flatMap {
                manager.eventDao.processedEventsForUser(it.userId)
                    .map(processedEventsMapper)
                    .map { events -> Pair(it, events) }
            }

        val thirdPartyData =
            manager.thirdPartyDataProcessor.thirdPartyDataObservable().firstOrError()

        val lookalikes = manager.lookalikeProvider.lookalikeData().firstOrError()

        // Only the first emission is used, so later changes in connectivity or configuration do
        // not affect this run.
        val onlineConnectedState = manager.networkConnectivityProvider.observable
            .map(networkOnlineMapper)
            .firstOrError()

        val maxCachedEvents = manager.configProvider.configuration
            .map(maxCachedEventsMapper)
            .firstOrError()

        // The five sources are subscribed together, and ScriptChangesZip receives their values in
        // this argument order along with the script.
        return Singles.zip( // Zips can take up to 9 arguments.
            userIdAndEvents,
            thirdPartyData,
            lookalikes,
            onlineConnectedState,
            maxCachedEvents,
            ScriptChangesZip(script)
        )
    }
}
