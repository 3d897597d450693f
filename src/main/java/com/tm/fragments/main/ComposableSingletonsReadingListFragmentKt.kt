package com.tm.fragments.main

import androidx.compose.runtime.Composable

/**
 * The empty content blocks that the reading list header hands to AppThemeResources and
 * AppThemeColors, one shared instance each.
 */
internal object ComposableSingletonsReadingListFragmentKt {
    /**
     * Both blocks are empty, so passing one draws nothing of its own.
     */
    val `lambda-6`: @Composable () -> Unit = {}
    val `lambda-7`: @Composable () -> Unit = {}
}
