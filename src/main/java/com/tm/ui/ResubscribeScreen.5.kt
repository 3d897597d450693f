package com.tm.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.tm.data.model.ResubscribeViewModel
import com.evmevex.R
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.openSansHebrewFamily

@Composable
fun ResubscribePostExpiryTimerContent(
    viewModel: ResubscribeViewModel,
    onResubscribePostExpiryButton: () -> Unit,
    resubscribeScreenState: MutableState<Boolean>,
    timeLeftMs: MutableState<Long>
) {

    // Despite the name this is a Context, passed to the theme helpers to resolve colors and icons.
    val resources = LocalContext.current
    // Forces right-to-left layout for the whole sheet regardless of device locale, so Start/End
    // alignments below resolve against RTL.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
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
                // With RTL layout, Alignment.End places the close button on the left edge; setting
                // the state to false is how the caller hides this sheet.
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
                    // Reading timeLeftMs.value here subscribes this composable to the timer, so
                    // each tick recomposes the whole content.
                    ElapsedTime(resources, timeLeftMs.value)

                    // Either part may be null; when both are null the title Text still renders
                    // with an empty string and keeps its bottom padding.
                    val resubscribeTitleConcatenated = buildAnnotatedString {
                        viewModel.resubscribePostExpiryLogicData.resubscribeTitleBold?.let { boldText ->
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(boldText)
                            }
                            // The space is only added when bold text exists, so a title with just
                            // the normal part has no leading space.
                            append(" ") // Add space between bold text and following text
                        }
                        viewModel.resubscribePostExpiryLogicData.resubscribeTitle?.let { normalText ->
                            append(normalText)
                        }
                    }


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
                        // The whole button is skipped when resubscribeButtonText is null, leaving
                        // only the 120dp gap absent as well.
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
                                        viewModel.resubscribePostExpiryLogicData.resubscribePostExpiryBiToSendId,
                                        null
                                    )
                                    resubscribeScreenState.value = true
                                }),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // Suppression covers the deprecated TextDirection usage; the explicit
                            // Rtl direction keeps mixed-script button text ordered right-to-left
                            // even if the provider above changes.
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
    // Runs on every recomposition of this composable, not once per display, so the visibility
    // report repeats whenever timeLeftMs or other read state changes.
    viewModel.sendPostExpiryBiData(
        processVisibility = true
    )
}
