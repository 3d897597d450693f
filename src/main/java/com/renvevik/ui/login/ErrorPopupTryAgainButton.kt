/*
 * Provides the bold try-again label for the error popup as RowScope button content.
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
 * Uses the same 16 dp bold style as the exit label, with no line height. It takes its colour from
 * proceedButtonText, so the two popup actions differ in colour.
 */
internal fun ErrorPopupTryAgainButton(context: Context): @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.try_again),
        color = AppThemeColors(context) {}.proceedButtonText,
        style = TextStyle(
            fontFamily = mainFontFamily,
            fontSize = 0x10.dp.dpToSp(),
            fontWeight = FontWeight.Bold
        )
    )
}
