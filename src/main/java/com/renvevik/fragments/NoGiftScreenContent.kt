/*
 * Draws the bottom-sheet body shown when no gift remains, as a composable reached through invoke
 * on an instance built with a Context, a dismiss callback and the two texts. An outer full-width
 * Box paints the theme sheet background and stacks a top-end close icon with a centred Column
 * holding the gift icon, title, body text and a text button. Both the close icon and the button
 * call onDismiss, and the class holds no state of its own. Colours and images come from
 * AppThemeColors and AppThemeResources built on the stored Context at each use.
 */
package com.renvevik.fragments

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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

// Sheet content shown when no gift is left: a close icon, the gift icon, title, text and a dismiss button.
internal class NoGiftScreenContent(
    private val context: Context,
    private val onDismiss: () -> Unit,
    private val giftTitle: String,
    private val giftText: String,
) {
    /**
     * Being an operator invoke, an instance is called like a composable, e.g.
     * NoGiftScreenContent(ctx, onDismiss, title, text)() inside a sheet's content.
     */
    @Composable
    operator fun invoke() {
        Box(
            Modifier.fillMaxWidth().wrapContentHeight()
                .background(AppThemeColors(context) {}.giftBottomSheetBg)
        ) {
            // Here clickable comes before padding, so the 12dp top and end padding is part of the
            // tap area: the 16dp icon gives a 28 by 28dp target.
            Box(
                Modifier.align(Alignment.TopEnd).wrapContentSize()
                    .clickable { onDismiss() }
                    .padding(top = 12.dp, end = 12.dp)
            ) {
                Image(
                    painterResource(AppThemeResources(context) {}.popupCloseIcon, ),
                    "close",
                    Modifier.height(16.dp).width(16.dp)
                )
            }

            // padding(42.dp, 14.dp) is horizontal then vertical, so the children get the sheet
            // width minus 84dp.
            Column(
                Modifier.fillMaxWidth().wrapContentHeight().padding(42.dp, 14.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Its 28dp top padding plus the Column's 14dp puts the icon 42dp below the sheet
                // top.
                Image(
                    painterResource(AppThemeResources(context) {}.smallGiftIcon),
                    "\u05db\u05ea\u05d1\u05d4 \u05d1\u05de\u05ea\u05e0\u05d4",
                    Modifier.wrapContentSize().padding(top = 28.dp)
                )

                Text(
                    giftTitle,
                    Modifier.padding(top = 12.dp),
                    color = AppThemeColors(context) {}.purchaseBoxTitleColor,
                    fontSize = dpToSp(21.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = mainFontFamily,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = TextStyle(textDirection = TextDirection.Rtl)
                )

                // The 24dp side padding adds to the Column's 42dp, leaving the body the sheet
                // width minus 132dp for its two lines.
                Text(
                    giftText,
                    Modifier.padding(start = 24.dp, top = 6.dp, end = 24.dp, bottom = 18.dp),
                    color = AppThemeColors(context) {}.purchaseBoxTitleColor,
                    fontSize = dpToSp(16.dp),
                    fontWeight = FontWeight.Normal,
                    fontFamily = mainFontFamily,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    style = TextStyle(textDirection = TextDirection.Rtl)
                )

                // Here padding comes before clickable, so only the text itself, not its
                // 25/7/25/26dp padding, responds to taps.
                Text(
                    stringResource(R.string.bottom_gift_exceeded_button),
                    Modifier.padding(start = 25.dp, top = 7.dp, end = 25.dp, bottom = 26.dp)
                        .clickable { onDismiss() },
                    color = AppThemeColors(context) {}.purchaseBoxTitleColor,
                    fontSize = dpToSp(16.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = mainFontFamily,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = TextStyle(textDirection = TextDirection.Rtl)
                )
            }
        }
    }
}
