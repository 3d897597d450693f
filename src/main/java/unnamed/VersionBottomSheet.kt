/*
 * Draws a full-screen dimmed overlay with a bottom-anchored update prompt. A ConstraintSet places
 * the image, message, update button and optional close icon against a 300dp panel. The caller owns
 * two flags: the first decides whether anything is drawn, and the second decides whether the close
 * icon appears. The update button opens the given URL, and only the close icon clears the first
 * flag.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.obradex.R
import kotlinx.coroutines.launch

/**
 * Bottom sheet asking the user to update the app. It is shown only while
 * [isVersionBottomSheetState] is true and both [versionText] and [playStoreUrl] are set.
 */
@Composable
fun VersionBottomSheetContent(
    isVersionBottomSheetState: MutableState<Boolean>,
    isVersionBottomSheetCloseState: MutableState<Boolean>,
    versionText: String?,
    playStoreUrl: String?
) {
    // The null checks smart-cast both strings to non-null for the rest of the block. When the flag
    // is false, or either string is null, nothing is composed.
    if (isVersionBottomSheetState.value && versionText != null && playStoreUrl != null) {
        val context = LocalContext.current
        // Because this scope is remembered inside the condition, it is created when the sheet
        // enters composition and cancelled when it leaves.
        val coroutineScope = rememberCoroutineScope()

        // mainBox
        // -closeButton / imageOnTop
        // mainText
        // mainButton
        val constraintSet = ConstraintSet {
            // Each name must match a layoutId string on a child below; the link is made only by
            // these literals.
            val mainBox = createRefFor("mainBox")
            val closeButton = createRefFor("closeButton")
            val imageOnTop = createRefFor("imageOnTop")
            val mainText = createRefFor("mainText")
            val mainButton = createRefFor("mainButton")

            // The panel is tied to the parent's bottom and both sides, so together with its fixed
            // height it forms a 300dp strip at the foot of the screen.
            constrain(mainBox) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            // Linking both its top and bottom to the panel's top edge centres the image on that
            // edge, so half of it sits above the panel.
            constrain(imageOnTop) {
                top.linkTo(mainBox.top)
                bottom.linkTo(mainBox.top)
                start.linkTo(mainBox.start)
                end.linkTo(mainBox.end)
            }
            constrain(closeButton) {
                top.linkTo(mainBox.top)
                start.linkTo(mainBox.start)
            }
            // The message hangs off the image's bottom edge, not the panel's, so a taller image
            // pushes the text and button further down.
            constrain(mainText) {
                top.linkTo(imageOnTop.bottom)
                start.linkTo(mainBox.start)
                end.linkTo(mainBox.end)
            }
            constrain(mainButton) {
                top.linkTo(mainText.bottom)
                start.linkTo(mainBox.start)
                end.linkTo(mainBox.end)
            }
        }

        // The clickable handler never changes either state flag, so tapping outside the panel does
        // not dismiss the sheet.
        ConstraintLayout(
            constraintSet = constraintSet,
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.gray_transparent_bg))
                .clickable {
                    // empty handler: swallows clicks on the dimmed background
                }) {

            Box(modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(300.dp)
                .background(AppThemeColors(context) {}.bgColors.mainBgColor)
                .padding(12.dp)
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .layoutId("mainBox"))

            // Image (top of the main content)
            Box(modifier = Modifier
                .wrapContentSize()
                .layoutId("imageOnTop")) {
                // The image keeps its intrinsic size, which sets how far the following text starts
                // below the panel's top.
                Image(
                    painter = painterResource(id = R.drawable.version_image),
                    contentDescription = "Version",
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                )
            }

            // Description text
            Box(modifier = Modifier
                .wrapContentSize()
                .layoutId("mainText")) {
                // Text longer than three lines is cut off, and the 50dp side padding narrows each
                // line.
                Text(
                    text = versionText,
                    modifier = Modifier
                        .padding(start = 50.dp, end = 50.dp),
                    color = AppThemeColors(context) {}.settingsText,
                    fontSize = dpToSp(21.dp),
                    fontFamily = mainFontFamily,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    maxLines = 3,
                )
            }

            // Update button
            Box(
                modifier = Modifier
                    .layoutId("mainButton")
                    .wrapContentSize()
                    .padding(top = 20.dp, bottom = 29.dp)
                    .clip(RoundedCornerShape(3.dp))
                    .background(AppThemeColors(context) {}.onboardingButtonColor)
                    .clickable {
                        // Opening the link does not clear the visibility flag, so the sheet is
                        // still shown when the user returns.
                        coroutineScope.launch {
                            // The URL is passed straight to an ACTION_VIEW intent. Whichever
                            // installed app handles that URI opens it.
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl)))
                        }
                    }
            ) {
                // The label colour comes from the popup-menu background colour, set against the
                // button's onboarding colour.
                Text(
                    text = stringResource(R.string.update_button),
                    modifier = Modifier.padding(vertical = 5.dp, horizontal = 20.dp),
                    color = AppThemeColors(context) {}.bgColors.popupMenuBgColor,
                    fontSize = dpToSp(16.dp),
                    fontFamily = mainFontFamily,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = dpToSp(24.dp),
                )
            }

            // Close button (top of the main content)
            if (isVersionBottomSheetCloseState.value) {
                // This is the only place that sets the visibility flag to false. If the close flag
                // is false, the sheet can only be closed by the caller.
                Box(modifier = Modifier
                    .wrapContentSize()
                    .clickable {
                        // Close version
                        isVersionBottomSheetState.value = false
                    }
                    .padding(12.dp)
                    .layoutId("closeButton")
                ) {
                    // The icon resource is resolved from the theme resources at each
                    // recomposition. The empty content description gives it no spoken label.
                    Image(
                        painter = painterResource(
                            id = AppThemeResources(context) {}.popupCloseIcon),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp)
                    )
                }
            }

        }
    }
}
