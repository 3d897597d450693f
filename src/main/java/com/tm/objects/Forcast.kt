package com.tm.objects

import java.io.Serializable

/**
 * One day of a city's forecast; icon is a drawable resource id.
 */
data class Forcast(
    var dayOfWeek: String? = null,
    var description: String? = null,
    var icon: Int = 0,
    var day: String? = null,
    var night: String? = null
) : Serializable
