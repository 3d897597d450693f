/*
 * Starts the gift share for an article from the two-line share overlay and later clears the
 * overlay state.
 */
package com.tm.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import com.tm.objects.Article

class TwoLinesShareGiftAction (private val article: Article, private val shareOverlayVisible: MutableState<String>, private val context: Context,
                             private val fragment: Fragment): () -> Unit {
    override fun invoke() {

        // This is posted to the main looper, so the empty string is written on the UI thread 500
        // ms after shareGift has started.
        Handler(Looper.getMainLooper()).postDelayed({
            shareOverlayVisible.value = ""
        }, 500)
        TeaserLongPressUtil.shareGift(context, article, fragment)
    }
}
