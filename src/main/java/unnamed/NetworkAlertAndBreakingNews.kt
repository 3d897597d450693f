/*
 * Composables for two right-to-left overlays: a bottom panel shown while the network is
 * unavailable, and a breaking-news banner that slides in from below. The alert is driven by a
 * MutableState<Boolean> that the caller owns. It composes only while that value is false. Tapping
 * the panel or its close icon sets the value to true, and the settings button leaves it alone. The
 * banner appears while its MutableState<BreakingNews?> holds a value, hides the activity's bottom
 * ad and hands drawing to BreakingNewsStripContent.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.AbsoluteCutCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.obradex.R
import com.renvevik.activities.NewMainActivity
import com.renvevik.objects.BreakingNews
import com.renvevik.util.Utils
import kotlinx.coroutines.launch

// Bottom alert shown while there is no network connection.
@Composable fun NetworkAlertContent(isConnectedState: MutableState<Boolean>) {
    // Nothing is emitted once the flag is true, so the alert disappears at once and returns only
    // when the caller sets the flag back to false.
    if(!isConnectedState.value) {
        val context = LocalContext.current
        // This scope is tied to the alert's composition, so anything still running is cancelled
        // when the flag turns true and the alert leaves composition.
        val coroutineScope = rememberCoroutineScope()

        // Forcing RTL mirrors Start and End for everything inside. Alignment.Start puts the text
        // and button on the right edge, Alignment.End puts the close icon in the left corner, and
        // rows place their first child on the right.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // A full-size transparent box with BottomCenter alignment pins the panel to the bottom
            // of the screen without covering the content above it with colour.
            Box(contentAlignment = Alignment.BottomCenter, modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .background(AppThemeColors(context) {}.alertBgColor)
                        .padding(24.dp)
                        .clickable {
                            // This handler runs for taps on the panel's background and text only,
                            // because the close icon and the button consume their own taps.
                            coroutineScope.launch {
                                networkAlertRetry(isConnectedState)
                            }
                        }
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.close_blue),
                        contentDescription = "close",
                        modifier = Modifier
                            .align(Alignment.End)
                            .height(30.dp)
                            .width(30.dp)
                            .clickable {
                                coroutineScope.launch {
                                    networkAlertClose(isConnectedState)
                                }
                            }
                    )

                    // The title is capped at one line and the body at two, so the panel's wrapped
                    // height stays bounded whatever the string length.
                    Text(stringResource(R.string.bottom_network_title),
                        color = AppThemeColors(context) {}.alertTitleColor,
                        fontSize = 21.dp.dpToSp(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = mainFontFamily,
                        modifier = Modifier.padding(top = 3.dp),
                        maxLines = 1
                    )
                    Text(stringResource(R.string.bottom_network_text),
                        color = AppThemeColors(context) {}.alertTextColor,
                        fontSize = 16.dp.dpToSp(),
                        fontWeight = FontWeight.Normal,
                        fontFamily = mainFontFamily,
                        modifier = Modifier.padding(top = 3.dp),
                        maxLines = 2
                    )
                    
                    // The button's click never changes the flag, so the alert is still visible
                    // when the user comes back from the settings screen.
                    OutlinedButton(
                        onClick = {
                            coroutineScope.launch {
                                openNetworkAlertWirelessSettings(context)
                            }
                        },
                        shape = AbsoluteCutCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
                        border = BorderStroke(1.dp, AppThemeColors(context) {}.alertTitleColor),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.Transparent
                        ),
                        modifier = Modifier
                            .align(Alignment.Start)
                            .padding(top = 10.dp)
                    ) {
                        networkAlertButtonContent(context)
                    }
                }
            }
        }
    }
}

/**
 * This does the same thing as networkAlertClose: setting the flag to true hides the alert on the
 * next recomposition. No connectivity check is made here.
 */
private fun networkAlertRetry(isConnectedState: MutableState<Boolean>) {
    isConnectedState.value = true
}

private fun networkAlertClose(isConnectedState: MutableState<Boolean>) {
    isConnectedState.value = true
}

/**
 * Under the caller's RTL provider, the label sits on the right of this centred row and the arrow
 * sits to its left.
 */
@Composable private fun networkAlertButtonContent(context: Context) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(stringResource(R.string.bottom_network_btn_txt),
            color = AppThemeColors(context) {}.alertTitleColor,
            fontSize = 15.dp.dpToSp(),
            fontWeight = FontWeight.Bold,
            fontFamily = mainFontFamily,
            modifier = Modifier.padding(top = 6.dp, bottom = 6.dp),
            softWrap = false, maxLines = 1
        )

        // The gap between the label and the arrow shrinks on narrow screens. A width of 320dp
        // gives 6dp, while 360dp or more (for example 411dp) gives 12dp.
        Image(
            modifier = Modifier.padding(
                start = if (context.resources.configuration.screenWidthDp.dp >= 360.dp)
                    12.dp else 6.dp, bottom = 3.dp
            ),
            contentScale = ContentScale.Fit,
            painter = painterResource(id = R.drawable.left_arrow_alert_btn),
            contentDescription = "arrow"
        )
    }
}

/**
 * Visibility follows whether the state holds a BreakingNews. Setting it to null starts a 500 ms
 * fade-out instead of removing the banner at once.
 */
@Composable fun BreakingNewsLayout(activity: NewMainActivity, breakingNewsState: MutableState<BreakingNews?>) {
    // The enter lambda returns a positive initial offset, so the banner starts 60dp below its
    // resting place and slides up over 500 ms. The 60dp is converted to pixels by
    // Utils.convertDpToPixel and truncated to Int.
    AnimatedVisibility(
        visible = breakingNewsState.value != null,
        enter = slideInVertically(
            animationSpec = tween(500)) { Utils.convertDpToPixel(60f, activity).toInt() },
        exit = fadeOut(animationSpec = tween(500))
    ) {
        // AnimatedVisibility keeps composing this content during the 500 ms fade-out after the
        // state turns null, so this guard stops the `!!` reads in BreakingNewsStripContent from
        // throwing while the banner fades.
        if(breakingNewsState.value != null) {
            // Each composition with non-null news hides the bottom ad, and nothing in this code
            // sets it back to true when the banner goes away.
            activity.showBottomAd.value = false
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                // The strip is laid out right-to-left, like the network alert.
                BreakingNewsStripContent(activity, breakingNewsState)
            }
        }
    }
}
