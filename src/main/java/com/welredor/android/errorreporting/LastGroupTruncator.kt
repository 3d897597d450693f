/*
 * Turns a header match into its last captured group, cut to MAX_EXTRACTED_HEADER_SIZE characters.
 */
package com.welredor.android.errorreporting

import com.welredor.android.errorreporting.ErrorReporterImpl.Companion.MAX_EXTRACTED_HEADER_SIZE

internal object LastGroupTruncator : (MatchResult) -> String {
    override fun invoke(it: MatchResult): String = it.groupValues.last().take(MAX_EXTRACTED_HEADER_SIZE)
}
