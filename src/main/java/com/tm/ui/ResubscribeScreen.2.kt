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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.tm.data.model.ResubscribeViewModel
import kotlinx.coroutines.launch

// Bottom sheet shown while the resubscribe state is on, laid out right-to-left
// over a translucent backdrop; tapping the backdrop dismisses it.
@Composable
fun ResubscribeWhatsAppBottomSheet(
    viewModel: ResubscribeViewModel,
    onResubscribeWhatsAppBottomSheetButton: () -> Unit,
    resubscribeScreenState: MutableState<Boolean>
) {
    // When the state is false nothing is composed, and the coroutine scope is not remembered, so
    // it is created again each time the sheet opens.
    if (resubscribeScreenState.value) {
        val coroutineScope = rememberCoroutineScope()

        // Only this subtree is forced right-to-left. Alignment.Start on the column below therefore
        // resolves to the right edge.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFF01388D).copy(alpha = 0.9f))
                    .clickable(
                        onClick = {
                            coroutineScope.launch {
                                // Writing false removes the whole sheet on the next recomposition,
                                // because the outer if stops emitting it. The same MutableState is
                                // also passed to the content, so it can close the sheet the same
                                // way.
                                resubscribeScreenState.value = false
                            }
                        }
                    ),
                contentAlignment = Alignment.BottomCenter
            ) {
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,

                    ) {

                    // The column wraps its content height, so the sheet's height comes entirely
                    // from this content, pinned to the bottom by the Box.
                    ResubscribeWhatsAppBottomSheetContent(
                        viewModel = viewModel,
                        onResubscribeWhatsAppBottomSheetButton = onResubscribeWhatsAppBottomSheetButton,
                        resubscribeScreenState = resubscribeScreenState
                    )
                }

            }
        }
    }
}
