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

// Pre-expiry resubscribe overlay: shown while the screen state is set, it draws the
// pre-expiry content over a translucent background that runs the click action when tapped.
@Composable
fun ResubscribePreExpiry(
    viewModel: ResubscribeViewModel,
    onResubscribeWhatsAppBottomSheetButton: () -> Unit,
    resubscribeScreenState: MutableState<Boolean>,
) {
    // Nothing is composed while the state is false, so the scope and the overlay leave composition
    // together once it is cleared; setting it to true again brings them back fresh.
    if(resubscribeScreenState.value)
        {
            val coroutineScope = rememberCoroutineScope()

            // Forced right-to-left: Alignment.Start in the column then places content at the right
            // edge, whatever the device locale.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0xFF01388D).copy(alpha = 0.9f))
                        .clickable(
                            onClick = {
                                // Tapping the background dismisses the overlay
                                coroutineScope.launch {
                                    // The state is shared with the caller, so clearing it here
                                    // also hides the overlay for whoever passed it in.
                                    resubscribeScreenState.value = false
                                }
                            }
                        ),
                    contentAlignment = Alignment.BottomCenter
                ) {

                    // wrapContentHeight with BottomCenter keeps the content as a sheet at the
                    // bottom; taps above it land on the dismissing background.
                    Column(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // The same state goes down so the content can close the overlay itself.
                        ResubscribePreExpiryContent(
                            viewModel,
                            onResubscribeWhatsAppBottomSheetButton,
                            resubscribeScreenState,
                        )

                    }
                }
            }
    }
}
