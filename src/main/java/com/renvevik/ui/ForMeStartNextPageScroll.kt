package com.renvevik.ui

import android.content.Context
import androidx.compose.foundation.pager.PagerState

// Sends the "next" BI action, then moves the pager to the following page.
internal class ForMeStartNextPageScroll internal constructor(
    private val context: Context,
    private val count: Int,
    private val pagerState: PagerState,
) {
    /**
     * Reports the "next" action before scrolling, so the report happens even if the scroll is
     * cancelled.
     */
    suspend operator fun invoke() {
        sendBiActionStartScreen(
            context,
            count,
            false,
            "next"
        )
        // scrollToPage jumps without animation and clamps past the last page, so calling this on
        // the final page leaves the pager unchanged.
        pagerState.scrollToPage(pagerState.currentPage + 1)
    }
}
