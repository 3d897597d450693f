/*
 * Fetches current data for a list of stocks by posting a GraphQL query to a fixed endpoint and
 * parsing the JSON reply into a StockAssetsResponse. The call runs on the IO dispatcher. An
 * unsuccessful HTTP status or any thrown exception yields null instead of an error, so callers
 * only need a null check.
 */
package com.tm.data.repository

import com.google.gson.Gson
import com.tm.data.remote.dto.StockAssetsResponse
import com.tm.objects.Stock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor

class FinanceRepository {

    val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
    val client = OkHttpClient()

    suspend fun fetchStockAssetsData(stockListCodes : List<Stock> ) : StockAssetsResponse? =
        withContext(Dispatchers.IO) {
            try {
                val client = OkHttpClient()
                val gson = Gson()
                // Builds a JSON string array from the stock ids: ids A and B become ["A", "B"],
                // and an empty list gives [""] because the prefix and postfix are still added.
                val assetIds = stockListCodes.map { stock -> stock.id }.joinToString("\", \"", "[\"", "\"]")
                // The id array is passed as the assetIds variable, and the query asks for id,
                // name, type, value and changePercentage of each asset.
                val body = "{\"operationName\":\"StockAssetsServerQuery\",\"variables\":{\"assetIds\":"+assetIds+"},\"query\":\"query StockAssetsServerQuery(\$assetIds: [String!]!) { " +
                        " assets(ids: \$assetIds) { id name type value name changePercentage __typename  }}\"}"
                val request = Request.Builder()
                    .addHeader("Accept", "application/json")
                    .addHeader("Content-Type", "application/json")
                    .url(BASE_URL)
                    .post(body.toRequestBody())
                    .build()
                // use closes the response once it has been read or the block returns early.
                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) {
                        return@withContext null
                    }
                    val json = response.body!!.string()
                    // Gson maps the raw JSON straight onto StockAssetsResponse.
                    return@withContext gson.fromJson(json, StockAssetsResponse::class.java)
                }
            } catch (e: Exception) {
                return@withContext null
            }
        }

    companion object {
        private val TAG = FinanceRepository::class.java.name
        private const val BASE_URL =
            "https://graphql-server.example"
    }
}
