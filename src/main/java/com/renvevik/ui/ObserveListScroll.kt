/*
 * Feeds each change of the list's first visible item scroll offset to StatusBarColorCollector,
 * suspending for as long as collection runs.
 */
package com.renvevik.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color

import com.renvevik.fragments.SectionPageFragmentCompose

import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun observeListScroll(
    listState: LazyListState,
    fragment: SectionPageFragmentCompose,
    isHp: Boolean,
    statusBarColor: MutableState<Color>
) {
    // Repeated offsets are dropped before they reach the collector.
    IntMapFlow(snapshotFlow { listState.firstVisibleItemScrollOffset })
        .distinctUntilChanged()
        .collect(
            StatusBarColorCollector(fragment = fragment, isHp = isHp, listState = listState, statusBarColor = statusBarColor)
        )
}
