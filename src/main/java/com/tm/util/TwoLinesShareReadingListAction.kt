/*
 * Runs the reading-list action for an article through the shared long-press helper. It passes the
 * Compose states for added, removed and share-layout visibility, then clears the two-line overlay
 * state after 500 ms.
 */
package com.tm.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import com.tm.objects.Article

class TwoLinesShareReadingListAction (private val article: Article, private val context: Context,
                                      private val fragment: Fragment, private val addedToRlist: MutableState<Boolean>, private val showShareLayout: MutableState<Boolean>,
                                      private val removedFromRlist: MutableState<Boolean>, private val shareOverlayVisible: MutableState<String>): () -> Unit {
    override fun invoke() {

        // The reset is scheduled first, but it runs only after the delay, once the helper call has
        // returned.
        Handler(Looper.getMainLooper()).postDelayed({
            shareOverlayVisible.value = ""
        }, 500)
        TeaserLongPressUtil.shareReadingList(article, context, fragment, addedToRlist, showShareLayout, removedFromRlist)
    }
}
