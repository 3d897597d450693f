/*
 * Waits 1000 ms, then sets the shared flag true; cancelling first leaves it unchanged.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun delayThenShow(isAnimatedDialogDisplayed: MutableState<Boolean>) {
    delay(1000)
    isAnimatedDialogDisplayed.value = true
}
