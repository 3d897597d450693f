package com.renvevik.data.remote

import com.renvevik.data.model.ACSearchRequest
import com.renvevik.data.model.SearchRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Интерфейс для работы с API поиска
 */
interface SearchApi {
    
    /**
     * Основной поиск
     * Endpoint: s/
     * 
     * @param searchRequest Параметры поиска
     */
    @POST("s/")
    @Headers("Content-Type: application/json")
    suspend fun search(@Body searchRequest: SearchRequest): Response<SearchResultsNew>
    
    /**
     * Автодополнение
     * Endpoint: c/
     * 
     * @param searchRequest Параметры поиска (запрос для автодополнения)
     */
    @POST("c/")
    @Headers("Content-Type: application/json")
    suspend fun searchAutoComplete(@Body searchRequest: ACSearchRequest): Response<SearchResultsACNew>
}
