/*
 * Writes text to Android's log, turning a throwable into its printed stack trace and splitting
 * long messages so no single write exceeds 4,000 characters.
 */
@file:JvmName("LoggerKt")

package com.welredor.android.common

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

private const val MAX_LOG_LENGTH: Int = 4_000

private const val PUBLIC_LOG_TAG = "Welredor"

private const val INTERNAL_LOG_TAG = "Welredor-Internal"

internal fun Throwable.getStackTraceString(): String {
    val sw = StringWriter(256)
    val pw = PrintWriter(sw, false)
    printStackTrace(pw)
    pw.flush()
    return sw.toString()
}

internal fun log(tag: String, priority: Int, message: String) {
    when {
        // A message of 4,000 or more characters is split on line breaks first, so a single
        // 9,000-character line goes out as chunks of 4,000, 4,000 and 1,000.
        message.length < MAX_LOG_LENGTH -> {
            // ASSERT goes through Log.wtf instead of Log.println.
            if (priority == Log.ASSERT) {
                Log.wtf(tag, message)
            } else {
                Log.println(priority, tag, message)
            }
        }

        else -> message
            .lineSequence()
            .flatMap { it.chunkedSequence(MAX_LOG_LENGTH) }
            .forEach { chunk ->
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, chunk)
                } else {
                    Log.println(priority, tag, chunk)
                }

            }
    }
}
