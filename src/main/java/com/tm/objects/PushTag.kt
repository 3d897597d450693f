package com.tm.objects

import java.io.Serializable

/**
 * A push alert tag from the configuration; enable is its default state.
 */
data class PushTag(
    var tag: String? = null,
    var name: String? = null,
    var isEnable: Boolean = false
) : Serializable {
    /**
     * Whether this is the given tag; tags compare case-insensitively, and a null never matches.
     */
    fun isTag(tag: String?): Boolean = this.tag != null && this.tag.equals(tag, ignoreCase = true)
}
