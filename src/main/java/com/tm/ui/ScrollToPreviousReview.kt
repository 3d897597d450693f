/*
 * Suspends while animating the reviews pager back one page, using the same 1000 ms tween.
 */
package com.tm.ui

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPreviousReview(pagerState: PagerState) {
    pagerState.animateScrollToPage(
        pagerState.currentPage - 1,
        animationSpec = tween(durationMillis = 1000)
    )
}
