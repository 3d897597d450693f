/*
 * Two-case result type, where Success wraps a value and Error holds an optional message.
 */
package com.renvevik.objects

sealed class Result<T> {
    data class Error<T>(val value: String? = null) : Result<T>()
    data class Success<T>(val value: T) : Result<T>()

    companion object {
        /**
         * A null receiver becomes Error with no message.
         */
        fun <T> T?.toResult(): Result<T> =
            when {
                this != null -> Success(this)
                else -> Error()
            }
    }
}
