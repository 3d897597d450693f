/*
 * Value holder for one bottom navigation tab, enabled by default, with an optional link.
 */
package com.tm.ui

import com.tm.objects.Link

data class BottomNavItem(
    val label: String?,
    val imageUrl: String?,
    val buttonPosition: String,
    val isTabEnabled: Boolean = true,
    val link: Link? = null
)
