/*
 * Contract for starting a search from a term, an index name and a filter string.
 */
package com.renvevik.interfaces

interface SearchListener {
    fun performSearch(searchTerm: String, index: String, filter: String)
}
