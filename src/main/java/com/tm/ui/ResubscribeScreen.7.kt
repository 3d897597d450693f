package com.tm.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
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

// Draws the post-expiry resubscribe screen: its close button, image, titles,
// body text and resubscribe button, laid out right to left.
@Composable
fun ResubscribePostExpiry(
    viewModel: ResubscribeViewModel,
    onResubscribePostExpiryButton: () -> Unit,
    resubscribeScreenState: MutableState<Boolean>,
) {

    val resources = LocalContext.current


    // Forcing right-to-left here mirrors Start and End for every child, so Alignment.End and the
    // end padding below land on the left side of the screen.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {

        // The background color is resolved through the theme wrapper, so it follows the active
        // theme instead of one fixed resource.
        val color = AppThemeColors(resources) { visualWrapper ->
            visualWrapper.resubscribeBgColor
        }.resubscribeBgColor

        // The 8 dp end padding is on the physical left here, because of the right-to-left
        // direction above.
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
                        // Tapping anywhere in the padded box closes the screen. The 30 dp padding
                        // comes after clickable, so it enlarges the touch target around the 15 dp
                        // icon rather than shrinking it.
                        closeResubscribePopUp(resubscribeScreenState)
                    }
                    .padding(start = 30.dp, top = 30.dp, end = 20.dp, bottom = 30.dp),
            ) {
                Image(
                    painter = painterResource(
                        AppThemeResources(resources) { drawableWrapper ->
                            drawableWrapper.closePopUpIcon
                        }.closePopUpIcon
                    ),
                    contentDescription = "סגור",
                    modifier = Modifier
                        .height(15.dp)
                        .width(15.dp),
                )
            }

            // The empty content description marks this image as decorative for accessibility
            // services.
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
                // Each text block renders only when its field is non-null. A missing title, text
                // or button label removes that element entirely and the column closes up.
                Text(
                    text = it,
                    modifier = Modifier
                        .padding(top = 10.dp, bottom = 12.dp),
                    color = AppThemeColors(resources) { visualWrapper ->
                        visualWrapper.teaserTitleColorNew
                    }.teaserTitleColorNew,
                    fontSize = dpToSp(28.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = openSansHebrewFamily,
                )
            }

            //  TITLE NORMAL - CENTERED
            viewModel.resubscribePostExpiryLogicData.resubscribeTitle?.let {
                // The fixed 340 dp width with centered alignment gives this title a stable
                // wrapping width whatever the screen size. On narrower screens it can overflow the
                // column.
                Text(
                    text = it,
                    modifier = Modifier
                        .width(340.dp)
                        .wrapContentHeight()
                        .padding(top = 10.dp, bottom = 12.dp),
                    color = AppThemeColors(resources) { visualWrapper ->
                        visualWrapper.teaserTitleColorNew
                    }.teaserTitleColorNew,
                    fontSize = dpToSp(28.dp),
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansHebrewFamily,
                    textAlign = TextAlign.Center,
                )
            }

            //  TEXT BOLD - BIG
            viewModel.resubscribePostExpiryLogicData.resubscribeText?.let {
                Text(
                    text = it,
                    color = AppThemeColors(resources) { visualWrapper ->
                        visualWrapper.teaserTitleColorNew
                    }.teaserTitleColorNew,
                    fontSize = dpToSp(28.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = openSansHebrewFamily,
                )
            }

            //  RESUBSCRIBE - BUTTON
            viewModel.resubscribePostExpiryLogicData.resubscribeButtonText?.let {
                // Padding comes before clip and background, so the 32 dp top and 20 dp bottom gaps
                // stay outside the rounded 26 dp pill and are not clickable. Only the area around
                // the text takes taps.
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(top = 32.dp, bottom = 20.dp)
                        .clip(RoundedCornerShape(26.dp))
                        .background(colorResource(id = R.color.resubscribe_button))
                        .clickable {
                            // The click handler gets the callback, the view model and the screen
                            // state together, so the button can both report the action and dismiss
                            // this screen.
                            onResubscribeButtonClick(
                                onResubscribePostExpiryButton,
                                viewModel,
                                resubscribeScreenState,
                            )
                        },
                    contentAlignment = Alignment.TopStart,
                ) {
                    // maxLines = 1 keeps the pill a single row. Longer button text is cut off
                    // instead of wrapping and making the button taller.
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

    // This call sits in the composable body, so it runs on the first composition and again on
    // every recomposition, not only once per display. Move it into an effect if it must fire once.
    viewModel.sendPostExpiryBiData(true)
}
