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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.evmevex.R
import com.tm.data.model.ResubscribeViewModel
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.openSansHebrewFamily

// Pre-expiry resubscribe content: background, close icon, texts and button,
// laid out right-to-left.
@Composable
internal fun ResubscribePreExpiryContent(
    viewModel: ResubscribeViewModel,
    onResubscribePreExpiryButton: () -> Unit,
    resubscribeScreenState: MutableState<Boolean>,
) {

    val context = LocalContext.current
    // Everything below is laid out right-to-left whatever the device locale, so Alignment.End puts
    // the close icon on the left edge and start/end paddings are mirrored.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {

            // Clipping the outer box to rounded top corners trims the column's background as well,
            // so only the top edge shows curved corners while the bottom stays square.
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
                    // The close icon is aligned to End, which under the forced RTL direction is
                    // the left side. Its padding comes after clickable, so the padded area is part
                    // of the tap target.
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.End)
                            .clickable { dismissAction(resubscribeScreenState) }
                            .padding(top = 15.dp, end = 15.dp, bottom = 20.dp)
                    ) {
                        Image(
                            painter = painterResource(id = AppThemeResources(context) {}.closePopUpIcon),
                            contentDescription = "סגור",
                        )
                    }
                    Column(
                        modifier = Modifier
                            .padding(top = 16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {

                        // Each text block is emitted only when its value is non-null. A null
                        // title, body or button text removes that element and its padding, and the
                        // layout closes the gap.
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
                            // The body text is held to 218dp wide and at most 3 lines. Longer text
                            // is cut off after the third line.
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
                        // Without button text there is no button, so resubscribeAction cannot be
                        // reached and the close icon is the only action left.
                        viewModel.resubscribePreExpiryLogicData.resubscribeButtonText?.let {
                            // The clip comes before background and clickable, so both the fill and
                            // the touch ripple stay inside the 26dp rounded shape.
                            Box(
                                modifier = Modifier.wrapContentSize()
                                    .padding(top = 32.dp, bottom = 20.dp)
                                    .clip(RoundedCornerShape(26.dp))
                                    .background(colorResource(id = R.color.resubscribe_button))
                                    .clickable {
                                        resubscribeAction(onResubscribePreExpiryButton, viewModel, resubscribeScreenState)
                                    }
                            ) {
                                // Text direction is set to RTL explicitly on top of the provider's
                                // layout direction, and maxLines = 1 keeps the button a single
                                // row.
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
                        // The empty content description marks the image as decorative, so
                        // accessibility services skip it.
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
    // Runs in the composable body, not in a side effect, so it fires on the first composition and
    // again on every recomposition, each time passing true.
    viewModel.sendPreExpiryBiData(true)

}
