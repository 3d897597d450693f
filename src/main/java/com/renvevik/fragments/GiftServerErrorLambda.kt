/*
 * Draws a full-width error sheet whose only action is to call the onDismiss callback passed to the
 * constructor, from either the top-corner icon or the text button at the bottom. Colors and the
 * close icon come from AppThemeColors and AppThemeResources, each built from the stored context at
 * every lookup, while the strings come from resources. The outer Box stacks the icon Box under a
 * centered Column. The class keeps no state of its own, so every invoke lays out the same content.
 */
package com.renvevik.fragments

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import com.obradex.R
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.dpToSp
import unnamed.mainFontFamily

    // Content of the gift server error sheet: a close icon in the top corner, then title, text and a dismiss button.
    internal class GiftServerErrorLambda(
        private val context: Context,
        private val onDismiss: (() -> Unit)
    ) {
        /**
         * The sheet's composable body; the Compose compiler skips it when the inputs are unchanged.
         */
        @Composable
        operator fun invoke() {
            // run only executes its block here, and its result is discarded, so the layout would
            // be the same without it.
            run {
                // TopStart only places children that set no alignment of their own. The close Box
                // overrides it with TopEnd, and the Column fills the width, so the alignment has
                // no visible effect on it.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(AppThemeColors(context) {}.giftBottomSheetBg),
                    contentAlignment = Alignment.TopStart,
                    content = {
                        Box(
                            modifier = Modifier
                            .align(Alignment.TopEnd)
                            .wrapContentSize()
                                .clickable {
                                    // clickable comes before padding in the chain, so the 12dp top
                                    // and end padding is part of the tap area. With the 16dp icon,
                                    // about 28 by 28dp responds to touch, not just the icon.
                                    onDismiss.invoke()
                                }
                            .padding(top = 12.dp, end = 12.dp)
                    ) {
                        // The 16dp icon plus its 12dp top padding ends 28dp down, inside the
                        // Column's 56dp top padding, so it never overlaps the title.
                        Image(
                            painterResource(
                                id = AppThemeResources(context) {}
                                    .popupCloseIcon
                            ),
                            contentDescription = "close",
                            modifier = Modifier
                                .height(16.dp)
                                .width(16.dp)
                        )
                    }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 56.dp, vertical = 56.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The title has the full width minus 112dp of horizontal padding, and
                        // maxLines 1 cuts anything longer to a single line. Sizes are written in
                        // dp and converted with dpToSp. The style forces right-to-left text
                        // direction whatever the layout direction is.
                        Text(
                            text = stringResource(id = R.string.bottom_gift_server_error_title),
                            modifier = Modifier.padding(2.dp),
                            color = AppThemeColors(context) {}.purchaseBoxTitleColor,
                            fontSize = 21.dp.dpToSp(),
                            fontWeight = FontWeight.Bold,
                            fontFamily = mainFontFamily,
                            textAlign = TextAlign.Center,
                            lineHeight = 32.dp.dpToSp(),
                            maxLines = 1,
                            style = TextStyle(textDirection = TextDirection.Rtl)
                        )
                        // The body text may wrap to two lines, and any text past the second line
                        // is truncated. It shares the title's color, not a separate text color.
                        Text(
                            text = stringResource(id = R.string.bottom_gift_server_error_text),
                            modifier = Modifier.padding(2.dp),
                            color = AppThemeColors(context) {}.purchaseBoxTitleColor,
                            fontSize = 16.dp.dpToSp(),
                            fontWeight = FontWeight.Normal,
                            fontFamily = mainFontFamily,
                            textAlign = TextAlign.Center,
                            lineHeight = 24.dp.dpToSp(),
                            maxLines = 2,
                            style = TextStyle(textDirection = TextDirection.Rtl)
                        )
                        // Here padding comes before clickable, so the 24dp gap above the button is
                        // not tappable; only the text's own bounds respond.
                        Text(
                            text = stringResource(id = R.string.bottom_gift_server_error_button),
                            modifier = Modifier
                                .padding(top = 24.dp)
                                .clickable {
                                    // This calls the same callback as the close icon, so both
                                    // exits behave the same way. Nothing in this class hides the
                                    // sheet; that is left to the onDismiss it was given.
                                    onDismiss.invoke()
                                },
                            color = AppThemeColors(context) {}.giftBottomSheetButton,
                            fontSize = 16.dp.dpToSp(),
                            fontWeight = FontWeight.Bold,
                            fontFamily = mainFontFamily,
                            textAlign = TextAlign.Center,
                            lineHeight = 24.dp.dpToSp(),
                            maxLines = 1,
                            style = TextStyle(textDirection = TextDirection.Rtl)
                        )
                    }

                    }
                )

            }
        }
    }
