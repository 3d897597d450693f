/*
 * Shows a success overlay whenever the caller's boolean state is true and hides it when that state
 * turns false. The caller owns the MutableState: setting it true starts the fade-in, and a tap on
 * the overlay sets it false, which starts the fade-out. The visible content comes from
 * SuccessLoginPopupContent, which gets the same state object.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

// The success login popup: an animated overlay that fades in and out, laid out right-to-left,
// and closes when tapped.
@Composable
fun SuccessLoginPopup(successLoginPopupState: MutableState<Boolean>) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Fade-in runs from 40% to full opacity over 250 ms, so the popup never starts fully
    // invisible; fade-out goes to fully transparent over 250 ms.
    AnimatedVisibility(
        visible = successLoginPopupState.value,
        enter = fadeIn(animationSpec = tween(250), initialAlpha = 0.4f),
        exit = fadeOut(animationSpec = tween(250), targetAlpha = 0f)
    ) {
        Box(
            modifier = Modifier
                .padding(top = 40.dp)
                .fillMaxWidth()
                .background(Color.Transparent)
                .clickable {
                    // A tap during the exit fade finds the state already false, so nothing is
                    // written again.
                    if (successLoginPopupState.value) {
                        successLoginPopupState.value = false
                    }
                },
            contentAlignment = Alignment.TopCenter
        ) {
            // Only the popup content is right-to-left; the Box's padding and top-centre alignment
            // keep the surrounding direction.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                // SuccessLoginPopupContent returns a composable function, and the trailing
                // parentheses call it at once.
                SuccessLoginPopupContent(context, coroutineScope, successLoginPopupState)()
            }
        }
    }
}
