/*
 * Shows the reading list alert choices for one article as a bottom panel over a dimmed full-screen
 * backdrop, laid out right to left. Nothing is drawn when the article is null. The backdrop and
 * the content both close the panel through hideReadingListAlertLayout. The backdrop does so when
 * tapped, and the content does so once its share flag turns true.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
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
import com.renvevik.ui.hideReadingListAlertLayout
import com.renvevik.ui.hideShareLayout
import com.renvevik.util.Utils

@Composable
fun StandAloneReadingListAlertsLayout(activity: NewMainActivity, article: Article?) {
    run {
        if (article != null) {
            // Under right-to-left direction, End resolves to the left edge, so BottomEnd places
            // content at the bottom left.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                // Dimmed full-screen backdrop; tapping it hides the layout
                Box(modifier = Modifier.fillMaxWidth()
                    .fillMaxHeight()
                    .background(colorResource(id = R.color.gray_transparent_bg))
                    .clickable(
                        onClick = {
                            hideReadingListAlertLayout(activity)
                        }
                    ),
                    contentAlignment = Alignment.BottomEnd,) {
                }

                // Positive offsets start the content 200 dp (converted to pixels) below its
                // resting place and move it back down by the same amount on exit, each over 500
                // ms.
                AnimatedVisibility(
                    visible = (article != null),
                    enter = slideInVertically(
                        initialOffsetY = { (Utils.convertDpToPixel(200f, activity)).toInt() },
                        animationSpec = tween(
                            durationMillis = 500,
                        )
                    ),
                    exit = slideOutVertically(targetOffsetY =
                    { (Utils.convertDpToPixel(200f, activity)).toInt() },
                        animationSpec = tween(
                            durationMillis = 500,
                        ),),
                ) {
                    // The article is smart-cast to non-null by the check above.
                    StandAloneReadingListAlertsContent(activity, article)
                }
            }
        }
    }
}

/**
 * The reading list alert choices on their own (the article page's reminder): once a choice or the
 * close button has shown the share layout's top view again, the alerts close.
 */
@Composable
private fun StandAloneReadingListAlertsContent(activity: NewMainActivity, article: Article) {
    // Passed as showShareLayout and remembered across recompositions; it starts false, so the
    // effect below does nothing on its first run.
    val showTopView = remember { mutableStateOf(false) }
    // Passed as addedToRlist and starts true.
    val showAlertLayout = remember { mutableStateOf(true) }
    ReadingListAlertsLayout(activity = activity, article = article, showShareLayout = showTopView, addedToRlist = showAlertLayout)
    // The effect restarts each time the flag changes, but only hides the layout once the flag is
    // true.
    LaunchedEffect(showTopView.value) {
        if (showTopView.value) hideReadingListAlertLayout(activity)
    }
}
