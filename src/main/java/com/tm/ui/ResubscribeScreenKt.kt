/*
 * Decides whether a resubscribe prompt should appear and renders the WhatsApp and pre-expiry
 * variants of it. ResubscribeLayout checks the view model and stored preferences, then picks one
 * ResubscribeScreenType from an ordered list of view model checks. It hands a remembered
 * MutableState<Boolean> to the chosen screen, and the content composables set it to false on close
 * or confirm so the next recomposition drops the screen. Both content composables force
 * right-to-left layout and show each title, text or button field only when it is non-null. Each
 * also reports a BI event with true after composing.
 */
package com.tm.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.tm.controller.Preferences
import com.tm.data.model.ResubscribeViewModel
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import unnamed.AppThemeResources
import unnamed.openSansHebrewFamily
import androidx.compose.foundation.layout.width
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import com.evmevex.R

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

    // All three conditions must hold or nothing is composed: the view model is not in renew mode,
    // the "ResubscribePayed" preference is false (an absent key reads as false), and the user is
    // logged in.
    if (!viewModel.isRenew &&
        !Preferences.getInstance().getBooleanPreference("ResubscribePayed", false) &&
        Preferences.getInstance().isLoggedIn()) {
        // The state starts true and survives recomposition, so one close or confirm keeps the
        // prompt hidden. Because remember sits inside the if, the state leaves the composition
        // when the gate fails, and it starts again as true if the gate later passes.
        val resubscribeScreenState = remember { mutableStateOf(true) }

        // The first check that returns true wins. For example, if both the threat and WhatsApp
        // checks are true, only the threat screen is picked. When none match, the view model's
        // post-expiry logic supplies the type itself.
        val page= when {
            viewModel.isResubscribeThreatScreenLogic(false) -> ResubscribeScreenType.RESUBSCRIBE_THREAT
            viewModel.isResubscribeWhatsAppPopupLogic(false) -> ResubscribeScreenType.RESUBSCRIBE_WHATSAPP
            viewModel.isResubscribePreExpiryLogic(false) -> ResubscribeScreenType.PRE_EXPIRY
            else -> viewModel.resubscribePostExpiryScreenLogic(false)
        }

        // Once a child sets the state to false, the whole when is skipped and no screen is drawn.
        if(resubscribeScreenState.value) {
            when (page) {
                ResubscribeScreenType.RESUBSCRIBE_THREAT -> {
                    // The chosen type also needs its own "...IsActive" preference, which defaults
                    // to false. If it is off, nothing is shown and no other type is tried.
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

                ResubscribeScreenType.POST_EXPIRY_TIMER -> {
                    // Both post-expiry variants are gated by the same preference key,
                    // "resubscribePostExpiryIsActive".
                    if (Preferences.getInstance().getBooleanPreference("resubscribePostExpiryIsActive", false))
                        ResubscribePostExpiryTimer(
                            viewModel,
                            onResubscribePostExpiryButton,
                            resubscribeScreenState
                        )
                }

                // EMPTY deliberately draws nothing.
                ResubscribeScreenType.EMPTY -> {}
            }
        }
    }
}

