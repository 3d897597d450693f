/*
 * Builds GraphQL request bodies for the finance screens from string-array resources, sends them
 * with Volley, and turns the responses into FinanceObject lists that are saved and shown. A page
 * is described by an array of resource names. Names containing "_title", "_space" or "_feedItem"
 * are layout entries, and every other name points to an object array laid out by the index
 * constants below. getFinanceObjectsQuery gives each data object an alias aN by its position among
 * the non-layout names, and parseFinanceData reads the response under the same aliases, so both
 * must get the same page resource. The fetch methods run query, request, parse and save to
 * Preferences in that order, and setViewWithFinanceData binds a parsed list to a ListView.
 */
package com.renvevik.util

import android.content.Context
import android.view.View
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.reflect.TypeToken
import com.obradex.R
import com.renvevik.adapters.FinancePageAdapter
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.objects.finance.FinanceAsset
import com.renvevik.objects.finance.FinanceObject
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds only companion members, and none of them keep state between calls.
 */
class FinanceUtil {
    companion object {

        /**
         * Array positions: a space entry keeps its value at 0, and an object keeps its id at 1,
         * which the query builders and parseFinanceData read as literal indices.
         */
        const val FINANCE_OBJECT_SPACE_INDEX = 0
        const val FINANCE_OBJECT_ID_INDEX = 1

        /**
         * Title array positions: parseFinanceData reads the text from 0 and the title type from 1.
         */
        const val FINANCE_OBJECT_TITLE_TEXT_INDEX = 0
        const val FINANCE_OBJECT_TITLE_TYPE_INDEX = 1

        /**
         * Item count of a list object, written unquoted into the variables JSON as aN_count, so
         * the resource text must already be a valid JSON number.
         */
        const val FINANCE_OBJECT_COUNT_INDEX = 4

        /**
         * Link type, text and target are each copied into FinanceObject only when the object array
         * is long enough to hold that position.
         */
        const val FINANCE_OBJECT_LINK_TYPE_INDEX = 5


        /**
         * Table type position, compared against FINANCE_OBJECT_TABLE_TYPE and
         * FINANCE_SINGLE_GRAPH_TYPE.
         */
        const val FINANCE_OBJECT_TYPE_INDEX = 0

        /**
         * Comma-separated display fields, split into FinanceObject.fields.
         */
        const val FINANCE_OBJECT_FIELDS_INDEX = 2
        /**
         * Space-separated fields, pasted as they are into the query selection and split into
         * dataFields.
         */
        const val FINANCE_OBJECT_QUERY_FIELDS_INDEX= 3


        const val FINANCE_OBJECT_LINK_TEXT_INDEX = 6

        const val FINANCE_OBJECT_LINK_TARGET_INDEX = 7

        /**
         * Sort field and sort order are used only when the array has more than nine entries and
         * both are non-blank. They then appear together in the variables, the declarations and the
         * aN call.
         */
        const val FINANCE_OBJECT_SORTING_FIELD = 8

        const val FINANCE_OBJECT_SORTING_ORDER = 9

        /**
         * With a quoteId, objects of this table type keep their variables and list filters. All
         * other objects fall back to an inline assets lookup by that quote.
         */
        const val FINANCE_OBJECT_TABLE_TYPE = "2"

        /**
         * Objects of this type also get graphName set to their id.
         */
        const val FINANCE_SINGLE_GRAPH_TYPE = "7"

        /**
         * Returns one JSON body holding operationName, a variables object and the query text. It
         * is built in three passes over the same filtered names: values first, then declarations
         * (skipped when noVars is true), then the aN selections. Each pass resolves a name with
         * getIdentifier. An unknown name yields 0, and reading that array throws, so every listed
         * name must exist. A null context leaves graph null, and the !! below then throws.
         */
        fun getFinanceObjectsQuery(context: Context?, objectsResource: Int, quoteId: String? = null, noVars: Boolean): String {

            // Layout entries are dropped here, so the index i used for the aN aliases counts only
            // data objects. parseFinanceData relies on the same filtering.
            val graph = context?.resources?.getStringArray(objectsResource)?.filter { !it.contains("_title") && !it.contains("_space") && !it.contains("_feedItem") }
            var objQuery = "{\"operationName\":\"GraphTable\",\"variables\":{"
            val financeObjectsCount = graph!!.size
            for (i in 0 until financeObjectsCount) {
                val arrayResource = context?.run {
                    resources.getIdentifier(graph[i], "array", packageName)
                }

                arrayResource?.let {
                    val financeObjectInnerData = context.resources.getStringArray(it)
                    // An id such as "assets123" becomes "a{i}_assetsId":"123". The value is written
                    // as a quoted string, as in getFinanceSingleObjectQuery.
                    if (financeObjectInnerData[1].contains("assets")) { // single asset
                            objQuery += "\"a" + i.toString() + "_assetsId\":\"" + financeObjectInnerData[1].replace("assets", "") + "\""
                    } else {
                        val count = financeObjectInnerData[FINANCE_OBJECT_COUNT_INDEX]
                        // Example with count "10" at i = 2: this appends "a2_count":10, and the
                        // filters follow it.
                        objQuery += "\"a" + i.toString() + "_count\":$count,";

                        // A list object's id has the form
                        // section[,subSection[,gainerLoserSection[,gainerLoserSubSection]]]. Parts
                        // past the fourth are ignored.
                        var str = financeObjectInnerData[1].trim()
                        var gainerLoserSection: String? = null
                        var gainerLoserSubSection: String? = null
                        var section: String
                        var subSection: String? = null
                        if (str.lastIndexOf(",") != -1) {
                            val split = str.split(",")
                            section = split[0]
                            subSection = split[1]
                            if (split.size > 2)
                                gainerLoserSection = split[2]

                            if (split.size > 3)
                                // A quoteId replaces only the fourth part, so it has no effect
                                // when the id has three parts or fewer.
                                gainerLoserSubSection = if (quoteId != null) {
                                    quoteId;
                                } else {
                                    split[3]
                                }
                        } else {
                            section = str
                        }

                        // For i = 0, id "s1,sub1,g1,g2" and quoteId "Q", the result is
                        // "a0_filters":[{"section":"s1","subSection":"sub1"},{"section":"g1","subSection":"Q"}].
                        // A bare "s1" gives [{"section":"s1"}].
                        objQuery += "\"a" + i.toString() + "_filters\":[{\"section\":\"$section\""
                        if (subSection != null)
                            objQuery += ",\"subSection\":\"$subSection\""
                        objQuery += "}"
                        if (gainerLoserSection != null) {
                            objQuery += ",{\"section\":\"$gainerLoserSection\""
                            if (gainerLoserSubSection != null)
                                objQuery += ",\"subSection\":\"$gainerLoserSubSection\""
                            objQuery += "}"
                        }
                        objQuery += "]"
                    }

                    // The sort values carry a leading comma because they follow the id or filter
                    // values of the same object.
                    if (financeObjectInnerData.size > FINANCE_OBJECT_SORTING_ORDER) {
                        if (financeObjectInnerData[FINANCE_OBJECT_SORTING_FIELD] != null && financeObjectInnerData[FINANCE_OBJECT_SORTING_FIELD].trim().isNotEmpty() && financeObjectInnerData[FINANCE_OBJECT_SORTING_ORDER] != null && financeObjectInnerData[FINANCE_OBJECT_SORTING_ORDER].trim().isNotEmpty()) {
                            objQuery += ", \"a" + i.toString() + "_sortField\":\"" + financeObjectInnerData[FINANCE_OBJECT_SORTING_FIELD] + "\""
                            objQuery += ", \"a" + i.toString() + "_sortOrder\":\"" + financeObjectInnerData[FINANCE_OBJECT_SORTING_ORDER] + "\""
                        }
                    }

                    // A separator goes after every object but the last, since graph.size equals
                    // financeObjectsCount.
                    if (i < graph.size - 1)
                        objQuery += ","
                }
            }
            // Closes the variables object and opens the query string. From here on the text sits
            // inside a JSON string, so inner quotes are written escaped and GraphQL variable names
            // keep a literal dollar sign.
            objQuery += "},\"query\":\"query GraphTable"


            // When noVars is true, no parenthesised declaration list is written, but the variable
            // values above are still sent.
            if(!noVars) {
                objQuery += "("
                for (i in 0 until financeObjectsCount) {
                    val arrayResource = context?.run {
                        resources.getIdentifier(graph[i], "array", packageName)
                    }

                    arrayResource?.let {
                        val financeObjectInnerData = context.resources.getStringArray(it)

                        if(quoteId != null) {
                            val section = financeObjectInnerData[0]
                            val subSection = financeObjectInnerData[1]

                            // with a quote only table objects get declared variables
                            if (section == null || section.trim() != FINANCE_OBJECT_TABLE_TYPE || subSection == null || subSection.trim() == "") {
                                // This leaves only the current entry's let block, so its comma
                                // below is skipped too and the loop goes on with the next object.
                                return@let
                            }
                        }

                        // The types declared here must match the values written in the first pass:
                        // a list object declares count and filters, and a single asset declares a
                        // non-null list of ids.
                        if(financeObjectInnerData[1].contains("assets"))
                            objQuery += "\$a" + i.toString() + "_assetsId : [String!]!"
                        else {
                            objQuery += "\$a" + i.toString() + "_count : Float!,"
                            objQuery += "\$a" + i.toString() + "_filters : [AssetGroupFilter!]"
                        }


                        if(financeObjectInnerData.size > FINANCE_OBJECT_SORTING_ORDER) {
                            if(financeObjectInnerData[FINANCE_OBJECT_SORTING_FIELD] != null && financeObjectInnerData[FINANCE_OBJECT_SORTING_FIELD].trim().isNotEmpty() && financeObjectInnerData[FINANCE_OBJECT_SORTING_ORDER] != null && financeObjectInnerData[FINANCE_OBJECT_SORTING_ORDER].trim().isNotEmpty()) {
                                objQuery += ", \$a" + i.toString() + "_sortField : AssetColumn"
                                objQuery += ", \$a" + i.toString() + "_sortOrder : OrderType"
                            }
                        }

                        if (i < graph.size - 1)
                            objQuery += ","

                    }
                }
                objQuery += ")"
            }
            // Third pass: one aliased field per object, named aN, so the response data carries the
            // keys that parseFinanceData looks up.
            objQuery += "{"

            for (i in 0 until financeObjectsCount) {
                val arrayResource = context?.run {
                    resources.getIdentifier(graph[i], "array", packageName)
                }
                arrayResource?.let {
                    val financeObjectInnerData = context.resources.getStringArray(it)
                    val tableType = financeObjectInnerData[0]
                    val assetType = financeObjectInnerData[1]

                    if(quoteId != null) {
                        // The literal "2" equals FINANCE_OBJECT_TABLE_TYPE. For non-table entries
                        // the quote is inlined, so quoteId "Q" gives a0 : assets(ids: [\"Q\"],
                        // with the escaped quotes staying inside the JSON string.
                        if (tableType == null || tableType.trim() != "2" || assetType == null || assetType.trim() == "") {
                            objQuery += "a${i} : assets(ids: [\\\"$quoteId\\\"]";
                        } else {
                            if (financeObjectInnerData[1].contains("assets")) {
                                objQuery += "a${i} : assets("
                                objQuery += "ids:\$a" + i.toString() + "_assetsId"
                            } else {
                                objQuery += "a${i} : assetsList(filters:\$a" + i.toString() + "_filters, count:\$a" + i.toString() + "_count"

                            }
                        }
                    } else {
                        if (financeObjectInnerData[1].contains("assets")) {
                            objQuery += "a${i} : assets("
                            objQuery += "ids:\$a" + i.toString() + "_assetsId"
                        } else {
                            objQuery += "a${i} : assetsList(filters:\$a" + i.toString() + "_filters, count:\$a" + i.toString() + "_count"
                        }
                    }

                    // Sorting is added only where sort variables were declared: always when there
                    // is no quoteId, and with a quoteId only for table entries with a non-blank
                    // id.
                    if(financeObjectInnerData.size > FINANCE_OBJECT_SORTING_ORDER && (quoteId == null || (tableType != null && tableType.trim() == FINANCE_OBJECT_TABLE_TYPE && assetType != null && assetType.trim() != ""))) {
                        if(financeObjectInnerData[FINANCE_OBJECT_SORTING_FIELD] != null && financeObjectInnerData[FINANCE_OBJECT_SORTING_FIELD].trim().isNotEmpty() && financeObjectInnerData[FINANCE_OBJECT_SORTING_ORDER] != null && financeObjectInnerData[FINANCE_OBJECT_SORTING_ORDER].trim().isNotEmpty()) {
                            objQuery += ", sortBy: \$a" + i.toString() + "_sortField, sortOrder: \$a" + i.toString() + "_sortOrder"
                        }
                    }

                    // assetsList results are wrapped in assets{...}, while assets(...) results
                    // take the fields directly. parseFinanceData accepts both shapes.
                    if(quoteId != null) {
                        if (financeObjectInnerData[0].trim() == FINANCE_OBJECT_TABLE_TYPE && financeObjectInnerData[1].trim() != "" && !financeObjectInnerData[1].contains("assets")) {
                            objQuery += "){assets{" + financeObjectInnerData[3] + "}}"
                        }
                        else {
                            objQuery += "){" + financeObjectInnerData[3] + "}"
                        }
                    } else {
                        objQuery += if (financeObjectInnerData[1].contains("assets")) // single asset
                            "){" + financeObjectInnerData[3] + "}"
                        else
                            "){assets{" + financeObjectInnerData[3] + "}}"
                    }
                }
            }
            // Closes the selection, the query string and the outer JSON object.
            objQuery += "}\"}"

            return objQuery
        }

        /**
         * Builds the query for one object under the fixed alias a0. The quoteId replaces the
         * sub-category subSection, but only when one is given. When mainCategorySection is null or
         * empty, a quoteId switches to a single asset(assetId) lookup that declares no variables and
         * requests the data fields.
         */
        fun getFinanceSingleObjectQuery(item: FinanceObject, amount: Int, quoteId: String? = null, mainCategorySection: String?, mainCategorySubSection: String?, subCategorySection: String?, subCategorySubSection: String?): String {

            var objQuery = "{\"operationName\":\"GraphTable\",\"variables\":{"

            if (item.objId.contains("assets")) { // single asset
                // As in the multi-object query, the id here is quoted as a string.
                objQuery += "\"a0_assetsId\":\"" + item.objId.replace("assets", "") + "\""
            } else {
                // The count comes from amount, not from the item. For example, amount 20 gives
                // "a0_count":20,.
                objQuery += "\"a0_count\":" + amount + ",";

                objQuery += "\"a0_filters\":[{\"section\":\"" + mainCategorySection + "\""
                if (mainCategorySubSection != null) {
                    objQuery += ",\"subSection\":\"" + mainCategorySubSection + "\""
                }
                objQuery += "}"
                // The second filter appears only when there is a subCategorySection. Its
                // subSection is quoteId when both quoteId and subCategorySubSection are given,
                // subCategorySubSection when quoteId is null, and absent when
                // subCategorySubSection is null.
                if (subCategorySection != null) {
                    objQuery += ",{\"section\":\"" + subCategorySection + "\""
                    if(subCategorySubSection != null) {
                        if(quoteId != null) {
                            objQuery += ",\"subSection\":\"" + quoteId + "\""
                        }
                        else {
                            objQuery += ",\"subSection\":\"" + subCategorySubSection + "\""
                        }
                    }
                    objQuery += "}"
                }
                objQuery += "]"

                // The same non-empty test guards the values, the declarations and the call, so all
                // three stay in step.
                if (item.sortField != null && item.sortField != "" && item.sortOrder != null && item.sortOrder != "") {
                    objQuery += ", \"a0_sortField\":\"" + item.sortField + "\""
                    objQuery += ", \"a0_sortOrder\":\"" + item.sortOrder + "\""
                }
            }

            // Example: quoteId "Q" with mainCategorySection "" is a quote lookup. The same quoteId
            // with section "s1" keeps the regular list query and only feeds the subSection above.
            val quoteLookup = quoteId != null && (mainCategorySection == null || mainCategorySection == "")

            objQuery += "},\"query\":\"query GraphTable"

            if (!quoteLookup) {
                objQuery += "("
                if (item.objId.contains("assets")) { // single asset
                    objQuery += "\$a0_assetsId : [String!]!"
                } else {
                    objQuery += "\$a0_count : Float!,\$a0_filters : [AssetGroupFilter!]"
                }


                if (item.sortField != null && item.sortField != "" && item.sortOrder != null && item.sortOrder != "") {
                    objQuery += ", \$a0_sortField : AssetColumn, \$a0_sortOrder : OrderType"
                }
                objQuery += ")"
            }

            objQuery += "{"

            // This branch declares no variables and selects the data fields directly.
            if (quoteLookup) {
                // The escaped quotes end up inside the JSON string, so the parsed query text reads
                // asset(assetId: "Q") for quoteId "Q".
                objQuery += "a0 : asset(assetId: \\\"$quoteId\\\"){"
                // Each field is followed by a space, so dataFields ["a","b"] give {a b }.
                item.dataFields?.forEach { field ->
                    objQuery += field + " "
                }
                objQuery += "}"
            } else {
                if (item.objId.contains("assets")) { // single asset
                    objQuery += "a0 : assets(ids:\$a0_assetsId"
                } else {
                    objQuery += "a0 : assetsList(filters:\$a0_filters, count:\$a0_count"
                }

                if (item.sortField != null && item.sortField != "" && item.sortOrder != null && item.sortOrder != "") {
                    objQuery += ", sortBy: \$a0_sortField, sortOrder: \$a0_sortOrder"
                }

                objQuery += "){"
                // Only assetsList results get the assets{...} wrapper, matching the shape
                // parseFinanceData reads.
                if (!item.objId.contains("assets")) {
                    objQuery += "assets{"
                }

                item.dataFields?.forEach { field ->
                    objQuery += field + " "
                }

                if (!item.objId.contains("assets")) {
                    objQuery += "}"
                }

                objQuery += "}"
            }
            objQuery += "}\"}"

            return objQuery
        }

        /**
         * A fixed body with only a query: metadata options assets, each with id, value and its
         * expiration dates as id and value pairs.
         */
        fun getOptionsSelectorsQuery(): String {
            return "{\"query\":\"query Options {" +
                    "metadata {" +
                    "optionsAssets {" +
                    "id value experationDates {" +
                    "id value" +
                    "}" +
                    "}" +
                    "}" +
                    "}\"" +
                    "}"
        }

        /**
         * A fixed body that asks metadata for five lists of value and id pairs used as fund
         * selectors.
         */
        fun getFundsSelectorsQuery(): String {
            return "{\"query\":\"query Mtf {" +
                    "metadata {" +
                    "mtfBranches {" +
                    " value id " +
                    "}" +
                    "mtfStockExposure {" +
                    " value id " +
                    "}" +
                    "mtfCurrencyExposure {" +
                    " value id " +
                    "}" +
                    "mtfManager {" +
                    " value id " +
                    "}" +
                    "mtfAssets {" +
                    " value id " +
                    "}" +
                    "}" +
                    "}\"" +
                    "}"
        }

        /**
         * A fixed body that asks metadata for six ETF groups, each item with id, value and a
         * nested etfCategoryPosition id and value.
         */
        fun getEtfSelectorsQuery(): String {
            return "{\"query\":\"query Etf {" +
                    "metadata {" +
                    "etfIsraelIndices {" +
                    " id value" +
                    "  etfCategoryPosition{" +
                    " id value " +
                    "}" +
                    "}" +
                    "etfForeignStocks {" +
                    " id value" +
                    "  etfCategoryPosition{" +
                    " id value " +
                    "}" +
                    "}" +
                    "etfCPI {" +
                    " id value" +
                    "  etfCategoryPosition{" +
                    " id value " +
                    "}" +
                    "}" +
                    "etfILS {" +
                    " id value" +
                    "  etfCategoryPosition{" +
                    " id value " +
                    "}" +
                    "}" +
                    "etfCurrencies {" +
                    " id value" +
                    "  etfCategoryPosition{" +
                    " id value " +
                    "}" +
                    "}" +
                    "etfCommodities {" +
                    " id value" +
                    "  etfCategoryPosition{" +
                    " id value " +
                    "}}" +
                    "}" +
                    "}\"" +
                    "}"
        }

        /**
         * Returns one FinanceObject per entry of the unfiltered page list, in list order. Layout
         * entries become title, space or feedItem markers, and data entries get their settings
         * from their array and their assets from the response. Any exception, such as a missing aN
         * key or a short array, ends parsing and returns the objects built so far. A null context
         * returns an empty list.
         */
        fun parseFinanceData(context: Context?, data: JSONObject, objectsResource: Int, quoteId: String? = null): ArrayList<FinanceObject> {
            val financeJsonData = ArrayList<FinanceObject>()

            try {
                val graph = context?.resources?.getStringArray(objectsResource)?.filter { !it.contains("_title") && !it.contains("_space") && !it.contains("_feedItem") }

                // The full list is walked so layout entries keep their place. graph is kept to map
                // each data entry back to the aN alias used when the query was built.
                context?.resources?.getStringArray(objectsResource)?.let {
                    val financeObjectsCount = it.size
                    for (i in 0 until financeObjectsCount) {
                        val dataObj = FinanceObject()
                        if (it[i].contains("_title")) {
                            val titleArrayResource = context?.run {
                                resources.getIdentifier(it[i], "array", packageName)
                            }
                            titleArrayResource?.let { titleArrayResourceVal ->
                                val titleInnerData = context.resources.getStringArray(titleArrayResourceVal)
                                dataObj.type = "title"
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
                            // The feed item id is the entry name with the
                            // finance_section_feed_item_prefix string removed.
                            dataObj.feedItemId = it[i].replace(context!!.getString(R.string.finance_section_feed_item_prefix), "")
                        } else {
                            // indexOf in the filtered list gives the same i that
                            // getFinanceObjectsQuery used. If a name is listed twice, both entries
                            // map to the first position's alias and data.
                            val objIndex = graph?.indexOf(it[i])
                            objIndex?.let { _ ->
                                val objArrayResource = context?.run {
                                    resources.getIdentifier(graph[objIndex], "array", packageName)
                                }
                                objArrayResource?.let { objArrayResourceVal ->
                                    val objInnerData = context.resources.getStringArray(objArrayResourceVal)
                                    dataObj.objId = objInnerData[1]
                                    dataObj.tableType = objInnerData[0]
                                    // Example: fields "name,rate" becomes ["name","rate"], and
                                    // query fields "name rate change" becomes three dataFields.
                                    dataObj.fields = ArrayList(objInnerData[FINANCE_OBJECT_FIELDS_INDEX].split(","))
                                    dataObj.dataFields = ArrayList(objInnerData[FINANCE_OBJECT_QUERY_FIELDS_INDEX].split(" "))

                                    if (dataObj.tableType == FINANCE_SINGLE_GRAPH_TYPE) {
                                        dataObj.graphName = objInnerData[1]
                                    }

                                    // An assetsList alias arrives as an object holding an assets
                                    // array, and an assets alias arrives as a bare array. Any
                                    // other value leaves the list empty. The indexed read throws
                                    // when the alias key is missing.
                                    var assetsData = JSONArray()
                                    if(data["a$objIndex"] is JSONObject)
                                        assetsData = data.getJSONObject("a${objIndex}").getJSONArray("assets")
                                    else if(data["a$objIndex"] is JSONArray)
                                        assetsData = data.getJSONArray("a$objIndex")

                                    for (i in 0..(assetsData.length() - 1)) {
                                        // Each element must be a JSON object. Otherwise the cast
                                        // throws and ends the whole parse.
                                        val assetData = assetsData[i] as JSONObject
                                        val asset = FinanceAsset(assetData)
                                        dataObj.assets.add(asset)
                                    }
                                    // Optional trailing positions are copied only when present, so
                                    // shorter arrays leave those properties as FinanceObject set
                                    // them.
                                    if (objInnerData.size > FINANCE_OBJECT_LINK_TYPE_INDEX) {
                                        dataObj.linkType = objInnerData[FINANCE_OBJECT_LINK_TYPE_INDEX]
                                    }
                                    if (objInnerData.size > FINANCE_OBJECT_LINK_TEXT_INDEX) {
                                        dataObj.linkText = objInnerData[FINANCE_OBJECT_LINK_TEXT_INDEX]
                                    }
                                    if (objInnerData.size > FINANCE_OBJECT_LINK_TARGET_INDEX) {
                                        dataObj.linkTarget = objInnerData[FINANCE_OBJECT_LINK_TARGET_INDEX]
                                    }
                                    if (objInnerData.size > FINANCE_OBJECT_SORTING_FIELD) {
                                        dataObj.sortField = objInnerData[FINANCE_OBJECT_SORTING_FIELD]
                                    }
                                    if (objInnerData.size > FINANCE_OBJECT_SORTING_ORDER) {
                                        dataObj.sortOrder = objInnerData[FINANCE_OBJECT_SORTING_ORDER]
                                    }
                                }
                            }
                        }
                        // The object is appended only after its branch completes. An exception
                        // inside a branch skips this entry and every entry after it.
                        financeJsonData.add(dataObj)
                    }
                }
            } catch (e: Exception) { }

            return financeJsonData
        }

        /**
         * Flattens a response object by one level into string pairs. Top-level string values keep
         * their key, string values inside a nested object are stored under the inner key, and
         * numbers, arrays, nulls and deeper objects are dropped. Example:
         * {"a":"1","b":{"c":"2","d":3}} gives {a=1, c=2}. A repeated key keeps whichever value is
         * written last in keys() order.
         */
        fun parseGraphData(data: JSONObject): HashMap<String, String> {
            var graphData = HashMap<String, String>()
            for (key in data.keys()) {
                if (data.get(key) is String) {
                    graphData[key] = data.get(key) as String
                } else if (data.get(key) is JSONObject) {
                    for (innerKey in (data.get(key) as JSONObject).keys()) {
                        val innerObject = data.get(key)
                        if ((innerObject as JSONObject).get(innerKey) is String) {
                            graphData[innerKey] = (data.get(key) as JSONObject).get(innerKey) as String
                        }
                    }
                }
            }
            return graphData
        }

        /**
         * Posts the home-page objects query to finance_main_url. When the response parses to a
         * non-empty list, it saves the list with a timestamp and renders it if both frag and view
         * are given. The call returns once the request is queued, and all the work happens in the
         * Volley listener. Network and parse errors are ignored, and nothing is stored for them.
         */
        fun getFinanceDateFromServer(context: Context, frag: Fragment? = null, view: View? = null) {
            try {
                // The same page resource must also go to parseFinanceData below, so the aN aliases
                // line up.
                val financeObjectsQuery = getFinanceObjectsQuery(context, R.array.finance_marker_hp_objects, null, false)

                financeObjectsQuery?.let {
                    // JSONObject throws if the built text is not valid JSON. The outer catch takes
                    // that, and nothing is sent.
                    val jsonRequest = JsonObjectRequest(Request.Method.POST, context.getString(R.string.finance_main_url), JSONObject(financeObjectsQuery),
                            Response.Listener { response ->
                                response?.let {
                                    try {
                                        val data = response.getJSONObject("data")
                                        val financeObjectsData = parseFinanceData(context, data, R.array.finance_marker_hp_objects)
                                        if (financeObjectsData != null && financeObjectsData.size > 0) {
                                            // The anonymous TypeToken keeps the generic element
                                            // type, which Gson needs to write the list, and later
                                            // read it back, as FinanceObject items.
                                            var token = object : TypeToken<ArrayList<FinanceObject>>() {}.type
                                            Preferences.getInstance().setObjectPreference("financeHpData", financeObjectsData, token)
                                            // Stored in epoch milliseconds next to the data.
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

                    // Volley caching is turned off, so each call goes to the network.
                    jsonRequest?.setShouldCache(false)
                    MainController.getInstance().mRequestQueue.add(jsonRequest)
                }
            } catch (e: Exception) {

            }
        }

        /**
         * Runs the same request, parse and save as getFinanceDateFromServer but with no UI step.
         * Nothing here suspends: it returns right after queuing, before the response is handled,
         * so awaiting it does not wait for the stored data.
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
         * Binds a parsed list to the ListView table_view inside view, through a FinancePageAdapter
         * tied to fragment. A null or empty list leaves the view unchanged, and lookup or adapter
         * errors are swallowed.
         */
        fun setViewWithFinanceData(data: ArrayList<FinanceObject>?, fragment: Fragment, view: View) {
            data?.let {
                try {
                    if (it.size > 0) {
                        val listView = view.findViewById<ListView>(R.id.table_view)
                        val adapter = FinancePageAdapter(fragment, it, null, null, null, null, null)
                        listView.divider = null
                        listView.adapter = adapter
                    }
                } catch (e:Exception) {}
            }
        }
    }
}
