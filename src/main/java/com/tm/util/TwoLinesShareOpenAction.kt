/*
 * Opens the general share for an article and later clears the two-line share overlay state.
 */
package com.tm.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import com.tm.objects.Article

class TwoLinesShareOpenAction  (private val article: Article, private val context: Context, private val shareOverlayVisible: MutableState<String>): () -> Unit {
    override fun invoke() {

        // The reset runs on the main thread 500 ms later, after openShare has already been called.
        Handler(Looper.getMainLooper()).postDelayed({
            shareOverlayVisible.value = ""
        }, 500)
        TeaserLongPressUtil.openShare(article, context)
    }
}
