package com.tm.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.tm.controller.Preferences
import com.tm.data.model.ResubscribeViewModel

/**
 * Picks the resubscribe screen that applies, based on the view model and stored preferences,
 * and shows it while the shared screen state stays true.
 */
@Composable
fun ResubscribeLayout(
    viewModel: ResubscribeViewModel,
    onResubscribeThreatScreenButton: () -> Unit,
    onResubscribeWhatsAppBottomSheetButton: () -> Unit,
    onResubscribePreExpiryButton: () -> Unit,
    onResubscribePostExpiryButton: () -> Unit
) {

    // Nothing is shown for a renewal, once "ResubscribePayed" is stored, or while logged out. A
    // missing preference counts as false.
    if (!viewModel.isRenew() &&
        !Preferences.getInstance().getBooleanPreference("ResubscribePayed", false) &&
        Preferences.getInstance().isLoggedIn()) {
        // The flag is remembered, so it survives recomposition. Each screen gets the same
        // MutableState and can set it false to hide itself until this composable leaves the
        // composition.
        val resubscribeScreenState = remember { mutableStateOf(true) }

        // The order of the checks sets priority. The threat screen wins over WhatsApp, WhatsApp
        // wins over pre-expiry, and the post-expiry logic is asked only when all three return
        // false.
        val page= when {
            viewModel.isResubscribeThreatScreenLogic(false) -> ResubscribeScreenType.RESUBSCRIBE_THREAT
            viewModel.isResubscribeWhatsAppPopupLogic(false) -> ResubscribeScreenType.RESUBSCRIBE_WHATSAPP
            viewModel.isResubscribePreExpiryLogic(false) -> ResubscribeScreenType.PRE_EXPIRY
            else -> viewModel.resubscribePostExpiryScreenLogic(false)
        }

        if(resubscribeScreenState.value) {
            when (page) {
                ResubscribeScreenType.RESUBSCRIBE_THREAT -> {
                    // Each screen also needs its own "...IsActive" preference. Without it, the
                    // chosen page draws nothing and no other page is tried in its place.
                    if (Preferences.getInstance().getBooleanPreference("resubscribeThreatScreenIsActive", false))
                        ResubscribeThreatScreen(
                            viewModel,
                            onResubscribeThreatScreenButton,
                            resubscribeScreenState
                        )
                }

                ResubscribeScreenType.RESUBSCRIBE_WHATSAPP -> {
                    if (Preferences.getInstance().getBooleanPreference("resubscribeWhatsAppPopupIsActive", false))
                        ResubscribeWhatsAppBottomSheet(
                            viewModel,
                            onResubscribeWhatsAppBottomSheetButton,
                            resubscribeScreenState
                        )
                }

                ResubscribeScreenType.PRE_EXPIRY -> {
                    if (Preferences.getInstance().getBooleanPreference("resubscribePreExpiryIsActive", false))
                        ResubscribePreExpiry(
                            viewModel,
                            onResubscribePreExpiryButton,
                            resubscribeScreenState
                        )
                }

                ResubscribeScreenType.POST_EXPIRY -> {
                    if (Preferences.getInstance().getBooleanPreference("resubscribePostExpiryIsActive", false))
                        ResubscribePostExpiry(
                            viewModel,
                            onResubscribePostExpiryButton,
                            resubscribeScreenState
                        )
                }

                // The timer variant uses the same "resubscribePostExpiryIsActive" switch as the
                // plain post-expiry screen, so one flag enables or disables both.
                ResubscribeScreenType.POST_EXPIRY_TIMER -> {
                    if (Preferences.getInstance().getBooleanPreference("resubscribePostExpiryIsActive", false))
                        ResubscribePostExpiryTimer(
                            viewModel,
                            onResubscribePostExpiryButton,
                            resubscribeScreenState
                        )
                }

                // EMPTY leaves the slot blank. The state flag stays true.
                ResubscribeScreenType.EMPTY -> {}
            }
        }
    }
}
