/*
 * Composes the same header as SettingsPageHeaderContent: a clickable back image and a centred bold
 * title laid out through a ConstraintLayoutScope. Instead of pushing constraint sets, it watches
 * the scope's helper hash. The hash is read before the scope is reset and again after both
 * children are composed. Only when the two values differ is onHelpersChanged scheduled as a
 * SideEffect, which runs after the composition is applied.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.renvevik.ui.login

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.renvevik.ui.dpToSp
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.mainFontFamily

internal class SettingsPageHeaderHelpers(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val context: Context,
    private val onCloseButton: () -> Unit,
    private val headerText: String
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Must be read before reset, otherwise the check at the end would compare the rebuilt
        // state with itself.
        val currentHash = scope.helpersHashCode
        this.scope.reset()
        val (headerTextRef, backIconRef) = this.scope.createRefs()
        val painter = painterResource(id = AppThemeResources(context) { }.settingsScreenCircleBack)
        val centerVertically =
            Modifier
                .size(32.dp)
                .clickable(onClick = remember(onCloseButton) {
                    // Remembered per onCloseButton, so recompositions with the same handler keep
                    // one click action.
                    SettingsPageHeaderCloseAction(onCloseButton)
                })
        val constrainAs = with(scope) {
            centerVertically.constrainAs(backIconRef, remember { SettingsPageHeaderBottomTopEnd })
        }
        Image(
            painter = painter,
            contentDescription = "חזרה",
            modifier = constrainAs
        )
        val modifier = Modifier
        val constrainTo = with(scope) {
            modifier.constrainAs(headerTextRef, remember { SettingsPageHeaderStartEndTopBottom })
        }
        Text(
            text = headerText,
            modifier = constrainTo,
            color = AppThemeColors(context) { }.loginTextColor,
            fontSize = 21.dp.dpToSp(),
            fontWeight = FontWeight.Bold,
            fontFamily = mainFontFamily,
            textAlign = TextAlign.Center
        )
        // Example: a hash that was 5 before reset and comes out as 5 again skips the callback,
        // while any other value schedules it for this composition only.
        if (scope.helpersHashCode != currentHash) {
            SideEffect(onHelpersChanged)
        }
    }
}
