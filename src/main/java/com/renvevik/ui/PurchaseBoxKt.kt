package com.renvevik.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import java.util.HashMap
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.dpToSp
import unnamed.getMainFontFamily

/**
 * Chooses the top section of the purchase box from purchaseValues["type"]; a missing key or any
 * value other than "features" or "reviews" falls through to the default layout.
 */
@Composable
fun PurchaseBoxTop(context: Context, purchaseValues: HashMap<String, String>) {
    when(purchaseValues["type"]) {
        "features" -> {
            PurchaseBoxTopFeatures(context, purchaseValues)
        }
        "reviews" -> {
            PurchaseBoxTopReviews(context, purchaseValues)
        }
        else -> {
            PurchaseBoxTopDefault(context, purchaseValues)
        }
    }
}

@Composable
fun PurchaseBoxTopDefault(context: Context, purchaseValues: HashMap<String, String>) {
    Image(
        painter = painterResource(
            AppThemeResources(
                context, {
                    // This lambda is handed to AppThemeResources and repeats the logo's own size
                    // and 16 dp top padding, so it draws a logo identical to the outer Image.
                    Image(
                        painter = painterResource(id = R.drawable.pym_logo_green),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(0.dp, 16.dp, 0.dp, 0.dp)
                            .height(22.dp)
                            .width(167.dp),
                    )
                }).logo
        ),
        contentDescription = "",
        modifier = Modifier
            .padding(0.dp, 16.dp, 0.dp, 0.dp)
            .height(22.dp)
            .width(167.dp),
    )
    // Each text is drawn only when its key is present, so a map with neither "title" nor
    // "sub-title" shows the logo alone.
    val title = purchaseValues["title"]
    if (title != null) {
        // The 65 dp top padding sets this title well below the 22 dp logo; the text is
        // right-to-left, centred and cut off after three lines.
        Text(
            text = title,
            modifier = Modifier.padding(0.dp, 65.dp, 0.dp, 0.dp),
            color = (AppThemeColors(
                context, {
                    Text(
                        text = "",
                        color = Color(0xFF000000)
                    )
                }).purchaseBoxTitleColor),
            fontSize = dpToSp(32.dp),
            fontFamily = getMainFontFamily(),
            fontWeight = FontWeight.Normal,
            style = TextStyle(textDirection = TextDirection.Rtl),
            textAlign = TextAlign.Center,
            maxLines = 3
        )
    }
    // The key is spelled "sub-title" with a hyphen and must match that spelling exactly to be
    // found.
    val subTitle = purchaseValues["sub-title"]
    if (subTitle != null) {
        // This reads the same purchaseBoxTitleColor as the title; only the lambda's colour,
        // 0xFFBCBCBC against 0xFF000000, and the 18 dp size differ.
        Text(
            text = subTitle,
            modifier = Modifier.padding(20.dp, 10.dp, 20.dp, 0.dp),
            color = (AppThemeColors(
                context, {
                    Text(
                        text = "",
                        color = Color(0xFFBCBCBC)
                    )
                }).purchaseBoxTitleColor),
            fontSize = dpToSp(18.dp),
            fontFamily = getMainFontFamily(),
            fontWeight = FontWeight.Normal,
            style = TextStyle(textDirection = TextDirection.Rtl),
            textAlign = TextAlign.Center,
            maxLines = 3
        )
    }
}
