@file:JvmName("PurchaseBoxKt")

package com.tm.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.openSansHebrewFamily

// Picks the top section of the purchase box by its "type" value.
@Composable
fun PurchaseBoxTop(context: Context, purchaseValues: HashMap<String, String>) {
    // A missing "type" key, or any value other than "reviews" or "features", falls through to the
    // default layout, so unknown types never leave the box top empty.
    when (purchaseValues["type"]) {
        "reviews" -> PurchaseBoxTopReviews(context, purchaseValues)
        "features" -> PurchaseBoxTopFeatures(context, purchaseValues)
        else -> PurchaseBoxTopDefault(context, purchaseValues)
    }
}

// Logo followed by the optional title and sub-title.
@Composable
fun PurchaseBoxTopDefault(context: Context, purchaseValues: HashMap<String, String>) {
    // Size is fixed at 167 by 22 dp whatever the logo's own aspect ratio; the empty description
    // keeps it out of accessibility reading.
    Image(
        painter = painterResource(AppThemeResources(context) {}.logo),
        contentDescription = "",
        modifier = Modifier
            .padding(top = 16.dp)
            .height(22.dp)
            .width(167.dp)
    )
    // An absent "title" key skips the Text entirely, so the sub-title then sits 10 dp under the
    // logo instead of below a title.
    purchaseValues["title"]?.let { title ->
        Text(
            text = title,
            modifier = Modifier.padding(top = 65.dp),
            color = AppThemeColors(context) {}.purchaseBoxTitleColor,
            fontSize = dpToSp(32.dp),
            fontWeight = FontWeight.Normal,
            fontFamily = openSansHebrewFamily,
            textAlign = TextAlign.Center,
            maxLines = 3,
            style = TextStyle(textDirection = TextDirection.Rtl)
        )
    }
    // Text is laid out right-to-left and capped at three lines, so longer sub-titles are cut off
    // rather than growing the box.
    purchaseValues["sub-title"]?.let { subTitle ->
        Text(
            text = subTitle,
            modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp),
            color = AppThemeColors(context) {}.purchaseBoxTitleColor,
            fontSize = dpToSp(18.dp),
            fontWeight = FontWeight.Normal,
            fontFamily = openSansHebrewFamily,
            textAlign = TextAlign.Center,
            maxLines = 3,
            style = TextStyle(textDirection = TextDirection.Rtl)
        )
    }
}
