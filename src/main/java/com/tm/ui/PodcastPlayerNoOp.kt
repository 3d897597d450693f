/*
 * A shared action that does nothing, for places that need a callback with no effect.
 */
package com.tm.ui

internal object PodcastPlayerNoOp : () -> Unit {
    override fun invoke() = Unit
}
