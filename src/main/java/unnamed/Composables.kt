/*
 * Draws two overlays for the main activity: a full-screen layer that swallows touches, and an
 * animated share sheet for an article. The share sheet keeps three remembered flags: whether the
 * card is showing, whether the article was just added to the reading list and whether it was
 * removed. These flags are passed to the card, the reading-list alert and the reading-list
 * actions, which read and set them. When an article arrives, the card is first composed hidden and
 * then shown after 100 ms so its scale-in runs. A null article resets the card to hidden.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.LayoutDirection
import com.obradex.R
import com.renvevik.activities.NewMainActivity
import com.renvevik.objects.Article
import com.renvevik.ui.hideShareLayout
import com.renvevik.ui.readingListShareClick
import com.renvevik.util.Utils
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renvevik.util.ReadingListUtil
import com.renvevik.util.TeaserLongPressUtil
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

/**
 * Blocks interaction with the screen beneath it while showingLockView is true. When it is false
 * nothing is composed, so touches pass through.
 */
@Composable
fun LockLayout(showingLockView: Boolean) {
    if (showingLockView) {
        // Remembered so the same interaction source survives recomposition. With indication set to
        // null, taps on the overlay show no ripple.
        val interactionSource1 = remember { MutableInteractionSource() }
        // The empty click handler still takes the touch, so taps on the dimmed area never reach
        // the views below.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.gray_transparent_bg))
                .clickable(
                    interactionSource = interactionSource1,
                    indication = null
                ) {
                    //overlay the screen to prevent clicks on screen
                }, contentAlignment = Alignment.TopStart
        ) { }
    }
}

/**
 * Composes nothing visible while article is null, but the flags below are declared outside that
 * check. They therefore keep their values while the article toggles between null and non-null.
 */
@Composable
fun ShareLayout(activity: NewMainActivity, article: Article?, loginReturned: MutableState<Boolean>) {
    val addedToRlist = remember { mutableStateOf(false) }
    val removedFromRlist = remember { mutableStateOf(false) }
    val showShareLayout = remember { mutableStateOf(false) }
    if (article != null) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(id = R.color.transparent)),
            contentAlignment = Alignment.BottomEnd) {
            // Children in this block lay out their own content right to left. The outer Box still
            // uses the surrounding direction to place them at BottomEnd.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                // dimmed backdrop; tapping it closes the share layout
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(colorResource(id = R.color.gray_transparent_bg))
                        .clickable {
                            // The backdrop has its default ripple and sits under the card. The
                            // card's own click handler takes touches so they do not fall through
                            // to this close action.
                            hideShareLayout(activity = activity)
                        },
                    contentAlignment = Alignment.BottomEnd
                ) { }
                // Exit is None, so the card vanishes at once when showShareLayout turns false,
                // with no closing animation.
                AnimatedVisibility(
                    visible = article != null && showShareLayout.value,
                    enter = scaleIn(
                        animationSpec = tween(300),
                        initialScale = 0f
                    ),
                    exit = ExitTransition.None
                ) {
                    ShareLayoutPanel(
                        activity = activity,
                        article = article,
                        removedFromRlist = removedFromRlist,
                        addedToRlist = addedToRlist,
                        showShareLayout = showShareLayout
                    )
                }
                // The offset lambdas return a positive y in pixels, so the alert slides up from
                // 200 dp below its resting place and back down on exit. At a density of 2 that is
                // 400 px.
                AnimatedVisibility(
                    visible = (article != null && addedToRlist.value),
                    enter = slideInVertically(
                        animationSpec = tween(
                            durationMillis = 500,
                        )
                    ) { Utils.convertDpToPixel(200f, activity).toInt() },
                    exit = slideOutVertically(
                        animationSpec = tween(
                            durationMillis = 500,
                        )
                    ) { Utils.convertDpToPixel(200f, activity).toInt() },
                ) {
                    ReadingListAlertsLayout(
                        activity = activity,
                        article = article,
                        showShareLayout = showShareLayout,
                        addedToRlist = addedToRlist
                    )
                }
            }
        }
        // The first composition sees showShareLayout as false. Because AnimatedVisibility only
        // plays the enter transition on a change from hidden to visible, the delayed set to true
        // is what makes the scale-in run.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            showShareLayout.value = true
        }, 100)
    }else{
        // Resetting here means the next non-null article starts hidden and animates in again.
        showShareLayout.value = false
    }
    // After a login round-trip, the reading-list action is rerun after 1000 ms. The flag is
    // cleared before the callback is posted, so later compositions within that second do not post
    // the action again.
    if(loginReturned.value) {
        loginReturned.value = false
        Handler(Looper.getMainLooper()).postDelayed({
            readingListShareClick(activity, article, addedToRlist, showShareLayout, removedFromRlist)
        }, 1000)
    }
}

