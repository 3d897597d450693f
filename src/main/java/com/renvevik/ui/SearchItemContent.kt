/*
 * Renders one search result's text as a column: the article's title in bold, then its subtitle in
 * normal weight, both at 16dp converted to sp and in the teaser title color.
 */
package com.renvevik.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.renvevik.objects.Article
import unnamed.AppThemeColors
import unnamed.mainFontFamily

internal class SearchItemContent(
    private val article: Article,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        // The arguments are start, top, end and bottom, so only the end side gets 10dp, which
        // leaves a gap before whatever sits past the column's end.
        val finalModifier = Modifier.padding(0.dp, 0.dp, 10.dp, 0.dp).fillMaxSize()
        Column(finalModifier, Arrangement.Top, Alignment.Start) {
            // A null title or subtitle is skipped, but an empty string still renders a Text with
            // its 2dp bottom padding; each text clips after three lines.
            article.title?.let {
                Text(it, Modifier.padding(bottom = 2.dp), AppThemeColors(context) {}.teaserTitleColor, dpToSp(16.dp), fontWeight = FontWeight.Bold, fontFamily = mainFontFamily, overflow = TextOverflow.Clip, maxLines = 3)
            }
            article.subTitle?.let {
                Text(it, Modifier.padding(bottom = 2.dp), AppThemeColors(context) {}.teaserTitleColor, dpToSp(16.dp), fontWeight = FontWeight.Normal, fontFamily = mainFontFamily, overflow = TextOverflow.Clip, maxLines = 3)
            }
        }
    }
}