// Content of the WhatsApp resubscribe bottom sheet: close button, texts, WhatsApp button and image.
@Composable
fun ResubscribeWhatsAppBottomSheetContent(
    viewModel: ResubscribeViewModel,
    onResubscribeWhatsAppBottomSheetButton: () -> Unit,
    resubscribeScreenState: MutableState<Boolean>
) {
    // The context is needed for every AppThemeColors and AppThemeResources lookup below.
    val context = LocalContext.current

    // Everything inside is laid out right-to-left. Alignment.End therefore places the close button
    // on the left edge, and BottomStart places the image at the bottom right.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {

        // Only the top corners are rounded, which gives the content a bottom-sheet shape.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(AppThemeColors(context) {}.resubscribeBgColor),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The click lambda is remembered per state object, so recomposition does not
                // recreate it. Because clickable comes before padding, the padding is part of the
                // touch area. Closing only hides the sheet; it does not call the host callback or
                // send BI data.
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.End)
                        .clickable(
                            onClick = remember(resubscribeScreenState) {
                                { resubscribeScreenState.value = false }
                            }
                        )
                        .padding(
                            top = 15.dp,
                            start = 0.dp,
                            bottom = 20.dp,
                            end = 15.dp
                        )
                ) {
                    // The contentDescription is the Hebrew word for "close", matching the RTL
                    // Hebrew UI.
                    Image(
                        painter = painterResource(id = AppThemeResources(context) {}.closePopUpIcon),
                        contentDescription = "סגור"
                    )
                }

                // With RTL layout, the start padding of 52dp falls on the right and the end
                // padding of 41dp on the left.
                Column(
                    modifier = Modifier
                        .padding(top = 20.dp, start = 52.dp, end = 41.dp),
                    horizontalAlignment = Alignment.Start
                ) {

                    // When the title is null, both the Text and its bottom padding are left out.
                    viewModel.resubscribeWhatsAppPopupData.resubscribeTitle?.let { title ->
                        Text(
                            modifier = Modifier
                                .padding(bottom = 8.dp),
                            text = title,
                            fontSize = dpToSp(dp = 16.dp),
                            fontWeight = FontWeight.Bold,
                            fontFamily = openSansHebrewFamily,
                            color = AppThemeColors(context) {}.teaserTitleColorNew
                        )
                    }

                    // The body text is cut off after three lines.
                    viewModel.resubscribeWhatsAppPopupData.resubscribeText?.let { text ->
                        Text(
                            modifier = Modifier
                                .padding(bottom = 8.dp),
                            text = text,
                            fontSize = dpToSp(dp = 16.dp),
                            fontWeight = FontWeight.Normal,
                            fontFamily = openSansHebrewFamily,
                            color = AppThemeColors(context) {}.teaserTitleColorNew,
                            maxLines = 3
                        )
                    }

                }

                // The button and the image both depend on resubscribeWhatsAppText. When it is
                // null, neither appears, and the sheet can only be closed.
                viewModel.resubscribeWhatsAppPopupData.resubscribeWhatsAppText?.let { text ->
                    Box {
                        // On click, the host callback runs first, then the BI event is sent with
                        // false, and only then is the sheet hidden.
                        Box(
                            modifier = Modifier
                                .padding(start = 52.dp, end = 41.dp)
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .clickable(
                                    onClick = {
                                        onResubscribeWhatsAppBottomSheetButton()
                                        viewModel.sendWhatsAppPopupBiData(false)
                                        resubscribeScreenState.value = false
                                    }
                                )
                        ) {
                            DesignedText(
                                context = context,
                                textString = text
                            )
                        }
                    }

                    Box(
                        modifier = Modifier
                            .padding(top = 25.dp)
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        contentAlignment = Alignment.BottomStart
                    ) {

                        Image(
                            painter = painterResource(id = AppThemeResources(context) {}.resubscribePreImage),
                            contentDescription = "WhatsApp",
                            modifier = Modifier
                                .then(
                                    other = Modifier
                                        .wrapContentSize()
                                )
                        )
                    }
                }
            }
        }
    }
    // This call sits in the composable body, not in an effect, so it runs on every composition of
    // this function, including recompositions.
    viewModel.sendWhatsAppPopupBiData(true)
}

