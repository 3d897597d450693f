/*
 * Requests current values for a list of stocks from a GraphQL endpoint and parses the reply with
 * Gson. fetchStockAssetsData runs on Dispatchers.IO and builds the query JSON by hand from each
 * Stock's id. It posts the query through a new OkHttpClient wrapped by FirebasePerfOkHttpClient,
 * then returns a StockAssetsResponse, or null on a non-2xx status or any exception.
 */
package com.renvevik.data.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.renvevik.data.remote.StockAssetsResponse
import com.renvevik.objects.Stock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor

class FinanceRepository {
    companion object {
        private val TAG: String = FinanceRepository::class.java.getName()
        private const val BASE_URL = "https://graphql-server.example"
    }
    val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
    val client = OkHttpClient()
    suspend fun fetchStockAssetsData(stockListCodes: List<Stock>): StockAssetsResponse? = withContext(Dispatchers.IO) {
        try {
            val client = OkHttpClient()
            val gson = Gson()
            val stockIds = stockListCodes.map{ it.id }
            // The ids are joined into a JSON string array: ids A and B become ["A", "B"], and an
            // empty list yields [""].
            val json = "{\"operationName\":\"StockAssetsServerQuery\",\"variables\":{\"assetIds\":${
                stockIds.joinToString(
                separator = "\", \"",
                prefix = "[\"",
                postfix = "\"]"
                )}},\"query\":\"query StockAssetsServerQuery(\$assetIds: [String!]!) {  assets(ids: \$assetIds) { id name type value name changePercentage __typename  }}\"}"
            val request = Request.Builder()
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .url(BASE_URL)
                .post(json.toRequestBody())
                .build()
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            // use closes the response and its body after reading, on both branches.
            response.use { 
                if (it.isSuccessful) {
                    gson.fromJson(it.body?.string(), StockAssetsResponse::class.java)
                } else {
                    null
                }
            }
        } catch (ex: Exception) {
            null
        }
    }
}
