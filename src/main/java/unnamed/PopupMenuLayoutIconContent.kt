/*
 * Renders the popup menu's trigger image at 92 by 87 dp and handles its click. A click hides the
 * main circle and flips the hosting activity's bottom sheet flag. It then sets the menu button
 * animation to the one that matches the new sheet state.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.renvevik.activities.NewMainActivity

class PopupMenuLayoutIconContent(
    private val context: Context,
    private val showMainCircle: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(it: AnimatedVisibilityScope) {
        // The drawable id comes from an AppThemeResources built with empty content on each
        // composition.
        Image(
            painter = painterResource(
                id = AppThemeResources(
                    context = context,
                    content = {}
                ).popupMenuOverIcon
            ),
            contentDescription = "",
            modifier = Modifier.Companion.height(87.dp).width(92.dp).clickable(
                onClick = { onIconClick(context, showMainCircle) }
            )
        )
    }

    // Hides the main circle and toggles the bottom sheet together with the menu button animation.
    private fun onIconClick(context: Context, showMainCircle: MutableState<Boolean>) {
        showMainCircle.value = false
        // The cast throws if the context is not a NewMainActivity.
        val activity = context as NewMainActivity
        activity.openBottomSheetState.value = !activity.openBottomSheetState.value
        // Reads the flag just flipped, so opening selects alef2CloseAnim and closing selects
        // close2AlefAnim.
        if (activity.openBottomSheetState.value)
            activity.menuAnimationButton.value = activity.alef2CloseAnim
        else
            activity.menuAnimationButton.value = activity.close2AlefAnim
    }
}
