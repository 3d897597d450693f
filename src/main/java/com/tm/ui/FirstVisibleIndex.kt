/*
 * Returns the list's current first visible item index each time it is invoked.
 */
package com.tm.ui

import androidx.compose.foundation.lazy.LazyListState

internal class FirstVisibleIndex(private val listState: LazyListState) : Function0<Int> {
    override operator fun invoke(): Int {
        return listState.firstVisibleItemIndex
    }
}
