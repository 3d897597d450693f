package com.renvevik.ui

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.renvevik.util.Utils
import kotlinx.coroutines.delay
import org.json.JSONArray
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import java.lang.Math.floorMod
import unnamed.dpToSp
import unnamed.mainFontFamily

@Composable
fun ReviewsGallery(context: Context, purchaseValues: HashMap<String, String>) {
    // We create a 'pagerState' with a certain number of pages.
    val pagerState = rememberPagerState(
        pageCount = { Integer.MAX_VALUE },
        initialPage = 3000,
        initialPageOffsetFraction = 0.0f
    )
    // We remember a 'coroutineScope' to be able to launch coroutines.
    val coroutineScope = rememberCoroutineScope()
    // We initialize a 'isSliding' variable to know if we are animating the next or the previous page.
    val isSliding = remember {
        // The same flag is handed to slideNextPage and slidePreviousPage and is set around each
        // automatic scroll. Keeping it in remembered state means all three see one shared value
        // across recompositions.
        mutableStateOf(value = false)
    }

    // We initialize an optional 'reviewsArray'...
    val reviewsArray: JSONArray? =
        // We check if any error happens, meaning the string does not have the right format.
        try {
            // If all is well, we create the 'reviewsArray' from the corresponding String.
            JSONArray(purchaseValues.get("reviews"))
        }
            // We catch the error if any.
        catch (e: Exception) {
            // We initialize the 'reviewsArray' to null, for its handling later on.
            null
        }

    // We check that the 'reviewsArray' was created and that it is not empty.
    if(reviewsArray != null && reviewsArray.length() > 0) {
        // We keep the size of the slider.
        val sliderSize = remember {
            // Being remembered, this holds the last measured pager size across recompositions
            // instead of resetting it to zero each time.
            mutableStateOf(value = IntSize.Zero)
        }
        // Reading currentPage here subscribes this composable to page changes, so it recomposes
        // each time the pager settles on a new page.
        val currentPage = pagerState.currentPage
        val lastPageReached = remember(
            calculation = { derivedStateOf{ pagerState.currentPage == reviewsArray.length()-1 } },
            key1 = currentPage
        )

        // We create a row composable that will hold three composables side by side:
        // two arrow buttons and, in the middle, the gallery.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // We initialize the arrow width in Px.
            val leftArrowWidthPx = Math.round(Utils.getScreenWidth(context) * 0.11f)
            // We convert the width to Dp.
            val leftArrowWidthDp = Utils.convertPixelsToDp(leftArrowWidthPx, context)
            // We create a box composable to enclose the left arrow.
            Box(
                modifier = Modifier
                    .width(width = leftArrowWidthDp.dp)
                    .fillMaxHeight(),
                contentAlignment = Alignment.CenterEnd
            ) {
                // We create an arrow button image.
                // On click we slide to the next page.
                Image(
                    modifier = Modifier
                        .height(height = 20.dp)
                        .width(width = 20.dp)
                        .clickable(onClick = {
                            slideNextPage(isSliding, coroutineScope, pagerState)
                        }),
                    contentDescription = "",
                    // We get the image drawable resource for this arrow.
                    painter = painterResource(
                        id = AppThemeResources(
                            context,
                            {}
                        ).reviewsArrowRight
                    )
                )
            }
            // We initialize the width in Px for the gallery to cover 78% of the screen width.
            val galleryWidthPx = Math.round(Utils.getScreenWidth(context) * 0.78f)
            // We convert the width to Dp.
            val galleryWidthDp = Utils.convertPixelsToDp(galleryWidthPx, context)
            // We create a column composable that will hold the stars, the text of the review and the name of its author.
            Column(
                modifier = Modifier
                    .width(width = galleryWidthDp.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // We add a 'HorizontalPager' composable that will hold the slides of the gallery
                // with its corresponding 'pagerState'.
                HorizontalPager(
                    modifier = Modifier
                        .weight(weight = 1f)
                        .onSizeChanged {
                            // This runs whenever the pager's measured size changes, including the
                            // first layout, so the stored value always follows the latest size.
                            sliderSize.value = it
                        },
                    state = pagerState
                ) { pageIndex ->
                    // We initialize the offset for this swipe.
                    val currentPageOffset = 3000
                    // We add a column composable that holds the stars, the review text and its author.
                    Column(
                        modifier = Modifier
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // We add an image composable to create the top stars.
                        Image(
                            modifier = Modifier
                                .height(height = 16.dp)
                                .width(width = 101.dp),
                            painter = painterResource(
                                id = AppThemeResources(
                                    context,
                                    {}
                                ).reviewsTopStars
                            ),
                            contentDescription = ""
                        )

                        // We get the index of the review shown on this page.
                        val pageNumberInReviewsArray = floorMod(pageIndex - currentPageOffset,reviewsArray.length())
                        // We get the text of the review, in quotes.
                        val reviewText = "\"${reviewsArray.getJSONObject(pageNumberInReviewsArray).getString("reviewText")}\""
                        // We add a text composable to display the review text.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 30.dp,
                                    top = 15.dp,
                                    end = 30.dp,
                                    bottom = 10.dp
                                ),
                            text = reviewText,
                            // The font size should be redefined for each screen density.
                            fontSize = unnamed.dpToSp(22.dp),
                            fontWeight = FontWeight.Normal,
                            color = AppThemeColors(context,
                                {}
                            ).purchaseBoxFeaturesTextColor,
                            fontFamily = unnamed.mainFontFamily,
                            textAlign = TextAlign.Center,
                            maxLines = 3,
                            style = TextStyle(textDirection = TextDirection.Rtl)
                        )
                        // We get the autor of the review.
                        val reviewAuthor = reviewsArray.getJSONObject(pageNumberInReviewsArray).getString("reviewAuthor")
                        // We add a text composable to display the author of the review.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 30.dp,
                                    top = 5.dp,
                                    end = 30.dp,
                                    bottom = 10.dp
                                ),
                            text = reviewAuthor,
                            // The font size should be redefined for each screen density.
                            fontSize = unnamed.dpToSp(12.dp),
                            fontWeight = FontWeight.Normal,
                            color = AppThemeColors(context,
                                {}
                            ).purchaseBoxFeaturesTextColor,
                            fontFamily = unnamed.mainFontFamily,
                            textAlign = TextAlign.Center,
                            maxLines = 3,
                            style = TextStyle(textDirection = TextDirection.Rtl)
                        )
                    }
                }

                // We want to pass to the next slide automatically after 3000 milliseconds.
                // That is, every 3 seconds.
                // But only if the pager is not beeing manually dragged.

                val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
                // We check whether the user is dragging the pager or not.
                if (!isDragged) {
                    // Using 'LaunchedEffect' we mark this composable as a side effect that should be run only once,
                    // when the 'key1' parameter does not change.
                    // In this case the parameters '(key1)' does not change
                    // because we initialize it with 'unit' which is not used by this launched effect.
                    LaunchedEffect(key1 = Unit) {
                        // We repeat the slide up to Int.MAX_VALUE times.
                        // Time is expressed in milliseconds and is the time to wait between animations.
                        repeat(Int.MAX_VALUE) {
                            // We wait the time desired between animations.
                            delay(timeMillis = 3000L)
                            // We tell the system that we are animating a page.
                            isSliding.value = true
                            // We scroll the pager embedded in the gallery with a 1 second tween animation.
                            pagerState.animateScrollToPage(pagerState.currentPage + 1, animationSpec = tween(1000))
                            // We tell the system that we are no longer animating a page.
                            isSliding.value = false
                        }
                    }
                }
            }
            // We create a box composable to enclose the right arrow.
            Box(
                modifier = Modifier
                    .width(width = leftArrowWidthDp.dp)
                    .fillMaxHeight(),
                contentAlignment = Alignment.CenterStart
            ) {
                // We create an arrow button image.
                // On click we slide to the previous page.
                Image(
                    modifier = Modifier
                        .height(height = 20.dp)
                        .width(width = 20.dp)
                        .clickable(onClick = {
                            slidePreviousPage(isSliding, coroutineScope, pagerState)
                        }),
                    contentDescription = "",
                    // We get the image drawable resource for this arrow.
                    painter = painterResource(
                        id = AppThemeResources(
                            context,
                            {}
                        ).reviewsArrowLeft
                    )
                )
            }
        }
    }
}
