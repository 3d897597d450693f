/*
 * Shows the Android ID string from the settings state as a plain text label, using the theme's
 * teaser title colour and a 14 dp size converted to sp.
 */
package com.renvevik.ui.login

import android.content.Context
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renvevik.viewmodel.MainSettingsState
import unnamed.AppThemeColors
import unnamed.dpToSp
import unnamed.mainFontFamily

@Composable
fun SettingsMainAndroidIdText(mainSettingsState: MainSettingsState, context: Context) {
    val androidId = mainSettingsState.appAndroidIdString
    // A new AppThemeColors is built from the context on every recomposition, with an empty
    // trailing lambda.
    val colors = AppThemeColors(context) {}
    Text(
        text = androidId,
        color = colors.teaserTitleColor,
        style = TextStyle(
            fontSize = 14.dp.dpToSp(),
            fontWeight = FontWeight.Normal,
            fontFamily = mainFontFamily
        ),
    )
}
