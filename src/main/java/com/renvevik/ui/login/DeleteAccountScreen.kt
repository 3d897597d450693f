/*
 * Builds a Compose screen for requesting account deletion in three steps: a warning, a summary
 * showing the stored name and email with a send button, and a confirmation showing a call id.
 * Local `MutableState` flags pick which step is drawn. Buttons flip those flags, and two
 * `LaunchedEffect`s react to the `isSuccess` and `isFailure` flags of the incoming
 * `DeleteAccountState`. Sending goes out through `onDeleteAccountUiEvent` as a `DeleteAccount`
 * event carrying a fixed description string. A failure opens `ErrorPopup`, whose positive button
 * sends that same event again. A preview sets up the `Preferences` and `MainController` singletons
 * and renders the screen with a default state.
 */
package com.renvevik.ui.login

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import com.obradex.R
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.util.NewSsoUtil
import com.renvevik.util.Utils
import com.renvevik.viewmodel.DeleteAccountState
import com.renvevik.viewmodel.DeleteAccountUiEvent
import unnamed.AppThemeBgColors
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.dpToSp
import unnamed.mainDirection
import unnamed.mainFontFamily

/**
 * `controller` is nullable so the preview can pass null; every navigation call below goes through
 * `?.popBackStack()`, so back, cancel and close do nothing when there is no controller.
 * `deleteAccountState` comes from outside and drives loading, success, failure and the call id,
 * while the step flags are local to this composable.
 */
