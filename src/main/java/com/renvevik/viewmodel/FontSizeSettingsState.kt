/*
 * Font settings state, which defaults to the default font at size 18.
 */
package com.renvevik.viewmodel

data class FontSizeSettingsState(
    val isDefaultFont: Boolean = true,
    val fontSizeValue: Float = 18f,
)
