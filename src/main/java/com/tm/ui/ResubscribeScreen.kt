/*
 * Compose screens and overlays that offer a resubscription, all laid out right to left, read their
 * texts from a ResubscribeViewModel and share one MutableState<Boolean> flag with the caller to
 * decide what is shown. The threat screen inverts that flag from its close control and its action
 * button. The three overlay wrappers compose nothing unless the flag is true, and they place their
 * content on a tinted full-screen backdrop whose tap sets the flag false. The post-expiry timer
 * overlay pairs rememberCountdownTimerState, which ticks a remembered millisecond value down on
 * uptime, with ElapsedTime, which shows that value as hours, minutes and seconds. The threat and
 * post-expiry layouts report an impression to the view model from their composable body, and their
 * action buttons report a click.
 */
package com.tm.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.tm.data.model.ResubscribeViewModel
import com.tm.data.model.resubscribePostExpiryBiToSendId
import com.tm.data.model.sendBiData
import com.evmevex.R
import unnamed.AppThemeResources
import unnamed.openSansHebrewFamily
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.launch
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import android.content.Context
import androidx.compose.runtime.remember
import android.os.SystemClock
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Resubscribe threat screen: lays out the close control, the title and subtitle,
 * the bullet texts and the action button, right to left.
 */
/** The BI action of a tap that enters the offer (ResubscribeViewModel.sendBiData sends the first action). */
const val ENTER_ACTION = 1

/**
 * Full-screen threat offer: each optional text from resubscribeThreatData is drawn only when
 * non-null, and the ten bullet slots also skip empty strings. The close control and the action
 * button both invert resubscribeScreenState rather than set a fixed value, so the caller's flag
 * flips from whatever it was. The button also reports a click (false) to sendThreatScreenBiData
 * and runs the caller's callback before flipping the flag.
 */
