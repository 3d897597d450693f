/*
 * Provides the bold send label for the account-deletion form as RowScope button content.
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
 * Unlike the other delete-account labels, this one sets no padding, so spacing is left to the
 * enclosing button. The text is 16 dp with a 24 dp line height, both passed through dpToSp.
 */
internal fun DeleteAccountFormSendButton(context: Context): @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.delete_account_form_send),
        color = AppThemeColors(context) {}.proceedButtonText,
        style = TextStyle(
            fontFamily = mainFontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 0x10.dp.dpToSp(),
            lineHeight = 0x18.dp.dpToSp(),
        )
    )
}
