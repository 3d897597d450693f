/*
 * Composes a login header inside a ConstraintLayout scope: a 32dp back or close icon at the start
 * edge and a bold, centered title pinned to all parent edges. The content writes contentTracker,
 * which the measure policy reads. After each successful composition, a SideEffect runs a
 * remembered ConstraintSetSender that seeds start and end on its first run and pushes later
 * constraint snapshots to the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.renvevik.ui.login

import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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

@Composable
fun HeaderContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet>,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    isBackButton: Boolean,
    context: Context,
    onCloseButton: () -> Unit,
    headerText: String
) {
  contentTracker.value = Unit
  // The source is set to Content only while it is still Unknown, so an earlier source stays in
  // place.
  if (compositionSource.value == CompositionSource.Unknown) {
    compositionSource.value = CompositionSource.Content
  }
  with(scope) {
    // Resetting before createRefs keeps refs and constraints from the previous pass from carrying
    // into this one.
    reset()
    val (textLogoRef, closeButtonRef) = createRefs()
    // isBackButton picks both the icon and its content description. The icon has no end
    // constraint, so it sits at the start edge, centered vertically.
    Image(
        painter = painterResource(
            id = if (isBackButton) {
              AppThemeResources(context) {}.loginScreenCircleBack
            } else {
              AppThemeResources(context) {}.loginScreenCircleClose
            },
        ),
        contentDescription = if (isBackButton) { "חזרה" } else { "סגור" },
        modifier = Modifier.size(32.dp).clickable { onCloseButton() }.constrainAs(
            ref = closeButtonRef,
            constrainBlock = {
              this.start.linkTo(parent.start)
              top.linkTo(parent.top)
              bottom.linkTo(parent.bottom)
            },
        ),
    )
    Text(
        text = headerText, modifier = Modifier.constrainAs(ref = textLogoRef, constrainBlock = ConstrainToParent),
        color = AppThemeColors(context) {}.loginTextColor,
        fontSize = 21.dp.dpToSp(),
        fontWeight = FontWeight.Bold,
        fontFamily = mainFontFamily,
        textAlign = TextAlign.Center,
    )
    // Keyed on scope and channel, so recompositions reuse one sender, which keeps the start and
    // end states it first captured.
    val sendConstraintSet = remember(scope, channel) { ConstraintSetSender(scope, start, end, channel) }
    SideEffect(effect = sendConstraintSet)
  }
}
