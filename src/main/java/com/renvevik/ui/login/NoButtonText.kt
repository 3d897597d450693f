/*
 * Renders the localized R.string.no text in bold main font at 16 dp converted to sp, tinted with
 * the theme's proceed-button background color.
 */
package com.renvevik.ui.login

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.obradex.R
import unnamed.AppThemeColors
import unnamed.dpToSp
import unnamed.mainFontFamily

@Composable
fun RowScope.NoButtonText(context: Context) {
    // Builds an AppThemeColors with an empty trailing lambda on every call and reads only
    // bgColors.proceedButtonBg from it.
    Text(
        text = stringResource(R.string.no),
        color = AppThemeColors(context = context) {}.bgColors.proceedButtonBg,
        style = TextStyle(
            fontFamily = mainFontFamily,
            fontSize = 16.dp.dpToSp(),
            fontWeight = FontWeight.Bold
        )
    )
}
