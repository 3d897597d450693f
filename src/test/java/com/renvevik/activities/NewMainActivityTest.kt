package com.renvevik.activities

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.obradex.R
import com.renvevik.bindPodcastMediaService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen shows its four bottom tabs (their own labels while no tab data is loaded) over the home page of the nav host. */
@RunWith(RobolectricTestRunner::class)
class NewMainActivityTest {

    @Test
    fun showsFourTabsAndTheNavHost() {
        bindPodcastMediaService()
        val activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val texts = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach { collect(it) }
        }
        collect((activity.findViewById<ComposeView>(R.id.bottom_margin).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        for (label in listOf(R.string.ic_nav_home, R.string.ic_nav_podcast, R.string.ic_nav_discovery, R.string.ic_nav_most_viewed)) {
            assertTrue(activity.getString(label) + " in " + texts, activity.getString(label) in texts)
        }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.sectionPagerFragment, host.navController.currentDestination?.id)
    }
}
