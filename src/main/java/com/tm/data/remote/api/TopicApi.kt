/*
 * Fetches the top-news element from two paths with different response types, against the host that
 * TopicNetworkAdapter chose at initialization.
 */
package com.tm.data.remote.api

import com.tm.data.remote.dto.TopNewsElement
import com.tm.data.remote.dto.TopNewsWrapperElementBs
import retrofit2.Response
import retrofit2.http.GET

interface TopicApi {

    @GET("/papi/cmlink/com.tm.content.TopNewsElement")
    suspend fun getTopNewsElement(
    ): Response<TopNewsElement>

    @GET("/srv/topNews")
    suspend fun getTopNewsElementBs(
    ): Response<TopNewsWrapperElementBs>
}
