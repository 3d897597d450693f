package unnamed

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import com.renvevik.activities.NewMainActivity

class PopupMenuDisposeResult(
    private val context: Context
): DisposableEffectResult {

    // Clears the shown popup and brings the bottom ad back
    override fun dispose() {
        (context as NewMainActivity).popupMenuState.value = null
        // After the cast, the context is smart-cast to NewMainActivity, so this needs no second
        // cast.
        context.showBottomAd.value = true
    }
}
