/*
 * Suspending action that hides the screen by setting showScreen to false and ignores the passed
 * scope.
 */
package com.renvevik.ui.login

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class HideScreenAction(private val showScreen: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        showScreen.value = false
    }
}
