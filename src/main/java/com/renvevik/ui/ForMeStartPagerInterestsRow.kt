/*
 * Draws a compact row of round interest pictures loaded through Glide. ForMeStartPagerLoadingImage
 * fills the slot while a picture loads, and ForMeStartPagerFailureImage fills it when loading
 * fails. The class is itself a composable function value, so an instance can be passed wherever a
 * @Composable () -> Unit slot is expected.
 */
package com.renvevik.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.obradex.R
import com.renvevik.objects.Interest
import com.skydoves.landscapist.glide.GlideImage
import kotlin.math.min
import unnamed.AppThemeColors

/**
 * Row of overlapping round writer pictures for the first [writersPicsLimit] interests,
 * drawn in reverse order. Interests without an image are skipped.
 */
internal class ForMeStartPagerInterestsRow(
    private val interests: ArrayList<Interest>,
    private val writersPicsLimit: Int,
    private val context: Context,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Spacing of -8 dp makes each picture overlap its neighbour by 8 dp.
        Row(
            horizontalArrangement = Arrangement.spacedBy((-8).dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // min keeps a limit larger than the list in range: with 5 interests and a limit of 3,
            // items 0 to 2 are taken and drawn as 2, 1, 0. A limit of 0 or an empty list gives an
            // empty row.
            interests.subList(0, min(interests.size, writersPicsLimit)).reversed().forEach { interest ->
                interest.image?.takeIf { it.trim() != "" }?.let {
                    // Each picture is 28 dp square, clipped to a circle with a 1 dp themed border
                    // over a fixed background colour.
                    GlideImage(
                        imageModel = { interest.image },
                        modifier = Modifier
                            .height(28.dp)
                            .width(28.dp)
                            .clip(CircleShape)
                            .border(
                                1.dp,
                                AppThemeColors(
                                    context,
                                    { }
                                ).mySectionWriterPicBorderColor,
                                CircleShape
                            )
                            .background(colorResource(id = R.color.my_section_writer_pic_bg))
                            .align(Alignment.CenterVertically),
                        loading = { with(ForMeStartPagerLoadingImage(context)) { Content(it) } },
                        failure = { with(ForMeStartPagerFailureImage(context)) { Content(it) } }
                    )
                }
            }
        }
    }
}
