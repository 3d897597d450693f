/*
 * Draws the top band of the reviews purchase screen as a box whose height follows the screen
 * width. A themed background image is cropped to fill it, and a centered column overlays the
 * themed logo above ReviewsGallery. The context and purchaseValues are passed through to the
 * gallery unchanged.
 */
package com.renvevik.ui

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
import com.renvevik.util.Utils
import java.util.HashMap
import kotlin.math.roundToInt
import unnamed.AppThemeResources

@Composable
fun PurchaseBoxTopReviews(context: Context, purchaseValues: HashMap<String, String>) {

    // Screen width in pixels is divided by 1.56 and rounded before being converted to dp, so the
    // band keeps about a 1.56:1 width-to-height ratio. For example, 1080 px gives 692 px.
    val height = Utils.convertPixelsToDp((Utils.getScreenWidth(context) / 1.56F).roundToInt(), context)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height.dp),
        contentAlignment = Alignment.TopStart
    ) {

        //Background
        Image(
            painter = painterResource(AppThemeResources(
                context,
                {}
            ).reviewsTopBg),
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Box children stack in declaration order, so this column draws over the background. It
        // sits top-center, 16 dp below the top edge.
        Column (
            modifier = Modifier
                .align(Alignment.TopCenter)
                .wrapContentSize()
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            //App logo
            Image(
                painter = painterResource(AppThemeResources(
                    context,
                    {}
                ).logo
                ),
                contentDescription = "",
                modifier = Modifier
                    .height(17.dp)
                    .width(60.dp)
            )

            //Carousel that shows the reviews
            ReviewsGallery(context, purchaseValues)
        }
    }
}
