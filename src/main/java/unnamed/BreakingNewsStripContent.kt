/*
 * Shows the current breaking story as a rounded, bordered strip, with an optional bold kicker
 * before the title, in at most three lines. Tapping the text marks the article as clicked, logs a
 * teaser analytics action, opens the article pager for the story's url, then clears the state and
 * sets showBottomAd. The close icon does the same marking, logging with action type 0, clearing
 * and ad flag, but does not navigate. The text is built with !!, so this must only be composed
 * while the state holds a story.
 */
package unnamed

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import com.obradex.R
import com.renvevik.activities.NewMainActivity
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.objects.BreakingNews
import com.renvevik.ui.addBreakingNewsToClickedSet
import com.renvevik.util.Utils

/**
 * hostActivity supplies the theme colours, the nav controller, pageType and showBottomAd;
 * breakingNewsState is both read for display and cleared by either tap.
 */
@Composable
internal fun BreakingNewsStripContent(hostActivity: NewMainActivity, breakingNewsState: MutableState<BreakingNews?>) {
    // The outer box clips to 16dp corners and draws the 1dp border, so both the text area and the
    // close icon sit inside one rounded card.
    Box(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(horizontal = CARD_HORIZONTAL_MARGIN, vertical = 0.dp)
        .clip(RoundedCornerShape(16.dp))
        .border(1.dp, AppThemeColors(hostActivity) {}.breakingNewsBorder)
    ) {
        // The 30dp end padding keeps the text clear of the close icon, which the outer box places
        // at its top-end corner.
        Box(modifier = Modifier
            .wrapContentHeight()
            .background(AppThemeColors(hostActivity) {}.breakingNewsBg)
            .padding(
                start = 12.dp,
                top = 11.dp,
                end = 30.dp,
                bottom = 11.dp)
            .align(Alignment.TopCenter)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    if (breakingNewsState.value != null) {
                        // The id is recorded only when the story has one; the rest of the handler
                        // runs either way.
                        breakingNewsState.value?.articleId?.let { addBreakingNewsToClickedSet(it) }
                        // Analytics errors are swallowed so that the navigation and dismissal
                        // below still happen.
                        try {
                            val ibt = AnalyticsHub.getInstance()
                            if (ibt != null) {
                                // The arguments are positional; the teaser action type marks an
                                // open, while the close icon sends 0.
                                ibt.action(null,null, Utils.BI_ACTION_TEASER_TYPE,null,
                                    breakingNewsState.value?.articleId,"Breaking News Strip",
                                    null,null,
                                    breakingNewsState.value?.title,
                                    null,"Breaking News Strip",
                                    "content",null,null,null,null,null,
                                    pageType = hostActivity.pageType)
                            }
                        } catch (_: Exception) {}
                        // Both values go in with putSerializable: the story's url under
                        // pushArticleId and the string "true", not a Boolean, under isSingle.
                        val b = Bundle()
                        breakingNewsState.value?.let { b.putSerializable("pushArticleId", it.url) }
                        b.putSerializable("isSingle","true")
                        // A global action is used, so this works from whatever destination the nav
                        // host is showing.
                        hostActivity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_articlePagerFragment, b)
                        // The state is cleared only after it has been read for the bundle; once it
                        // is null, the guard in both handlers ignores further taps.
                        breakingNewsState.value = null
                        hostActivity.showBottomAd.value = true
                    }
                }
            ),
            contentAlignment = Alignment.CenterStart
        ) {
            // For kicker "LIVE" and title "Storm", the result is a bold "LIVE" followed by " Storm
            // "; a null or blank kicker is dropped, leaving just " Storm ".
            val textPreKicker = buildAnnotatedString {
                if (breakingNewsState.value!!.kicker != null && breakingNewsState.value!!.kicker!!.trim() != "") {
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(breakingNewsState.value!!.kicker!!)
                    }
                }
                // The leading space separates the title from the bold kicker.
                append(" ${breakingNewsState.value!!.title} ")
            }
            Text(
                text = textPreKicker,
                color = Color.White,
                fontSize = dpToSp(14.dp),
                fontFamily = mainFontFamily,
                maxLines = 3
            )
        }
        // Close icon: dismisses the strip without opening the article
        Image(
            painter = painterResource(R.drawable.ic_close_16_dark),
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 0.dp, top = 12.dp, end = 12.dp, bottom = 0.dp)
                .align(Alignment.TopEnd)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        if (breakingNewsState.value != null) {
                            // Dismissing also counts the story as clicked, like opening it.
                            breakingNewsState.value?.articleId?.let { addBreakingNewsToClickedSet(it) }
                            try {
                                val ibt = AnalyticsHub.getInstance()
                                if (ibt != null) {
                                    // Same call as the text tap except the action type is 0.
                                    ibt.action(null,null,0,null,
                                        breakingNewsState.value?.articleId,"Breaking News Strip",
                                        null,null,
                                        breakingNewsState.value?.title,
                                        null,"Breaking News Strip",
                                        "content",null,null,null,null,null,
                                        pageType = hostActivity.pageType)
                                }
                            } catch (_: Exception) {}
                            // The state is cleared without navigating, which ends the strip's
                            // handling of this story.
                            breakingNewsState.value = null
                            hostActivity.showBottomAd.value = true
                        }
                    }
                ),
            contentDescription = ""
        )
    }
}
