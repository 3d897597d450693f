/*
 * An autocomplete entry is either a search term or an author.
 */
package com.tm.objects

sealed class AutoCompleteItem {
    data class SearchTerm(val text: String) : AutoCompleteItem()
    data class Author(val id:String, val name: String?, val image: String?) : AutoCompleteItem()
}
