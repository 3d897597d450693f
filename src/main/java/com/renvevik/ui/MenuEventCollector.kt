/*
 * Reacts to each emitted list index while the fragment is visible: it updates the sticky market
 * bar flag, shows a pending menu popup on the home page, toggles the menu button animation, and
 * saves the index and scroll offset. The saved position is shared state on pagerFragment that
 * restoreListPosition reads back and resets. Any exception, including a failed activity cast, is
 * swallowed.
 */
package com.renvevik.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity

import com.google.gson.reflect.TypeToken
import com.renvevik.activities.NewMainActivity
import com.renvevik.controller.Preferences
import com.renvevik.fragments.SectionPageFragmentCompose
import com.renvevik.objects.Popup

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class MenuEventCollector(
    private val marketBarItemIndex: Ref.IntRef,
    private val fragment: SectionPageFragmentCompose,
    private val isHp: Boolean,
    private val isMarketBarTopSticky: MutableState<Boolean>,
    private val activity: FragmentActivity,
    private val listState: LazyListState
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
    try {
        // An index of -1 or below means there is no market bar item, so the sticky flag is left as
        // it is.
        if (marketBarItemIndex.element > -1) {
            if (fragment.isVisble && isHp && value >= marketBarItemIndex.element) {
                isMarketBarTopSticky.value = true
            } else {
                isMarketBarTopSticky.value = false
            }
        }

        // Value 1 on the home page consumes the pending popup: it is copied into the activity
        // state and the preference is removed, so it shows only once.
        if (fragment.isVisble && isHp && value == 1) {
            val popupType = object : TypeToken<Popup>() {}.type

            val menuPopup = Preferences.getInstance()
                .getObjectPreference("menuPopupToShow", popupType) as Popup?
            if (menuPopup != null) {
                (activity as NewMainActivity).popupMenuState.value = menuPopup
                Preferences.getInstance().removeVal("menuPopupToShow")
            }
        } else if (fragment.isVisble && value == 3) {
            // Value 3 switches the button between its two animations; for example, alef2MenuAnim
            // becomes menu2AlefAnim, and any other value becomes alef2MenuAnim.
            if (activity is NewMainActivity) {
                if (activity.menuAnimationButton.value == activity.alef2MenuAnim) {
                    activity.menuAnimationButton.value = activity.menu2AlefAnim
                } else {
                    activity.menuAnimationButton.value = activity.alef2MenuAnim
                }
            }
        }

        // Both fields are saved together so a later restore scrolls to the same item and pixel
        // offset.
        if (fragment.isVisble) {
            fragment.pagerFragment?.curListIndex = value

            fragment.pagerFragment?.curListOffset =
                listState.firstVisibleItemScrollOffset
        }
    } catch (e: Exception) {
        // Errors are ignored
    }
    }
}
