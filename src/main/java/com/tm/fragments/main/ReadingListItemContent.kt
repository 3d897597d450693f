/*
 * Draws one reading-list entry as a full-width, padded card with rounded corners that responds to
 * clicks. Calling the instance inside a composition wraps ReadingListItemBody in a Box. A click
 * runs a ReadingListItemClick built from the click callback and the article. The body receives the
 * current context and the remaining captured values unchanged.
 */
package com.tm.fragments.main

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

import com.tm.objects.Article
import com.tm.ui.CARD_HORIZONTAL_MARGIN
import com.tm.ui.CARD_ROUNDED_CORNERS
import com.tm.ui.CARD_VERTICAL_MARGIN

import kotlinx.coroutines.CoroutineScope

/**
 * Every constructor value is passed straight through to the Box or the body, and none is
 * reassigned here.
 */
internal class ReadingListItemContent(
    private val onReadingListItemClick: (Article) -> Unit,
    private val article: Article,
    private val fragment: ReadingListFragment,
    private val state: MutableTransitionState<Boolean>,
    private val scope: CoroutineScope,
    private val snackBarHostState: SnackbarHostState
) {
    /**
     * Only the captured fields drive what is drawn.
     */
    @Composable
    operator fun invoke() {
        // This is read during composition because a composition local can only be read there. The
        // body then takes the context as a plain argument.
        val context = LocalContext.current
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(CARD_HORIZONTAL_MARGIN, CARD_VERTICAL_MARGIN)
                .clip(RoundedCornerShape(CARD_ROUNDED_CORNERS))
                .clickable(
                    onClick = ReadingListItemClick(onReadingListItemClick, article)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The item body is always laid out right-to-left
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Rtl
            ) {
                // Gets the context read above and the captured fields in constructor order. The
                // click callback is left out because the outer Box already handles it.
                ReadingListItemBody(
                    context,
                    article,
                    fragment,
                    state,
                    scope,
                    snackBarHostState
                )
            }
        }
    }
}
