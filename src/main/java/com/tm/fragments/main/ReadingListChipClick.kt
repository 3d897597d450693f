/*
 * Passes chipUrl to onChipItemClick when clicked; a null chipUrl makes the click do nothing.
 */
package com.tm.fragments.main

internal class ReadingListChipClick(
    private val chipUrl: kotlin.String?,
    private val onChipItemClick: (kotlin.String) -> kotlin.Unit
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        chipUrl?.let(onChipItemClick)
    }
}
