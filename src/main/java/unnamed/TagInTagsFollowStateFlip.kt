package unnamed

import androidx.compose.runtime.MutableState

import com.renvevik.objects.Interest

import kotlinx.coroutines.CoroutineScope

internal class TagInTagsFollowStateFlip(
  private val interest: Interest,
  private val follow: MutableState<Boolean>
) {
  // Flips the follow flag both on the interest and in the UI state.
  suspend operator fun invoke(scope: CoroutineScope) {
    // Each value is negated on its own, so a prior mismatch between them persists.
    interest.follow = !interest.follow
    follow.value = !follow.value
  }
}
