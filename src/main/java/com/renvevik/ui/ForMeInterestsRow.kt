/*
 * Draws a horizontal strip of overlapping round author pictures from the author-interest list held
 * in a shared mutable state. The row takes at most writersPicsLimit entries from the front of that
 * list, reverses them, and skips any entry whose image is null or blank, so fewer pictures than
 * the limit may appear. Each picture is loaded through GlideImage, with the same default drawable
 * shown while loading and on failure. Because Content reads interestsData.value, assigning a new
 * response to that state recomposes the row.
 */
package com.renvevik.ui

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.obradex.R
import com.renvevik.data.model.InterestActionResponse
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.rememberDrawablePainter
import kotlin.math.min
import unnamed.AppThemeColors

/**
 * writersPicsLimit caps how many pictures are considered; a limit of zero gives an empty row, and
 * a negative limit makes subList throw.
 */
internal class ForMeInterestsRow(
    private val interestsData: MutableState<InterestActionResponse>,
    private val writersPicsLimit: Int,
    private val context: Context
) {
    @Composable
    fun Content() {
        // The negative spacing pulls each 28 dp picture 8 dp over its neighbour, so three pictures
        // take 28 × 3 − 8 × 2 = 68 dp of width.
        Row(
            horizontalArrangement = Arrangement.spacedBy((-8).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Author pictures up to the limit, drawn in reverse order
            interestsData.value.authorInterests.subList(
                0,
                min(
                    interestsData.value.authorInterests.size,
                    writersPicsLimit,
                )
            ).reversed().forEach { interest ->
                if (interest.image != null && interest.image!!.trim() != "") {
                    // Example: with five authors and a limit of three, entries 0 to 2 are taken
                    // and emitted as 2, 1, 0, so entry 0 is drawn last and sits on top where it
                    // overlaps. Clipping comes before border and background, so both follow the
                    // circle.
                    GlideImage(
                        imageModel = { interest.image },
                        modifier =
                        Modifier
                            .height(28.dp)
                            .width(28.dp)
                            .clip(CircleShape)
                            .border(
                                1.dp,
                                color = AppThemeColors(context) {}.mySectionWriterPicBorderColor,
                                CircleShape,
                            )
                            .background(colorResource(id = R.color.my_section_writer_pic_bg))
                            .align(Alignment.CenterVertically),
                        loading = {
                            Image(
                                painter = rememberDrawablePainter(drawable =
                                AppCompatResources.getDrawable(
                                    context,
                                    R.drawable.default_type_12
                                )),
                                contentDescription = null,
                            )
                        },
                        failure = {
                            Image(
                                painter = rememberDrawablePainter(drawable =
                                AppCompatResources.getDrawable(
                                    context,
                                    R.drawable.default_type_12
                                )),
                                contentDescription = null,
                            )
                        },
                    )
                }

            }

        }

    }

}
