/*
 * Adapts the onShareButton callback into a function object for the share button.
 */
package com.renvevik.fragments

internal class ShareButtonAction(private val onShareButton: () -> Unit) : () -> Unit {
  override fun invoke() {
    onShareButton()
  }
}
