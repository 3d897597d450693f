package com.tm.objects

import java.io.Serializable

/**
 * A row of a finance table: name, rate and percent change, as text and as a number for its colour.
 */
data class Index(
    var name: String? = null,
    var rate: String? = null,
    var pctChgStr: String? = null,
    var pctChange: Double = 0.0
) : Serializable
