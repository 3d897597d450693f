package com.tm.ui

import android.content.Context
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.tm.objects.Article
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
