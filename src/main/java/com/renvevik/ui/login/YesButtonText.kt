/*
 * Renders the localized R.string.yes text in bold main font, sized 16 dp converted to sp, using
 * the theme's proceedButtonText color.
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
fun RowScope.YesButtonText(context: Context) {
    // Reads the color straight off a freshly built AppThemeColors, not from its bgColors group as
    // NoButtonText does.
    Text(
        text = stringResource(R.string.yes),
        color = AppThemeColors(context = context) {}.proceedButtonText,
        style = TextStyle(
            fontFamily = mainFontFamily,
            fontSize = 16.dp.dpToSp(),
            fontWeight = FontWeight.Bold
        )
    )
}
