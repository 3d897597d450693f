package com.tm.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.tm.data.model.ResubscribeViewModel
import kotlinx.coroutines.launch

// Post-expiry timer: shows a right-to-left countdown overlay while the resubscribe state is set.
@Composable
fun ResubscribePostExpiryTimer(
    viewModel: ResubscribeViewModel,
    onResubscribePostExpiryButton: () -> Unit,
    resubscribeScreenState: MutableState<Boolean>
) {

    // Everything below is composed only while the flag is true; setting it false drops the overlay
    // along with its remembered scope and countdown.
    if (resubscribeScreenState.value) {
        val scope = rememberCoroutineScope()

        val countDown =
            rememberCountdownTimerState(viewModel.resubscribeCountDownCurrentTimeMillis)

        // Every descendant lays out right-to-left, so Start means the right edge and row order is
        // mirrored.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // Full-screen click target: a tap anywhere that a child does not consume clears the
            // flag and dismisses the overlay.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color(0xFF01388D).copy(alpha = .9f))
                    .clickable(onClick = {
                        scope.launch { resubscribeScreenState.value = false }
                    }),
                contentAlignment = Alignment.BottomCenter

            ) {

                // Under the Rtl provider, Alignment.Start puts this column's children against the
                // right edge.
                Column(
                    Modifier
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The content receives the same state, so it can dismiss the overlay too.
                    ResubscribePostExpiryTimerContent(viewModel, onResubscribePostExpiryButton, resubscribeScreenState, countDown)

                }
            }
        }
    }
}
