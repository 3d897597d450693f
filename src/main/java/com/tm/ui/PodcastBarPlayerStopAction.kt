/*
 * A stop action that forwards each call to the supplied stop callback.
 */
package com.tm.ui

internal class PodcastBarPlayerStopAction(
    private val onPodcastStop: () -> Unit,
) : () -> Unit {
    override fun invoke() = onPodcastStop()
}
