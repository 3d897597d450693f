/*
 * Builds a full-screen overlay that, for a non-null popup named "menuButton" or one with a link
 * location in MainController, shows animated bubbles near the bottom of the screen. One Compose
 * state flag, showMainCircle, drives every bubble. It starts false, a LaunchedEffect sets it true
 * after the first composition so the scale-in runs, and the close icon sets it back to false. The
 * link location picks a slot number that decides which bottom corner and side gap the item bubble
 * gets, and a fifth of the screen width sets horizontal offsets. Showing the overlay also hides
 * the activity's bottom ad and logs an impression.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.obradex.R
import com.renvevik.activities.NewMainActivity
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.MainController
import com.renvevik.objects.Popup
import com.renvevik.util.Utils

// Lays out the popup menu bubbles above the bottom bar and reports their impression.
@Composable
fun PopupMenuLayout(context: Context, popup: Popup?) {
    // Kept as a state object and not only delegated, because PopupMenuLayoutIconContent receives
    // the holder itself and so shares one flag with the close icon and the LaunchedEffect.
    val showMainCircleState = remember { mutableStateOf(false) }
    var showMainCircle by showMainCircleState
    // These plain locals are not remembered, so they are recomputed from popup on every
    // recomposition, and their initial values are always overwritten below.
    var clickedMenuButton: Boolean = false
    var currentLocation: Int = 0
    var leftMargin: Float = 0f
    var link: String? = null;
    var menuButton:String = ""
    clickedMenuButton = popup?.name == "menuButton";
    menuButton = popup?.name ?: ""
    link = MainController.getInstance().getLinkLocation(menuButton);
    // Maps the link location to a slot: "right" gives 1, "left" 3 and "farLeft" 4, while any other
    // value or a null link gives 0.
    currentLocation = link?.let {
        when (it) {
            "right" -> 1
            "left" -> 3
            "farLeft" -> 4
            else -> 0
        }
    } ?: 0
    // Twenty percent of the screen width in pixels is rounded and then passed to Utils for
    // conversion before being used with .dp below; a 1080-pixel screen gives 216 pixels before
    // conversion.
    leftMargin = Math.round(Utils.getScreenWidth(context) * 0.2f).let {
        Utils.convertPixelsToDp(it, context)
    };
    // Unless popup exists and is either the menu button or has a link location, nothing is drawn,
    // the ad flag is untouched and no impression is sent.
    if (popup != null && (clickedMenuButton || link != null)) {
        val buttonItem = MainController.getInstance().getButtonItem(link)
        (context as NewMainActivity).showBottomAd.value = false
        LockLayout(true)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(id = R.color.transparent)),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Under Rtl, start is the right edge and end is the left edge, so start paddings below
            // push content leftward from the right, and Alignment.BottomEnd lands on the left
            // side.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(bottom = if (clickedMenuButton) 80.dp else 50.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    val topCenterModifier = Modifier.align(Alignment.TopCenter)
                    // The menu button bubble is shifted by twice leftMargin from the start edge
                    // instead of being centred, while other popups stay centred at the top of this
                    // box.
                    val bubbleModifier =
                        if (clickedMenuButton) Modifier.padding(start = (2 * leftMargin).dp) else topCenterModifier
                    // Entering scales over 800 ms and leaving over 400 ms; the item bubbles below
                    // use the same timings, so all bubbles move together.
                    val enterTransition = scaleIn(animationSpec = tween(800))
                    val exitTransition = scaleOut(animationSpec = tween(400))
                    AnimatedVisibility(
                        visible = showMainCircle,
                        modifier = bubbleModifier,
                        enter = enterTransition,
                        exit = exitTransition,
                        content = {
                            popup?.let { PopupMenuContent(context, it).invoke(this) }
                        },
                    )
                    // The close icon is not animated, so it vanishes as soon as the flag clears
                    // while the bubbles are still scaling out.
                    if (showMainCircle) {
                        val icon = painterResource(id = AppThemeResources(context) {}.popupMenuCloseIcon)
                        // For the menu button, the start padding follows the bubble offset plus
                        // 180 dp, so a leftMargin of 72 gives 324 dp; otherwise it is fixed at 205
                        // dp.
                        val modifierCloseIcon =
                            if (clickedMenuButton) Modifier.padding(
                                start = (2 * leftMargin + 180).dp,
                                top = 15.dp
                            ) else Modifier.padding(
                                start = 205.dp, top = 15.dp
                            )
                        // Close button to close the pop-up
                        val closeIconModifier = modifierCloseIcon
                            .height(30.dp)
                            .width(30.dp)
                            .align(Alignment.TopCenter)
                        Image(
                            painter = icon,
                            contentDescription = "",
                            modifier = closeIconModifier
                                .clickable {
                                    // Clearing the shared flag hides every bubble, and nothing
                                    // here sets it true again, because the Unit-keyed
                                    // LaunchedEffect does not rerun while this branch stays
                                    // composed.
                                    showMainCircle = false
                                }
                        )
                    }
                }
                // These aligns belong to the full-screen outer Box, so the item bubble sits at a
                // bottom corner of the screen and not inside the popup bubble's box.
                var modifier =
                    if (clickedMenuButton) {
                        Modifier
                            .align(Alignment.BottomCenter)
                    } else { // Align to the side of the tab the popup belongs to
                        // Slots 0 and 1 share BottomEnd, and slots 3 and 4 share BottomStart.
                        if (currentLocation == 0 || currentLocation == 1) {
                            Modifier.align(Alignment.BottomEnd)
                        } else {
                            Modifier.align(Alignment.BottomStart)
                        }
                    };
                // Only slots 1 and 3 get leftMargin as a side gap, on the start and end edge
                // respectively; slots 0 and 4 sit flush in their corner.
                val margin = when (currentLocation) {
                    1 ->
                        Modifier.padding(start = leftMargin.dp)

                    3 ->
                        Modifier.padding(end = leftMargin.dp)

                    else ->
                        Modifier.padding(0.dp)
                }

                // A found button item takes precedence over the menu button case; when neither
                // applies, only the popup bubble is shown.
                if (buttonItem != null) {
                    AnimatedVisibility(
                        visible = showMainCircle,
                        modifier = modifier,
                        enter = scaleIn(animationSpec = tween(800)),
                        exit = scaleOut(animationSpec = tween(400)),
                        content = {
                            PopupMenuLayoutItemContent(margin, context, buttonItem)(this)
                        },
                    )
                } else if (clickedMenuButton) {
                    AnimatedVisibility(
                        visible = showMainCircle,
                        modifier = modifier,
                        enter = scaleIn(animationSpec = tween(800)),
                        exit = scaleOut(animationSpec = tween(400)),
                        content = {
                            PopupMenuLayoutIconContent(context, showMainCircleState)(this)
                        },
                    )
                }
            }
        }
        // Keyed on Unit, this runs once each time the branch enters composition, so each showing
        // yields one impression.
        LaunchedEffect(Unit) {
            // Show the bubbles once the layout has been composed
            showMainCircle = true
            // The flag is set before this block, so a failing analytics call still leaves the
            // bubbles shown; its exception is swallowed and the effect ends normally.
            try {
                // The safe call skips logging when no AnalyticsHub instance is returned, and the
                // menu button reports a fixed title in place of popup.titleBold.
                AnalyticsHub.getInstance()?.impression(
                    null,
                    null,
                    null,
                    null,
                    popup.text,
                    if (clickedMenuButton) "Alef" else popup.titleBold,
                    "Nav bubbles",
                    "Content",
                    null,
                    null,
                    null,
                    null,
                    "Home",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            } catch (e: Exception) {
            }
        }
    }
}
