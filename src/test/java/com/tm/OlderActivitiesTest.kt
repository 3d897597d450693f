package com.tm

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Every activity of the older version starts without an exception; LaunchActivity goes on to the
 * older NewMainActivity. An activity still on the left-out list is not in the build and is skipped.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class OlderActivitiesTest(private val name: String) {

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

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(): Class<out Activity> {
        val cls = try {
            Class.forName("com.tm.activities.$name")
        } catch (e: ClassNotFoundException) {
            null
        }
        assumeTrue("$name is not in the build yet", cls != null)
        return cls as Class<out Activity>
    }

    @Test
    fun starts() {
        Robolectric.buildActivity(activityClass()).setup()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun launchGoesOnToNewMainActivity() {
        assumeTrue(name == "LaunchActivity")
        val activity = Robolectric.buildActivity(activityClass()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.tm.activities.NewMainActivity", shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
