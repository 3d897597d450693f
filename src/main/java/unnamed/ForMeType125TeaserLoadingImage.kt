package unnamed

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import com.obradex.R
import com.skydoves.landscapist.rememberDrawablePainter
import com.skydoves.landscapist.glide.GlideImageState
import kotlin.jvm.functions.Function4

/**
 * Loading slot for a Glide image. It draws the same default_type_12 drawable as the failure slot,
 * so loading and failure look alike.
 */
internal class ForMeType125TeaserLoadingImage(private val context: Context) :
    Function4<BoxScope, GlideImageState.Loading, Composer, Int, Unit> {
    override fun invoke(
        scope: BoxScope,
        it: GlideImageState.Loading,
        composer: Composer,
        changed: Int
    ) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 641) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // With a null contentDescription, accessibility services skip this placeholder.
        Image(
            rememberDrawablePainter(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.default_type_12
                )
            ), contentDescription = null
        )
    }
}
