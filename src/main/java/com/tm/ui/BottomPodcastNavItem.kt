/*
 * Value holder for one podcast bottom tab: an optional label, a required painter, enabled by
 * default.
 */
package com.tm.ui

import androidx.compose.ui.graphics.painter.Painter

data class BottomPodcastNavItem(
    val label: String?,
    val defaultImage: Painter,
    val isTabEnabled: Boolean = true
)
