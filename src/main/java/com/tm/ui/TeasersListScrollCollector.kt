/*
 * Handles each scroll index emitted for the teaser list. On the home page it toggles the market
 * bar's sticky state and makes the status bar transparent at the top. One row down it sets the
 * status bar to the theme's menu color and shows a saved popup once. At index 3 it flips the menu
 * button animation. For a visible fragment it then saves the index and scroll offset on the pager
 * fragment, which restoreListPosition later scrolls back to.
 */
package com.tm.ui

import android.content.Context
import android.util.TypedValue
import android.view.Window
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.evmevex.R
import com.tm.activities.BottomMenuLayoutActivity
import com.tm.activities.NewMainActivity
import com.tm.controller.Preferences
import com.tm.fragments.SectionPageFragmentCompose
import com.tm.objects.Popup
import com.tm.util.Utils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class TeasersListScrollCollector<T>(
    private val marketBarItemIndex: Ref.IntRef,
    private val fragment: SectionPageFragmentCompose,
    private val isHp: Boolean,
    private val isMarketBarTopSticky: MutableState<Boolean>,
    private val activity: FragmentActivity,
    private val context: Context,
    private val listState: LazyListState
) : FlowCollector<Int> {

    /**
     * Steps run in order. The position save at the end runs for every index unless an earlier step
     * throws.
     */
    override suspend fun emit(index: Int) {
        try {
            // A value of -1 or below leaves the sticky flag untouched. With the bar at 4, index 5
            // sets sticky true and index 2 sets it false. The flag is also cleared whenever the
            // fragment is hidden or not on the home page.
            if (marketBarItemIndex.element > -1) {
                if (fragment.isVisble && isHp && index >= marketBarItemIndex.element) isMarketBarTopSticky.value = true
                else isMarketBarTopSticky.value = false
            }
            if (fragment.isVisble && isHp && index == 0) {
                if (activity.window.statusBarColor != ContextCompat.getColor(
                        activity,
                        R.color.transparent
                    )
                ) {
                    activity.window.statusBarColor =
                        ContextCompat.getColor(activity, R.color.transparent)
                }
            } else if (fragment.isVisble && isHp && index == 1) {
                // Only a transparent status bar is replaced, so a color set elsewhere is kept.
                if (fragment.activity?.window is Window && fragment.activity?.window?.statusBarColor == ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.transparent
                    )
                ) {
                    try {
                        val typedValue = TypedValue()
                        fragment.requireContext().theme?.resolveAttribute(
                            R.attr.menuBgColor,
                            typedValue,
                            true
                        )
                        // The resolved attribute's resource id is passed to Utils.getColor as a
                        // color resource. Any failure here is ignored, and the bar stays
                        // transparent.
                        val color = typedValue.resourceId
                        fragment.activity?.window?.statusBarColor =
                            Utils.getColor(fragment.requireContext(), color)
                    } catch (e: Exception) {

                    }
                }
                // A popup stored under menuPopupToShow is shown once: it is handed to the activity
                // state, then removed so later index-1 emissions skip it.
                val popup: Popup? =
                    Preferences.getInstance()
                        .getObjectPreference("menuPopupToShow", PopupTypeToken().type) as Popup?
                popup?.let {
                    (activity as NewMainActivity).popupMenuState.value = popup
                    Preferences.getInstance()
                        .removeVal("menuPopupToShow")
                }
            } else if (fragment.isVisble && index == 3 && activity is NewMainActivity) {
                // Each index-3 emission flips the button animation. ALEF_TO_MENU becomes
                // MENU_TO_ALEF, and any other value becomes ALEF_TO_MENU, using the dark constants
                // when dark mode applies.
                if (Utils.needToActivateDarkMode(context)) {
                    if ((activity as NewMainActivity).menuAnimationButton.value == BottomMenuLayoutActivity.NEW_ANIMATION_ALEF_TO_MENU_DARK)
                        (activity as NewMainActivity).menuAnimationButton.value =
                            BottomMenuLayoutActivity.NEW_ANIMATION_MENU_TO_ALEF_DARK
                    else (activity as NewMainActivity).menuAnimationButton.value =
                        BottomMenuLayoutActivity.NEW_ANIMATION_ALEF_TO_MENU_DARK
                } else {
                    if ((activity as NewMainActivity).menuAnimationButton.value == BottomMenuLayoutActivity.NEW_ANIMATION_ALEF_TO_MENU)
                        (activity as NewMainActivity).menuAnimationButton.value =
                            BottomMenuLayoutActivity.NEW_ANIMATION_MENU_TO_ALEF
                    else (activity as NewMainActivity).menuAnimationButton.value =
                        BottomMenuLayoutActivity.NEW_ANIMATION_ALEF_TO_MENU
                }
            }
            // restoreListPosition reads the saved index and offset, scrolls back when the index is
            // above 0, and resets both.
            if (fragment.isVisble) {
                fragment.pagerFragment?.apply {
                    curListIndex = index
                }
                fragment.pagerFragment?.apply {
                    curListOffset = listState.firstVisibleItemScrollOffset
                }
            }
        } catch (_: Exception) {

        }
    }
}
