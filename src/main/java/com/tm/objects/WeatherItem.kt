package com.tm.objects

import java.io.Serializable

/**
 * A city and its forecasts; the first forecast is the current day.
 */
data class WeatherItem(
    var name: String? = null,
    var forcastsList: ArrayList<Forcast> = ArrayList()
) : Serializable
