/*
 * Load state: Error with an optional message, Loading, or Success without a payload.
 */
package com.renvevik.objects

sealed class Status {
    data class Error(val message: String? = null) : Status()
    object Loading : Status()
    object Success : Status()
}
