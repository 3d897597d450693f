/*
 * Holds a podcast's url, artist, image URL and title, compared by value as a data class.
 */
package com.renvevik.ui

data class Podcast(
    val url: String,
    val artist: String,
    val imageURL: String,
    val title: String
)
