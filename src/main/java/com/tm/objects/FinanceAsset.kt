/*
 * Builds an asset from a JSON object by filling the known string fields and then copying every key
 * into data, with two derived display entries. Arrays of objects become lists of nested
 * FinanceAsset built recursively through this same constructor, so data can hold a tree of assets.
 */
package com.tm.objects

import org.json.JSONArray
import org.json.JSONObject

class FinanceAsset(
    var name: String?,
    var id : String?,
    var data : HashMap<String, Any>,
    var type : String?,
    var subType: String?
) {

    constructor(json: JSONObject): this("","", HashMap<String, Any>(),"","") {
        if(json.has("name")){
            name = json.getString("name")
        }
        if(json.has("type")) {
            type = json.getString("type")
        }
        if(json.has("subType")) {
            subType = json.getString("subType")
        }
        if(json.has("id")) {
            id = json.getString("id")
        }

        // "true"/"false" by the sign of the change, "" when missing or unparsable
        val isStockUp = try {
            if(json.has("changePercentage")) {
                // For example "-0.4" gives "false" and "0" gives "true"; a non-numeric string
                // throws inside toFloat and is caught below.
                json.getString("changePercentage")?.let { if (it.toFloat() >= 0f) "true" else "false" } ?: ""
            } else
                ""
        } catch (_: Exception) {
            ""
        }

        data["isStockUp"] = isStockUp

        if(json.has("value")) {
            try {
                val value = json.getString("value")
                try {
                    val numericValue = value.toFloat()
                    // Uses the default locale, so "1234.5" becomes "1,234.50" under a US-style
                    // locale; a non-numeric value is kept unchanged by the inner catch.
                    val formattedValue = String.format("%,.2f", numericValue)
                    data["parsedValue"] = formattedValue
                }catch (_:Exception){
                    data["parsedValue"] = value
                }
            } catch (_: Exception) {
                data["parsedValue"] = ""
            }
        } else {
            data["parsedValue"] = ""
        }

        // Runs after the derived entries, so a JSON key named isStockUp or parsedValue replaces
        // them; any exception ends the copy and keeps only the keys already stored.
        try {
            val iterator = json.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                if (json.get(key) is JSONArray) {
                    val array = json.get(key) as JSONArray
                    val subArray = ArrayList<FinanceAsset>()
                    for (i in 0..< array.length()) {
                        val assetJson = array.getJSONObject(i)
                        subArray.add(FinanceAsset(assetJson))
                    }
                    data[key] = subArray
                } else {
                    val value = json.getString(key)
                    data[key] = value
                }
            }
        } catch (_: Exception) {
        }
    }
}
