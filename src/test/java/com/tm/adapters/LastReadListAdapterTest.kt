package com.tm.adapters

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.evmevex.R
import com.tm.activities.LastReadActivity
import com.tm.objects.Article
import com.tm.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The older last-read list: articles as read are kept, newest first, each once, the last twenty, and shown as rows. */
@RunWith(RobolectricTestRunner::class)
class LastReadListAdapterTest {

    @Test
    fun lastReadArticlesAreListedNewestFirst() {
        // Twenty-one articles, ids 0 to 20, go in; only the last twenty are kept, so id 0 falls
        // off.
        for (i in 0..20) Utils.addArticleToLastReadArticles(Article().apply { id = "$i"; title = "Title $i" })
        // Adding id 5 again neither duplicates it nor moves it to the front: it is still expected
        // between 6 and 4.
        Utils.addArticleToLastReadArticles(Article().apply { id = "5"; title = "Title 5" })

        val list = Robolectric.buildActivity(LastReadActivity::class.java).setup().get().findViewById<ListView>(R.id.results_view)
        assertEquals(View.VISIBLE, list.visibility)
        val ids = (0 until list.adapter.count).map { (list.adapter.getItem(it) as Article).id }
        // With id 0 dropped, the twenty ids run 20 down to 1.
        assertEquals((20 downTo 1).map { "$it" }, ids)
        // A row shows its title (after a right-to-left mark).
        assertEquals("\u200FTitle 20", list.adapter.getView(0, null, list).findViewById<TextView>(R.id.main_title).text.toString())
    }
}
