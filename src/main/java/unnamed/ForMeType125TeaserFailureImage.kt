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
 * Failure slot for a Glide image. It draws the same default_type_12 drawable as the loading slot,
 * so a failed load keeps the placeholder.
 */
internal class ForMeType125TeaserFailureImage(private val context: Context) :
    Function4<BoxScope, GlideImageState.Failure, Composer, Int, Unit> {
    override fun invoke(
        scope: BoxScope,
        it: GlideImageState.Failure,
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
