/*
 * Provides the bold back label for the account-deletion screen. It is returned as a RowScope
 * content lambda, the kind a Material Button takes as its content.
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
 * The context is captured when this function is called. The string and colour are read only when
 * the returned lambda runs in composition. Sizes are hex dp values: 8 padding, 16 font, 24 line
 * height.
 */
internal fun DeleteAccountButtonBack(context: Context): @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.delete_account_button_back),
        modifier = Modifier.padding(horizontal = 0x8.dp),
        color = AppThemeColors(context) {}.bgColors.proceedButtonBg,
        style = TextStyle(
            fontFamily = mainFontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 0x10.dp.dpToSp(),
            lineHeight = 0x18.dp.dpToSp(),
        )
    )
}
