/*
 * Sets the state straight to 1f, without any animation or suspension.
 */
package unnamed

import androidx.compose.runtime.MutableState

suspend fun animateType610Target(targetValue: MutableState<Float>) {
  targetValue.value = 1f
}
