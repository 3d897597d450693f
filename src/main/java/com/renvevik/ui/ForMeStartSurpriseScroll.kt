package com.renvevik.ui

import android.content.Context
import androidx.compose.foundation.pager.PagerState

// Moves the pager to the following page, then sends the "surprise me" BI action.
internal class ForMeStartSurpriseScroll internal constructor(
    private val pagerState: PagerState,
    private val context: Context,
    private val count: Int,
) {
    /**
     * Unlike the "next" action, the report here follows the scroll, so a cancelled scroll sends no
     * "surprise me" action.
     */
    suspend operator fun invoke() {
        pagerState.scrollToPage(pagerState.currentPage + 1)
        sendBiActionStartScreen(context, count, false, "surprise me")
    }
}
