package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Recompose lambda: calls ForMeTeasersContent again with the captured arguments.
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
) {
    @Composable
    operator fun invoke() {
        // The colour is kept as Compose's packed colour value.
        ForMeTeasersContent(context, text, subText, size, position, enabled, Color(color.toULong()), modifier, index, extraText)
    }
}
