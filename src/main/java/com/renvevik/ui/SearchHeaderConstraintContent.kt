/*
 * Composes the search header inside a constraint layout: a 32dp clickable back icon pinned to the
 * end edge and a bold centered title. Each composition resets the scope, creates two references,
 * binds each child through a constraint object, then schedules a side effect that hands the scope,
 * the start and end states and the channel to an update callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.renvevik.ui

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
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.mainFontFamily

internal class SearchHeaderConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val context: Context,
    private val backButtonClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Writing the tracker state on every composition lets any code that reads it observe that
        // the content was recomposed.
        contentTracker.value = Unit
        // Only an Unknown source is switched to Content, so a source already set elsewhere is
        // kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clearing the scope first stops references from earlier compositions from accumulating
        // before createRefs allocates this pass's two.
        scope.reset()
        val refs = scope.createRefs()
        val headerContent = refs.component1()
        val buttonContent = refs.component2()
        val painter = painterResource(AppThemeResources(context) {}.headerBackIcon)
        // Keyed on the callback, the wrapper is rebuilt only when a new callback arrives, so
        // clickable receives the same lambda across recompositions.
        val cachedViewModel2: () -> Unit = remember(backButtonClick) { SearchHeaderBackClick(backButtonClick) }
        val finalModifier = Modifier.size(32.dp)
            .clickable(onClick = cachedViewModel2)
        val cachedViewModel5: (androidx.constraintlayout.compose.ConstrainScope) -> Unit = remember { SearchHeaderIconConstraint }
        Image(painter = painter, "חזרה", with(scope) { finalModifier.constrainAs(buttonContent, cachedViewModel5) }, androidx.compose.ui.Alignment.Companion.Center, androidx.compose.ui.layout.ContentScale.Companion.Fit, 1.0f, null)
        val cachedViewModel6: (androidx.constraintlayout.compose.ConstrainScope) -> Unit = remember { SearchHeaderTitleConstraint }
        Text("חיפוש", with(scope) { Modifier.constrainAs(headerContent, cachedViewModel6) }, AppThemeColors(context) {}.teaserTitleColor, dpToSp(21.dp), fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.Bold, fontFamily = mainFontFamily, textAlign = androidx.compose.ui.text.style.TextAlign.Companion.Center, overflow = androidx.compose.ui.text.style.TextOverflow.Companion.Clip)
        // The keys are only scope and channel, so passing different start or end holders alone
        // reuses the callback built with the earlier ones.
        val cachedViewModel8: () -> Unit = remember(scope, channel) { SearchHeaderConstraintUpdate(scope, start, end, channel) }
        SideEffect(cachedViewModel8)
    }
}
