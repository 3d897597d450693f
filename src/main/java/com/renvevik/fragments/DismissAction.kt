/*
 * Adapts the onDismiss callback into a function object; each invoke calls it once.
 */
package com.renvevik.fragments

internal class DismissAction(private val onDismiss: () -> Unit) : () -> Unit {
  override fun invoke() {
    onDismiss()
  }
}
