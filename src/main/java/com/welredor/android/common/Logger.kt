package com.welredor.android.common

/**
 * Logging contract in which each level takes an optional throwable and a message lambda, so
 * implementations can skip building text, and setLogLevel sets a threshold.
 */
interface Logger {
    fun d(throwable: Throwable? = null, message: () -> String)
    fun e(throwable: Throwable? = null, message: () -> String)
    fun i(throwable: Throwable? = null, message: () -> String)
    fun setLogLevel(level: Int)
    fun v(throwable: Throwable? = null, message: () -> String)
    fun w(throwable: Throwable? = null, message: () -> String)
}
