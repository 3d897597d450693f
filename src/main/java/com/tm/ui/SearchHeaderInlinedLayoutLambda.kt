/*
 * Composes the search header's children inside a ConstraintLayout scope: a clickable back image
 * and a centred bold title. Each pass first writes the content tracker, the same state that
 * SearchHeaderMeasurePolicy reads, so measuring depends on this content. It then resets the scope
 * and creates fresh refs before any constrainAs call. After composition, a SideEffect hands the
 * scope, the start and end constraint-set states and the channel to SearchHeaderConstraintUpdate.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.tm.ui

import com.renvevik.ui.SearchHeaderConstraintUpdate
import androidx.constraintlayout.compose.RawConstraintSet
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
import kotlinx.coroutines.channels.Channel

class SearchHeaderInlinedLayoutLambda(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val context: Context,
    private val dirty: Int,
    private val backButtonClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Writing the tracker lets the measure policy pick up content changes
        contentTracker.value = Unit
        // Sets the source only when it is still Unknown, so a source already set elsewhere is
        // never overwritten here.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears what the scope recorded in the previous pass, so the refs and constraints below
        // describe the layout from scratch rather than stacking on old ones.
        scope.reset()
        val (title, btnBack) = scope.createRefs()
        Image(
            painter = painterResource(
                AppThemeResources(
                    context, {}
                ).newSearchBack
            ),
            contentDescription = "חזרה",
            modifier = with(scope) {
                // The click handler is remembered with backButtonClick as its key, so
                // recompositions reuse one wrapper until the callback itself changes.
                Modifier
                    .size(32.dp)
                    .clickable(onClick = remember(backButtonClick) { SearchHeaderBackClickLambda(backButtonClick) })
                    .constrainAs(btnBack, SearchHeaderBackConstraints)
            },
        )
        // The title's constraints tie it to all four parent edges, and TextAlign.Center centres
        // the text within its own bounds.
        Text(
            text = "חיפוש",
            modifier = with(scope) { Modifier.constrainAs(title, SearchHeaderTitleConstraints) },
            fontWeight = FontWeight.Bold,
            color = AppThemeColors(
                context, {}
            ).searchFieldText,
            fontSize = dpToSp(
                dp = 21.dp
            ),
            fontFamily = unnamed.openSansHebrewFamily,
            textAlign = TextAlign.Center,
        )
        // The update object is kept while scope and channel stay the same, and SideEffect runs it
        // after every successful composition.
        SideEffect(remember(scope, channel) { SearchHeaderConstraintUpdate(scope, start, end, channel) })
    }
}
