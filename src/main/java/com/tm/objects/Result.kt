/*
 * Holds either a success value or an optional error value, never both.
 */
package com.tm.objects

sealed class Result<out T, out U> {
    data class Success<out T, out U>(val value: T): Result<T, U>()
    data class Error<out T, out U>(val value: U? = null): Result<T, U>()
}
