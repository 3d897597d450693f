package com.tm.ui

import android.content.Context
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.tm.activities.GlobalActivity
import com.tm.analytics.AnalyticsHub
import com.tm.util.Utils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.getOpenSansHebrewFamily

// Reviews carousel: pages through the review entries with an automatic slide
// and arrow buttons.
@Composable
fun ReviewsGallery(context: Context, purchaseValues: HashMap<String, String>) {
    val scope = rememberCoroutineScope()
    // The pager starts in the middle of 6000 pages so both arrows and swipes can run about 3000
    // steps in either direction before reaching an end, which makes the loop look endless.
    val pagerState = rememberPagerState(
        initialPage = 3000,
        initialPageOffsetFraction = 0f
    ) {
        3000 * 2
    }
    val actionMoveOnInProgress = remember { mutableStateOf(false) }
    // Missing or malformed "reviews" JSON leaves this null, and then the whole gallery is skipped
    // rather than failing.
    var reviewsAsJsonArray: JSONArray? = null
    try {
        reviewsAsJsonArray = JSONArray(purchaseValues["reviews"])
    } catch (e: Exception) {
    }
    // An empty array is skipped as well. This also keeps floorMod from ever getting a zero length,
    // because zero would leave the page number unchanged as the index.
    if (reviewsAsJsonArray != null && reviewsAsJsonArray.length() > 0) {
        val textLineHeight = 22
        val imageHeight = 20
        val imageWidth = 20
        // Both arrow columns take 11% of the screen width and the text column takes 78%, for 100%
        // in total. On a 1080 px screen that is about 119 px per arrow and 842 px for the text,
        // each turned into dp.
        val leftArrowWidth = Utils.convertPixelsToDp(Math.round(Utils.getScreenWidth(context).toFloat() * 0.11f), context)
        val mainTextWidth = Utils.convertPixelsToDp(Math.round(Utils.getScreenWidth(context).toFloat() * 0.78f), context)
        var reviewAdditionalTextContainerMeasuredSize by remember { mutableStateOf(IntSize.Zero) }
        // Keyed on the current page, so the derived flag is rebuilt whenever the page changes. It
        // compares the raw page number, which starts at 3000, with the last review index.
        val currentPage by remember(pagerState.currentPage) {
            derivedStateOf {
                pagerState.currentPage == reviewsAsJsonArray.length() - 1
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .width(Dp(leftArrowWidth))
                    .fillMaxHeight(),
                contentAlignment = Alignment.CenterEnd
            ) {
                Image(
                    painter = painterResource(id = AppThemeResources(context) {}.reviewsArrowRight),
                    contentDescription = "",
                    modifier = Modifier
                        .height(imageHeight.dp)
                        .width(imageWidth.dp)
                        .clickable {
                            try {
                                // A tap is dropped, not queued, while the automatic slide is
                                // animating.
                                if (!actionMoveOnInProgress.value) {
                                    scope.launch {
                                        // The right-hand arrow image moves forward one page and
                                        // the left-hand one moves back. This is the reverse of the
                                        // usual left-to-right order and matches the right-to-left
                                        // review text.
                                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                    }
                                }
                            } catch (_: Exception) {
                            }
                        })
            }
            Column(
                modifier = Modifier.width(Dp(mainTextWidth)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .weight(1f)
                        .onSizeChanged {
                            reviewAdditionalTextContainerMeasuredSize = it
                        },
                ) { page ->
                    Column(
                        modifier = Modifier
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(id = AppThemeResources(context) {}.reviewsTopStars),
                            contentDescription = "",
                            modifier = Modifier
                                .height(16.dp)
                                .width(101.dp)
                        )
                        // Pages are numbered from the 3000 start, so page 3000 shows review 0 and
                        // moving either way wraps. With 4 reviews, page 2999 gives (-1) floorMod 4
                        // = 3, the last review, and page 3005 gives 5 floorMod 4 = 1.
                        val reviewIndex = (page - 3000).floorMod(reviewsAsJsonArray.length())
                        Text(
                            text = "\"${reviewsAsJsonArray.getJSONObject(reviewIndex).getString("reviewText")}\"",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 30.dp, top = 15.dp, end = 30.dp, bottom = 10.dp),
                            color = AppThemeColors(context) {}.purchaseBoxFeaturesTextColor,
                            fontSize = dpToSp(Dp(textLineHeight.toFloat())),
                            fontWeight = FontWeight.Normal,
                            fontFamily = getOpenSansHebrewFamily(),
                            textAlign = TextAlign.Center,
                            maxLines = 3,
                            style = TextStyle(textDirection = TextDirection.Rtl)
                        )
                        Text(
                            text = reviewsAsJsonArray.getJSONObject(reviewIndex).getString("reviewAuthor"),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 30.dp, top = 5.dp, end = 30.dp, bottom = 10.dp),
                            color = AppThemeColors(context) {}.purchaseBoxFeaturesTextColor,
                            fontSize = dpToSp(Dp(12f)),
                            fontWeight = FontWeight.Normal,
                            fontFamily = getOpenSansHebrewFamily(),
                            textAlign = TextAlign.Center,
                            maxLines = 3,
                            style = TextStyle(textDirection = TextDirection.Rtl)
                        )
                    }
                }
                val isDragged = pagerState.interactionSource.collectIsDraggedAsState()
                // The auto-slide effect only exists while the pager is not being dragged. A drag
                // removes it from composition and cancels the loop, and releasing it starts a
                // fresh loop whose first slide comes a full 3000 ms later.
                if (!isDragged.value) {
                    LaunchedEffect(Unit) {
                        // The bound is only a long count; in practice the loop runs until the
                        // effect leaves composition.
                        for (i in 0 until Integer.MAX_VALUE) {
                            delay(3000)
                            // The flag stays set for the whole 1000 ms animation so the arrow taps
                            // ignore input while the automatic slide is moving. If it were left
                            // out, a tap could start a second scroll that competes with this one.
                            actionMoveOnInProgress.value = true
                            val targetPage = pagerState.currentPage + 1
                            pagerState.animateScrollToPage(targetPage, 0f, tween(1000))
                            actionMoveOnInProgress.value = false
                        }
                    }
                }
            }
            Box(
                modifier = Modifier
                    .width(Dp(leftArrowWidth))
                    .fillMaxHeight(),
                contentAlignment = Alignment.CenterStart
            ) {
                Image(
                    painter = painterResource(id = AppThemeResources(context) {}.reviewsArrowLeft),
                    contentDescription = "",
                    modifier = Modifier
                        .height(imageHeight.dp)
                        .width(imageWidth.dp)
                        .clickable {
                            try {
                                if (!actionMoveOnInProgress.value) {
                                    scope.launch {
                                        pagerState.animateScrollToPage(pagerState.currentPage - 1)
                                    }
                                }
                            } catch (_: Exception) {
                            }
                        })
            }
        }
    }
}

