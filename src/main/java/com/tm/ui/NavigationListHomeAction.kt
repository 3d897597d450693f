/*
 * Home menu callback that closes the sheet and restores the menu button animation. It then
 * navigates to the section pager only when pageUrl is non-null and lacks the is_home_page string.
 * Otherwise, or if navigation throws, nothing more happens.
 */
package com.tm.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.findNavController
import com.evmevex.R
import com.tm.activities.NewMainActivity

internal class NavigationListHomeAction(
    private val openBottomSheetState: MutableState<Boolean>,
    private val activity: NewMainActivity,
    private val resetButtonAnimation: String,
) : () -> Unit {
    override fun invoke() {
        openBottomSheetState.value = false
        activity.menuAnimationButton.value = resetButtonAnimation
        if (activity.pageUrl != null && !activity.pageUrl!!.contains(activity.getString(R.string.is_home_page))) {
            try {
                activity.findNavController(R.id.nav_host_fragment).navigate(
                    R.id.action_global_sectionPagerFragment,
                )
            } catch (e: Exception) {
            }
        }
    }
}
