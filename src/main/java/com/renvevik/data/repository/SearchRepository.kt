/*
 * Fetches the top-news element from the stage or production topic API, chosen by
 * Utils.isStageMode() on each call. It returns null on an unsuccessful response or any exception.
 */
package com.renvevik.data.repository

import com.renvevik.data.remote.TopicNetworkAdapter
import com.renvevik.data.remote.TopicNetworkAdapterStage
import com.renvevik.objects.TopNewsWrapperElement
import com.renvevik.util.Utils

class SearchRepository() {
    suspend fun getTopNewsElement(): TopNewsWrapperElement? {
        return try {
            val result = if(Utils.isStageMode()) {
                TopicNetworkAdapterStage.getTopicApi().getTopNewsElementBs()
            } else {
                TopicNetworkAdapter.getTopicApi().getTopNewsElementBs()
            }
            // A successful status can still yield a null body, which is returned unchanged.
            if (result.isSuccessful) result.body() else null
        } catch (e: Exception) {
            null
        }
    }
}