@Composable
fun DeleteAccountScreen(
    controller: NavHostController?,
    deleteAccountState: DeleteAccountState,
    onDeleteAccountUiEvent: (DeleteAccountUiEvent) -> Unit = {},
    onClickDone: () -> Unit = {}
) {
    val context = LocalContext.current
    // The warning step is shown first. Proceed clears this flag and sets `isAccountSummaryState`,
    // and a success result clears both flags.
    val isWarningScreenState = remember { mutableStateOf(true) }
    val isAccountSummaryState = remember { mutableStateOf(false) }
    val callIdState = remember { mutableStateOf<String?>(null) }
    // This is kept as a `MutableState` rather than a plain Boolean because it is handed to
    // `ErrorPopup`, which sets it back to false when the dialog is dismissed.
    val isErrorScreenState = remember { mutableStateOf<Boolean>(false) }
    // The description is resolved here at composition time because `stringResource` is composable
    // and cannot be called inside the non-composable click lambdas that send the event.
    val requestDescription = stringResource(R.string.delete_account_description)
    val generalErrorMessage = stringResource(R.string.general_error_1)
    // The error text starts as the general message and is swapped for the network message only
    // when a failure arrives while the device is offline.
    val messageString = remember { mutableStateOf(generalErrorMessage) }
    val messageNetworkError = stringResource(R.string.network_error)
    // Keyed on `isSuccess`, so this runs again only when the flag changes value. When it flips
    // from false to true, both local step flags are cleared, leaving the confirmation block as the
    // only step that can still appear, and only if `callId` is set.
    LaunchedEffect(key1 = deleteAccountState.isSuccess) {
        if (deleteAccountState.isSuccess) {
            isAccountSummaryState.value = false
            isWarningScreenState.value = false
        }
    }
    // Keyed on `isFailure`, so a second failure reopens the dialog only if the flag goes back to
    // false and then to true again. Any exception from the remote log request is caught and
    // ignored, so logging cannot break the effect.
    LaunchedEffect(key1 = deleteAccountState.isFailure) {
        if (deleteAccountState.isFailure) {
            if (!Utils.isOnline(context))
                messageString.value = messageNetworkError
            isErrorScreenState.value = true
            try {
                NewSsoUtil.sendKibanaLogRequest(
                    context, "ERROR",
                    "deleteAccount(): An error occurred -> ${deleteAccountState.responseString}"
                )
            } catch (e: Exception) {
            }
        }
    }
    // The layout direction is forced to `mainDirection` for the whole screen, whatever the device
    // locale.
    CompositionLocalProvider(LocalLayoutDirection provides mainDirection) {
        // The header, the error dialog and the step columns are all stacked in one `Box`. Which
        // steps appear depends only on the flags, so more than one column is drawn at once if
        // their conditions overlap.
        Box(modifier = Modifier.fillMaxSize()) {
            // The back action in the header pops the navigation stack.
            SettingsPageHeader(
                title = stringResource(id = R.string.delete_account_header),
                { controller?.popBackStack() })
            // The dialog is drawn only while `isErrorScreenState` is true. Its positive button
            // retries with the same `DeleteAccount` event and description, and its negative button
            // leaves the screen.
            ErrorPopup(showDialog = isErrorScreenState,
                messageString = messageString.value,
                onClickButtonPositive = {
                    try {
                        onDeleteAccountUiEvent(DeleteAccountUiEvent.DeleteAccount(requestDescription))
                    } catch (e: Exception) {

                    }
                },
                onClickButtonNegative = {
                    controller?.popBackStack()
                }
            )

            // Warning step: an icon, the warning text and two buttons.
            if (isWarningScreenState.value) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp, top = 80.dp, bottom = 30.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painterResource(AppThemeResources(context) {}.warningIcon),
                        "warning icon", modifier = Modifier.size(54.dp)
                    )
                    Text(
                        stringResource(id = R.string.delete_account_warn_text),
                        modifier = Modifier.padding(
                            start = 10.dp, end = 10.dp,
                            top = 30.dp,
                        ),
                        color = AppThemeColors(context) {}.alertTextColor,
                        fontSize = 18.dp.dpToSp(),
                        fontFamily = mainFontFamily,
                        textAlign = TextAlign.Start,
                        lineHeight = 28.dp.dpToSp()
                    )
                    // The first button (Proceed) only swaps the local flags to show the summary
                    // and makes no request. The second (Cancel) pops the back stack.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 50.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Proceed
                        OutlinedButton(
                            modifier = Modifier
                                .padding(
                                    horizontal = 10.dp
                                )
                                .background(Color.Transparent),
                            onClick = {
                                isWarningScreenState.value = false
                                isAccountSummaryState.value = true
                            },
                            enabled = true,
                            shape = RoundedCornerShape(3.dp),
                            border = BorderStroke(
                                1.dp, AppThemeColors(context) {}.bgColors.proceedButtonBg
                            ),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = AppThemeColors(context) {}.bgColors.proceedButtonBg,
                                contentColor = Color.Transparent,
                                disabledBackgroundColor = AppThemeColors(context) {}.bgColors.proceedButtonBg,
                                disabledContentColor = Color.Transparent
                            )
                        ) {
                            // `DeleteAccountButtonBack(context)` returns a function that is
                            // invoked at once to emit the button content.
                            DeleteAccountButtonBack(context)()
                        }
                        // Cancel
                        OutlinedButton(
                            modifier = Modifier
                                .padding(
                                    horizontal = 10.dp
                                )
                                .background(Color.Transparent),
                            onClick = {
                                controller?.popBackStack()
                            },
                            enabled = true,
                            shape = RoundedCornerShape(3.dp),
                            border = BorderStroke(
                                1.dp, AppThemeColors(context) {}.bgColors.proceedButtonBg
                            ),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color.Transparent,
                                contentColor = Color.Transparent,
                                disabledBackgroundColor = Color.Transparent,
                                disabledContentColor = Color.Transparent
                            )
                        ) {
                            // The same pattern as above: the helper returns a function that is
                            // called immediately inside the button's content slot.
                            DeleteAccountDeleteBackButton(context)()
                        }
                    }
                }
            }
            // Summary step: shown while `isAccountSummaryState` is true or `callIdState` holds a
            // value.
            if (isAccountSummaryState.value || callIdState.value != null) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 80.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        stringResource(id = R.string.delete_account_form_title),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 12.dp
                            ),
                        color = AppThemeColors(context) {}.alertTextColor,
                        fontSize = 16.dp.dpToSp(),
                        fontFamily = mainFontFamily,
                        textAlign = TextAlign.Start,
                        fontWeight = FontWeight.Bold
                    )
                    // The name is built from the `Preferences` singleton, joined by a single
                    // space, so the singleton must already be initialised when this step is drawn.
                    Text(
                        Preferences.getInstance().firstName + " " +
                                Preferences.getInstance().lastName,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 12.dp, top = 20.dp
                            ),
                        color = AppThemeColors(context) {}.alertTextColor,
                        fontSize = 16.dp.dpToSp(),
                        fontFamily = mainFontFamily,
                        textAlign = TextAlign.Start
                    )
                    // A 1dp-tall `Spacer` with a background colour serves as a divider line. It
                    // has 3dp side padding and 10dp above.
                    Spacer(
                        modifier = Modifier
                            .padding(start = 3.dp, end = 3.dp, top = 10.dp)
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(AppThemeColors(context) {}.bgColors.settingsDividerColorBg)
                    )
                    Text(
                        Preferences.getInstance().email,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 14.dp, top = 12.dp
                            ),
                        color = AppThemeColors(context) {}.alertTextColor,
                        fontSize = 16.dp.dpToSp(),
                        fontFamily = mainFontFamily,
                        textAlign = TextAlign.Start
                    )
                    // A divider between the email and the action text, identical to the one above.
                    Spacer(
                        modifier = Modifier
                            .padding(start = 3.dp, end = 3.dp, top = 10.dp)
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(AppThemeColors(context) {}.bgColors.settingsDividerColorBg)
                    )
                    Text(
                        stringResource(id = R.string.delete_account_form_action),
                        modifier = Modifier.fillMaxWidth().padding(
                            start = 12.dp, top = 12.dp
                        ),
                        color = AppThemeColors(context) {}.alertTextColor,
                        fontSize = 16.dp.dpToSp(),
                        fontFamily = mainFontFamily,
                        textAlign = TextAlign.Start
                    )
                    // This last divider adds 50dp of bottom padding, pushing the send button down.
                    Spacer(
                        modifier = Modifier
                            .padding(start = 3.dp, end = 3.dp, top = 10.dp, bottom = 50.dp)
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(AppThemeColors(context) {}.bgColors.settingsDividerColorBg)
                    )
                    // The send button is disabled while `isLoading` is true, which blocks a second
                    // request while one is in flight. The disabled colours keep the same
                    // background and only grey the content.
                    OutlinedButton(
                        modifier = Modifier
                            .padding(
                                horizontal = 10.dp
                            )
                            .background(Color.Transparent),
                        onClick = {
                            try {
                                onDeleteAccountUiEvent(DeleteAccountUiEvent.DeleteAccount(requestDescription))
                            } catch (e: Exception) {

                            }
                        },
                        enabled = !deleteAccountState.isLoading,
                        shape = RoundedCornerShape(3.dp),
                        border = BorderStroke(
                            1.dp, AppThemeColors(context) {}.bgColors.proceedButtonBg
                        ),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = AppThemeColors(context) {}.bgColors.proceedButtonBg,
                            contentColor = Color.Transparent,
                            disabledBackgroundColor = AppThemeColors(context) {}.bgColors.proceedButtonBg,
                            disabledContentColor = Color.LightGray
                        )
                    ) {
                        // The label comes from the returned-function helper pattern, invoked
                        // directly.
                        DeleteAccountFormSendButton(context)()
                    }
                    // The spinner appears under the send button only while a request is loading.
                    if (deleteAccountState.isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(50.dp)
                                .padding(10.dp),
                            color = AppThemeBgColors(context) {}.proceedButtonBg,
                            strokeWidth = 4.dp
                        )
                    }
                }
            }
            // Confirmation step, driven by the `callId` in the incoming state rather than by the
            // local flags, so it appears whenever that id is non-null.
            if (deleteAccountState.callId != null) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 40.dp, end = 40.dp, top = 80.dp,
                            bottom = 0.dp
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        stringResource(id = R.string.delete_account_sent_title),
                        color = AppThemeColors(context) {}.alertTextColor,
                        fontSize = 18.dp.dpToSp(),
                        fontFamily = mainFontFamily
                    )
                    Text(
                        stringResource(id = R.string.delete_account_sent_sub_title),
                        modifier = Modifier.padding(top = 20.dp),
                        color = AppThemeColors(context) {}.alertTextColor,
                        fontSize = 18.dp.dpToSp(),
                        fontFamily = mainFontFamily
                    )
                    // The label and the id are joined with one space. For example, an id of "123"
                    // renders as the label followed by " 123".
                    Text(
                        stringResource(id = R.string.delete_account_sent_call_number_text) + " " +
                                deleteAccountState.callId, modifier = Modifier.padding(top = 16.dp),
                        color = AppThemeColors(context) {}.alertTextColor,
                        fontSize = 18.dp.dpToSp(),
                        fontFamily = mainFontFamily
                    )
                    // A plain `Text` is styled as a button. `clip` comes before `background` so
                    // the fill gets the rounded 3dp corners, and the inner padding widens the
                    // filled area around the label.
                    Text(
                        stringResource(id = R.string.delete_account_sent_close),
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .clip(RoundedCornerShape(3.dp))
                            .background(AppThemeColors(context) {}.bgColors.proceedButtonBg)
                            .padding(horizontal = 30.dp, vertical = 10.dp)
                            .clickable {
                                // Closing pops the back stack in the same way as the header and
                                // Cancel.
                                controller?.popBackStack()
                            },
                        color = AppThemeColors(context) {}.proceedButtonText,
                        fontSize = 18.dp.dpToSp(),
                        fontFamily = mainFontFamily,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

/**
 * Shows a modal dialog while `showDialog` is true; the caller owns that state. A dismiss request,
 * from a tap outside or back by default, sets it to false. The positive and negative callbacks are
 * wrapped and passed to `ErrorPopupContent`, along with a remembered loading flag and a coroutine
 * scope tied to this composable.
 */
@Composable
fun ErrorPopup(showDialog: MutableState<Boolean>,
               messageString: String, onClickButtonPositive: () -> Unit,
               onClickButtonNegative: () -> Unit) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // This loading flag is remembered here so it survives recompositions of the dialog, and it is
    // passed down as a `MutableState`.
    val loadingState = remember { mutableStateOf(false) }

    if (showDialog.value) {
        // `dismissOnClickOutside` is set explicitly. Any dismissal only clears `showDialog` and
        // runs neither callback.
        Dialog(
            onDismissRequest = {
                showDialog.value = false
            },
            DialogProperties(
                dismissOnClickOutside = true
            )
        ) {
            // The layout direction is provided again for the content inside the dialog.
            CompositionLocalProvider(LocalLayoutDirection provides mainDirection) {
                // `ErrorPopupContent` returns a function that is invoked immediately to draw the
                // dialog body.
                ErrorPopupContent(
                    context = context,
                    loadingState = loadingState,
                    messageString = messageString,
                    showDialog = showDialog,
                    onClickButtonNegative = { onClickButtonNegative() },
                    onClickButtonPositive = {
                        onClickButtonPositive()
                    },
                    coroutineScope = coroutineScope
                )()
            }
        }
    }
}

