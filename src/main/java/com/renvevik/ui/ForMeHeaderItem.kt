/*
 * Wraps ForMeHeaderNew as a lazy-list item; the fragment and lastPosition are fixed at
 * construction and passed on at each invoke.
 */
package com.renvevik.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renvevik.fragments.ForMeComposeFragment

internal class ForMeHeaderItem(
    private val fragment: ForMeComposeFragment,
    private val lastPosition: Int
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) { ForMeHeaderNew(fragment, lastPosition) }
    }
}
