package unnamed

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Recompose lambda: forwards the captured arguments together with the composer and the changed flags.
class ForMeTeasersExternalSyntheticLambda5(
    val context: Context,
    val text: String,
    val subText: String,
    val size: Float,
    val position: Int,
    val enabled: Boolean,
    val color: Long,
    val modifier: Modifier,
    val index: Int,
    val extraText: String,
    val changed: Int,
    val defaults: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        // The casts are unchecked, so a non-Composer first argument or a non-Int second one throws
        // ClassCastException; the captured changed and defaults values pass through unmodified on
        // every recomposition.
        return ForMeTeasersKt.ForMeTeasersContent(context, text, subText, size, position, enabled, color, modifier, index, extraText, changed, defaults, composer as Composer, changedFlags as Int)
    }
}