@Composable
fun ResubscribeThreatScreen(
    viewModel: ResubscribeViewModel,
    onResubscribeThreatScreenButton: () -> Unit,
    resubscribeScreenState: MutableState<Boolean>
) {
    // Context is handed to the theme helpers, which look up colors and icons from it.
    val ctx = LocalContext.current
    // Right-to-left direction flips start and end for every modifier and alignment below: start
    // padding lands on the right, and Alignment.End lands on the left.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // Background is applied before padding, so the theme color fills the whole screen and the
        // 18dp top and 8dp end (left) insets only push the content inward.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppThemeColors(ctx) {}.resubscribeBgColor)
                .padding(top = 18.dp, end = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // clickable comes before padding, so the tap target includes the padding: with the
            // 10dp icon it is 30 + 10 + 20 = 60dp wide and 30 + 10 + 30 = 70dp tall.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .align(alignment = Alignment.End)
                    .clickable {
                        resubscribeScreenState.value = !resubscribeScreenState.value
                    }
                    .padding(start = 30.dp, top = 30.dp, end = 20.dp, bottom = 30.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Icon id comes from the theme resources, so the close glyph follows the active
                // theme; the content description serves as the accessibility label.
                Image(
                    painter = painterResource(id = AppThemeResources(ctx) {}.closeIcon),
                    contentDescription = "סגור",
                    modifier = Modifier
                        .height(10.dp)
                        .width(10.dp)
                )
            }
            // Decorative image with an empty content description, drawn at its intrinsic size
            // inside 10dp padding.
            Image(
                painter = painterResource(id = R.drawable.resubscribe_exit),
                contentDescription = "",
                modifier = Modifier
                    .padding(10.dp)
                    .wrapContentSize()
                    .padding()
            )
            // Title and subtitle are drawn only when present; a null value removes the Text
            // entirely, so no empty gap is left.
            viewModel.resubscribeThreatData.resubscribeTitle?.let {
                Text(
                    text = it, color = AppThemeColors(ctx) {}.teaserTitleColor,
                    fontSize = 28.dp.dpToSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansHebrewFamily,
                    modifier = Modifier.padding(top = 10.dp, bottom = 12.dp)
                )
            }

            // Subtitle uses the 16 size and the second theme text color, unlike the 28-size title
            // above it.
            viewModel.resubscribeThreatData.resubscribeSubtitle?.let {
                Text(
                    text = it, color = AppThemeColors(ctx) {}.teaserTitleColorNew,
                    fontSize = 16.dp.dpToSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansHebrewFamily,
                    modifier = Modifier.padding(top = 10.dp, bottom = 12.dp)
                )
            }


            // Inner column aligns to Start, which is the right edge in right-to-left layout, so
            // bullets hug the right side inside 28dp side insets.
            Column(
                modifier = Modifier.padding(start = 28.dp, end = 28.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Each bullet slot is drawn only when it is non-null and non-empty, prefixed with
                // a bullet and a space; slots 1 to 10 appear in fixed order, and a skipped slot
                // leaves no gap.
                viewModel.resubscribeThreatData.resubscribeText1?.let {
                    if (it.isNotEmpty()) {
                        Text(
                            text = "• $it", color = AppThemeColors(ctx) {}.teaserTitleColorNew,
                            fontSize = 16.dp.dpToSp(),
                            fontWeight = FontWeight.Normal,
                            fontFamily = openSansHebrewFamily,
                            modifier = Modifier.padding(6.dp)
                        )
                    }
                }

                viewModel.resubscribeThreatData.resubscribeText2?.let {
                    if (it.isNotEmpty()) {
                        Text(
                            text = "• $it", color = AppThemeColors(ctx) {}.teaserTitleColorNew,
                            fontSize = 16.dp.dpToSp(),
                            fontWeight = FontWeight.Normal,
                            fontFamily = openSansHebrewFamily,
                            modifier = Modifier.padding(6.dp)
                        )
                    }
                }

                viewModel.resubscribeThreatData.resubscribeText3?.let {
                    if (it.isNotEmpty()) {
                        Text(
                            text = "• $it", color = AppThemeColors(ctx) {}.teaserTitleColorNew,
                            fontSize = 16.dp.dpToSp(),
                            fontWeight = FontWeight.Normal,
                            fontFamily = openSansHebrewFamily,
                            modifier = Modifier.padding(6.dp)
                        )
                    }
                }

                viewModel.resubscribeThreatData.resubscribeText4?.let {
                    if (it.isNotEmpty()) {
                        Text(
                            text = "• $it", color = AppThemeColors(ctx) {}.teaserTitleColorNew,
                            fontSize = 16.dp.dpToSp(),
                            fontWeight = FontWeight.Normal,
                            fontFamily = openSansHebrewFamily,
                            modifier = Modifier.padding(6.dp)
                        )
                    }
                }

                viewModel.resubscribeThreatData.resubscribeText5?.let {
                    if (it.isNotEmpty()) {
                        Text(
                            text = "• $it", color = AppThemeColors(ctx) {}.teaserTitleColorNew,
                            fontSize = 16.dp.dpToSp(),
                            fontWeight = FontWeight.Normal,
                            fontFamily = openSansHebrewFamily,
                            modifier = Modifier.padding(6.dp)
                        )
                    }
                }

                viewModel.resubscribeThreatData.resubscribeText6?.let {
                    if (it.isNotEmpty()) {
                        Text(
                            text = "• $it", color = AppThemeColors(ctx) {}.teaserTitleColorNew,
                            fontSize = 16.dp.dpToSp(),
                            fontWeight = FontWeight.Normal,
                            fontFamily = openSansHebrewFamily,
                            modifier = Modifier.padding(6.dp)
                        )
                    }
                }

                viewModel.resubscribeThreatData.resubscribeText7?.let {
                    if (it.isNotEmpty()) {
                        Text(
                            text = "• $it", color = AppThemeColors(ctx) {}.teaserTitleColorNew,
                            fontSize = 16.dp.dpToSp(),
                            fontWeight = FontWeight.Normal,
                            fontFamily = openSansHebrewFamily,
                            modifier = Modifier.padding(6.dp)
                        )
                    }
                }

                viewModel.resubscribeThreatData.resubscribeText8?.let {
                    if (it.isNotEmpty()) {
                        Text(
                            text = "• $it", color = AppThemeColors(ctx) {}.teaserTitleColorNew,
                            fontSize = 16.dp.dpToSp(),
                            fontWeight = FontWeight.Normal,
                            fontFamily = openSansHebrewFamily,
                            modifier = Modifier.padding(6.dp)
                        )
                    }
                }

                viewModel.resubscribeThreatData.resubscribeText9?.let {
                    if (it.isNotEmpty()) {
                        Text(
                            text = "• $it", color = AppThemeColors(ctx) {}.teaserTitleColorNew,
                            fontSize = 16.dp.dpToSp(),
                            fontWeight = FontWeight.Normal,
                            fontFamily = openSansHebrewFamily,
                            modifier = Modifier.padding(6.dp)
                        )
                    }
                }

                viewModel.resubscribeThreatData.resubscribeText10?.let {
                    if (it.isNotEmpty()) {
                        Text(
                            text = "• $it", color = AppThemeColors(ctx) {}.teaserTitleColorNew,
                            fontSize = 16.dp.dpToSp(),
                            fontWeight = FontWeight.Normal,
                            fontFamily = openSansHebrewFamily,
                            modifier = Modifier.padding(6.dp)
                        )
                    }
                }
            }

            // Without button text there is no action button, so the screen can then be left only
            // through the close control.
            viewModel.resubscribeThreatData.resubscribeButtonText?.let {
                // Padding comes before clip and background, so the 32dp top and 20dp bottom act as
                // margins outside the rounded pill, and clickable, placed after clip, covers only
                // the pill.
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(top = 32.dp, bottom = 20.dp)
                        .clip(RoundedCornerShape(26.dp))
                        .background(colorResource(id = R.color.resubscribe_button))
                        .clickable {
                            // Order of steps: the click is reported first (false marks a click,
                            // not an impression), then the caller's action runs, then the
                            // visibility flag flips.
                            viewModel.sendThreatScreenBiData(false)
                            onResubscribeThreatScreenButton()
                            resubscribeScreenState.value = !resubscribeScreenState.value
                        },
                    contentAlignment = Alignment.TopStart,
                ) {
                    // maxLines = 1 keeps the pill on a single line; longer text is cut rather than
                    // wrapped.
                    Text(
                        text = it,
                        color = colorResource(id = R.color.resubscribe_text),
                        fontSize = 16.dp.dpToSp(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = openSansHebrewFamily,
                        maxLines = 1,
                        style = TextStyle(textDirection = TextDirection.Rtl),
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp)
                    )
                }
            }
        }
    }

    // Impression report (true); it sits in the composable body, so it is issued each time this
    // function body runs, recompositions included.
    viewModel.sendThreatScreenBiData(true)

}

