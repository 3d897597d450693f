/*
 * Settings menu callback that closes the bottom sheet, turns off the activity indicator and
 * restores the menu button animation, then calls menuSettings with the activity.
 */
package com.tm.ui

import androidx.compose.runtime.MutableState
import com.tm.activities.NewMainActivity

internal class MenuSettingsAction(
    private val openBottomSheetState: MutableState<Boolean>,
    private val activity: NewMainActivity,
    private val resetButtonAnimation: String,
) : () -> Unit {
    override fun invoke() {
        openBottomSheetState.value = false
        activity.isIndicatorEnabledState().value = false
        activity.menuAnimationButton.value = resetButtonAnimation
        menuSettings(activity)
    }
}