/**
 * The share card of the long-pressed teaser: its image and title over the gift, WhatsApp, native
 * share and reading list buttons. The gift and reading list actions answer on the screen that is
 * showing.
 */
@Composable
private fun ShareLayoutPanel(
    activity: NewMainActivity,
    article: Article,
    removedFromRlist: MutableState<Boolean>,
    addedToRlist: MutableState<Boolean>,
    showShareLayout: MutableState<Boolean>,
) {
    // Supplies the icon resources for the four buttons below.
    val resources = AppThemeResources(activity) {}
    // The nav host's current child fragment. When it is null, the gift and reading-list buttons
    // are left out of the row.
    val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment
    // The card's click handler has no indication and does nothing. It takes taps on the card so
    // they do not reach the backdrop, which would close the share layout.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(CARD_HORIZONTAL_MARGIN)
            .clip(RoundedCornerShape(CARD_ROUNDED_CORNERS))
            .background(AppThemeColors(activity) {}.bgColors.teaserBgColor)
            .clickable(remember { MutableInteractionSource() }, null) {}
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Crops the image to a 16:9 box with rounded corners. The helper composables passed for
        // loading and failure render those two states.
        GlideImage(
            imageModel = { article.image },
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(8.dp)),
            imageOptions = ImageOptions(contentScale = ContentScale.Crop),
            loading = { ShareLayoutLoadingContent(activity)(this, it) },
            failure = { ShareLayoutFailureContent(activity)(this, it) },
        )
        // A null title shows as empty text. Longer titles are cut to three lines.
        Text(text = article.title ?: "", color = AppThemeColors(activity) {}.teaserTitleColor, fontSize = 18.dp.dpToSp(),
            fontWeight = FontWeight.Bold, fontFamily = mainFontFamily, maxLines = 3)
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            if (fragment != null) ShareLayoutButton(resources.shareGift) { TeaserLongPressUtil.shareGift(activity, article, fragment) }
            ShareLayoutButton(resources.shareWhatsapp) { Utils.whatsappShare(activity, article.title, article.canonicalLink) }
            ShareLayoutButton(resources.shareNative) { TeaserLongPressUtil.openShare(article, activity) }
            // Shows the remove icon only when the article is stored in the reading list and has
            // not been removed in this sheet. For example, once removedFromRlist is true, the add
            // icon shows even while isArticleInReadingList still returns true.
            if (fragment != null) ShareLayoutButton(
                if (ReadingListUtil.isArticleInReadingList(article.id) && !removedFromRlist.value) resources.shareReadingListRemove else resources.shareReadingListAdd
            ) { TeaserLongPressUtil.shareReadingList(article, activity, fragment, addedToRlist, showShareLayout, removedFromRlist) }
        }
    }
}

/**
 * A 40 dp icon that runs onClick on tap, with no ripple and no content description.
 */
@Composable
private fun ShareLayoutButton(icon: Int, onClick: () -> Unit) {
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier.size(40.dp).clickable(remember { MutableInteractionSource() }, null, onClick = onClick),
    )
}
