/*
 * Lays out a teaser card as a full-width row holding one padded, themed column with an optional
 * exclusive label, a title and a credit line. The three pieces stack top to bottom and are spread
 * apart with SpaceBetween, so any extra column height goes into the gaps between them. Theme
 * colours come from a new AppThemeColors built from the context at each place they are read.
 */
package com.tm.ui

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.tm.objects.Article

import unnamed.openSansHebrewFamily

@Composable
private fun TeaserType1111(
    context: Context,
    article: Article
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Background comes before padding, so it covers the padded edges, while the content sits 8
        // dp in from the sides and 16 dp from top and bottom.
        Column(
            modifier = Modifier
                .background(AppThemeColors(context) {}.teaserBgColor)
                .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 16.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // The exclusive label is drawn only when its text is non-null and not blank after
            // trimming, and it is held to one line.
            if (article.exclusive != null) {
                if (article.exclusive?.trim() != "") {
                    Text(
                        text = article.exclusive!!,
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = AppThemeColors(context) {}.redExclusiveTextColor,
                        fontSize = 16.dp.dpToSp(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = openSansHebrewFamily,
                        lineHeight = 24.dp.dpToSp(),
                        maxLines = 1
                    )
                }
            }
            // The title allows up to three lines at the same 16 dp size as the label.
            TeaserTitle(
                context,
                article.title,
                lineHeight = 24.dp.dpToSp(),
                fontSize = 16.dp,
                maxLines = 3,
                modifier = Modifier
                    .padding(bottom = 8.dp),
                id = article.id,
                isForAll = article.isForAll
            )

            // The credit uses a smaller 12 dp size and is underlined.
            TeaserCredit(
                context,
                article,
                fontSize = 12.dp,
                isUnderline = true,
                isForAll = article.isForAll,
            )
        }
    }
}
