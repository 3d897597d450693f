/*
 * Provides the bold delete-or-back label for the account-deletion screen. It is returned as a
 * RowScope content lambda for use as Material Button content.
 */
package com.renvevik.ui.login

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.obradex.R
import unnamed.AppThemeColors
import unnamed.dpToSp
import unnamed.mainFontFamily

/**
 * Padding and text sizes match the back label: 8 dp padding, and 16 dp font and 24 dp line height
 * passed through dpToSp. The colour comes from proceedButtonText rather than the background colour
 * proceedButtonBg.
 */
internal fun DeleteAccountDeleteBackButton(context: Context): @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.delete_account_delete_back),
        modifier = Modifier.padding(horizontal = 0x8.dp),
        color = AppThemeColors(context) {}.proceedButtonText,
        style = TextStyle(
            fontFamily = mainFontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 0x10.dp.dpToSp(),
            lineHeight = 0x18.dp.dpToSp(),
        )
    )
}
