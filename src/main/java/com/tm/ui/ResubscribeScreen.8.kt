package com.tm.ui

import android.content.Context
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.openSansHebrewFamily

/**
 * Counts down from [initialMillis] to zero, updating the returned state
 * at most every [step] milliseconds based on elapsed uptime.
 */
@Composable
internal fun rememberCountdownTimerState(
    initialMillis: Long,
    step: Long = 1000L
): MutableState<Long> {
    // The state survives recomposition but is not reset when initialMillis changes; the restarted
    // effect overwrites it on its first pass.
    val timerState = remember { mutableLongStateOf(initialMillis) }
    
    // Restarts the countdown from a fresh start time whenever initialMillis or step changes; the
    // old loop is cancelled.
    LaunchedEffect(initialMillis, step) {
        val startTime = SystemClock.uptimeMillis()
        while (isActive && timerState.longValue > 0) {
            // Remaining time comes from elapsed uptime, not from counting iterations, so late
            // wake-ups never make the countdown drift; uptime also ignores wall-clock changes.
            val elapsed = (SystemClock.uptimeMillis() - startTime).coerceAtLeast(0L)
            timerState.longValue = (initialMillis - elapsed).coerceAtLeast(0L)
            // Waits a full step while more than one step remains, then only the remainder, so the
            // loop wakes right at zero and ends; e.g. with 2500 ms left and a 1000 ms step it
            // sleeps 1000, then about 500.
            delay(step.coerceAtMost(timerState.longValue))
        }
    }
    
    return timerState
}

@Composable
fun DesignedText(context: Context, textString: String) {
    val text = buildAnnotatedString {
        appendInlineContent("InlineTextContent", "whatsapp")
        append(" " + AnnotatedString(textString))
    }

    // The map key must equal the id passed to appendInlineContent, or the icon placeholder renders
    // empty.
    val inlineContent = mapOf(
        "InlineTextContent" to InlineTextContent(
            Placeholder(
                width = 12.sp,
                height = 12.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            Image(
                painter = painterResource(AppThemeResources(context) {}.resubscribeWhatsAppIcon),
                contentDescription = "WhatsApp",
                modifier = Modifier.height(12.dp).width(12.dp)
            )
        }
    )

    Text(
        text = text,
        modifier = Modifier
            .drawBehind { designedTextDrawer() },
        color = AppThemeColors(context) {}.teaserTitleColorNew,
        inlineContent = inlineContent,
        fontWeight = FontWeight.Bold,
        fontFamily = openSansHebrewFamily,
        fontSize = dpToSp(16.dp)
    )
}
