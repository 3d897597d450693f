package com.ralsalix.android

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.gson.Gson
import com.ralsalix.android.adbuilder.DMPAdBuilder
import com.ralsalix.android.requests.config.ConfigResponse
import com.ralsalix.android.requests.event.EventRequestProperties
import com.ralsalix.android.storage.Storage
import com.ralsalix.android.storage.definition.Definition
import com.ralsalix.android.storage.event.Event
import com.renvevik.StandInRule
import com.renvevik.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

/** The DMP's jobs: an article's event request goes to the server (the stand-in), and stored events are matched to definitions. */
@RunWith(RobolectricTestRunner::class)
class DataManagerProviderTest {
    companion object {
        /** Up before Robolectric creates the application, whose builder then has its state from it. */
        @ClassRule @JvmField
        val standIn = StandInRule()
    }
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val now = System.currentTimeMillis()

    private fun definitions(json: String): List<Definition> = Gson().fromJson(json, Array<Definition>::class.java).toList()

    // "a": A at least twice OR B exactly once in the last 2 days; "b": A AND B; "c": CURRENT_PAGE with any event.
    private val rules = """[
        {"defId":"1","code":"a","type":"STANDARD","behaviourOperators":["OR"],"behaviours":[
          {"code":"A","ordinalNum":1,"durationOperator":"ALL","frequencyOperator":"AT_LEAST","frequencyMin":2},
          {"code":"B","ordinalNum":2,"durationOperator":"LAST","durationUnit":"DAYS","durationValue":2,"frequencyOperator":"EXACTLY","frequencyValue":1}]},
        {"defId":"2","code":"b","type":"STANDARD","behaviourOperators":["AND"],"behaviours":[
          {"code":"B","ordinalNum":1,"durationOperator":"ALL","frequencyOperator":"NOT_DEFINED"},
          {"code":"A","ordinalNum":2,"durationOperator":"ALL","frequencyOperator":"AT_LEAST","frequencyMin":2}]},
        {"defId":"3","code":"c","type":"CURRENT_PAGE","behaviourOperators":[],"behaviours":[{"code":"P","ordinalNum":1}]}]"""
    private val events = listOf(
        Event("1", "A", listOf(now - 1000)), Event("1", "B", listOf(now - 1000)),
        Event("2", "A", listOf(now - 1000)), Event("2", "B", listOf(now - 1000)),
        Event("3", "P", listOf(now)))

    @Test
    fun articleEventReachesStandInServerWhichAnswersNoAudiencesToTarget() {
        val provider = DMPAdBuilder(app, "provider", null)
        val properties = EventRequestProperties().apply { url = "https://site.example/article/1"; category = "news"; setTitle("Title") }
        // Sent before init completes: queued, then replayed once the state and config are loaded.
        provider.sendEventRequest(properties)
        val deadline = System.currentTimeMillis() + 10_000
        while (provider.definitionIds != emptyList<String>() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(emptyList<String>(), provider.definitionIds)
        assertNotNull(provider.userId)
        provider.sendEventRequest(properties)
        assertEquals(emptyList<String>(), provider.definitionIds)
        assertNull(provider.createError)
        assertTrue(provider.addIDXAudiences(AdManagerAdRequest.Builder()).build().customTargeting.isEmpty)
    }

    @Test
    fun eventAfterAStartWithoutNetworkReachesTheServer() {
        val port = System.getProperty("https.proxyPort")
        // Nothing listens on port 1: the state request fails as it does with no network.
        System.setProperty("https.proxyPort", "1")
        val provider = try {
            DataManagerProvider(app, "provider", null).also { p -> assertNotNull(waitFor { p.createError }) }
        } finally {
            System.setProperty("https.proxyPort", port)
        }
        val properties = EventRequestProperties().apply { url = "https://site.example/article/1"; category = "news" }
        // Once sent, the server's answer replaces the stored audiences with its own (none).
        assertNotNull(waitFor { provider.sendEventRequest(properties); provider.definitionIds.takeIf { it.isEmpty() } })
    }

    @Test
    fun urlContainsExclusionMatchesItsTextAsWritten() {
        val provider = DataManagerProvider(app, "provider", null)
        provider.sendEventRequest(EventRequestProperties().apply { url = "https://site.example/article/2"; category = "news" })
        assertNotNull(waitFor { provider.definitionIds.takeIf { it.isEmpty() } })
        // As if the provider's config, now loaded, held this exclusion.
        val config = Gson().fromJson("""{"providerExclusions":[{"type":"URL_CONTAINS","expression":"/article/1?print"}]}""", ConfigResponse::class.java)
        DataManagerProvider::class.java.getDeclaredField("providerConfig").apply { isAccessible = true }.set(provider, config)
        val ts = provider.ts
        Thread.sleep(5)
        provider.sendEventRequest(EventRequestProperties().apply { url = "https://site.example/article/1?print=1"; category = "news" })
        // Not sent: the timestamp that each event's answer brings stays as it was.
        assertEquals(ts, provider.ts)
    }

    @Test
    fun articleOpensSendThroughTheBuilderThatTheAppMadeAtStart() {
        // ObradexApplication starts the older controller, which makes the builder, and hands it on.
        val builder = com.renvevik.controller.MainController.getInstance().dmpAdBuilder
        assertNotNull(builder)
        assertSame(com.tm.controller.MainController.getInstance().dmpAdBuilder, builder)
        // The stand-in is up before the application: the builder's state request is answered
        assertNotNull(waitFor { builder.userId })
    }

    @Test
    fun behavioursFoldLeftToRightAndCurrentPageMatchesOnAnyEvent() {
        assertEquals(listOf("a", "c"), Audience.getMatchDefinitions(events, definitions(rules)))
    }

    @Test
    fun storageRoundTripKeepsRulesAndMergesEventsOnce() {
        Executors.newSingleThreadExecutor().submit {
            val storage = Storage(app)
            storage.setDefinitions(definitions(rules))
            storage.mergeEvents(events)
            storage.mergeEvents(events)
            assertEquals(listOf("a", "c"), Audience.getMatchDefinitions(storage.events, storage.definitions))
            storage.removeOneTimeEvents()
            assertEquals(listOf("1", "1", "2", "2"), storage.events.map { it.defId })
            storage.removeDefinitions(listOf("1"))
            storage.removeEventsByDefinitions(listOf("1"))
            assertEquals(listOf("2", "3"), storage.definitions.map { it.defId })
            assertEquals(listOf("2", "2"), storage.events.map { it.defId })
        }.get()
    }
}
