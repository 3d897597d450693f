/*
 * Builds a fixed log message and ignores its string argument.
 */
package com.welredor.android.engine

internal val FetchedSegmentMessage = { _: String -> "Fetched segment information" }
