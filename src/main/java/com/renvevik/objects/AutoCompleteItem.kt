/*
 * Models autocomplete suggestions as a closed set: a plain search term, or an article or author
 * entry with optional display text and image.
 */
package com.renvevik.objects

sealed class AutoCompleteItem {
    data class SearchTerm(val term: String) : AutoCompleteItem()
    data class Article(val id: String, val title: String?, val image: String?) : AutoCompleteItem()
    data class Author(val id: String, val name: String?, val image: String?) : AutoCompleteItem()
}
