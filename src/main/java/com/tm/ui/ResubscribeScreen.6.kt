package com.tm.ui

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import unnamed.AppThemeColors
import unnamed.openSansHebrewFamily

// Shows the elapsed time (milliseconds) as HH:MM:SS.
@Composable
private fun ElapsedTime(
    context: Context,
    elapsed: Long
) {
    // Keyed on whole seconds, so the split is recomputed only when the displayed second changes,
    // not on every millisecond update of elapsed.
    val time = remember(key1 = elapsed / 1000) {
        val hours = (elapsed / 1000) / 3600
        // Minutes are taken from total minutes minus whole hours, e.g. 3725000 ms gives 1 hour, 62
        // - 60 = 2 minutes, 5 seconds.
        val minutes = ((elapsed / 1000) / 60) - (hours * 60)
        val seconds = (elapsed / 1000) % 60
        Triple(hours, minutes, seconds)
    }
    Text(
        text = buildString {
            append(time.first.formatTime())
            append(":")
            append(time.second.formatTime())
            append(":")
            append(time.third.formatTime())
        },
        modifier = Modifier.padding(bottom = 8.dp),
        color = AppThemeColors(context) { }.resubscribeTimerColor,
        fontSize = 40.dp.dpToSp(),
        fontWeight = FontWeight.Bold,
        fontFamily = openSansHebrewFamily,
        textAlign = TextAlign.Center,
    )
}

/**
 * Pads to at least two digits; hours of 100 or more print in full.
 */
private fun Long.formatTime(): String {
    return "%02d".format(this)
}
