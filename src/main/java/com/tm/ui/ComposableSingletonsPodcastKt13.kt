/*
 * Publishes an empty composable lambda as a plain field for Java callers.
 */
package com.tm.ui

import androidx.compose.runtime.Composable

@JvmField
val ComposableSingletonsPodcastKt13: @Composable () -> Unit = { }
