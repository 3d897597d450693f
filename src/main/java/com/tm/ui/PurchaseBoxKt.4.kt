package com.tm.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tm.util.Utils
import java.util.HashMap
import unnamed.AppThemeResources

// Top banner of the purchase box: background image, logo and the reviews gallery.
// The banner height follows the screen width at a fixed aspect ratio.
@Composable
fun PurchaseBoxTopReviews(context: Context, purchaseValues: HashMap<String, String>) {
    // Height is screen width divided by 1.56, so the banner keeps a 1.56:1 width-to-height ratio;
    // e.g. a 1080 px wide screen gives round(692.3) = 692 px, then converted to dp because the
    // modifier takes dp.
    val bannerHeight = Utils.convertPixelsToDp(Math.round(Utils.getScreenWidth(context) / 1.56f), context)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(bannerHeight.dp)
    ) {
        // Drawn first so it sits beneath the column; Crop fills the whole box and trims overflow
        // instead of letterboxing when the image ratio differs from 1.56.
        Image(
            painter = painterResource(AppThemeResources(context) {}.reviewsTopBg),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Wraps its content and is pinned to the top centre, so logo and gallery stack downward
        // from 16 dp below the banner's top edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .wrapContentSize()
                .padding(top = 16.dp)
        ) {
            // Empty description marks the logo as decorative for accessibility services.
            Image(
                painter = painterResource(AppThemeResources(context) {}.logo),
                contentDescription = "",
                modifier = Modifier
                    .height(20.dp)
                    .width(97.dp)
            )
            ReviewsGallery(context = context, purchaseValues = purchaseValues)
        }
    }
}
