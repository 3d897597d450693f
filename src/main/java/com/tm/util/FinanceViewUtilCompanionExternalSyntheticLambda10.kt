/*
 * Turns a Volley success callback into a call to FinanceViewUtil.handleResponse10, passing the
 * captured section names, selector map, fragment, labels and three spinner holders, with the
 * response last. The Ref.ObjectRef holders let the handler and other listeners share the same
 * mutable map and spinners.
 */
package com.tm.util

import android.widget.Spinner
import com.android.volley.Response
import com.tm.fragments.finance.FinanceDataFragment
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class FinanceViewUtilCompanionExternalSyntheticLambda10(
    private val sections: Array<out String?>, private val selectorsMap: Ref.ObjectRef<LinkedHashMap<String, ArrayList<String>>>, private val fragment: FinanceDataFragment,
    private val labels: Array<out String?>, private val mainSpinner: Ref.ObjectRef<Spinner>, private val subSpinner: Ref.ObjectRef<Spinner>, private val topSpinner: Ref.ObjectRef<Spinner>
) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject) {
        FinanceViewUtil.handleResponse10(
            sections, selectorsMap, fragment, labels, mainSpinner, subSpinner, topSpinner, response
        )
    }
}
