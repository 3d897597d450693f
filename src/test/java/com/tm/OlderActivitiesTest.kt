package com.tm

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.evmevex.R
import com.sun.net.httpserver.HttpServer
import com.tm.controller.MainController
import com.tm.controller.Preferences
import com.tm.util.Utils
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Every activity of the older version starts without an exception; LaunchActivity goes on to the
 * current NewMainActivity.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class OlderActivitiesTest(private val name: String) {

    /**
     * The runner creates one test instance per array and passes its only element, the activity's
     * simple name, to the constructor. "{0}" puts that name into each test's name.
     */
    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun activities() = listOf(
            "AgentActivity", "ArticlePageActivity", "AuthorActivity", "ConsultantsActivity",
            "FinanceDataActivity", "FinanceMainActivity", "GalleryActivity", "GlobalActivity",
            "ImageActivity", "IntroLoginActivity", "LastReadActivity", "LaunchActivity", "LoginActivity",
            "MainActivity", "NewMainActivity", "NotificationActivity", "OnboardingScreenActivity",
            "PurchaseActivity", "ReadingListActivity", "SearchActivity", "SearchAlgoliaActivity",
            "SectionActivity", "SettingsActivity", "SpecialOfferActivity", "SpecialOfferFullPageActivity",
            "SubPurchaseActivity", "WeatherActivity", "WebViewActivity"
        ).map { arrayOf<Any>(it) }
    }

    /** The extras the app's own callers put: ViewUtil's gallery, image and section teasers, Utils.handleHideBannerPopup, the purchase buttons, SettingsFragment's customer service link. */
    private fun extras() = ApplicationProvider.getApplicationContext<android.app.Application>().run { mapOf(
        "GalleryActivity" to bundleOf("url" to getString(R.string.base_url) + "/gallery"),
        "ImageActivity" to bundleOf("url" to getString(R.string.base_url) + "/image"),
        "SectionActivity" to bundleOf("URL" to getString(R.string.base_url) + "/section", "NAME" to "Section"),
        "OnboardingScreenActivity" to bundleOf("level" to Utils.ONBOARDING_LEVEL_ON_TRIAL_AD, "outerTitle" to "Title", "outerText" to "Text"),
        "SubPurchaseActivity" to bundleOf("pageType" to "home"),
        "WebViewActivity" to bundleOf("url" to getString(R.string.customer_service_url), "title" to getString(R.string.customerservice_list))
    )[name]?.let { Intent(this, Class.forName("com.tm.activities.$name")).putExtras(it) } }

    @Test
    fun starts() {
        // LaunchActivity reads the home page feed from the site; in stage mode that is the stage URL, here a local server.
        val feed = if (name != "LaunchActivity") null else HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            // This body is the smallest feed LaunchActivity reads in this test: one configuration
            // entry whose version object is empty.
            createContext("/") { ex -> val body = """{"configuration": [{"config": {"version": {}}}]}""".toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) } }
            start()
            // These preferences are written before the activity is built, so its first request
            // already goes to this server. Port 0 lets the system pick a free port, which
            // address.port reads back.
            Preferences.getInstance().setBooleanPreference("stageModeOn", true)
            Preferences.getInstance().setStringPreference("stageModeUrl", "http://localhost:${address.port}")
        }
        // The weather lists are loaded before the weather screen opens, by code the sources don't hold.
        if (name == "WeatherActivity") MainController.getInstance().run { weatherItemsIs = arrayListOf(); weatherItemsWo = arrayListOf() }
        // extras() is null for activities it has no entry for, and Robolectric then gives them its
        // default intent.
        val activity = Robolectric.buildActivity(Class.forName("com.tm.activities.$name").asSubclass(Activity::class.java), extras()).setup().get()
        // Tasks posted during setup run here, so an exception they throw fails this test case.
        shadowOf(Looper.getMainLooper()).idle()
        if (name == "LaunchActivity") {
            // Two seconds of splash, then the feed comes on a background thread and the splash ad reports no fill.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // This is wall-clock time, not the paused looper's clock. The feed arrives on a
            // background thread, so the loop sleeps and drains the main looper until a start is
            // recorded or 10 s pass.
            val until = System.currentTimeMillis() + 10_000
            while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < until) {
                Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
            }
            // peek left the intent queued, so nextStartedActivity returns the same one. If nothing
            // started, the compared class name is null and the assertion fails.
            assertEquals("com.renvevik.activities.NewMainActivity", shadowOf(activity).nextStartedActivity?.component?.className)
        }
        feed?.stop(0)
    }
}
