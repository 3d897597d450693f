/*
 * Shows a fixed placeholder drawable in place of a title image once a Glide load has failed. The
 * owning fragment supplies the Context used to resolve that drawable.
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

internal class BingeTitleFailureImage(private val fragment: SectionPageFragmentCompose)
{
    @Composable
    operator fun invoke(boxScope: BoxScope, it: GlideImageState.Failure)
    {
        // requireContext throws if the fragment is detached, so this composes only while it is
        // attached; the box scope and failure state are not read.
        Image(
            painter = rememberDrawablePainter(AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.default_type_12)),
            contentDescription = null,
        )
    }
}
