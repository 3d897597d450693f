package com.tm.ui

/**
 * Plain value holder. Equality compares all four strings.
 */
data class Podcast(val url: String, val artist: String, val imageURL: String, val title: String)
