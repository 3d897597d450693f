/*
 * Sets the home page status bar colour from each scroll offset: transparent while the first item
 * is in view and less than 50 pixels of it is scrolled, otherwise the theme's menuBgColor.
 * Non-home pages never change the colour, and exceptions are swallowed.
 */
package com.renvevik.ui

import android.util.TypedValue

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.obradex.R
import com.renvevik.fragments.SectionPageFragmentCompose
import com.renvevik.util.Utils

import kotlinx.coroutines.flow.FlowCollector

class StatusBarColorCollector(
    private val fragment: SectionPageFragmentCompose,
    private val isHp: Boolean,
    private val listState: LazyListState,
    private val statusBarColor: MutableState<Color>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        try {
            // Transparent status bar while the top of the home page is in view
            if (fragment.isVisble && isHp && listState.firstVisibleItemIndex == 0 && value >= 0 && value < 50) {
                if (statusBarColor.value != Color.Transparent) {
                    statusBarColor.value = Color.Transparent
                }
            } else if (isHp && statusBarColor.value == Color.Transparent) {
                // Only leaving transparency triggers the lookup, so offsets 60, 70 and 80 resolve
                // the colour once. A hidden fragment also fails the first branch, so a transparent
                // bar switches to the menu colour.
                val typedValue = TypedValue()
                // With resolveRefs true, resourceId receives the colour resource behind
                // menuBgColor.
                fragment.requireContext().theme?.resolveAttribute(
                    R.attr.menuBgColor, typedValue, true
                )
                statusBarColor.value = Utils.getColor(
                    fragment.requireContext(), typedValue.resourceId
                ).let { Color(it) }
            }
        } catch (e: Exception) {
            // Errors are ignored
        }
    }
}
