/*
 * Renders a full-screen fading overlay for a Popup, and does nothing unless the context is a
 * NewMainActivity. A remembered flag drives AnimatedVisibility and is also passed to
 * PopupLayoutContent. While a popup is present, a DisposableEffect waits the popup's delay on the
 * main thread, then hides the activity's bottom ad and sets the flag. When the popup is null, the
 * ad is shown and the flag is cleared.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import com.obradex.R
import com.renvevik.activities.NewMainActivity
import com.renvevik.objects.Popup

@Composable
fun PopupLayout(context: Context,popup : Popup?) {
    // showBottomAd is read from this activity, so other contexts draw nothing.
    if (context is NewMainActivity) {
        val showPopLayoutLayout = remember { mutableStateOf(false) }
        // Missing values fall back to a 1000 ms fade-in, a 500 ms fade-out and a 500 ms delay.
        val fadeInEnter =
            fadeIn(animationSpec = tween(durationMillis = popup?.fadeInDuration ?: 1000))
        val fadeOutExit =
            fadeOut(animationSpec = tween(durationMillis = popup?.fadeOutDuration ?: 500))
        var timeDelay = popup?.delay ?: 500L
        AnimatedVisibility(
            visible = showPopLayoutLayout.value,
            enter = fadeInEnter,
            exit = fadeOutExit,
        ) {
            // The content may still compose during the exit fade after the popup became null; this
            // guard keeps it empty then.
            if (popup != null) {
                LockLayout(true)
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.transparent)),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    CompositionLocalProvider(
                        LocalLayoutDirection provides mainDirection,
                    ) {
                        PopupLayoutContent(context, showPopLayoutLayout, popup)
                    }
                }
            }
        }
        // Show the popup after its delay, hiding the bottom ad while it is shown
        if (popup != null) {
            // Keying on popup restarts the timer for each new popup. onDispose drops the pending
            // callback, so a replaced or removed popup never appears.
            DisposableEffect(popup) {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    context.showBottomAd.value = false
                    showPopLayoutLayout.value = true
                }, timeDelay)
                onDispose { handler.removeCallbacksAndMessages(null) }
            }
        } else {
            // These assignments run on every recomposition while there is no popup.
            context.showBottomAd.value = true
            showPopLayoutLayout.value = false
        }
    }
}
