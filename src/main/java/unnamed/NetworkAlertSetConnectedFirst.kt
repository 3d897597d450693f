/*
 * Marks the network as connected by setting the given state to true.
 */
package unnamed

import androidx.compose.runtime.MutableState

suspend fun setNetworkConnectedFirst(
    isConnected: MutableState<Boolean>
) {
    isConnected.value = true
}
