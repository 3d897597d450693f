/*
 * Wraps a close callback as a function object that forwards each call.
 */
package com.renvevik.ui.login

class CloseButtonAction(
    private val onCloseButton: () -> Unit
): () -> Unit {
    override fun invoke() {
        onCloseButton()
    }
}
