/*
 * Sends an add or remove analytics action for an interest, then adds or removes its content id
 * through the view model, choosing the direction by the current follow state.
 */
package unnamed

import android.content.Context

import androidx.compose.runtime.MutableState

import com.renvevik.objects.Interest
import com.renvevik.viewmodel.MySectionViewModel

import kotlinx.coroutines.CoroutineScope

internal class TagInTagsFollowToggle(
  private val follow: MutableState<Boolean>,
  private val context: Context,
  private val interest: Interest,
  private val source: String,
  private val viewModel: MySectionViewModel
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    // The follow state is only read here; false means the interest is not followed yet, so it gets
    // added.
    if(!follow.value) {
      sendBiActionAddRemoveTag(context, interest, true, source)
      viewModel.addPersonalInterest(context, interest.contentId)
    } else {
      sendBiActionAddRemoveTag(context, interest, false, source)
      viewModel.removePersonalInterest(context, interest.contentId)
    }
  }
}
