/*
 * Shows an article's main-media images as a slideshow that advances by itself, with a caption and
 * optional position dots. A single state value holds the current index and the URL and caption
 * lists. The composable body reads that state to choose what to draw, and a coroutine started once
 * replaces it every three seconds. Until the coroutine fills the lists, the URL and caption come
 * straight from the article's images at the current index.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.obradex.R
import com.renvevik.objects.Article
import com.renvevik.objects.ImageBitmapGallery
import com.renvevik.ui.getWideImageHeight
import kotlinx.coroutines.delay

@Composable
fun ImageGallery(
    context: Context, article: Article,
    widthRatio: Float, showDots: Boolean = false, isWide: Boolean = false
) {
    // The state is replaced as a whole and never mutated, so each assignment in the coroutine
    // triggers recomposition.
    var imageBitmapGallery by remember { mutableStateOf(ImageBitmapGallery()) }
    // Prefers the coroutine's caption list. While that list is shorter than the index, it falls
    // back to the article image's own caption, which may be null and then hides both caption
    // texts.
    val caption = if(imageBitmapGallery.captionList.size > imageBitmapGallery.index) imageBitmapGallery.captionList[imageBitmapGallery.index] else article.articlePageData?.articlePageMainMedia?.images?.getOrNull(
        imageBitmapGallery.index)?.imageCaption
    val url = if(article.articlePageData?.articlePageMainMedia?.images?.let { it.size > imageBitmapGallery.index } == true) article.articlePageData?.articlePageMainMedia?.images?.get(
        imageBitmapGallery.index)?.image else null
    // After the coroutine has run, the type-specific URL from urlList wins over the plain image
    // field chosen in url. With no images at the index, both are absent and url2 is null.
    val url2 = if(imageBitmapGallery.urlList.size > imageBitmapGallery.index) imageBitmapGallery.urlList[imageBitmapGallery.index] else url
    Box(Modifier.fillMaxWidth().height(getWideImageHeight(context, widthRatio, isWide).dp)) {
        // Fades over 1000 ms whenever url2 changes, and equal consecutive URLs produce no fade.
        // The caption is read from the enclosing scope, so both fading layers show the current
        // caption.
        Crossfade(targetState = url2, animationSpec = tween(1000)) { targetUrl ->
            Box(Modifier.fillMaxSize().align(Alignment.BottomCenter)) {
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current).data(targetUrl)
                            .apply {
                                // Shown while the image is loading.
                                placeholder(R.drawable.default_type_10)
                            }
                            .build()
                    ),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().align(Alignment.BottomCenter)
                )
                if (caption != null) {
                    // Types are trimmed before comparing. Types 51, 410 and 710 get 10 dp of top
                    // padding, types 10 and 210 get 45 dp, and all others get 35 dp.
                    val topPadding = if (article.type?.trim() == "51" || article.type?.trim() == "410" || article.type?.trim() == "710") 10.dp
                        else if (article.type?.trim() == "10" || article.type?.trim() == "210") 45.dp
                        else 35.dp
                    val startPadding = if (article.type?.trim() == "51" || article.type?.trim() == "410" || article.type?.trim() == "710") 15.dp else 10.dp
                    // Shadow copy drawn slightly offset behind the caption
                    Text(
                        text = caption,
                        modifier = Modifier.align(Alignment.TopStart).padding(start = startPadding, top = topPadding).offset(1.dp, 1.dp).alpha(0.75f),
                        color = Color.DarkGray,
                        fontSize = dpToSp(14.dp),
                        fontWeight = FontWeight.Bold,
                        fontFamily = mainFontFamily,
                        maxLines = 1
                    )
                    // Drawn after the grey copy so the white text sits on top, one dp up and to
                    // the left of it.
                    Text(
                        text = caption,
                        modifier = Modifier.align(Alignment.TopStart).padding(start = startPadding, top = topPadding),
                        color = Color.White,
                        fontSize = dpToSp(14.dp),
                        fontWeight = FontWeight.Bold,
                        fontFamily = mainFontFamily,
                        maxLines = 1
                    )
                }
            }
        }
        // Draws one dot per article image, centred along the bottom edge. The selected dot follows
        // the state index, so it moves on each three-second tick.
        if(showDots) Row(
            Modifier.background(Color.Transparent).fillMaxWidth().wrapContentHeight().align(Alignment.BottomCenter).padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            article.articlePageData?.articlePageMainMedia?.images?.forEachIndexed { count, _ ->
                Image(
                    painter = if (count == imageBitmapGallery.index) painterResource(R.drawable.selected_dot) else painterResource(R.drawable.unselected_dot),
                    contentDescription = "",
                    modifier = Modifier.height(16.dp).width(16.dp)
                )
            }
        }
    }
    // Keyed on Unit, so it starts once when the composable enters composition and is cancelled
    // when it leaves. A different article passed in later does not restart it.
    LaunchedEffect(Unit) {
        // Without images there is nothing to cycle, so the state keeps its default value.
        if (article.articlePageData?.articlePageMainMedia?.images == null) return@LaunchedEffect
        val urlList = ArrayList<String?>()
        val captionList = ArrayList<String?>()
        ImageLoader(context)
        // Builds both lists in image order, so position i in each list matches image i.
        article.articlePageData?.articlePageMainMedia?.images!!.forEachIndexed { position, image ->
            captionList.add(position, image.imageCaption)
            // Type 210 prefers image1, and types other than 210, 10, 510 and 610 prefer image2.
            // Either preference needs a non-blank value, otherwise image is used. Types 10, 510
            // and 610 always use image.
            urlList.add(position, when (article.type) {
                "210" -> if (image.image1 != null && image.image1!!.trim() != "") image.image1 else image.image
                "10", "510", "610" -> image.image
                else -> if (image.image2 != null && image.image2!!.trim() != "") image.image2 else image.image
            })
        }
        var index = 0
        // Advance to the next image every three seconds, wrapping around after the last one
        while (true) {
            // The delay sits outside the try, so cancellation thrown by delay propagates and ends
            // the loop instead of being caught.
            delay(3000)
            try {
                // The index wraps to 0 once it reaches the last position. With three images it
                // goes 1, 2, 0, 1 on successive ticks, and with one image it stays 0. Null entries
                // are replaced so the new lists hold no nulls. Any exception, such as the images
                // list becoming null, skips only that tick.
                if (index >= article.articlePageData?.articlePageMainMedia?.images!!.size - 1) index = 0 else index++
                imageBitmapGallery = ImageBitmapGallery(index, ArrayList(urlList.map { it ?: "" }), ArrayList(captionList.map { it ?: "" }))
            } catch (e: Exception) {
            }
        }
    }
}
