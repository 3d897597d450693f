/*
 * Adapts onShareOrSubscribeButton into a function object; each invoke calls the callback once.
 */
package com.renvevik.fragments

internal class ShareOrSubscribeTwo(private val onShareOrSubscribeButton: () -> Unit) : () -> Unit {
  override fun invoke() {
      onShareOrSubscribeButton()
  }
}
