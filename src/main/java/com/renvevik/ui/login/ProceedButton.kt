package com.renvevik.ui.login

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.obradex.R
import unnamed.AppThemeColors
import unnamed.dpToSp
import unnamed.mainFontFamily

/**
 * The full-width button that submits a login form; it follows isEnabledState, which the screens
 * set once their fields pass.
 */
@Composable
fun ProceedButton(isEnabledState: MutableState<Boolean>, onClick: () -> Unit) {
    val context = LocalContext.current
    // The enabled flag is read on each recomposition. While it is false, clicks are ignored and
    // the disabled background shows.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .height(48.dp),
        enabled = isEnabledState.value,
        shape = RoundedCornerShape(3.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppThemeColors(context) {}.bgColors.proceedButtonBg,
            disabledBackgroundColor = AppThemeColors(context) {}.bgColors.proceedButtonDisabledBg,
        )
    ) {
        // The label is always the continue text, whatever the form.
        Text(
            text = stringResource(R.string.button_continue),
            color = AppThemeColors(context) {}.proceedButtonText,
            style = TextStyle(
                fontFamily = mainFontFamily,
                fontWeight = FontWeight.Bold,
                fontSize = 16.dp.dpToSp(),
            )
        )
    }
}
