/*
 * Holds one bottom navigation tab; each tab is enabled by default, with no link or badge unless
 * given.
 */
package com.renvevik.ui

import com.renvevik.objects.Link

data class BottomNavItem(val label: String?, val imageUrl: String?, val buttonPosition: String, val isTabEnabled: Boolean = true, val link: Link? = null, val newBadge:String?=null)
