package com.tm.objects

import java.io.Serializable

/**
 * A named finance table and its rows, in the order they were added.
 */
data class IndexSection(
    var name: String? = null,
    var indexesList: ArrayList<Index> = ArrayList()
) : Serializable {

    /**
     * There is no duplicate check, so adding the same index twice shows two rows.
     */
    fun addIndex(index: Index) {
        indexesList.add(index)
    }
}
