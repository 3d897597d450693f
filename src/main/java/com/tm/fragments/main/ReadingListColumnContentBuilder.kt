/*
 * Adds exactly one item to a lazy list scope, and that item shows ReadingListContent for the
 * stored context.
 */
package com.tm.fragments.main

internal class ReadingListColumnContentBuilder(
    private val context: android.content.Context
) : kotlin.Function1<androidx.compose.foundation.lazy.LazyListScope, kotlin.Unit> {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        scope.item {
            com.tm.fragments.main.ReadingListContent(context)
        }
    }
}