// Bottom sheet shown while the resubscribe state is on, laid out right-to-left
// over a translucent backdrop; tapping the backdrop dismisses it.
@Composable
fun ResubscribeWhatsAppBottomSheet(
    viewModel: ResubscribeViewModel,
    onResubscribeWhatsAppBottomSheetButton: () -> Unit,
    resubscribeScreenState: MutableState<Boolean>
) {
    // While the flag is false nothing is composed, and the remembered scope below leaves
    // composition with it.
    if (resubscribeScreenState.value) {
        val coroutineScope = rememberCoroutineScope()

        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // Full-screen backdrop: the color's alpha is replaced with 0.9 so the screen beneath
            // stays faintly visible, and BottomCenter pins the sheet to the bottom edge.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFF01388D).copy(alpha = 0.9f))
                    .clickable(
                        onClick = {
                            coroutineScope.launch {
                                // Setting the flag false removes this whole overlay on the next
                                // recomposition.
                                resubscribeScreenState.value = false
                            }
                        }
                    ),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Spans the full width but is only as tall as its content, which forms the sheet.
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,

                    ) {

                    // The same flag object is passed down, so the content shares it with this
                    // wrapper and the caller.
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

// Pre-expiry resubscribe overlay: shown while the screen state is set, it draws the
// pre-expiry content over a translucent background that runs the click action when tapped.
@Composable
fun ResubscribePreExpiry(
    viewModel: ResubscribeViewModel,
    onResubscribeWhatsAppBottomSheetButton: () -> Unit,
    resubscribeScreenState: MutableState<Boolean>,
) {
    // Same gate as the bottom sheet: nothing is composed while the flag is false.
    if(resubscribeScreenState.value)
        {
            val coroutineScope = rememberCoroutineScope()

            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                // Same tinted backdrop as the bottom sheet, with the content pinned to the bottom
                // edge.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0xFF01388D).copy(alpha = 0.9f))
                        .clickable(
                            onClick = {
                                // Tapping the background dismisses the overlay
                                coroutineScope.launch {
                                    // Clearing the flag drops the overlay on the next
                                    // recomposition.
                                    resubscribeScreenState.value = false
                                }
                            }
                        ),
                    contentAlignment = Alignment.BottomCenter
                ) {

                    // Full-width column sized to its content, holding the pre-expiry card.
                    Column(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // Arguments are passed by position in the order view model, callback,
                        // flag.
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

// Post-expiry timer: shows a right-to-left countdown overlay while the resubscribe state is set.
@Composable
fun ResubscribePostExpiryTimer(
    viewModel: ResubscribeViewModel,
    onResubscribePostExpiryButton: () -> Unit,
    resubscribeScreenState: MutableState<Boolean>
) {

    // When the flag turns false this branch leaves composition and discards the remembered timer,
    // so reopening starts a new countdown from the view model's value.
    if (resubscribeScreenState.value) {
        val scope = rememberCoroutineScope()

        // The start value is read from the view model on every run of this body and keys the
        // timer's effect, so a changed value restarts the countdown loop.
        val countDown =
            rememberCountdownTimerState(viewModel.getResubscribeCountDownCurrentTimeMillis())

        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // Tapping anywhere on the backdrop clears the flag through the remembered scope.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color(0xFF01388D).copy(alpha = .9f))
                    .clickable(onClick = {
                        scope.launch { resubscribeScreenState.value = false }
                    }),
                contentAlignment = Alignment.BottomCenter

            ) {

                // Full-width column sized to its content, holding the timer card at the bottom.
                Column(
                    Modifier
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The timer state itself is passed rather than its value, so the tick is read
                    // inside the content.
                    ResubscribePostExpiryTimerContent(viewModel, onResubscribePostExpiryButton, resubscribeScreenState, countDown)

                }
            }
        }
    }
}

/**
 * Bottom-sheet card for the post-expiry timer: a close control that clears the flag, the remaining
 * time, a title built from an optional bold part and an optional normal part, up to three lines of
 * main text, and an optional button. The button first invokes the caller's action, then sends
 * ENTER_ACTION with the view model's post-expiry BI id. After the layout, an impression is
 * reported.
 */
@Composable
fun ResubscribePostExpiryTimerContent(
    viewModel: ResubscribeViewModel,
    onResubscribePostExpiryButton: () -> Unit,
    resubscribeScreenState: MutableState<Boolean>,
    timeLeftMs: MutableState<Long>
) {

    // Context used for the theme color and icon lookups below.
    val resources = LocalContext.current
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        // Only the top two corners are rounded (24dp); clipping this outer Box makes the inner
        // Column's background follow that shape.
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
                    .background(AppThemeColors(resources) {}.resubscribeBgColor),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This close control sets the flag false instead of inverting it; with clickable
                // before padding, the 15dp top and end padding and the 20dp bottom padding are
                // part of the tap target.
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.End)
                        .clickable(onClick = {
                            resubscribeScreenState.value = false
                        })
                        .padding(
                            top = 15.dp,
                            end = 15.dp,
                            bottom = 20.dp
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Image(
                        painter = painterResource(id = AppThemeResources(resources) {}.closePopUpIcon),
                        contentDescription = "סגור",
                    )
                }

                Column(
                    modifier = Modifier
                        .padding(top = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Reads the countdown value here, so this part redraws on each tick;
                    // ElapsedTime recomputes its digits only once per whole second.
                    ElapsedTime(resources, timeLeftMs.value)

                    // Joins two optional parts: a bold part "A" and a normal part "B" give "A B"
                    // with only A in bold. A missing bold part also drops the space, and with
                    // neither part the Text shows nothing.
                    val resubscribeTitleConcatenated = buildAnnotatedString {
                        viewModel.resubscribePostExpiryLogicData.resubscribeTitleBold?.let { boldText ->
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(boldText)
                            }
                            append(" ") // Add space between bold text and following text
                        }
                        viewModel.resubscribePostExpiryLogicData.resubscribeTitle?.let { normalText ->
                            append(normalText)
                        }
                    }


                    // Fixed 250dp width with centered alignment makes longer titles wrap into
                    // centered lines.
                    Text(
                        modifier = Modifier
                            .wrapContentHeight()
                            .width(250.dp)
                            .padding(
                                bottom = 8.dp,
                            ),
                        text = resubscribeTitleConcatenated,
                        color = AppThemeColors(resources) {}.teaserTitleColorNew,
                        fontSize = dpToSp(16.dp),
                        fontWeight = FontWeight.Normal,
                        fontFamily = openSansHebrewFamily,
                        textAlign = TextAlign.Center,
                    )

                    //Block main text
                    viewModel.resubscribePostExpiryLogicData.resubscribeText?.let {
                        // Main text uses a 200dp width at the larger size and is cut after three
                        // lines.
                        Text(
                            modifier = Modifier
                                .wrapContentHeight()
                                .width(200.dp)
                                .padding(
                                    bottom = 8.dp
                                )
                                .align(Alignment.CenterHorizontally),
                            text = it,
                            color = AppThemeColors(resources) {}.teaserTitleColorNew,
                            fontSize = dpToSp(28.dp),
                            fontWeight = FontWeight.Normal,
                            fontFamily = openSansHebrewFamily,
                            textAlign = TextAlign.Center,
                            maxLines = 3,
                        )

                    }

                    //Button text
                    viewModel.resubscribePostExpiryLogicData.resubscribeButtonText?.let {
                        // Bottom padding comes before clip, so the 120dp is space below the pill,
                        // not inside it; the tap target covers only the pill.
                        Box(
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(bottom = 120.dp)
                                .clip(RoundedCornerShape(26.dp))
                                .background(colorResource(R.color.resubscribe_button))
                                .clickable(onClick = {
                                    onResubscribePostExpiryButton.invoke()
                                    viewModel.sendBiData(
                                        ENTER_ACTION,
                                        viewModel.resubscribePostExpiryBiToSendId,
                                        null
                                    )
                                    resubscribeScreenState.value = true
                                }),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // The suppression applies to this Text call only, silencing
                            // deprecation warnings for it.
                            @Suppress("DEPRECATION")
                            Text(
                                modifier = Modifier
                                    .padding(
                                        horizontal = 20.dp,
                                        vertical = 10.dp
                                    ),
                                style = androidx.compose.ui.text.TextStyle(textDirection = TextDirection.Rtl),
                                text = it,
                                color = colorResource(id = R.color.resubscribe_text),
                                fontSize = dpToSp(18.dp),
                                fontWeight = FontWeight.Bold,
                                fontFamily = openSansHebrewFamily,
                                maxLines = 1,
                            )
                        }
                    }
                }
            }
        }
    }
    // Impression report (isImpression = true), issued from the composable body after the card is
    // laid out.
    viewModel.sendPostExpiryBiData(
        isImpression = true
    )
}

