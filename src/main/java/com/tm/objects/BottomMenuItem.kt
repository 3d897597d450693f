package com.tm.objects

import java.io.Serializable

/**
 * An item of the bottom menu: its text, its icon (a glyph of the icons font) and its id.
 */
data class BottomMenuItem(
    var text: String? = null,
    var icon: String? = null,
    var id: Int = 0
) : Serializable
