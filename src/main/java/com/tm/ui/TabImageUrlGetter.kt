/*
 * Returns the image URL of the tab it was built with.
 */
package com.tm.ui

class TabImageUrlGetter(private val tab: BottomNavItem) {
    operator fun invoke() = tab.imageUrl
}
