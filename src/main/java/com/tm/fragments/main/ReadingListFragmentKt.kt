package com.tm.fragments.main

import android.content.Context
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.evmevex.R
import com.tm.objects.Article
import com.tm.ui.dpToSp
import kotlinx.coroutines.CoroutineScope
import unnamed.AppThemeColors
import unnamed.openSansHebrewFamily

/**
 * A title of at most this many characters counts as short.
 */
private const val TITLE_LENGTH_SHORT = 9

/**
 * Width used for a short title line, with 104.dp used for a long one.
 */
private val SHORT_LINE_TITLE = 36.dp

private val LONG_LINE_TITLE = 104.dp

/**
 * Shown in place of the list when the reading list is empty: a title and a line of explanation.
 */
@Composable
internal fun ReadingListContent(context: Context) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.empty_reading_list_title),
            color = AppThemeColors(context) {}.teaserTitleColor,
            fontFamily = openSansHebrewFamily,
            fontSize = 21.dp.dpToSp(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.empty_reading_list_subtitle),
            color = AppThemeColors(context) {}.teaserTitleColor,
            fontFamily = openSansHebrewFamily,
            fontSize = 16.dp.dpToSp(),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * One reading-list card: image, title and author, the alert and delete icons, and the reminder
 * tooltip of this article when it is the active one.
 */
@Composable
internal fun ReadingListItemBody(
    context: Context,
    article: Article,
    fragment: ReadingListFragment,
    state: MutableTransitionState<Boolean>,
    scope: CoroutineScope,
    snackBarHostState: SnackbarHostState
) {
    Column(modifier = Modifier.fillMaxWidth().background(AppThemeColors(context) {}.teaserBgColor)) {
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.Top) {
            AsyncImage(
                model = article.image,
                contentDescription = article.title,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(width = 104.dp, height = 64.dp)
            )
            Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
                Text(
                    text = article.title ?: "",
                    color = AppThemeColors(context) {}.teaserTitleColor,
                    fontFamily = openSansHebrewFamily,
                    fontSize = 16.dp.dpToSp(),
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = article.author ?: "",
                    color = AppThemeColors(context) {}.teaserTitleColor,
                    fontFamily = openSansHebrewFamily,
                    fontSize = 12.dp.dpToSp()
                )
            }
            fragment.AlertAndDelete(
                article,
                ReadingListItemDelete(state, fragment),
                ReadingListItemTooltip(fragment),
                ReadingListItemCancelAlert(fragment, scope, snackBarHostState)
            )
        }
        fragment.ReminderTooltip(article)
    }
}

/**
 * Reminder choices under an article: tomorrow, next week, or close without a reminder.
 */
@Composable
internal fun ReminderTooltipContent(context: Context, fragment: ReadingListFragment, article: Article) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(8.dp).background(AppThemeColors(context) {}.readingListReminder),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.reading_list_alert_button_tomorrow),
            color = AppThemeColors(context) {}.readingListChipText,
            modifier = Modifier.clickable(onClick = ReadingListDayReminder(fragment, article)).padding(8.dp)
        )
        Text(
            text = stringResource(R.string.reading_list_alert_button_week),
            color = AppThemeColors(context) {}.readingListChipText,
            modifier = Modifier.clickable(onClick = ReadingListWeekReminder(fragment, article)).padding(8.dp)
        )
        Text(
            text = "\u2715",
            color = AppThemeColors(context) {}.readingListChipText,
            modifier = Modifier.clickable(onClick = ReadingListDismissTooltip(fragment)).padding(8.dp)
        )
    }
}

/**
 * Message text of the reading-list snackbar, centred in the given box.
 */
@Composable
internal fun ReadingListSnackbarText(isRtl: Boolean, boxModifier: Modifier, message: String, fontSize: TextUnit) {
    Box(modifier = boxModifier, contentAlignment = Alignment.Center) {
        Text(
            text = message,
            fontFamily = openSansHebrewFamily,
            fontSize = fontSize,
            textAlign = if (isRtl) TextAlign.Right else TextAlign.Center
        )
    }
}
