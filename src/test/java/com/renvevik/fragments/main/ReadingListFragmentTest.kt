package com.renvevik.fragments.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import com.obradex.R
import com.renvevik.StandInRule
import com.renvevik.activities.NewMainActivity
import com.renvevik.bindPodcastMediaService
import com.renvevik.composeNodes
import com.renvevik.resetComposeDispatcher
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.isClickable
import com.renvevik.tap
import com.renvevik.text
import com.renvevik.ui.menuReadingList
import com.renvevik.util.ReadingListUtil
import com.renvevik.waitFor
import com.renvevik.withDescendants
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * The reading list of a signed-in reader, kept by the site (the stand-in): two articles saved from
 * their pages show in the list screen, and one removed there is gone from it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReadingListFragmentTest {
    @get:Rule
    val standIn = StandInRule()

    /** The main screen of the signed-in reader, once the ids of the reader's list have come from the site. */
    private fun openSignedIn(): ActivityController<NewMainActivity> {
        Preferences.getInstance().setJSONValuesNew(JSONObject("""{"userMail": "reader@mail.example", "userId": "1001", "firstName": "Dana",
            "lastName": "Levi", "ticket": "t-1001", "maskedPhone": "", "antiAbuseToken": "aat-1"}"""))
        MainController.getInstance().readingListIds = null
        // The main page data an earlier test left in the controller would build the pager before the site's comes
        MainController.getInstance().setMainPageData(null)
        bindPodcastMediaService()
        resetComposeDispatcher()
        val controller = Robolectric.buildActivity(NewMainActivity::class.java).setup().visible()
        // The ids of the reader's list come from the site as the main screen starts
        waitFor { MainController.getInstance().readingListIds }
        return controller
    }

    @Test
    fun savedArticlesShowAndARemovedOneLeaves() {
        val activity = openSignedIn().get()
        val rail = "A new rail line opens in the north"
        val storm = "Watch: the storm reaches the coast"
        fun shown() = activity.composeNodes().mapNotNull { it.text() }.filter { it == rail || it == storm }

        // The rail article opened from its home teaser and saved with the page's reading-list icon; the
        // next page saved too, after a second tap took it out again by mistake
        waitFor { activity.composeNodes().firstOrNull { it.text() == rail } }!!.tap()
        idle()
        val icon = activity.findViewById<View>(R.id.reading_list_icon)!!
        icon.performClick()
        activity.findViewById<ViewPager>(R.id.articleViewPager)!!.currentItem += 1
        repeat(3) { idle(); icon.performClick() }
        idle()

        menuReadingList(activity)
        assertEquals(listOf(storm, rail), waitFor { shown().takeIf { it.size == 2 } })
        val decor = activity.window.decorView
        val png = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(png))
        File("target/reading-list.png").outputStream().use { png.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // The rail article removed with its card's remove icon leaves the list, and the site's too
        val card = activity.composeNodes().last { n -> n.isClickable() && n.withDescendants().any { it.text() == rail } }
        card.withDescendants().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("ההסר מרשימת קריאה") == true }.tap()
        waitFor { shown().takeIf { rail !in it } }
        idle()
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.popBackStack()
        menuReadingList(activity)
        assertEquals(listOf(storm), waitFor { shown().takeIf { it.isNotEmpty() } })
    }

    @Test
    fun chosenCategoryStaysWhenThePageLoadsAgain() {
        val controller = openSignedIn()
        val activity = controller.get()
        // An economy article and a news one saved
        for (id in listOf("1.101", "1.102")) ReadingListUtil.addArticleToReadingList(activity, id, "1001")
        idle()
        menuReadingList(activity)
        val rail = "A new rail line opens in the north"
        fun shown() = activity.composeNodes().mapNotNull { it.text() }.filter { it == rail || it == "Interest rates rise for the third time this year" }
        waitFor { activity.composeNodes().lastOrNull { it.text() == "News" } }!!.tap()
        assertEquals(listOf(rail), waitFor { shown().takeIf { it.size == 1 } })
        // Back on the page, the list is loaded anew with the News chip still chosen: its article opens with the news alone
        controller.pause().resume()
        idle()
        waitFor { activity.composeNodes().lastOrNull { n -> n.isClickable() && n.withDescendants().any { it.text() == rail } } }!!.tap()
        assertEquals(listOf(rail), MainController.getInstance().articlesListForIntent.map { it.title })
    }

    /** About a second of use, in which a tap's request reaches the site. */
    private fun idle() {
        val until = System.currentTimeMillis() + 1000
        waitFor { Unit.takeIf { System.currentTimeMillis() > until } }
    }
}
