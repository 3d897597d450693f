/*
 * Holds a finance object's display settings (titles, table or graph type, field lists, assets,
 * optional link and sort settings), with every property defaulting to empty or null except type,
 * which defaults to "table".
 */
package com.renvevik.objects.finance

/**
 * Because every property is a var, equality and hashCode follow later changes, and copy() is
 * shallow, so a copy shares the same ArrayList instances for fields, dataFields and assets.
 */
data class FinanceObject(
        var objId: String = "",
        var title: String = "",
        var titleType: String = "",
        var type: String = "table",
        var tableType: String = "",
        var space: String ="",
        var feedItemId: String = "",

        var fields: ArrayList<String> = ArrayList(),
        var dataFields: ArrayList<String> = ArrayList(),


        var graphName: String = "",

        var assets: ArrayList<FinanceAsset> = ArrayList(),

        var linkType: String? = null,
        var linkText: String? = null,
        var linkTarget: String? = null,
        var sortField: String = "",
        var sortOrder: String = ""

        )
