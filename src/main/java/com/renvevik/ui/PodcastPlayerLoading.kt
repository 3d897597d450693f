/*
 * Shows a loading placeholder row with the localized loading text, coloured from the theme colours
 * built for the given activity.
 */
package com.renvevik.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obradex.R
import com.renvevik.activities.NewMainActivity
import unnamed.AppThemeColors
import unnamed.dpToSp
import unnamed.mainFontFamily

@Composable
fun PodcastPlayerLoading(activity: NewMainActivity) {
    // The row has a fixed 180 dp height and fills the width, and the text is centred on both axes.
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ){

    // stringResource reads the string during composition, so the text follows the current
    // configuration's locale.
    val loadingTitle = stringResource(R.string.podcast_loading)
        // The value AppThemeColors returns for this activity supplies playerPodcastColor for the
        // text. Its trailing content lambda is empty.
        AppThemeColors(
            context = activity,
        ) {}.let { c ->
            Text(
                loadingTitle,
                color = c.playerPodcastColor,
                fontSize = 18.dp.dpToSp(),
                fontFamily = mainFontFamily
            )
        }
    }
}