// Shows the elapsed time (milliseconds) as HH:MM:SS.
@Composable
private fun ElapsedTime(
    context: Context,
    elapsed: Long
) {
    // Keyed on whole seconds: 3,725,400 ms and 3,725,900 ms both give key 3725 and reuse the same
    // triple, so the digits change only when the second changes.
    val time = remember(key1 = elapsed / 1000) {
        // Hours are not wrapped at 24, so long spans keep counting up.
        val hours = (elapsed / 1000) / 3600
        // Minutes within the hour: 3725 s gives 62 total minutes, minus 1 × 60, so 2.
        val minutes = ((elapsed / 1000) / 60) - (hours * 60)
        // 3725 % 60 = 5, so 3,725,000 ms is shown as 01:02:05.
        val seconds = (elapsed / 1000) % 60
        Triple(hours, minutes, seconds)
    }
    // Joins the three zero-padded parts with colons.
    Text(
        text = buildString {
            append(time.first.formatTime())
            append(":")
            append(time.second.formatTime())
            append(":")
            append(time.third.formatTime())
        },
        modifier = Modifier.padding(bottom = 8.dp),
        color = AppThemeColors(context) { }.resubscribeTimerColor,
        fontSize = 40.dp.dpToSp(),
        fontWeight = FontWeight.Bold,
        fontFamily = openSansHebrewFamily,
        textAlign = TextAlign.Center,
    )
}

