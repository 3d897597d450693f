/*
 * Builds a finance asset from an org.json object: name, type, subType and id become fields, and
 * data collects each top-level key as a string or, for arrays, as nested assets built recursively.
 * The derived entries isStockUp and parsedValue are written first, so a same-named key in the
 * input overwrites them.
 */
package com.renvevik.objects.finance

import org.json.JSONArray
import org.json.JSONObject

class FinanceAsset {
    var name: String? = null
    var id: String? = null
    var data: HashMap<String, Any>
        set
    var type: String? = null
    var subType: String? = null

    constructor(name: String?, id: String?, data: HashMap<String, Any>, type: String?, subType: String?) {
        this.name = name
        this.id = id
        this.data = data
        this.type = type
        this.subType = subType
    }

    /**
     * Starts from empty strings and an empty map, so keys absent from the JSON leave these fields
     * as empty strings rather than null.
     */
    constructor(json: JSONObject) : this("", "", HashMap(), "", "") {

        var isStockUp: String = ""
        var parsedValue = ""
        if (json.has("name")) {
            this.name = json.getString("name")
        }
        if (json.has("type")) {
            this.type = json.getString("type")
        }
        if (json.has("subType")) {
            this.subType = json.getString("subType")
        }
        if (json.has("id")) {
            this.id = json.getString("id")
        }
        try {
            if (json.has("changePercentage")) {
                val percentageStr = json.getString("changePercentage")
                if(percentageStr != null) {
                    // A non-numeric changePercentage throws and leaves isStockUp empty; for
                    // example "-0.5" gives "false" and "0" gives "true".
                    isStockUp = if (percentageStr.toFloat() >= 0) "true" else "false"
                }
            }
        } catch (_: Exception) {}
        this.data["isStockUp"] = isStockUp

        try {
            if (json.has("value")) {
                parsedValue = json.getString("value")
                val value = parsedValue.toFloat()
                // Uses the default locale with grouping and two decimals, so "1234.5" becomes
                // "1,234.50" in an English locale.
                val formatedValue = String.format("%,.2f",value)
                this.data["parsedValue"] = formatedValue
            } else {
                this.data["parsedValue"] = ""
            }
        } catch (_: Exception) {
            // When value does not parse as a float, the raw string is stored unformatted.
            this.data["parsedValue"] = parsedValue
        }
        try {
            // A failure on any key, such as an array element that is not an object, ends the loop,
            // and entries already stored remain.
            for (key in json.keys()) {
                when (json[key]) {
                    is JSONArray -> {
                        val nestedJsonArray = json[key] as JSONArray
                        val nestedAssets = ArrayList<FinanceAsset>()
                        for (i in 0 until nestedJsonArray.length()) {
                            val nestedJsonObject = nestedJsonArray.getJSONObject(i)
                            val nestedAsset = FinanceAsset(nestedJsonObject)
                            nestedAssets.add(nestedAsset)
                        }
                        // Arrays become lists of FinanceAsset, each built by this same
                        // constructor.
                        this.data[key] = nestedAssets
                    }

                    else -> {
                        // Values that are not arrays are stored as strings.
                        this.data[key] = json.getString(key)
                    }
                }
            }
        } catch (_: Exception) {}

    }
}
