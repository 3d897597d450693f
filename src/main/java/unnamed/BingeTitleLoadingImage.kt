/*
 * Shows the same fixed placeholder drawable while a Glide title image is still loading, so the
 * loading and failure states look alike.
 */
package unnamed

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.obradex.R
import com.renvevik.fragments.SectionPageFragmentCompose
import com.skydoves.landscapist.glide.GlideImageState
import com.skydoves.landscapist.rememberDrawablePainter

internal class BingeTitleLoadingImage(private val fragment: SectionPageFragmentCompose)
{
    @Composable
    operator fun invoke(boxScope: BoxScope, it: GlideImageState.Loading)
    {
        // The drawable is resolved through the fragment's context, which throws when the fragment
        // is detached; the loading state itself is ignored.
        Image(
            painter = rememberDrawablePainter(AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.default_type_12)),
            contentDescription = null,
        )
    }
}
