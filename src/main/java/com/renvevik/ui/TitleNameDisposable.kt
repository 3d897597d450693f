/*
 * Serves as a disposable effect's cleanup: when the effect leaves, it sets the shared title flag
 * back to true.
 */
package com.renvevik.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class TitleNameDisposable(private val titleNameState: MutableState<Boolean>) : DisposableEffectResult {

    override fun dispose() {
        titleNameState.value = true
    }
}
