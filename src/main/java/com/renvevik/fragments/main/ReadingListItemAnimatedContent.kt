/*
 * Draws one reading-list article as a full-width card inside an animated-visibility scope. The
 * card is padded, clipped to rounded corners and clickable, and a click passes the article to the
 * caller's callback. The card body comes from ReadingListItemDetails, which gets the current
 * Android context along with the fragment, transition state, coroutine scope and snackbar host
 * state as passed in.
 */
package com.renvevik.fragments.main

import androidx.compose.animation.AnimatedVisibilityScope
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
import com.renvevik.objects.Article
import kotlinx.coroutines.CoroutineScope
import unnamed.CARD_HORIZONTAL_MARGIN
import unnamed.CARD_ROUNDED_CORNERS
import unnamed.CARD_VERTICAL_MARGIN

@Composable
fun AnimatedVisibilityScope.ReadingListItemAnimatedContent(onReadingListItemClick: (article: Article) -> Unit,
                                                           article: Article,
                                                           fragment: ReadingListFragment,
                                                           state: MutableTransitionState<Boolean>,
                                                           coroutineScope: CoroutineScope,
                                                           snackBarHostState: SnackbarHostState) {
    val context = LocalContext.current
    // The padding comes before the clip and the clickable, so the margin stays outside both the
    // rounded shape and the touch area, and the click ripple is clipped to the card.
    Box(
        Modifier
            .fillMaxWidth()
            .padding(
                horizontal = CARD_HORIZONTAL_MARGIN,
                vertical = CARD_VERTICAL_MARGIN
            )
            .clip(RoundedCornerShape(CARD_ROUNDED_CORNERS))
            .clickable {
                onReadingListItemClick(article)
            },
        contentAlignment = Alignment.TopStart
    ) {
        // This forces right-to-left layout for the details whatever the device locale. The Box's
        // TopStart alignment sits outside this provider, so it still resolves with the surrounding
        // direction.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            ReadingListItemDetails(
                context,
                article,
                fragment,
                state,
                coroutineScope,
                snackBarHostState
            )
        }
    }
}
