/*
 * Draws a text field's trailing icon. A password field with the icon enabled gets a tappable eye
 * image that flips a shared visibility state, and an error image is drawn whenever the error state
 * is true. The eye requires no error, so only one of the two images appears at a time.
 */
package com.renvevik.ui.login

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import unnamed.AppThemeResources

class TextFieldWithTitleCaptionPasswordIcon(private val textFieldType: TextFieldType, private val showPasswordIcon: Boolean, private val isErrorState: MutableState<Boolean>, private val context: Context, private val passwordVisibleState: MutableState<Boolean>) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        val painter: Painter
        // The eye is drawn only when all three conditions hold, and any non-true error value hides
        // it.
        if ((textFieldType == TextFieldType.Password && showPasswordIcon) && isErrorState.value!=true) {
            // The eye-off image pairs with the "Hide password" description, and the eye-on image
            // pairs with "Show password".
            if (isPasswordVisible(passwordVisibleState)) {
                painter = painterResource(id = AppThemeResources(context) { }.eyeOffIcon)
            } else {
                painter = painterResource(id = AppThemeResources(context) { }.eyeOnIcon)
            }
            val contentDescription = if (isPasswordVisible(passwordVisibleState)) "Hide password" else "Show password"
            val modifier = Modifier.size(width = 24.dp, height = 24.dp)
            // Keyed on the holder, the click lambda survives recomposition. It reads the
            // visibility at click time, so each tap flips whatever value is current.
            val onClick = remember(passwordVisibleState) {
                { setPasswordVisible(passwordVisibleState, !isPasswordVisible(passwordVisibleState)) }
            }
            Image(painter = painter,
                    contentDescription = contentDescription,
                    modifier = modifier.clickable(onClick = onClick))
        }
        if (isErrorState.value) {
            val resources2 = AppThemeResources(context) { }
            // The error image is 15 by 16 dp, unlike the 24 dp square used for the eye.
            Image(painter = painterResource(id = resources2.loginScreenErrorIcon),
                    contentDescription = "",
                    modifier = Modifier.size(width = 15.dp, height = 16.dp))
        }
    }
}
