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
import com.evmevex.R
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.openSansHebrewFamily

/**
 * Resubscribe threat screen: lays out the close control, the title and subtitle,
 * the bullet texts and the action button, right to left.
 */
@Composable
fun ResubscribeThreatScreen(
    viewModel: ResubscribeViewModel,
    onResubscribeThreatScreenButton: () -> Unit,
    resubscribeScreenState: MutableState<Boolean>
) {
    val ctx = LocalContext.current
    // Forces right-to-left for the whole subtree, so Start means the right edge and End the left
    // edge in every child below; the close control's End alignment therefore puts it on the left.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppThemeColors(ctx) {}.resubscribeBgColor)
                .padding(top = 18.dp, end = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Box sizes to the padded icon; TopStart keeps the icon in the top-right corner of
            // that area under Rtl.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .align(alignment = Alignment.End)
                    .clickable {
                        // The close control only flips the shared state and sends no event, unlike
                        // the action button, which sends the false event first.
                        resubscribeScreenState.value = !resubscribeScreenState.value
                    }
                    .padding(start = 30.dp, top = 30.dp, end = 20.dp, bottom = 30.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(id = AppThemeResources(ctx) {}.closeIcon),
                    contentDescription = "סגור",
                    modifier = Modifier
                        .height(10.dp)
                        .width(10.dp)
                )
            }
            // Decorative image; the empty description keeps screen readers from announcing it.
            Image(
                painter = painterResource(id = R.drawable.resubscribe_exit),
                contentDescription = "",
                modifier = Modifier
                    .padding(10.dp)
                    .wrapContentSize()
                    .padding()
            )
            // Title is drawn only when the view model supplies one; null skips it, while an empty
            // string still takes its 22dp of vertical padding.
            viewModel.resubscribeThreatData.resubscribeTitle?.let {
                Text(
                    text = it, color = AppThemeColors(ctx) {}.teaserTitleColor,
                    fontSize = 28.dp.dpToSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansHebrewFamily,
                    modifier = Modifier.padding(top = 10.dp, bottom = 12.dp)
                )
            }

            // Same rule as the title: null hides the subtitle, empty still reserves padding.
            viewModel.resubscribeThreatData.resubscribeSubtitle?.let {
                Text(
                    text = it, color = AppThemeColors(ctx) {}.teaserTitleColorNew,
                    fontSize = 16.dp.dpToSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansHebrewFamily,
                    modifier = Modifier.padding(top = 10.dp, bottom = 12.dp)
                )
            }


            // Bullets align to Start, which under Rtl is the right edge, inset 28dp on both sides.
            Column(
                modifier = Modifier.padding(start = 28.dp, end = 28.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Each of the ten bullet slots is shown only when non-null and non-empty, so gaps
                // in the numbering leave no blank rows; order on screen follows the field number,
                // 1 through 10.
                viewModel.resubscribeThreatData.resubscribeText1?.let {
                    // The empty check keeps a lone bullet sign with no text from being drawn.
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

                // Same null-and-empty rule as slot 1.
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

                // Last bullet slot; bullets past ten are not drawn because no further fields are
                // read.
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

            // Without button text the whole button, and so the false event and the callback, is
            // absent; the close control is then the only way to dismiss.
            viewModel.resubscribeThreatData.resubscribeButtonText?.let {
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(top = 32.dp, bottom = 20.dp)
                        .clip(RoundedCornerShape(26.dp))
                        .background(colorResource(id = R.color.resubscribe_button))
                        .clickable {
                            // The false event goes out before the callback and the state flip, so
                            // it is sent even if the callback or the recomposition after the flip
                            // changes what is shown.
                            viewModel.sendThreatScreenBiData(false)
                            onResubscribeThreatScreenButton()
                            // Toggles rather than sets false, so this closes the screen only while
                            // the state is true when tapped; the close control uses the same
                            // toggle.
                            resubscribeScreenState.value = !resubscribeScreenState.value
                        },
                    contentAlignment = Alignment.TopStart,
                ) {
                    // One line only and text direction set to Rtl so a label starting with Latin
                    // or digits still lays out right to left; longer labels are cut at one line.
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

    // Runs on every composition of this function, not once per screen show, so each recomposition
    // sends the true event again; wrap it in an effect keyed to the screen if it must fire once.
    viewModel.sendThreatScreenBiData(true)

}
