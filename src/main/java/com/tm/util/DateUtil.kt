/*
 * Formats the app's timestamps for display as dates, day names, clock times and durations. Date
 * strings must match the "yyyy/MM/dd HH:mm" pattern: parseDateString reads them, and other methods
 * either reformat them or pass them to toDayWithDate. Epoch seconds become a full date in the
 * device's zone. Every formatter is built for each call from the pattern constants, so the object
 * keeps no state between calls.
 */
package com.tm.util

import android.content.Context
import com.evmevex.R
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

object DateUtil{

    private const val PATTERN_DURATION = "mm:ss"
    private const val PATTERN_PARSE_DATE = "yyyy/MM/dd HH:mm"
    private const val PATTERN_SHORT_TIME = "H:mm"
    /**
     * The leading space keeps the day name and the date apart when toDayWithDate joins them.
     */
    private const val PATTERN_SHORT_DATE = " d.M.yy"
    private const val PATTERN_STANDARD_DATE = "dd.MM.yyyy"

    fun parseDateString(dateString: String?): LocalDateTime? {
        val formatter = DateTimeFormatter.ofPattern(PATTERN_PARSE_DATE)
        return dateString?.let {
            // The inner return exits parseDateString directly. Null input gives null, but a string
            // that does not match the pattern throws DateTimeParseException instead of returning
            // null.
            return LocalDateTime.parse(it, formatter)
        }
    }

    // Formats as the localized day name followed by the short date
    fun formatDateString(context: Context, dateString: String?): String? {
        var result : String? = null
        // The result stays null when the input is null. Malformed text still throws from
        // parseDateString rather than giving null.
        dateString?.let { string ->
            DateUtil.parseDateString(string)?.let {
                result = toDayWithDate(it,context)
            }
        }
        return result
    }

    private fun toDayWithDate(dateString: LocalDateTime,context: Context): String {
        val formatter = DateTimeFormatter.ofPattern(PATTERN_SHORT_DATE)
        return dateString.dayOfWeek.toString(context = context) + dateString.format(formatter)
    }

    /**
     * The when covers all seven DayOfWeek values, so it needs no else branch, and each day reads
     * its name from string resources in the context's locale.
     */
    fun DayOfWeek.toString(context: Context): String {
        return when (this) {
            DayOfWeek.SUNDAY -> context.getString(R.string.sunday)
            DayOfWeek.MONDAY -> context.getString(R.string.monday)
            DayOfWeek.TUESDAY -> context.getString(R.string.tuesday)
            DayOfWeek.WEDNESDAY -> context.getString(R.string.wednesday)
            DayOfWeek.THURSDAY -> context.getString(R.string.thursday)
            DayOfWeek.FRIDAY -> context.getString(R.string.friday)
            DayOfWeek.SATURDAY -> context.getString(R.string.saturday)
        }
    }
    /**
     * Unlike parseDateString, this takes a non-null string and throws on text that does not match
     * the pattern. The "H" pattern drops the hour's leading zero, so 09:05 prints as "9:05".
     */
    fun getTimeString(dateString: String): String {
        val formatter = DateTimeFormatter.ofPattern(PATTERN_PARSE_DATE)
        val parse= LocalDateTime.parse(dateString, formatter)
        val formatter2 = DateTimeFormatter.ofPattern(PATTERN_SHORT_TIME)
        return parse.format(formatter2)
    }

    fun formatEpochTime(timeInSeconds: Long?): String? {
        val formatter = DateTimeFormatter.ofPattern(PATTERN_STANDARD_DATE)
        return timeInSeconds?.let {
            parseEpochTime(it).format(formatter)
        }
    }

    private fun parseEpochTime(seconds: Long): ZonedDateTime {
        // Uses the device's default zone, so the same seconds can print as different dates on
        // devices in different zones.
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault())
    }

    /**
     * Durations under an hour print as "mm:ss"; longer ones include the hours: 3725 seconds prints
     * "1:02:05".
     */
    fun getDuration(seconds: Long): String {
        return if (seconds <= 0){
            "00:00"
        }else if (seconds >= 3600){
            // Locale.ROOT keeps the digits ASCII whatever the device locale is.
            String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
        }else{
            // Here seconds lies between 1 and 3599, inside the range ofSecondOfDay accepts. For
            // example, 125 gives 00:02:05, which prints as "02:05".
            val time = LocalTime.ofSecondOfDay(seconds)
            time.format(DateTimeFormatter.ofPattern(PATTERN_DURATION))
        }
    }
}
