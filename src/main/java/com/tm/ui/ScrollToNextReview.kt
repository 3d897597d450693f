/*
 * Suspends while animating the reviews pager one page forward over a 1000 ms tween.
 */
package com.tm.ui

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

suspend fun scrollToNextReview(pagerState: PagerState) {
    pagerState.animateScrollToPage(
        pagerState.currentPage + 1,
        animationSpec = tween(durationMillis = 1000)
    )
}