/**
 * Pads with zeros to at least two digits: 5 becomes 05, while a value of 100 stays 100.
 */
private fun Long.formatTime(): String {
    return "%02d".format(this)
}

// Draws the post-expiry resubscribe screen: its close button, image, titles,
// body text and resubscribe button, laid out right to left.
@Composable
fun ResubscribePostExpiry(
    viewModel: ResubscribeViewModel,
    onResubscribePostExpiryButton: () -> Unit,
    resubscribeScreenState: MutableState<Boolean>,
) {

    // Context used for the theme color, icon and image lookups.
    val resources = LocalContext.current


    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {

        // Background color is read once here and used for the column below.
        val color = AppThemeColors(resources) {}.resubscribeBgColor

        // Background is applied before padding, so the color fills the screen and only the content
        // is inset 18dp at the top and 8dp at the end (left).
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color)
                .padding(top = 18.dp, end = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            //  CLOSE BUTTON
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.End)
                    .clickable {
                        // ResubscribePostExpiryDismiss builds a handler from the flag, and that
                        // handler is invoked at once on each tap; clickable before padding makes
                        // the padded area part of the target.
                        ResubscribePostExpiryDismiss(resubscribeScreenState)()
                    }
                    .padding(start = 30.dp, top = 30.dp, end = 20.dp, bottom = 30.dp),
            ) {
                Image(
                    painter = painterResource(
                        AppThemeResources(resources) {}.closePopUpIcon
                    ),
                    contentDescription = "סגור",
                    modifier = Modifier
                        .height(15.dp)
                        .width(15.dp),
                )
            }

            // Decorative image with an empty content description, drawn at its intrinsic size
            // inside 10dp padding.
            Image(
                painterResource(id = R.drawable.resubscribe_post_expiry),
                contentDescription = "",
                modifier = Modifier
                    .padding(10.dp)
                    .wrapContentSize()
                    .padding()
            )

            //  TITLE BOLD - BIG
            viewModel.resubscribePostExpiryLogicData.resubscribeTitleBold?.let {
                // The bold title part stands alone here as a large bold line, whereas the timer
                // card joins it with the normal part in one Text.
                Text(
                    text = it,
                    modifier = Modifier
                        .padding(top = 10.dp, bottom = 12.dp),
                    color = AppThemeColors(resources) {}.teaserTitleColorNew,
                    fontSize = dpToSp(28.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = openSansHebrewFamily,
                )
            }

            //  TITLE NORMAL - CENTERED
            viewModel.resubscribePostExpiryLogicData.resubscribeTitle?.let {
                // Fixed 340dp width with centered alignment wraps long titles into centered lines.
                Text(
                    text = it,
                    modifier = Modifier
                        .width(340.dp)
                        .wrapContentHeight()
                        .padding(top = 10.dp, bottom = 12.dp),
                    color = AppThemeColors(resources) {}.teaserTitleColorNew,
                    fontSize = dpToSp(28.dp),
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansHebrewFamily,
                    textAlign = TextAlign.Center,
                )
            }

            //  TEXT BOLD - BIG
            viewModel.resubscribePostExpiryLogicData.resubscribeText?.let {
                // Main text is drawn large and bold with no width limit or line cap.
                Text(
                    text = it,
                    color = AppThemeColors(resources) {}.teaserTitleColorNew,
                    fontSize = dpToSp(28.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = openSansHebrewFamily,
                )
            }

            //  RESUBSCRIBE - BUTTON
            viewModel.resubscribePostExpiryLogicData.resubscribeButtonText?.let {
                // Same layering as the threat button: the padding is a margin outside the pill,
                // and the tap target covers only the pill.
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(top = 32.dp, bottom = 20.dp)
                        .clip(RoundedCornerShape(26.dp))
                        .background(colorResource(id = R.color.resubscribe_button))
                        .clickable {
                            // ResubscribePostExpiryConfirm builds a handler from the callback, the
                            // view model and the flag, and that handler is invoked at once on each
                            // tap.
                            ResubscribePostExpiryConfirm(
                                onResubscribePostExpiryButton,
                                viewModel,
                                resubscribeScreenState,
                            )()
                        },
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Single line in right-to-left direction; longer text is cut rather than
                    // wrapped.
                    Text(
                        text = it,
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                        color = colorResource(id = R.color.resubscribe_text),
                        fontSize = dpToSp(18.dp),
                        fontWeight = FontWeight.Bold,
                        fontFamily = openSansHebrewFamily,
                        maxLines = 1,
                        style = TextStyle(
                            textDirection = TextDirection.Rtl,
                        ),
                    )
                }
            }
        }
    }

    // Impression report (true), issued from the composable body after the layout.
    viewModel.sendPostExpiryBiData(true)
}

