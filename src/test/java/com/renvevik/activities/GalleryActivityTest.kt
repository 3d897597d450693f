package com.renvevik.activities

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.obradex.R
import com.renvevik.StandInRule
import com.renvevik.data.remote.SectionData
import com.renvevik.util.Utils
import com.renvevik.util.ViewUtilNew
import com.renvevik.viewmodel.GetArticlesViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The home page's gallery and image teasers (its "Pictures" list) open the gallery and the image
 * page, read from the site. A tap on a teaser's row runs ViewUtilNew.onClickArticle with the
 * teaser, as here.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalleryActivityTest {
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun homeTeasersOpenTheGalleryAndTheImagePage() {
        // A plain activity serves as the caller; each activity it starts is read back with
        // nextStartedActivity.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val url = Utils.getHomePageUrl(home.resources, true)
        var feed: SectionData? = null
        // observeForever needs no lifecycle owner. The feed arrives once the request is answered
        // and the main looper delivers it.
        GetArticlesViewModel().getSectionData(home, url).observeForever { feed = it }
        waitFor { feed != null }
        // The teasers of all main lists, in order. !! fails if the feed has no main lists or a
        // list has no articles.
        val teasers = ArrayList(feed!!.main!!.flatMap { it.articles!! })

        // Opens the gallery as a tap on the teaser's row would.
        ViewUtilNew.onClickArticle(home, teasers.first { it.title == "The week in pictures" }, teasers, url, "Home")
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Both pictures, the first shown with its caption and credit
        waitFor { pictures(gallery.window.decorView).size == 2 }
        // Sorted, so the check does not depend on the order of the views.
        assertEquals(listOf("green", "orange"), pictures(gallery.window.decorView).sorted())
        assertEquals("A green field in spring Photo: News desk", gallery.findViewById<TextView>(R.id.image_caption_and_credit).text.toString())

        ViewUtilNew.onClickArticle(home, teasers.first { it.title == "Picture of the day" }, teasers, url, "Home")
        val image = Robolectric.buildActivity(ImageActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The picture (its description, shown once loaded), its caption and credit
        waitFor { "\u05ea\u05de\u05d5\u05e0\u05d4" in shown(image.window.decorView) }
        assertTrue(shown(image.window.decorView).containsAll(listOf("Harvest in the south", "Photo: News desk")))
    }

    /**
     * Fails with "timed out" after ten seconds of wall time rather than returning null.
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < until)
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Depth-first, the root first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The sample pictures shown under [view], by colour (the placeholders are square). */
    private fun pictures(view: View) = views(view).mapNotNull { ((it as? ImageView)?.drawable as? BitmapDrawable)?.bitmap }
        .filter { it.width != it.height }.map { if (Color.green(it.getPixel(it.width / 2, it.height / 2)) > Color.red(it.getPixel(it.width / 2, it.height / 2))) "green" else "orange" }

    /**
     * Walks the whole unmerged tree, so texts merged into a parent are still seen one by one.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The texts and descriptions that the Compose views under [view] show. */
    private fun shown(view: View) = views(view).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.flatMap {
        (it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList()) + (it.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())
    }
}
