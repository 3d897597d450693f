/*
 * Process-wide Logger that filters each call by tag and priority, then formats it and hands it to
 * log(). v and d use the "Welredor-Internal" tag, and i, w and e use "Welredor". Every caller
 * shares the one logLevel field, which starts at Log.ERROR and changes only through setLogLevel.
 */
package com.welredor.android.common

import android.util.Log
import arrow.core.getOrElse
import arrow.core.toOption

internal object LoggerImpl: Logger {

    private var logLevel: Int = Log.ERROR

    @Suppress("ComplexCondition")
    private fun prepareLog(tag: String, priority: Int, message: () -> String, throwable: Throwable?) {
        // For example, with logLevel at ERROR, w (WARN) on "Welredor" is dropped unless
        // Log.isLoggable enables that tag, while e always passes.
        when {
            // Public logs also pass when Android's Log.isLoggable enables the "Welredor" tag.
            // Internal logs depend on logLevel alone.
            tag == "Welredor" && priority < logLevel && !Log.isLoggable(tag, priority) -> return
            tag == "Welredor-Internal" && priority < logLevel -> return
        }
        // The message lambda runs only here, after filtering, and a throwable adds a newline and
        // its stack trace.
        log(
            tag,
            priority,
            throwable.toOption().map { message() + "\n" + it.getStackTraceString() }.getOrElse(message)
        )
    }

    override fun v(throwable: Throwable?, message: () -> String) = prepareLog("Welredor-Internal", Log.VERBOSE, message, throwable)

    override fun d(throwable: Throwable?, message: () -> String) = prepareLog("Welredor-Internal", Log.DEBUG, message, throwable)

    override fun i(throwable: Throwable?, message: () -> String) = prepareLog("Welredor", Log.DEBUG, message, throwable)

    override fun w(throwable: Throwable?, message: () -> String) = prepareLog("Welredor", Log.WARN, message, throwable)

    override fun e(throwable: Throwable?, message: () -> String) = prepareLog("Welredor", Log.ERROR, message, throwable)

    override fun setLogLevel(level: Int) {
        logLevel = level
    }
}