/**
 * Counts down from [initialMillis] to zero, updating the returned state
 * at most every [step] milliseconds based on elapsed uptime.
 */
@Composable
internal fun rememberCountdownTimerState(
    initialMillis: Long,
    step: Long = 1000L
): MutableState<Long> {
    // Remembered without a key, so the same state object survives restarts of the effect below.
    val timerState = remember { mutableLongStateOf(initialMillis) }
    
    // The loop restarts whenever initialMillis or step changes.
    LaunchedEffect(initialMillis, step) {
        // Uptime does not jump when the wall clock is changed. The remaining time is recomputed
        // from this start on each pass instead of subtracting step, so a late wake-up does not add
        // up error.
        val startTime = SystemClock.uptimeMillis()
        // The loop ends when the value reaches 0 or when the effect's coroutine is cancelled, for
        // example when the caller leaves composition.
        while (isActive && timerState.longValue > 0) {
            // coerceAtLeast(0) keeps the elapsed time from going negative.
            val elapsed = (SystemClock.uptimeMillis() - startTime).coerceAtLeast(0L)
            timerState.longValue = (initialMillis - elapsed).coerceAtLeast(0L)
            // Sleeps no longer than the remaining time, so the last tick lands on zero: starting
            // from 3500 with step 1000, the values are 3500, 2500, 1500 and 500, then 0 after a
            // 500 ms sleep, which ends the loop.
            delay(step.coerceAtMost(timerState.longValue))
        }
    }
    
    // Callers get the MutableState itself; anything they write to it is overwritten on the next
    // tick.
    return timerState
}