// Floor modulo; a zero divisor leaves the value unchanged
private fun Int.floorMod(other: Int): Int {
    // A zero divisor returns the value as it is instead of throwing an arithmetic error.
    if (other == 0) return this
    // floorDiv rounds toward negative infinity, so the result has the same sign as the divisor.
    // For example, -1 floorMod 4 = -1 - (-1 * 4) = 3.
    return this - floorDiv(other) * other
}

fun sendBuyButtonClickBiAction(context: Context, url: String?, buttonText: String?, articleId: String?, product: String?, biData: String?, biDataAction: String?) {
    try {
        // With dynamic BI on, only the dynamic action is sent and the AnalyticsHub path is skipped
        // entirely.
        if (Utils.isDynamicBi()) {
            Utils.sendDynamicBiAction(biData, biDataAction, "Promotions", url, articleId, false)
        } else {
            val analytics = AnalyticsHub.getInstance()
            // If no analytics instance exists, the click goes unreported.
            if (analytics != null) {
                val action = Utils.BI_ACTION_PURCHASE_LOGIN_TYPE
                // A cast is only needed when there is no article. In that case the context has to
                // be a GlobalActivity, or else a ClassCastException is thrown and then swallowed
                // by the catch below.
                val location = if (articleId != null) "Article" else (context as GlobalActivity).getPageType()
                val actionFlow = Utils.BI_FEATURE_ARTICLE_PURCHASE_VERTICAL
                analytics.action(null, null, action, null, articleId, null, null, null, buttonText, product, actionFlow, "Marketing", null, null, null, null, null, location, null, url, 243)
            }
        }
    } catch (e: Exception) {
    }
}
