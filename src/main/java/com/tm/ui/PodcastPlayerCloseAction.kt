/*
 * A close action that forwards each call to the supplied close callback.
 */
package com.tm.ui

internal class PodcastPlayerCloseAction(
    private val onClose: () -> Unit,
) : () -> Unit {
    override fun invoke() = onClose()
}
