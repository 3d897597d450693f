package com.renvevik.viewmodel

import androidx.lifecycle.ViewModel

class BingeViewModel : ViewModel() {
    // Read article ids, grouped by the url they were read from
    var bingeReadArticlesMap: HashMap<String, HashSet<String>> = HashMap()

    fun addReadArticleId(url: String, articlId: String) {
        // The set is created on first use, so ids accumulate per url; a repeated id counts once.
        if (!bingeReadArticlesMap.containsKey(url)) bingeReadArticlesMap[url] = HashSet()
        bingeReadArticlesMap[url]?.add(articlId)
    }

    fun getReadArticleSize(url: String): Int{
        // A url never seen counts as zero read articles.
        return if (bingeReadArticlesMap[url] != null) bingeReadArticlesMap[url]!!.size else 0
    }
}
