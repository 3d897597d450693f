package com.renvevik.util

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.obradex.R
import com.renvevik.StandInRule
import com.renvevik.activities.NewMainActivity
import com.renvevik.adapters.ArticlePageAdapter
import com.renvevik.bindPodcastMediaService
import com.renvevik.composeNodes
import com.renvevik.controller.Preferences
import com.renvevik.fragments.GiftBottomSheet
import com.renvevik.fragments.OpenArticleFragment
import com.renvevik.fragments.main.ArticlePagerFragment
import com.renvevik.isClickable
import com.renvevik.tap
import com.renvevik.text
import com.renvevik.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * A subscriber gifts an article from a teaser's long press: the site (the stand-in) gives a token for
 * it, the same one when it is gifted again, and the article opened from the shared link has its token
 * found valid.
 */
@RunWith(RobolectricTestRunner::class)
class GiftShareTest {
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun giftedArticleOpensWithAValidToken() {
        Preferences.getInstance().setJSONValuesNew(JSONObject("""{"userMail": "reader@mail.example", "userId": "1001", "firstName": "Dana",
            "lastName": "Levi", "ticket": "t-1001", "maskedPhone": "", "antiAbuseToken": "aat-1", "products": ["Productid"]}"""))
        bindPodcastMediaService()
        val activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().visible().get()
        val rail = "A new rail line opens in the north"
        var teaser = waitFor { activity.composeNodes().firstOrNull { it.text() == rail } }!!
        while (teaser.config.getOrNull(SemanticsActions.OnLongClick) == null) teaser = teaser.parent!!
        teaser.config[SemanticsActions.OnLongClick].action!!.invoke()
        // The share card of the long press: its first button gifts the article
        val card = waitFor { activity.composeNodes().firstOrNull { n -> n.isClickable() && n.children.any { it.text() == rail } && n.children.count { it.isClickable() } > 1 } }!!
        fun gift(): String {
            card.children.first { it.isClickable() }.tap()
            val chooser = waitFor { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER } }!!
            @Suppress("DEPRECATION")
            return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.lines().last()
        }
        val link = gift()
        assertTrue(link, link.startsWith("https://example.com/news/ty-article/1.102?gift="))
        // Gifted again by mistake: the same token
        assertEquals(link, gift())

        // The reader it was sent to opens the link, which the launcher hands on as a deep link
        val opened = Robolectric.buildActivity(NewMainActivity::class.java,
            Intent().putExtra("pushArticleId", link).putExtra("isDeepLinking", true)).setup().get()
        val page = waitFor {
            val host = opened.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            ((host.childFragmentManager.primaryNavigationFragment as? ArticlePagerFragment)?.getPager()?.adapter as? ArticlePageAdapter)?.currentFragment as? OpenArticleFragment
        }!!
        assertEquals(true, waitFor { ReflectionHelpers.getField<Boolean>(page, "isValidGift").takeIf { it } })
    }

    @Test
    fun giftSheetStaysAcrossARotation() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        GiftBottomSheet("1.102", "https://example.com/news/ty-article/1.102", null, GiftBottomSheet.BottomSheetType.NO_GIFTS)
            .show(controller.get().supportFragmentManager, GiftBottomSheet.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        val sheet = controller.get().supportFragmentManager.findFragmentByTag(GiftBottomSheet.TAG) as GiftBottomSheet
        assertEquals(GiftBottomSheet.BottomSheetType.NO_GIFTS, sheet.screenState.value)
        assertEquals("1.102", sheet.articleId)
    }
}
