package com.tm.objects

import java.io.Serializable

/**
 * A push alert tag from the configuration; enable is its default state.
 */
data class PushTag(
    var tag: String? = null,
    var name: String? = null,
    var isEnable: Boolean = false
) : Serializable
