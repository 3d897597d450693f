/*
 * Builds the content of a MotionLayout-based version bottom sheet. The class holds state holders,
 * a context, the text to show, a coroutine scope and a store URL. Its invoke extension on
 * MotionLayoutScope first writes contentTracker and settles compositionSource, then emits five
 * children, each tagged with a layoutId (mainBox, imageOnTop, mainText, mainButton, closeButton)
 * that MotionLayout matches to its constraints. The update button passes its click to
 * startPlayStore. The close button is emitted only while isVersionBottomSheetCloseState is true,
 * and tapping it sets isVersionBottomSheetState to false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.InvalidationStrategy
import androidx.constraintlayout.compose.MotionLayoutScope
import com.obradex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A class that handles the layout of the Version Bottom Sheet content.
 * It arranges the background, logo, title, update button, and close button.
 */
class VersionBottomSheetConstraintLayout3(
    private val contentTracker: MutableState<Unit>,
    private val invalidationStrategy: InvalidationStrategy,
    private val compositionSource: Ref<CompositionSource>,
    private val changed: Int,
    private val context: Context,
    private val isVersionBottomSheetCloseState: MutableState<Boolean>,
    private val isVersionBottomSheetState: MutableState<Boolean>,
    private val versionText: String,
    private val coroutineScope: CoroutineScope,
    private val playStoreUrl: String,
) {

    /**
     * Children are matched to constraints only by their layoutId strings, so any id changed here
     * must also change wherever those constraints are defined.
     */
    @OptIn(ExperimentalMotionApi::class)
    @Composable
    fun MotionLayoutScope.invoke() {
        // Content tracker ensures we re-measure if the content state changes.
        @Suppress("AssignedValueIsNeverRead")
        contentTracker.value = Unit
        // The source is marked Content only when no observed-state callback is set and the source
        // is still Unknown; a value that is already set is left as it is.
        if (invalidationStrategy.onObservedStateChange == null &&
            compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Constants for layout dimensions
        val popupTotalHeight = 300.dp
        val popupBorderRounded = 24
        // This is integer division, so 24 / 2 gives 12, which is applied as 12.dp inside the
        // background and around the close icon.
        val popupContentPadding = popupBorderRounded / 2
        val horizontalPadding = 50.dp

        // Load colors from theme
        val bgColor = AppThemeColors(context) {}.bgColors.mainBgColor
        val textColor = AppThemeColors(context) {}.settingsText
        val btnColor = AppThemeColors(context) {}.onboardingButtonColor
        val btnTextColor = AppThemeColors(context) {}.bgColors.popupMenuBgColor

        // 1. Main Background Box
        val backgroundParts = Modifier
            .fillMaxWidth()
            .requiredHeight(popupTotalHeight)
            .background(bgColor)
            .padding(popupContentPadding.dp)
            .clip(RoundedCornerShape(
                topStart = popupBorderRounded.dp,
                topEnd = popupBorderRounded.dp,
                bottomStart = 0.dp,
                bottomEnd = 0.dp))
            .layoutId("mainBox")
        // The background comes before padding and clip, so the colour fills the whole 300 dp by
        // full-width area, while the clip affects only what is drawn after it.
        Box(modifier = backgroundParts) {}

        // 2. Top Logo Image
        val logoModifier = Modifier.wrapContentSize().layoutId("imageOnTop")
        Box(modifier = logoModifier, contentAlignment = Alignment.TopStart) {
            Image(
                painter = painterResource(id = R.drawable.version_image),
                contentDescription = "Version",
                modifier = Modifier.wrapContentWidth().wrapContentHeight())
        }

        // 3. Title Text
        val textModifier = Modifier.wrapContentSize().layoutId("mainText")
        Box(modifier = textModifier, contentAlignment = Alignment.TopStart) {
            // The text is padded by 50 dp on each side before it is centred, and maxLines caps
            // versionText at three lines.
            Text(
                text = versionText,
                modifier = Modifier.padding(
                    start = horizontalPadding, end = horizontalPadding, top = 0.dp, bottom = 0.dp),
                color = textColor,
                fontSize = 21.dp.dpToSp(),
                fontWeight = FontWeight.Bold,
                fontFamily = mainFontFamily,
                textAlign = TextAlign.Center,
                maxLines = 3)
        }

        // 4. Interactive Update Button
        val btnModifier = Modifier.layoutId("mainButton").wrapContentSize()
        // Padding comes before clip, background and clickable, so the 20 dp top and 29 dp bottom
        // act as outer margin; only the box with 3 dp corners around the label is coloured and
        // responds to taps.
        val btnColorFrameParts = btnModifier
            .padding(top = 20.dp, bottom = 29.dp)
            .clip(RoundedCornerShape(3.dp))
            .background(btnColor)
            .clickable(onClick = { startPlayStore(coroutineScope, context, playStoreUrl) })
        Box(modifier = btnColorFrameParts, contentAlignment = Alignment.TopStart) {
            Text(
                text = stringResource(id = R.string.update_button),
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 5.dp),
                color = btnTextColor,
                fontSize = 16.dp.dpToSp(),
                fontWeight = FontWeight.Bold,
                fontFamily = mainFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = 24.dp.dpToSp())
        }

        // 5. Close Button (Conditional)
        if (isVersionBottomSheetCloseState.value) {
            // Here clickable comes before padding, so the 12 dp on each side of the 16 dp icon is
            // part of the tap target, which makes it 16 + 2 × 12 = 40 dp square. Tapping changes
            // only isVersionBottomSheetState, never the close-state flag.
            val closeModifier =
                Modifier.wrapContentSize().clickable(onClick = { isVersionBottomSheetState.value = false})
                    .padding(popupContentPadding.dp).layoutId("closeButton")
            Box(modifier = closeModifier, contentAlignment = Alignment.TopStart) {
                Image(
                    painter = painterResource(AppThemeResources(context) {}.popupCloseIcon),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp))
            }
        }
    }
}

// The store link opens through ACTION_VIEW with the raw playStoreUrl; the sheet stays visible.
internal fun startPlayStore(coroutineScope: CoroutineScope, context: Context, playStoreUrl: String) {
    // The click handler returns at once. startActivity runs inside the launched coroutine, on the
    // scope's dispatcher, with the URL passed through Uri.parse.
    coroutineScope.launch { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl))) }
}