/**
 * Draws bold text led by a 12sp inline icon taken from the theme resources, with extra painting
 * behind the text supplied by DesignedTextDrawBehind.
 */
@Composable
fun DesignedText(context: Context, textString: String) {
    val text = buildAnnotatedString {
        // Reserves a placeholder under an id that the inlineContent map must use as its key; the
        // second argument is the alternate text for the placeholder.
        appendInlineContent("InlineTextContent", "whatsapp")
        // String concatenation takes the plain text of the AnnotatedString, so a space and the
        // given text follow the icon with no extra styling.
        append(" " + AnnotatedString(textString))
    }

    // The key here must equal the id given to appendInlineContent for this entry to fill the
    // placeholder.
    val inlineContent = mapOf(
        "InlineTextContent" to InlineTextContent(
            Placeholder(
                width = 12.sp,
                height = 12.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            // The image is sized 12dp inside a 12sp placeholder; dp and sp are equal only at a
            // font scale of 1.
            Image(
                painter = painterResource(AppThemeResources(context) {}.resubscribeWhatsAppIcon),
                contentDescription = "WhatsApp",
                modifier = Modifier.height(12.dp).width(12.dp)
            )
        }
    )

    // drawBehind paints under the text, so whatever DesignedTextDrawBehind draws sits behind the
    // glyphs and the icon.
    Text(
        text = text,
        modifier = Modifier
            .drawBehind(DesignedTextDrawBehind),
        color = AppThemeColors(context) {}.teaserTitleColorNew,
        inlineContent = inlineContent,
        fontWeight = FontWeight.Bold,
        fontFamily = openSansHebrewFamily,
        fontSize = dpToSp(16.dp)
    )
}
