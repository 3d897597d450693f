package com.renvevik.util

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object DateUtil {

    private const val FORMAT_STANDARD_DATE = "dd.MM.yyyy"
    private const val PATTERN_DURATION = "mm:ss"

    /**
     * Returns null for a null input, otherwise the epoch seconds rendered as day.month.year, such
     * as 0 giving 01.01.1970 in UTC.
     */
    fun formatEpochTime(timeInSeconds: Long?): String? {
        val formatter = DateTimeFormatter.ofPattern(FORMAT_STANDARD_DATE)
        return timeInSeconds?.let { parseEpochTime(it).format(formatter) }
    }

    private fun parseEpochTime(epochSeconds: Long): ZonedDateTime {
        // The JVM default zone decides the calendar day, so the same seconds may format
        // differently on hosts in other zones.
        return Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault())
    }
}