// Pre-expiry resubscribe content: background, close icon, texts and button,
// laid out right-to-left.
@Composable
internal fun ResubscribePreExpiryContent(
    viewModel: ResubscribeViewModel,
    onResubscribePreExpiryButton: () -> Unit,
    resubscribeScreenState: MutableState<Boolean>,
) {

    // The context is used for the theme colour and resource lookups below.
    val context = LocalContext.current
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {

            // This container uses the same top-only rounding as the WhatsApp sheet.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(AppThemeColors(context) {}.resubscribeBgColor),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The dismiss action is a function returned by
                    // ResubscribePreExpiryContentDismiss and invoked straight away on each click.
                    // Because clickable comes before padding, the padding area also responds to
                    // taps.
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.End)
                            .clickable { ResubscribePreExpiryContentDismiss(resubscribeScreenState)() }
                            .padding(top = 15.dp, end = 15.dp, bottom = 20.dp)
                    ) {
                        Image(
                            painter = painterResource(id = AppThemeResources(context) {}.closePopUpIcon),
                            contentDescription = "סגור",
                        )
                    }
                    // Unlike the WhatsApp variant, the texts here are centred instead of
                    // start-aligned.
                    Column(
                        modifier = Modifier
                            .padding(top = 16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {

                        // The title appears only when resubscribeTitle is non-null, and it is
                        // drawn larger than the body text.
                        viewModel.resubscribePreExpiryLogicData.resubscribeTitle?.let {
                            Text(
                                modifier = Modifier.padding(bottom = 8.dp),
                                text = it,
                                textAlign = TextAlign.Center,
                                color = AppThemeColors(context) {}.teaserTitleColorNew,
                                fontSize = 28.dp.dpToSp(),
                                fontWeight = FontWeight.Normal,
                                fontFamily = openSansHebrewFamily,
                                )
                        }
                        viewModel.resubscribePreExpiryLogicData.resubscribeText?.let {
                            // The fixed 218dp width makes longer text wrap, and maxLines caps it
                            // at three lines.
                            Text(
                                modifier = Modifier.width(218.dp)
                                    .wrapContentHeight().padding(bottom = 8.dp)
                                    .align(Alignment.CenterHorizontally),
                                text = it,
                                textAlign = TextAlign.Center,
                                color = AppThemeColors(context) {}.teaserTitleColorNew,
                                fontSize = 16.dp.dpToSp(),
                                fontWeight = FontWeight.Normal,
                                fontFamily = openSansHebrewFamily,
                                maxLines = 3,
                                )
                        }
                        // Without resubscribeButtonText there is no confirm button, so the only
                        // way out is the close icon.
                        viewModel.resubscribePreExpiryLogicData.resubscribeButtonText?.let {
                            // The padding comes before clip, background and clickable. The 32dp
                            // and 20dp vertical margins therefore stay transparent and do not
                            // respond to taps; only the rounded coloured pill does.
                            Box(
                                modifier = Modifier.wrapContentSize()
                                    .padding(top = 32.dp, bottom = 20.dp)
                                    .clip(RoundedCornerShape(26.dp))
                                    .background(colorResource(id = R.color.resubscribe_button))
                                    .clickable {
                                        // The confirm action is built by
                                        // ResubscribePreExpiryContentConfirm from the callback,
                                        // view model and state, then invoked immediately.
                                        ResubscribePreExpiryContentConfirm(onResubscribePreExpiryButton, viewModel, resubscribeScreenState)()
                                    }
                            ) {
                                // The text direction is set to RTL explicitly, in addition to the
                                // inherited layout direction, and the label is kept to a single
                                // line.
                                Text(
                                    modifier = Modifier.padding(vertical = 10.dp, horizontal = 20.dp),
                                    text = it,
                                    style = TextStyle(textDirection = TextDirection.Rtl),
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 18.dp.dpToSp(),
                                    color = colorResource(id = R.color.resubscribe_text),
                                    fontFamily = openSansHebrewFamily,
                                    maxLines = 1,
                                    )
                            }
                        }
                        // The image sits below the button and has an empty contentDescription.
                        Image(
                            painter = painterResource(id = AppThemeResources(context) {}.resubscribePreImage),
                            contentDescription = "",
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(bottom = 36.dp)
                        )
                    }
                }
            }
    }
    // As in the WhatsApp variant, this runs on every composition of the function, not once per
    // display of the screen.
    viewModel.sendPreExpiryBiData(true)

}
