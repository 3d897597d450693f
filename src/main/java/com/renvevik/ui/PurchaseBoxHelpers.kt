/*
 * Drives a purchase box UI: two helpers animate a pager one page back or forward with wraparound,
 * doing nothing while needInitHeight is true, and one sends a buy-button analytics event through
 * either dynamic BI or AnalyticsHub. The private composables below forward their arguments
 * unchanged to the purchase box composables. Exceptions in the public helpers are caught and
 * ignored.
 */
package com.renvevik.ui

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.objects.BiData
import com.renvevik.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
fun slidePreviousPage(
    needInitHeight: MutableState<Boolean>,
    scope: CoroutineScope,
    pagerState: PagerState
) {
    try {
        // No scroll is started until needInitHeight is false.
        if (!needInitHeight.value) {
            // The try covers only launching the coroutine, not the animation that runs inside it
            // later.
            scope.launch {
                // Wraps to the last page: with currentPage 0 and pageCount 3, (-1).floorMod(3)
                // gives -1 - (-1)*3 = 2.
                pagerState.animateScrollToPage((pagerState.currentPage - 1).floorMod(pagerState.pageCount))
            }
        }
    } catch (_: Exception) {}
}

@OptIn(ExperimentalFoundationApi::class)
fun slideNextPage(
    needInitHeight: MutableState<Boolean>,
    scope: CoroutineScope,
    pagerState: PagerState
) {
    try {
        if (!needInitHeight.value) {
            scope.launch {
                // Wraps to the first page: with currentPage 2 and pageCount 3, 3.floorMod(3) gives
                // 0.
                pagerState.animateScrollToPage((pagerState.currentPage + 1).floorMod(pagerState.pageCount))
            }
        }
    } catch (_: Exception) {}
}

// Modulo whose result takes the sign of the divisor; a divisor of 0 leaves the value unchanged.
private fun Int.floorMod(other: Int): Int =
    if (other == 0) this else this - floorDiv(other) * other

fun sendBuyButtonClickBiAction(
    context: Context,
    url: String?,
    buttonText: String?,
    articleId: String?,
    product: String?,
    biData: String?,
    biDataAction: String?
) {
    try {
        // The dynamic path sends the raw biData and biDataAction strings under the fixed
        // "Promotions" category.
        if (Utils.isDynamicBi()) {
            Utils.sendDynamicBiAction(biData, biDataAction, "Promotions", url,
                articleId, false)
        } else {
            // If getInstance returns null, the safe call skips sending. The screen is reported as
            // "Article" when articleId is present and "Home" otherwise.
            AnalyticsHub.getInstance()?.action(null, null,
                Utils.BI_ACTION_PURCHASE_LOGIN_TYPE,
                null, articleId, null, null, null,
                buttonText, product, Utils.BI_FEATURE_ARTICLE_PURCHASE_VERTICAL,
                "Marketing",
                null, null, null, null,
                null, (if (articleId != null) "Article" else "Home"), null, url, 243)
        }
    } catch (_: Exception) {
    }
}

private fun reviewsGalleryFlagA(needInitHeight: State<Boolean>): Boolean = needInitHeight.value

private fun reviewsGalleryFlagB(needInitHeight: State<Boolean>): Boolean = needInitHeight.value

/**
 * Each wrapper here passes its arguments through to the matching composable without changing them.
 */
@Composable
private fun purchaseBoxRestart(context: Context, purchaseValues: HashMap<String, String>, href: String?, pageTitle: String?, biData: BiData) {
    PurchaseBox(context, purchaseValues, href, pageTitle, biData)
}

@Composable
private fun purchaseBoxTopRestart(context: Context, purchaseValues: HashMap<String, String>) {
    PurchaseBoxTop(context, purchaseValues)
}

@Composable
private fun purchaseBoxTopDefaultRestart(context: Context, purchaseValues: HashMap<String, String>) {
    PurchaseBoxTopDefault(context, purchaseValues)
}

@Composable
private fun purchaseBoxTopFeaturesRestart(context: Context, purchaseValues: HashMap<String, String>) {
    PurchaseBoxTopFeatures(context, purchaseValues)
}

@Composable
private fun purchaseBoxTopReviewsRestart(context: Context, purchaseValues: HashMap<String, String>) {
    PurchaseBoxTopReviews(context, purchaseValues)
}

@Composable
private fun reviewsGalleryRestart(context: Context, purchaseValues: HashMap<String, String>) {
    ReviewsGallery(context, purchaseValues)
}
