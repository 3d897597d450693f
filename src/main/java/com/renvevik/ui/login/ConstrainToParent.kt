/*
 * Links all four edges of an element to its parent, which centers it on both axes.
 */
package com.renvevik.ui.login

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParent : (ConstrainScope) -> Unit {
  override fun invoke(it: ConstrainScope) {
    it.start.linkTo(it.parent.start)
    it.end.linkTo(it.parent.end)
    it.top.linkTo(it.parent.top)
    it.bottom.linkTo(it.parent.bottom)
  }
}
