/*
 * Shows a password-reset confirmation inside a ConstraintLayout: a success icon at the top-left, a
 * column with a title and body text to its right, and a confirm label beside the column's bottom
 * edge. The invoke operator runs inside the given ConstraintLayoutScope. It writes the shared
 * contentTracker state, resets the scope, then creates refs and constraints. It calls
 * onHelpersChanged when the scope's helper hash has changed. Tapping confirm launches a coroutine
 * on coroutineScope that clears shouldShowDialog and then calls okClick.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.renvevik.ui.login

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.obradex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.MainFontFamily
import unnamed.dpToSp

internal class PasswordResetConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val shouldShowDialog: MutableState<Boolean>,
    private val okClick: () -> Unit
) {
    @Composable
    operator fun invoke() = with(scope) {
        contentTracker.value = Unit
        // The helper hash is captured before reset and before any new constraints are declared, so
        // the check at the end can tell whether this composition changed the layout's helpers.
        val helperHashCode = helpersHashCode
        // Clearing the scope first lets createRefs below start from a fresh set of references on
        // each composition.
        reset()
        // Refs in order: success icon, message column, confirm button
        val (successView, messageText, successText) = createRefs()
        Box(modifier = Modifier
            .constrainAs(successView) {
                // The icon is the layout's anchor, and both other elements are positioned relative
                // to it or to the message column.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
            .padding(top = 5.dp)) {
            Image(
                painter = painterResource(id = AppThemeResources(context) {}.successIcon),
                contentDescription = "",
                modifier = Modifier.size(20.dp)
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth(0.75f)
                .padding(start = 12.dp)
                .constrainAs(messageText) {
                    top.linkTo(successView.top)
                    start.linkTo(successView.end)
                    // Linking the column's end to the confirm label's start places the column
                    // between the icon and the label.
                    end.linkTo(successText.start)
                }
        ) {
            Text(
                text = stringResource(id = R.string.reset_password_title),
                color = AppThemeColors(context) {}.registrationPopupText,
                fontSize = dpToSp(dp = 16.dp),
                fontWeight = FontWeight.Bold,
                fontFamily = MainFontFamily,
                modifier = Modifier.padding()
            )
            Text(
                text = stringResource(id = R.string.reset_password_text),
                color = AppThemeColors(context) {}.registrationPopupText,
                fontSize = dpToSp(dp = 16.dp),
                fontWeight = FontWeight.Normal,
                fontFamily = MainFontFamily,
                modifier = Modifier.padding()
            )
        }
        Text(
            text = stringResource(id = R.string.confirm_button),
            color = AppThemeColors(context) {}.registrationPopupText,
            fontSize = dpToSp(dp = 12.dp),
            fontWeight = FontWeight.Bold,
            fontFamily = MainFontFamily,
            modifier = Modifier
                .padding(start = 12.dp, end = 12.dp)
                .clickable {
                    coroutineScope.launch {
                        // The dialog flag is cleared before okClick runs, so the callback runs
                        // after the dialog has been hidden.
                        shouldShowDialog.value = false
                        okClick()
                    }
                }
                .constrainAs(successText) {
                    start.linkTo(messageText.end)
                    // Anchoring to the message column's bottom keeps the label level with the last
                    // line of body text, however many lines the text takes.
                    bottom.linkTo(messageText.bottom)
                    end.linkTo(parent.end)
                }
        )
        if (helpersHashCode != helperHashCode) {
            // The callback is wrapped in SideEffect, so it runs after the composition is applied
            // rather than during it.
            SideEffect(onHelpersChanged)
        }
    }
}
