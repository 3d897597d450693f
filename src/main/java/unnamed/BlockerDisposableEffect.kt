/*
 * Sends one analytics impression for a list blocker when the Compose effect that returned this
 * result is disposed. The impression is tagged with the list title and the blocker's title.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.objects.Blocker

class BlockerDisposableEffect(private val blocker: Blocker, private val listTitle: String) : DisposableEffectResult
{

    override fun dispose() {
        // Any exception from the analytics call is swallowed so disposal never fails, and a null
        // hub skips the call.
        try {
            AnalyticsHub.getInstance()?.impression(null,
                null,
                null,
                null,
                listTitle,
                blocker.title,
                "List blocker",
                "Marketing", null, null,
                null,
                null, "Section",null, null,null,null,
                null, null)
        } catch (ignored: Exception) { }
    }
}
