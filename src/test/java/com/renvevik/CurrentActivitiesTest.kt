package com.renvevik

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.renvevik.util.Utils
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Every activity of the current version that the manifest registers starts without an exception,
 * with the extras its callers give (GalleryActivity, ImageActivity and VideoViewActivity open a url,
 * OnboardingScreenActivity shows a level for an article).
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class CurrentActivitiesTest(private val name: String) {

    /**
     * Each name runs as its own test case, labelled by the name.
     */
    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun activities() = listOf(
            "FinanceMainActivity", "ForceLoginActivity", "GalleryActivity", "ImageActivity", "IntroLoginActivity",
            "LoginActivity", "MailConfirmationActivity", "NewMainActivity", "NotificationActivity",
            "OnboardingScreenActivity", "PurchaseActivity", "SettingsActivity", "SpecialOfferActivity",
            "SpecialOfferFullPageActivity", "SubPurchaseActivity", "VideoViewActivity"
        ).map { arrayOf<Any>(it) }
    }

    /**
     * Bound before every start, since NewMainActivity's media browser would otherwise get a null
     * binder.
     */
    @Before
    fun bindPodcastService() = bindPodcastMediaService()

    @Test
    fun starts() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), Class.forName("com.renvevik.activities.$name"))
        // These three read a url extra when they start.
        if (name in setOf("GalleryActivity", "ImageActivity", "VideoViewActivity")) intent.putExtra("url", "https://example.com/1.1")
        if (name == "OnboardingScreenActivity") intent.putExtra("level", Utils.ONBOARDING_LEVEL_TRIAL_STARTED).putExtra("articleUrl", "https://example.com/1.1").putExtra("articleId", "1.1")
        // setup() creates, starts and resumes the activity and makes it visible. The idle that
        // follows runs what the start posted, so exceptions in posted work also fail the test.
        Robolectric.buildActivity(Class.forName("com.renvevik.activities.$name").asSubclass(Activity::class.java), intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
