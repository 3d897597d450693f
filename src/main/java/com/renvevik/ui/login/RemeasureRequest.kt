/*
 * Flips a boolean state to force a new measure for code that reads it, and flags the inline
 * constraint set as dirty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.renvevik.ui.login

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class RemeasureRequest(private val remeasureRequesterState: MutableState<Boolean>,
                       private val constraintSet: ConstraintSetForInlineDsl) : () -> Unit {
  override fun invoke() {
    remeasureRequesterState.value = !remeasureRequesterState.value
    constraintSet.knownDirty = true
  }
}
