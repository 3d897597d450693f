package com.tm.fragments.main

/** One chip of the search page's top news: its title and the page it opens. */
data class ChipData(val title: String, val url: String)
