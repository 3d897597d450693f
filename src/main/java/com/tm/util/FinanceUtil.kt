package com.tm.util

import android.content.Context
import android.view.View
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.reflect.TypeToken
import com.evmevex.R
import com.tm.adapters.FinancePageAdapter
import com.tm.controller.MainController
import com.tm.controller.Preferences
import com.tm.objects.FinanceAsset
import com.tm.objects.FinanceObject
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject
import com.renvevik.util.FinanceUtil as CurrentFinanceUtil

/**
 * The finance tables of the older version. The GraphQL request bodies are the current version's
 * (com.renvevik.util.FinanceUtil); the responses are mapped here to this version's FinanceObject
 * lists, all driven by string-array resources.
 */
class FinanceUtil {
    companion object {

        fun getFinanceObjectsQuery(context: Context?, objectsResource: Int, quoteId: String? = null, noVars: Boolean): String =
            CurrentFinanceUtil.getFinanceObjectsQuery(context, objectsResource, quoteId, noVars)

        /**
         * The query reads only the item's id, queried fields and sort field and order.
         */
        fun getFinanceSingleObjectQuery(item: FinanceObject, amount: Int, quoteId: String? = null, mainCategorySection: String?, mainCategorySubSection: String?, subCategorySection: String?, subCategorySubSection: String?): String =
            CurrentFinanceUtil.getFinanceSingleObjectQuery(
                com.renvevik.objects.finance.FinanceObject(objId = item.objId, dataFields = item.dataFields, sortField = item.sortField, sortOrder = item.sortOrder),
                amount, quoteId, mainCategorySection, mainCategorySubSection, subCategorySection, subCategorySubSection)

        fun getOptionsSelectorsQuery(): String = CurrentFinanceUtil.getOptionsSelectorsQuery()

        fun getFundsSelectorsQuery(): String = CurrentFinanceUtil.getFundsSelectorsQuery()

        fun getEtfSelectorsQuery(): String = CurrentFinanceUtil.getEtfSelectorsQuery()

        /**
         * Returns one FinanceObject per entry of the full resource array, titles, spaces and feed
         * items included, in resource order. Any exception stops the loop and returns the objects
         * built so far. A null context gives an empty list.
         */
        fun parseFinanceData(context: Context?, data: JSONObject, objectsResource: Int, quoteId: String? = null): ArrayList<FinanceObject> {
            val financeJsonData = ArrayList<FinanceObject>()

            try {
                // Only data entries are kept, so an entry's index here is its alias number in the
                // response. Entries [x_title, A, x_space, B] give [A, B], and B is read from "a1".
                val graph = context?.resources?.getStringArray(objectsResource)?.filter { !it.contains("_title") && !it.contains("_space") && !it.contains("_feedItem") }

                // The array is read again unfiltered, so titles, spaces and feed items keep their
                // places in the output. A null context skips this and returns an empty list.
                context?.resources?.getStringArray(objectsResource)?.let {
                    val financeObjectsCount = it.size
                    for (i in 0 until financeObjectsCount) {
                        val dataObj = FinanceObject()
                        if (it[i].contains("_title")) {
                            val titleArrayResource = context?.run {
                                // getIdentifier returns 0 for an unknown name, and
                                // getStringArray(0) throws. The outer catch then ends the whole
                                // loop, not just this entry.
                                resources.getIdentifier(it[i], "array", packageName)
                            }
                            titleArrayResource?.let { titleArrayResourceVal ->
                                val titleInnerData = context.resources.getStringArray(titleArrayResourceVal)
                                dataObj.type = "title"
                                // A title array needs at least two entries. A shorter one throws
                                // and ends the parse.
                                dataObj.title = titleInnerData[0]
                                dataObj.titleType = titleInnerData[1]
                            }
                        } else if (it[i].contains("_space")) {
                            val spaceArrayResource = context?.run {
                                resources.getIdentifier(it[i], "array", packageName)
                            }
                            spaceArrayResource?.let { spaceArrayResourceVal ->
                                val spaceInnerData = context.resources.getStringArray(spaceArrayResourceVal)
                                dataObj.type = "space"
                                dataObj.space = spaceInnerData[0]
                            }

                        } else if (it[i].contains("_feedItem")) {
                            dataObj.type = "feedItem"
                            // The feed item id is the entry name with the prefix from
                            // finance_section_feed_item_prefix removed.
                            dataObj.feedItemId = it[i].replace(context!!.getString(R.string.finance_section_feed_item_prefix), "")
                        } else {
                            // The index in the filtered graph matches the alias a{i} used by
                            // getFinanceObjectsQuery.
                            val objIndex = graph?.indexOf(it[i])
                            // indexOf gives the first match, so a name repeated in the resource
                            // array reads the first one's alias each time.
                            objIndex?.let { _ ->
                                val objArrayResource = context?.run {
                                    resources.getIdentifier(graph[objIndex], "array", packageName)
                                }
                                objArrayResource?.let { objArrayResourceVal ->
                                    val objInnerData = context.resources.getStringArray(objArrayResourceVal)
                                    // Object arrays are laid out as: 0 table type, 1 id, 2
                                    // comma-separated fields, 3 space-separated data fields. Index
                                    // 4 is not read here. "a,b" gives [a, b].
                                    dataObj.objId = objInnerData[1]
                                    dataObj.tableType = objInnerData[0]
                                    dataObj.fields = ArrayList(objInnerData[2].split(","))
                                    dataObj.dataFields = ArrayList(objInnerData[3].split(" "))

                                    if (dataObj.tableType == CurrentFinanceUtil.FINANCE_SINGLE_GRAPH_TYPE) {
                                        // For single-graph tables the graph name is the id.
                                        dataObj.graphName = objInnerData[1]
                                    }

                                    var assetsData = JSONArray()
                                    // An assetsList alias returns {"assets":[...]}, while an
                                    // assets(ids) alias returns the array itself. Any other shape
                                    // leaves the object with no assets.
                                    if(data["a$objIndex"] is JSONObject)
                                        assetsData = data.getJSONObject("a${objIndex}").getJSONArray("assets")
                                    else if(data["a$objIndex"] is JSONArray)
                                        assetsData = data.getJSONArray("a$objIndex")

                                    // For an empty array the range 0..-1 is empty, and no asset is
                                    // added.
                                    for (i in 0..(assetsData.length() - 1)) {
                                        // An element that is not an object throws here and ends
                                        // the parse.
                                        val assetData = assetsData[i] as JSONObject
                                        val asset = FinanceAsset(assetData)
                                        dataObj.assets.add(asset)
                                    }
                                    // Link and sort fields are optional, and each is read only
                                    // when the array is long enough.
                                    if (objInnerData.size > 5) {
                                        dataObj.linkType = objInnerData[5]
                                    }
                                    if (objInnerData.size > 6) {
                                        dataObj.linkText = objInnerData[6]
                                    }
                                    if (objInnerData.size > 7) {
                                        dataObj.linkTarget = objInnerData[7]
                                    }
                                    if (objInnerData.size > 8) {
                                        dataObj.sortField = objInnerData[8]
                                    }
                                    if (objInnerData.size > 9) {
                                        dataObj.sortOrder = objInnerData[9]
                                    }
                                }
                            }
                        }
                        // Every entry adds one object, so the list follows the resource array's
                        // order and length.
                        financeJsonData.add(dataObj)
                    }
                }
            } catch (e: Exception) { }

            return financeJsonData
        }

        fun parseGraphData(data: JSONObject): HashMap<String, String> = CurrentFinanceUtil.parseGraphData(data)

        /**
         * Fetches the home page finance objects and saves them with a timestamp under
         * "financeHpData" and "financeHpDataLastUpdated". An empty or failed result leaves the
         * stored data unchanged. The view is filled only when both frag and view are given. Errors
         * are ignored.
         */
        fun getFinanceDateFromServer(context: Context, frag: Fragment? = null, view: View? = null) {
            try {
                val financeObjectsQuery = getFinanceObjectsQuery(context, R.array.finance_marker_hp_objects, null, false)

                financeObjectsQuery?.let {
                    // A query string that is not valid JSON throws here, and no request is sent.
                    val jsonRequest = JsonObjectRequest(Request.Method.POST, context.getString(R.string.finance_main_url), JSONObject(financeObjectsQuery),
                            Response.Listener { response ->
                                response?.let {
                                    try {
                                        // A response without "data" throws, and nothing is stored.
                                        val data = response.getJSONObject("data")
                                        val financeObjectsData = parseFinanceData(context, data, R.array.finance_marker_hp_objects)
                                        // A list cut short by a parse error is still stored when
                                        // it holds at least one object.
                                        if (financeObjectsData != null && financeObjectsData.size > 0) {
                                            // The anonymous TypeToken subclass keeps the element
                                            // type of ArrayList<FinanceObject>, which erasure
                                            // would drop from a class literal.
                                            var token = object : TypeToken<ArrayList<FinanceObject>>() {}.type
                                            Preferences.getInstance().setObjectPreference("financeHpData", financeObjectsData, token)
                                            // The timestamp is written after the data, in
                                            // milliseconds since the epoch.
                                            Preferences.getInstance().setLongPreference("financeHpDataLastUpdated", Date().time)
                                            frag?.let { f ->
                                                view?.let { v ->
                                                    setViewWithFinanceData(financeObjectsData, f, v)
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {

                                    }
                                }
                            }, Response.ErrorListener { error -> })

                    // Caching is turned off so each call reaches the server and the timestamp
                    // stays accurate.
                    jsonRequest?.setShouldCache(false)
                    // The request goes on the shared MainController queue, and this method returns
                    // before the response arrives.
                    MainController.getInstance().mRequestQueue.add(jsonRequest)
                }
            } catch (e: Exception) {

            }
        }

        /**
         * Does the same as getFinanceDateFromServer but with no view update. It returns once the
         * request is queued, not when the response arrives.
         */
        suspend fun getFinanceDataFromServer(context: Context) {
            try {
                val financeObjectsQuery = getFinanceObjectsQuery(context, R.array.finance_marker_hp_objects, null, false)

                financeObjectsQuery?.let {
                    try {
                        val jsonRequest = JsonObjectRequest(Request.Method.POST, context.getString(R.string.finance_main_url), JSONObject(financeObjectsQuery),
                                Response.Listener { response ->
                                    response?.let {
                                        try {
                                            // Same handling as getFinanceDateFromServer: a
                                            // response with no "data", or an empty list, stores
                                            // nothing.
                                            val data = response.getJSONObject("data")
                                            val financeObjectsData = parseFinanceData(context, data, R.array.finance_marker_hp_objects)
                                            if (financeObjectsData != null && financeObjectsData.size > 0) {
                                                var token = object : TypeToken<ArrayList<FinanceObject>>() {}.type
                                                Preferences.getInstance().setObjectPreference("financeHpData", financeObjectsData, token)
                                                Preferences.getInstance().setLongPreference("financeHpDataLastUpdated", Date().time)
                                            }
                                        } catch (e: Exception) {

                                        }
                                    }
                                }, Response.ErrorListener { error -> })

                        jsonRequest?.setShouldCache(false)
                        MainController.getInstance().mRequestQueue.add(jsonRequest)
                    } catch (e: Exception) {

                    }
                }
            } catch (e: Exception) { }
        }

        /**
         * A null or empty list leaves the ListView as it is.
         */
        fun setViewWithFinanceData(data: ArrayList<FinanceObject>?, fragment: Fragment, view: View) {
            data?.let {
                try {
                    if (it.size > 0) {
                        // The view must hold a ListView with id table_view. Otherwise the
                        // exception is swallowed and the view is left as it is.
                        val listView = view.findViewById<ListView>(R.id.table_view)
                        val adapter = FinancePageAdapter(fragment, it, null, null, null, null, null)
                        // Removes the ListView's default divider.
                        listView.divider = null
                        listView.adapter = adapter
                    }
                } catch (e:Exception) {}
            }
        }
    }
}
