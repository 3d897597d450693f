/*
 * Composes the settings page header: a 32 dp clickable back image and a bold, centred title, each
 * placed through a ConstraintLayoutScope. Each call writes the content tracker, marks the
 * composition source as Content while it is still Unknown, resets the scope and rebuilds both refs
 * and their constraints. It then registers a SideEffect that passes the scope's constraints on
 * through start, end and the channel. Constraint blocks and callbacks are wrapped in remember, so
 * recompositions reuse the same objects.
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
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.renvevik.ui.dpToSp
import kotlinx.coroutines.channels.Channel
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.mainFontFamily

internal class SettingsPageHeaderContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val context: Context,
    private val onCloseButton: () -> Unit,
    private val headerText: String
) {
    @Composable
    operator fun invoke() {
        // The measure policy reads this state, which ties its measurement to each run of this
        // content.
        contentTracker.value = Unit
        // Only the Unknown value is replaced; a source that is already set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears what the previous composition built up in the scope, so the refs and constraints
        // below are created afresh on every run.
        scope.reset()
        val (headerTextRef, backIconRef) = scope.createRefs()
        val painter = painterResource(id = AppThemeResources(context) { }.settingsScreenCircleBack)
        val centerVertically = Modifier
            .size(32.dp)
            .clickable(onClick = remember(onCloseButton) {
                // Keyed on onCloseButton: a new handler gives a new click action, while the same
                // handler reuses the old one.
                SettingsPageHeaderCloseAction(onCloseButton)
            })
        val constrainTo = with(scope) {
            centerVertically.constrainAs(backIconRef, remember { SettingsPageHeaderBottomTopEnd })
        }
        Image(
            painter = painter,
            contentDescription = "חזרה",
            modifier = constrainTo,
        )
        val modifier = Modifier
        val constrainTo3 = with(scope) {
            modifier.constrainAs(headerTextRef, remember { SettingsPageHeaderStartEndTopBottom })
        }
        Text(
            text = headerText,
            modifier = constrainTo3,
            color = AppThemeColors(context) { }.loginTextColor,
            fontSize = 21.dp.dpToSp(),
            fontWeight = FontWeight.Bold,
            fontFamily = mainFontFamily,
            textAlign = TextAlign.Center
        )
        // Pushes the scope's constraints to the layout after each composition
        val sideEffectArg: () -> Unit =
            remember(scope, channel) { SettingsPageHeaderConstraintSetUpdate(scope, start, end, channel) }
        SideEffect(sideEffectArg)
    }
}
