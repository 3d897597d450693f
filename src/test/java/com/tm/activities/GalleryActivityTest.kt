package com.tm.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.evmevex.R
import com.renvevik.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The older section page's gallery and image rows open the gallery and the image page, read from the site. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalleryActivityTest {
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun sectionRowsOpenTheGalleryAndTheImagePage() {
        // The section that the home page's "Pictures" list title opens
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val section = Robolectric.buildActivity(SectionActivity::class.java, Intent(app, SectionActivity::class.java)
            .putExtras(bundleOf("URL" to "/pictures", "NAME" to "Pictures"))).setup().get()
        waitFor { row(section.window.decorView) { it is TextView && "The week in pictures" in it.text }?.performClick() ?: false }
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, lastStarted(section)).setup().get()
        waitFor { pictures(gallery.window.decorView).size == 2 }
        assertEquals(listOf("green", "orange"), pictures(gallery.window.decorView).sorted())
        assertEquals("The week in pictures", gallery.findViewById<TextView>(R.id.gallery_title).text.toString())
        assertEquals("A green field in spring Photo: News desk", gallery.findViewById<TextView>(R.id.image_caption_and_credit).text.toString())

        // The image row shows the picture alone
        row(section.window.decorView) { it.id == R.id.type_41_layout }!!.performClick()
        val image = Robolectric.buildActivity(ImageActivity::class.java, lastStarted(section)).setup().get()
        waitFor { pictures(image.window.decorView).isNotEmpty() }
        assertEquals(listOf("orange"), pictures(image.window.decorView))
        assertEquals("Harvest in the south Photo: News desk", image.findViewById<TextView>(R.id.image_caption_and_credit).text.toString())
    }

    @Test
    fun aGalleryWithoutPicturesOpens() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A gallery the site answered with no pictures, as the activity keeps it across a rotation
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, Intent(app, GalleryActivity::class.java)
            .putExtra("url", "https://example.com/base/gallery/1.200")).setup(bundleOf("jsonObject" to """{"title": "No pictures yet", "items": []}""")).get()
        assertEquals("No pictures yet", gallery.findViewById<TextView>(R.id.gallery_title).text.toString())
    }

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < until)
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The last activity that [activity] started (it asks for permissions first). */
    private fun lastStarted(activity: android.app.Activity) = generateSequence { shadowOf(activity).nextStartedActivity }.last()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The shown list row that holds a view [matching]. */
    private fun row(view: View, matching: (View) -> Boolean) = views(view).filterIsInstance<ListView>().filter { it.isShown }
        .flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }.firstOrNull { row -> views(row).any(matching) }

    /** The sample pictures shown under [view], by colour (the placeholders are square). */
    private fun pictures(view: View) = views(view).mapNotNull { ((it as? ImageView)?.drawable as? BitmapDrawable)?.bitmap }
        .filter { it.width != it.height }.map { if (Color.green(it.getPixel(it.width / 2, it.height / 2)) > Color.red(it.getPixel(it.width / 2, it.height / 2))) "green" else "orange" }
}
