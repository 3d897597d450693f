/*
 * Holds one finance block: a title, a type defaulting to "table", field name lists, assets as
 * FinanceAsset, and optional link and sort settings, all mutable with empty defaults.
 */
package com.tm.objects

import java.util.ArrayList

data class FinanceObject(
    var objId: String = "",
    var title: String = "",
    var titleType : String = "",
    var type: String = "table",
    var tableType: String = "",
    var space : String = "",
    var feedItemId: String = "",
    var fields : ArrayList<String> = ArrayList<String>(),
    var dataFields: ArrayList<String> = ArrayList<String>(),
    var graphName: String = "",
    var assets: ArrayList<FinanceAsset> = ArrayList<FinanceAsset>(),
    var linkType: String? = null,
    var linkText: String? = null,
    var linkTarget: String? = null,
    var sortField: String = "",
    var sortOrder: String = "",
)
