package com.renvevik.fragments.main

/**
 * One suggestion chip of the search page: its title and the page it opens.
 */
data class ChipData(val title: String, val url: String)
