package com.tm.activities

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.obradex.R
import com.pushwoosh.notification.NotificationServiceExtension
import com.renvevik.StandInRule
import com.renvevik.activities.NewMainActivity
import com.renvevik.activities.OnboardingScreenActivity
import com.renvevik.adapters.ArticlePageAdapter
import com.renvevik.bindPodcastMediaService
import com.renvevik.fragments.main.ArticlePagerFragment
import com.renvevik.objects.Article
import com.renvevik.resetComposeDispatcher
import com.renvevik.tapText
import com.renvevik.waitFor
import com.tm.controller.Preferences
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The launch step: the Remote Config values it keeps (the stand-in's sample folder), a tapped push through it to the current main screen, a first run's onboarding. */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun keepsTheRemoteConfigValues() {
        // Remote Config values are stored on a background thread. shareArticleText is the value
        // polled as a sign that they have arrived.
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val until = System.currentTimeMillis() + 10_000
        while (Preferences.getInstance().getStringPreference("shareArticleText", null) == null && System.currentTimeMillis() < until) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
        }
        // The purchase page offers the two products; values past the interval's number are kept too.
        val purchasePage = JSONObject(Preferences.getInstance().getStringPreference("purchasePageValues"))
        // The order matters: product1 then product2.
        assertEquals(listOf("subscription_yearly", "subscription_monthly"), listOf(purchasePage["product1"], purchasePage["product2"]))
        // The default of 0 tells an unkept value apart from the stored 3.
        assertEquals(3, Preferences.getInstance().getIntPreference("registrationPageInterval", 0))
        assertEquals("Read it in the app:", Preferences.getInstance().getStringPreference("shareArticleText", null))
    }

    @Test
    fun tappedPushOpensItsArticleInTheMainScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A push with an article arrives; the user taps its notification.
        NotificationServiceExtension().handleMessage(bundleOf("title" to "Rates rise", "header" to "News", "u" to """{"articleID": "1.2345"}"""))
        // single() fails if the push posted no notification or more than one.
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent.send()
        // The tap is recorded on the application, because the pending intent is sent outside any
        // activity.
        val tap = shadowOf(app).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, tap.component?.className)
        val main = startFromLauncher(tap).get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The primary navigation fragment is the current destination. The cast fails unless that
        // destination is the article pager.
        val pages = (host.childFragmentManager.primaryNavigationFragment as ArticlePagerFragment).childFragmentManager.fragments
        // Exactly one page must exist, and it must be the pushed article.
        assertEquals(listOf("1.2345"), pages.map { (it.requireArguments().getSerializable(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_ARTICLE) as Article).id })
    }

    @Test
    fun firstRunOpensOnboardingWhenAnArticleIsOpened() {
        // The device's id, which a device has and Robolectric's settings do not
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Application>().contentResolver, Settings.Secure.ANDROID_ID, "3f6b2a9c8d1e4f70")
        // The id written above must be in place before LaunchActivity is built.
        val main = startFromLauncher().visible().get()
        main.tapText("A new rail line opens in the north")
        // Other intents the main screen starts are consumed and skipped until the onboarding
        // intent appears.
        val onboarding = waitFor { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == OnboardingScreenActivity::class.java.name } }
        assertEquals("1.102", onboarding?.getStringExtra("articleId"))
    }
}

/**
 * The app from the launcher (or a [start] of it) on the stand-in's data to the current main screen
 * it opens: two seconds of splash, the feed and the Remote Config values on background threads.
 */
fun startFromLauncher(start: Intent = Intent(ApplicationProvider.getApplicationContext(), LaunchActivity::class.java)): ActivityController<NewMainActivity> {
    val launch = Robolectric.buildActivity(LaunchActivity::class.java, start).setup().get()
    // takeIf keeps waiting until both the next screen and the Remote Config values are in place.
    // The main screen reads those values when it is set up.
    val next = waitFor { shadowOf(launch).peekNextStartedActivity()?.takeIf { Preferences.getInstance().getStringPreference("shareArticleText", null) != null } }
    assertEquals(NewMainActivity::class.java.name, next?.component?.className)
    // The podcast service binding and the Compose dispatcher must be ready before the main screen
    // is built.
    bindPodcastMediaService()
    resetComposeDispatcher()
    val main = Robolectric.buildActivity(NewMainActivity::class.java, next).setup()
    shadowOf(Looper.getMainLooper()).idle()
    return main
}
