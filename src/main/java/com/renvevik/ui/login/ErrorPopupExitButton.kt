/*
 * Provides the bold exit label for the error popup as RowScope button content.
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

/**
 * The colour comes from the background colour proceedButtonBg. Only a 16 dp font size is set, so
 * this style leaves line height unspecified.
 */
internal fun ErrorPopupExitButton(context: Context): @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.exit),
        color = AppThemeColors(context) {}.bgColors.proceedButtonBg,
        style = TextStyle(
            fontFamily = mainFontFamily,
            fontSize = 0x10.dp.dpToSp(),
            fontWeight = FontWeight.Bold
        )
    )
}
