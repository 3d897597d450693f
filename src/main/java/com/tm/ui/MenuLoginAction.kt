/*
 * Login menu callback whose isLoggedIn value is fixed at construction. When it is true, invoke
 * changes nothing. Otherwise it closes the sheet, restores the menu button animation and calls
 * performLogin, leaving the indicator untouched.
 */
package com.tm.ui

import androidx.compose.runtime.MutableState
import com.tm.activities.NewMainActivity

internal class MenuLoginAction(
    private val isLoggedIn: Boolean,
    private val openBottomSheetState: MutableState<Boolean>,
    private val activity: NewMainActivity,
    private val resetButtonAnimation: String,
) : () -> Unit {
    override fun invoke() {
        if (!isLoggedIn) {
            openBottomSheetState.value = false
            activity.menuAnimationButton.value = resetButtonAnimation
            performLogin(activity)
        }
    }
}
