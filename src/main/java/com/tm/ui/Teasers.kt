package com.tm.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.skydoves.landscapist.glide.GlideImage
import com.tm.objects.Article
import com.tm.util.TeaserLongPressUtil
import unnamed.openSansHebrewFamily

/**
 * The title of a teaser on the older screens, in their palette.
 */
@Composable
fun TeaserTitle(
    context: Context,
    text: String?,
    modifier: Modifier = Modifier,
    fontSize: Dp = 18.dp,
    maxLines: Int = 3,
    lineHeight: TextUnit = TextUnit.Unspecified,
    id: String? = null,
    isForAll: Boolean = true,
) {
    // A null text draws an empty line, so the layout keeps the title's place.
    Text(
        text = text ?: "",
        modifier = modifier,
        color = AppThemeColors(context) {}.teaserTitleColor,
        fontSize = dpToSp(fontSize),
        fontWeight = FontWeight.Bold,
        fontFamily = openSansHebrewFamily,
        lineHeight = lineHeight,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * The author line of a teaser, underlined where the teaser asks for it.
 */
@Composable
fun TeaserCredit(
    context: Context,
    article: Article,
    modifier: Modifier = Modifier,
    fontSize: Dp = 12.dp,
    isUnderline: Boolean = false,
    isForAll: Boolean = true,
) {
    // The credit is always a single line, and a long author text is cut with an ellipsis.
    Text(
        text = article.author ?: "",
        modifier = modifier,
        color = AppThemeColors(context) {}.teaserCreditColor,
        fontSize = dpToSp(fontSize),
        fontFamily = openSansHebrewFamily,
        textDecoration = if (isUnderline) TextDecoration.Underline else null,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * One half of a double teaser: image, title and credit, with the two-line share overlay over it
 * while its long press has opened it (shareMenuVisible holds the "<id>_<listId>" key).
 */
@Composable
fun TypeDoubleInnerTeaser(context: Context, article: Article, shareListener: Fragment, shareMenuVisible: String) {
    val density = LocalDensity.current
    // Stays zero until the first layout reports the box size, and the overlay receives that size.
    val dpSize = remember { mutableStateOf(DpSize.Zero) }
    // Remembered without a key, so these flags stay with this slot even if a different article is
    // passed in.
    val addedToRlist = remember { mutableStateOf(false) }
    val removedFromRlist = remember { mutableStateOf(false) }
    val showShareLayout = remember { mutableStateOf(false) }
    // The size is measured on the Box, so it covers the image, title and credit together.
    Box(modifier = Modifier.onSizeChanged { onDoubleInnerTeaserSizeChanged(density, it, dpSize) }) {
        Column {
            // The height follows the width at 1.5 to 1, so a half 300 dp wide has an image 200 dp
            // tall.
            GlideImage(imageModel = { article.image }, modifier = Modifier.fillMaxWidth().aspectRatio(1.5f))
            TeaserTitle(context, article.title, modifier = Modifier.padding(top = 8.dp), fontSize = 16.dp, id = article.id, isForAll = article.isForAll)
            TeaserCredit(context, article, isForAll = article.isForAll)
        }
        // Drawn after the Column, so it lies on top of the teaser inside the Box.
        TeaserLongPressUtil.twoLinesShareOverlay(
            article, context, shareListener, shareMenuVisible, dpSize.value, shareOverlayVisible,
            addedToRlist, removedFromRlist, showShareLayout, bigTeaser = false
        )
    }
}
