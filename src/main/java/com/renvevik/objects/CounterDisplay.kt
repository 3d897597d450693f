/*
 * Holds one string per digit position, three for days and two each for hours, minutes and seconds,
 * all empty until set.
 */
package com.renvevik.objects

class CounterDisplay(
    var secondsUnits: String = "",
    var secondsDozens: String = "",
    var minutesUnits: String = "",
    var minutesDozens: String = "",
    var hoursUnits: String = "",
    var hoursDozens: String = "",
    var daysUnits: String = "",
    var daysDozens: String = "",
    var daysHundreds: String = ""
)
