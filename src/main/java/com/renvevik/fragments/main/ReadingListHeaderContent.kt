/*
 * Lays out the reading-list header inside a caller-supplied ConstraintLayout scope: a 32dp back
 * icon pinned to the end and a bold centered title, coloured and iconed from the app theme
 * resources built from the context. Each composition resets the scope, recreates its references
 * and applies the two constraint objects. It then reports helper changes to the owning layout
 * after the composition commits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.renvevik.fragments.main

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.obradex.R
import com.renvevik.ui.dpToSp

import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.mainFontFamily

internal class ReadingListHeaderContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val context: Context,
    private val backButtonClick: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Writes the shared tracker on every composition so the owning layout observes that this
        // content ran.
        contentTracker.value = Unit
        // Captured before reset so helper changes made during this pass can be detected at the
        // end.
        val localHelpersHashCode = scope.helpersHashCode
        // Clears earlier references so createRefs hands out the same set on each recomposition.
        scope.reset()
        val (topRef, imageRef) = scope.createRefs()
        Image(
            painter = painterResource(
                AppThemeResources(context) {}.headerBackIcon
            ),
            contentDescription = stringResource(R.string.reading_list_back_button),
            modifier = with(scope) {
                Modifier
                    .size(32.dp)
                    .clickable(
                        onClick = remember(backButtonClick) { ReadingListHeaderBackClick(backButtonClick) },
                    )
                    .constrainAs(imageRef, ReadingListHeaderImageConstraints)
            },
        )
        Text(
            text = stringResource(R.string.reading_list_title),
            modifier = with(scope) {
                Modifier.constrainAs(topRef, ReadingListHeaderTitleConstraints)
            },
            color = AppThemeColors(context) {}.teaserTitleColor,
            fontSize = 21.dp.dpToSp(),
            fontWeight = FontWeight.Bold,
            fontFamily = mainFontFamily,
            textAlign = TextAlign.Center,
        )
        // Only when helpers changed is onHelpersChanged scheduled, and SideEffect runs it after a
        // successful composition rather than mid-composition.
        if (localHelpersHashCode != scope.helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
