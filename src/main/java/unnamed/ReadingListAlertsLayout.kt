/*
 * Shows a panel that offers to set a reading-list alert for an article, with a "tomorrow" choice,
 * a "week" choice and a close icon in the top-end corner. Colors and the close icon come from
 * AppThemeColors and AppThemeResources, using the activity as the Context. Each choice calls a
 * private handler that sends the alert action with the frequency key "day" or "week" when the
 * article's id is known. The handler then sets addedToRlist to false and showShareLayout to true,
 * and calls hideShareLayout. The close icon makes the same state changes and the same
 * hideShareLayout call but sends no action.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obradex.R
import com.renvevik.activities.NewMainActivity
import com.renvevik.objects.Article
import com.renvevik.ui.hideShareLayout
import com.renvevik.ui.sendReadingListAlertAction

/**
 * addedToRlist and showShareLayout are state shared with the caller; this layout only writes them
 * and never reads their values, so what appears after a click depends on code that observes them.
 */
@Composable
fun ReadingListAlertsLayout(
    activity: NewMainActivity,
    article: Article?,
    showShareLayout: MutableState<Boolean>,
    addedToRlist: MutableState<Boolean>,
) {
    // NewMainActivity is used as a Context for the theme lookups and passed unchanged to the click
    // handlers and hideShareLayout.
    val context = activity as Context

    // The close Box is declared after the Column, so it is drawn above it in the top-end corner.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                AppThemeColors(context = context) {}.bgColors.teaserBgColor
            )
            .padding(bottom = 30.dp)
            // Consumes clicks on the background so they do nothing.
            .clickable(onClick = {}),
        contentAlignment = Alignment.TopStart
    ) {

        // Column to hold the titles and the row of buttons.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title and subtitle share a color, an 18dp size converted to sp and a one-line limit,
            // so a longer translation is clipped rather than wrapped.
            Text(
                text = stringResource(R.string.reading_list_article_page_add_title),
                modifier = Modifier
                    .padding(top = 23.dp),
                color = AppThemeColors(context = context) {}.saveArticleTextColor,
                fontSize = dpToSp(dp = 18.dp),
                fontFamily = mainFontFamily,
                maxLines = 1
            )
            Text(
                text = stringResource(R.string.reading_list_article_page_add_sub_title),
                modifier = Modifier
                    .padding(top = 3.dp),
                color = AppThemeColors(context = context) {}.saveArticleTextColor,
                fontSize = dpToSp(dp = 18.dp),
                fontFamily = mainFontFamily,
                maxLines = 1
            )
            // Row to hold the 2 buttons next to each other.
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = 15.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Column to hold "Tomorrow's alert" button.
                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    // The tomorrow choice maps to the frequency key "day" in onTomorrowClick.
                    EmptyButton(
                        context = context,
                        text = stringResource(R.string.reading_list_alert_button_tomorrow),
                        onClick = {
                            onTomorrowClick(
                                article,
                                addedToRlist,
                                showShareLayout,
                                activity
                            )
                        }
                    )
                }
                // Column to hold "Week alert" button.
                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    // The label is passed positionally as EmptyButton's second argument, unlike
                    // the named text argument above; this choice maps to the frequency key "week".
                    EmptyButton(
                        context = context,
                        stringResource(R.string.reading_list_alert_button_week),
                        onClick = {
                            onWeekClick(
                                article,
                                addedToRlist,
                                showShareLayout,
                                activity
                            )
                        },
                    )
                }
            }
        }

        // "x" Close icon
        Box(
            modifier = Modifier
                // Align to the top end corner.
                .align(Alignment.TopEnd)
                .wrapContentSize()
                // Closes the alerts layout.
                .clickable(onClick = {
                    hideShareLayout(activity)
                    showShareLayout.value = true
                    addedToRlist.value = false
                })
                .padding(top = 18.dp, end = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The empty contentDescription gives the icon no spoken label. The padding comes after
            // clickable on the Box, so the tap area is the 15dp icon plus 18dp above it and 8dp
            // after it.
            Image(
                painter = painterResource(AppThemeResources(context = context) {}.closeIcon),
                contentDescription = "",
                modifier = Modifier
                    .height(15.dp)
                    .width(15.dp)
            )
        }
    }
}

/**
 * Every frequency choice sends its alert action (only when the article and its id are non-null),
 * closes the alert and shows the share layout's top view again.
 */
private fun onTomorrowClick(article: Article?, addedToRlist: MutableState<Boolean>, showShareLayout: MutableState<Boolean>, activity: NewMainActivity) {
    // A null article or a null id skips only the send, and the resets below still run, so the
    // panel closes either way.
    article?.id?.let { sendReadingListAlertAction(activity, it, "day") }
    addedToRlist.value = false
    showShareLayout.value = true
    hideShareLayout(activity)
}

/**
 * Matches onTomorrowClick step for step except for the key "week". The close icon's click makes
 * the same resets but calls hideShareLayout before writing the state.
 */
private fun onWeekClick(article: Article?, addedToRlist: MutableState<Boolean>, showShareLayout: MutableState<Boolean>, activity: NewMainActivity) {
    article?.id?.let { sendReadingListAlertAction(activity, it, "week") }
    addedToRlist.value = false
    showShareLayout.value = true
    hideShareLayout(activity)
}
