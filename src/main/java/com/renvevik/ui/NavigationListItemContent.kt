/*
 * Draws one lazy-list row by taking the navigation item at the given index and passing it, the
 * activity and the shared bottom-sheet flag to DrawNavItem.
 */
package com.renvevik.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renvevik.activities.NewMainActivity
import com.renvevik.objects.NavigationItem

// Lambda for item content
internal class NavigationListItemContent(
    private val items: List<NavigationItem>,
    private val activity: NewMainActivity,
    private val openBottomSheetState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this lookup throws.
        val item = items[index]
        DrawNavItem(activity, item, openBottomSheetState)
    }
}
