/*
 * Wraps a URL so that a link tap can start a navigate-type Action for it from a coroutine.
 */
package io.fenteno.common

import io.fenteno.ext.ActionType
import io.fenteno.views.presentation.models.Action

internal class LinkSpanClickAction(private val url: String) {

    suspend fun navigate() {
        val action = Action(type = ActionType.navigate, url = url)
        action.start()
    }
}
