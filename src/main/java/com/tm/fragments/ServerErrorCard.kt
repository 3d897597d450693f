/*
 * Draws the server-error card of the gift bottom sheet: a fixed-height themed box with a close
 * icon in its top-end corner and a centered column of title, message and action text. The only
 * state it touches is the passed sheet, which supplies two of the strings and is dismissed by
 * either the icon or the action text. Theme colors and the icon are looked up through the passed
 * context each time they are read.
 */
package com.tm.fragments

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import com.evmevex.R
import com.tm.ui.dpToSp

import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.openSansHebrewFamily

@Composable
internal fun ServerErrorCard(context: Context, sheet: GiftBottomSheet) {
    // The padding comes before the clip, so the 12dp top gap sits outside the clipped area. Only
    // the top corners are rounded, and RectangleShape keeps the card's own shape from rounding the
    // bottom.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 12.dp)
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp)),
        shape = RectangleShape
    ) {
        // The height is fixed at 180dp, so the column below must fit its title, two-line message
        // and button inside it; the maxLines caps keep each text's height bounded.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(180.dp)
                .background(color = AppThemeColors(context) {}.giftBottomSheetBg),
            contentAlignment = Alignment.TopStart
        ) {
            // Box content can overlap, so this close target sits above the start of the column
            // rather than pushing it down.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .wrapContentSize()
                    .clickable {
                        sheet.dismiss()
                    }
                    .padding(top = 12.dp, end = 12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(id = AppThemeResources(context) {}.popupCloseIcon),
                    contentDescription = "close",
                    modifier = Modifier
                        .height(16.dp)
                        .width(16.dp)
                )
            }
            // The column fills the whole box and stacks from the top, so the vertical position of
            // each text comes from its own top padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 42dp top padding leaves room for the close icon. The text direction is
                // forced right-to-left whatever the device locale.
                Text(
                    text = sheet.getString(R.string.bottom_gift_server_error_title),
                    modifier = Modifier.padding(top = 42.dp),
                    color = AppThemeColors(context) {}.purchaseBoxTitleColor,
                    fontSize = dpToSp(dp = 21.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = openSansHebrewFamily,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = TextStyle(textDirection = TextDirection.Rtl)
                )
                // This text is capped at two lines and has 30dp side insets, so a longer message
                // is cut off rather than growing the fixed-height box.
                Text(
                    text = sheet.getString(R.string.bottom_gift_server_error_text),
                    modifier = Modifier.padding(start = 30.dp, top = 6.dp, end = 30.dp, bottom = 18.dp),
                    color = AppThemeColors(context) {}.purchaseBoxTitleColor,
                    fontSize = dpToSp(dp = 16.dp),
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansHebrewFamily,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    style = TextStyle(textDirection = TextDirection.Rtl)
                )
                // Unlike the two texts above, this label is resolved with Compose's stringResource
                // rather than through the sheet.
                Text(
                    text = stringResource(id = R.string.bottom_gift_server_error_button),
                    modifier = Modifier
                        .padding(start = 25.dp, top = 7.dp, end = 25.dp, bottom = 7.dp)
                        .clickable {
                            // This action only dismisses the sheet, the same as the close icon;
                            // nothing is retried from this card.
                            sheet.dismiss()
                        },
                    color = AppThemeColors(context) {}.purchaseBoxTitleColor,
                    fontSize = dpToSp(dp = 16.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = openSansHebrewFamily,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = TextStyle(textDirection = TextDirection.Rtl)
                )
            }
        }
    }
}
