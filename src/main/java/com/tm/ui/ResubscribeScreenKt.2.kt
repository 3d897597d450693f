package com.tm.ui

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.tm.data.model.ResubscribeViewModel

import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.openSansHebrewFamily

// Content of the WhatsApp resubscribe bottom sheet: close button, texts, WhatsApp button and image.
@Composable
fun ResubscribeWhatsAppBottomSheetContent(
    viewModel: ResubscribeViewModel,
    onResubscribeWhatsAppBottomSheetButton: () -> Unit,
    resubscribeScreenState: MutableState<Boolean>
) {
    val context = LocalContext.current

    // Forces right-to-left layout for the whole sheet, so Start means the right edge and End the
    // left edge; paddings and alignments below are read in that direction.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {

        // Clipping only the top corners gives the sheet its rounded top edge while the bottom
        // stays square.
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

                // Aligned to End, which under RTL puts the close button at the left. Tapping it
                // only hides the sheet through the shared state and sends no BI event.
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
                    Image(
                        painter = painterResource(id = AppThemeResources(context) {}.closePopUpIcon),
                        contentDescription = "סגור"
                    )
                }

                // Start padding 52dp sits on the right under RTL and end padding 41dp on the left;
                // the button below uses the same values so both line up.
                Column(
                    modifier = Modifier
                        .padding(top = 20.dp, start = 52.dp, end = 41.dp),
                    horizontalAlignment = Alignment.Start
                ) {

                    // A null title is skipped entirely, with no empty row or padding left behind;
                    // the same holds for the body text below.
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

                    // Limited to three lines; longer text is cut off.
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

                // The button and the image below it are shown only when the WhatsApp text is
                // non-null, so a null text removes both.
                viewModel.resubscribeWhatsAppPopupData.resubscribeWhatsAppText?.let { text ->
                    Box {
                        // Order matters: the caller's action runs first, then the false-flagged BI
                        // event, and only then is the sheet hidden.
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

                    // BottomStart under RTL anchors the image to the bottom-right corner.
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
    // Runs on every composition of this sheet, not only the first, so the true-flagged BI event is
    // sent again on each recomposition; the button handler sends the false-flagged one.
    viewModel.sendWhatsAppPopupBiData(true)
}
