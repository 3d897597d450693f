/*
 * Renders an article's text as a top-aligned, start-aligned column. The bold title appears above
 * the regular-weight subtitle. Each line is shown only when its value is non-null, so an article
 * with neither value yields an empty column. Both texts share the font family, a size converted
 * from 16dp and the theme's search text colour. Each is capped at three lines.
 */
package com.tm.ui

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
import androidx.compose.ui.unit.dp
import com.tm.objects.Article
import unnamed.openSansHebrewFamily

internal class SearchItemContentLambda(
    private val article: Article,
    private val context: Context,
) {
    @Composable
    operator fun invoke() {
        // The 10dp end padding is applied before fillMaxSize, so the column fills the remaining
        // space inside that inset.
        Column(
            modifier = Modifier
                .padding(end = 10.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // Only a null title is skipped; an empty string still produces a Text with its 2dp
            // bottom padding.
            article.title?.let { title ->
                Text(
                    text = title,
                    fontFamily = openSansHebrewFamily,
                    fontSize = dpToSp(
                        dp = 16.dp
                    ),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(bottom = 2.dp),
                    color = AppThemeColors(
                        context, {}
                    ).searchFieldText,
                    maxLines = 3)
            }
            // The subtitle follows the same null rule as the title and differs from it only in
            // normal font weight.
            article.subTitle?.let { subTitle ->
                Text(
                    text = subTitle,
                    fontFamily = openSansHebrewFamily,
                    fontSize = dpToSp(
                        dp = 16.dp
                    ),
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier.padding(bottom = 2.dp),
                    color = AppThemeColors(
                        context, {}
                    ).searchFieldText,
                    maxLines = 3)
            }
        }
    }
}