/**
 * Design-time preview at 411 by 731 dp, with the screen drawn over a radial gradient.
 */
@Preview(name = "Delete Account Screen", widthDp = 411, heightDp = 731)
@Composable
fun DeleteAccountScreenPreview() {
    // Initialize preferences and controller for the preview
    val context = LocalContext.current

    // Both singletons are given the context before the screen renders, because the screen reads
    // `Preferences`. These calls are not wrapped in `remember`, so they run on every recomposition
    // of the preview.
    Preferences.getInstance().setContext(context)
    MainController.getInstance().init(context)

    // Make background gradient
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // The screen width is converted from dp to pixels for the gradient geometry.
    val screenDensity = LocalDensity.current
    // For example, 411dp at density 2.0 gives 822px. The gradient is then centred at x = 411px on
    // the top edge with radius 657.6px.
    val centerX: Float = screenDensity.run {
        screenWidthDp.dp.roundToPx().toFloat()
    }
    // The gradient runs between the start and end menu background colours of the theme.
    val bgBrush = Brush.radialGradient(
        listOf(
            AppThemeColors(context) {}.bgColors.menuBgColorGradientStart,
            AppThemeColors(context) {}.bgColors.menuBgColorGradientEnd
        ),
        center = Offset(x = centerX / 2, y = 0f), radius = centerX * 0.8f
    )
    Box(
        modifier = Modifier
            .background(bgBrush)
            .padding(16.dp)
    ) {
        // The preview passes a null controller, so all back and close actions do nothing, together
        // with a default-constructed state; the warning step is shown initially.
        DeleteAccountScreen(null, DeleteAccountState())
    }
}
