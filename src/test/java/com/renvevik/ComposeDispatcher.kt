package com.renvevik

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.util.ReflectionHelpers

/**
 * Compose's main-thread dispatcher is made once per JVM, but Robolectric gives each test a new
 * Choreographer and drops the messages left in the main looper's queue: a dispatch an earlier test
 * left pending keeps its flag set and the dispatcher never runs a task again (Robolectric issues
 * 7055, 9043). Tests whose screens launch coroutines or recompose bind it to this test first.
 */
fun resetComposeDispatcher() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    // The dispatcher posts its frame callbacks to the Choreographer it holds, and the one from an
    // earlier test never fires in this test.
    ReflectionHelpers.setField(dispatcher, "choreographer", Choreographer.getInstance())
    // Cleared so that the next dispatch posts again instead of waiting on a message the looper
    // dropped.
    ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
    ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
}
