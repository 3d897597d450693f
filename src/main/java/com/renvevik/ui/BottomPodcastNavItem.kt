/*
 * Holds one podcast bottom tab drawn from a painter, enabled by default.
 */
package com.renvevik.ui

import androidx.compose.ui.graphics.painter.Painter

data class BottomPodcastNavItem(val label: String?, val defaultImage: Painter, val isTabEnabled: Boolean = true)
