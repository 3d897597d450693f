/*
 * Renders a countdown badge for an article, showing the time left until its counter date as
 * separate digit cells followed by a unit label. A coroutine started once per composition parses
 * the date, recomputes the remaining days, hours, minutes and seconds every second, and writes
 * them into a remembered CounterDisplay state. Each write recomposes the Row, which decides from
 * the digit strings whether the hour and day groups appear and which unit label to use. Nothing is
 * emitted when the article's time is not valid.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.obradex.R
import com.renvevik.objects.Article
import com.renvevik.objects.CounterDisplay
import com.renvevik.util.ViewUtilNew
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.delay

@Composable
fun TeaserCounter(
    context: Context,
    article: Article,
){
    if(article.isValidTime()){
        val counterTextColor = R.color.counter_text
        val counterBackgroundColor = R.color.counter_bg
        // The state is remembered, so it survives recomposition. The loop below replaces it once a
        // second, and each replacement drives the redraw.
        val counterDisplayState = remember {
            mutableStateOf(
                CounterDisplay()
            )
        }

        // Type "610" makes the badge span the full width. Every other type wraps its content and
        // gets 12dp of horizontal padding instead.
        val counterModifier = when {
            article.type == "610" -> Modifier
                .background(color = colorResource(counterBackgroundColor))
                .padding(vertical = 3.dp)
                .fillMaxWidth()
                .wrapContentHeight()
            else -> Modifier
                    .background(color = colorResource(counterBackgroundColor))
                .padding(horizontal = 12.dp, vertical = 3.dp)
                .wrapContentWidth()
                .wrapContentHeight()
        }

        // Children are emitted from the seconds units outward, so the Row places the seconds units
        // at its start edge and the larger units toward its end.
        Row(modifier = counterModifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top){
            TeaserCounterDigit(context, counterDisplayState.value.secondsUnits)
            Spacer(modifier = Modifier
                .fillMaxHeight()
                .width(2.dp))
            TeaserCounterDigit(context, counterDisplayState.value.secondsDozens)
            TeaserCounterColon()
            TeaserCounterDigit(context, counterDisplayState.value.minutesUnits)
            Spacer(modifier = Modifier
                .fillMaxHeight()
                .width(2.dp)
            )
            TeaserCounterDigit(context, counterDisplayState.value.minutesDozens)
            // Hours are shown when non-zero, or as "00" when there are days left
            if (counterDisplayState.value.hoursUnits != "0" || counterDisplayState.value.hoursDozens != "0" || ((counterDisplayState.value.daysUnits != "0" || counterDisplayState.value.daysDozens != "0" || counterDisplayState.value.daysHundreds != "") && counterDisplayState.value.hoursUnits == "0" && counterDisplayState.value.hoursDozens == "0")){
                TeaserCounterColon()
                TeaserCounterDigit(context, counterDisplayState.value.hoursUnits)
                Spacer(modifier = Modifier
                    .fillMaxHeight()
                    .width(2.dp)
                )
                TeaserCounterDigit(context, counterDisplayState.value.hoursDozens)
            }
            // The day group appears when either day digit is non-zero or a hundreds digit exists.
            // An empty daysHundreds means fewer than 100 days.
            if(counterDisplayState.value.daysUnits != "0" ||  counterDisplayState.value.daysDozens != "0" || counterDisplayState.value.daysHundreds != ""){
                TeaserCounterColon()
                TeaserCounterDigit(context, counterDisplayState.value.daysUnits)
                Spacer(modifier = Modifier
                    .fillMaxHeight()
                    .width(2.dp))
                TeaserCounterDigit(context, counterDisplayState.value.daysDozens)
                if(counterDisplayState.value.daysHundreds != ""){
                    Spacer(modifier = Modifier
                        .fillMaxHeight()
                        .width(2.dp))
                    TeaserCounterDigit(context, counterDisplayState.value.daysHundreds)
                }
            }

            // The label names the largest unit shown. It is days if any day digit is set, hours if
            // the days are zero but the hours are not, and minutes when both are zero.
            val counterTypeStr = when {
                counterDisplayState.value.daysUnits != "0" || counterDisplayState.value.daysDozens != "0" || counterDisplayState.value.daysHundreds != "" -> stringResource(R.string.days)
                counterDisplayState.value.daysUnits == "0" && counterDisplayState.value.daysDozens == "0" && counterDisplayState.value.daysHundreds == "" && counterDisplayState.value.daysHundreds == "" && (counterDisplayState.value.hoursUnits != "0" || counterDisplayState.value.hoursDozens != "0") -> stringResource(R.string.hours)
                counterDisplayState.value.daysUnits == "0" && counterDisplayState.value.daysDozens == "0" && counterDisplayState.value.daysHundreds == "" && counterDisplayState.value.hoursUnits == "0" && counterDisplayState.value.hoursDozens == "0" -> stringResource(R.string.minutes)
                else -> ""

            }
            Text(
                text = counterTypeStr,
                modifier = Modifier
                    .padding(start = 6.dp)
                    .align(Alignment.CenterVertically),
                fontSize = dpToSp(12.dp),
                fontWeight = FontWeight.Normal,
                fontFamily = mainFontFamily,
                maxLines = 1,
                color = colorResource(counterTextColor)
            )

        }

        // Refresh the countdown once a second
        LaunchedEffect(Unit){
            // Without a counter date the effect ends at once, and the badge keeps the initial
            // CounterDisplay values.
            if(article.counter?.date == null) return@LaunchedEffect
            val sdf = SimpleDateFormat(ViewUtilNew.counterDateFormat)
            // A parse failure also ends the effect, so a malformed date leaves the counter frozen
            // at its initial state.
            val counterDate = try { sdf.parse(article.counter!!.date) } catch (e: Exception) { return@LaunchedEffect }
            // The loop runs until the coroutine is cancelled when the composable leaves
            // composition. The key is Unit, so the effect does not restart if the article changes
            // while the composable stays in composition.
            while(true){
                try {
                    // The remaining time is split by integer division and modulo. For example,
                    // 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second.
                    val millis = counterDate!!.time - Date().time
                    val seconds = millis / 1000 % 60
                    val minutes = (millis / (60 * 1000) % 60)
                    val hours = (millis / (60 * 60 * 1000) % 24)
                    // The days wrap at 365, so a date more than a year ahead shows only the
                    // remainder of days.
                    val days = (millis / (24 * 60 * 60 * 1000) % 365)
                    val daysHundreds: String
                    val daysDozens: String
                    val daysUnits: String
                    // Three-digit day counts are split into hundreds, tens and units. For example,
                    // 123 days gives "1", "2" and "3". Below 100, the hundreds digit stays empty
                    // so the layout can leave out that cell.
                    if(days >= 100){
                        daysHundreds = (days / 100).toString()
                        daysDozens = ((days % 100) / 10).toString()
                        daysUnits = ((days % 100) % 10).toString()
                    }else{
                        daysHundreds = ""
                        daysDozens = (days / 10).toString()
                        daysUnits = (days % 10).toString()
                    }
                    // Each value below 100 is split into its tens and units digits, so 7 hours
                    // becomes "0" and "7".
                    val hoursDozens = (hours / 10).toString()
                    val hoursUnits = (hours % 10).toString()
                    val minutesDozens = (minutes / 10).toString()
                    val minutesUnits = (minutes % 10).toString()
                    val secondsDozens = (seconds / 10).toString()
                    val secondsUnits = (seconds % 10).toString()
                    // A new CounterDisplay object is assigned rather than mutated, which is what
                    // the state observes to trigger recomposition.
                    counterDisplayState.value =
                        CounterDisplay(
                            secondsUnits,
                            secondsDozens,
                            minutesUnits,
                            minutesDozens,
                            hoursUnits,
                            hoursDozens,
                            daysUnits,
                            daysDozens,
                            daysHundreds,
                        )
                }
                catch (e: Exception) {
                }
                // The delay sits outside the try, so cancellation from delay is not caught by the
                // empty catch and still stops the loop.
                delay(1000)
            }
        }
    }
}
