/*
 * Wraps ReadingListAlertsLayout in a class whose invoke fits an animated visibility content slot.
 * It forwards the activity, the article and both shared flags unchanged.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renvevik.activities.NewMainActivity
import com.renvevik.objects.Article

class ShareLayoutAlertsContent(
    private val activity: NewMainActivity,
    private val article: Article,
    private val showShareLayout: MutableState<Boolean>,
    private val addedToRlist: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(it: AnimatedVisibilityScope) {
        // The MutableState flags are passed as is, so the layout's writes reach their owner.
        ReadingListAlertsLayout(
            activity = activity,
            article = article,
            showShareLayout = showShareLayout,
            addedToRlist = addedToRlist
        )
    }
}
