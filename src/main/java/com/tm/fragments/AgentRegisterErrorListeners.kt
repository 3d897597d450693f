package com.tm.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches each of the fragment's error listeners in its own coroutine
 */
internal suspend fun CoroutineScope.launchErrorListeners(fragment: AgentRegisterFragment) {
    // Each listener runs in its own child coroutine, so one suspending collector never blocks the
    // others; all are cancelled together with this scope.
    launch { handleErrorListener1(fragment) }
    launch { handleErrorListener2(fragment) }
    launch { handleErrorListener3(fragment) }
    launch { handleErrorListener4(fragment) }
    launch { handleErrorListener5(fragment) }
    launch { handleErrorListener6(fragment) }
    launch { handleErrorListener7(fragment) }
    launch { handleErrorListener8(fragment) }
}
