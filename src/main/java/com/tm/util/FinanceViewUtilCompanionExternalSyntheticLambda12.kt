/*
 * Turns a Volley success callback into a call to FinanceViewUtil.handleResponse12 with the values
 * captured at construction, including four spinner holders, and the response last.
 */
package com.tm.util

import android.widget.Spinner
import com.android.volley.Response
import com.tm.fragments.finance.FinanceDataFragment
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class FinanceViewUtilCompanionExternalSyntheticLambda12(
    private val sections: Array<out String?>, private val selectorsMap: Ref.ObjectRef<LinkedHashMap<String, ArrayList<String>>>, private val fragment: FinanceDataFragment,
    private val labels: Array<out String?>, private val topSpinner: Ref.ObjectRef<Spinner>, private val spinner: Ref.ObjectRef<Spinner>, private val subSpinner: Ref.ObjectRef<Spinner>, private val mainSpinner: Ref.ObjectRef<Spinner>
) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject) {
        // The four spinner holders share one type, so passing them in a different order would
        // still compile but would wire the handler to the wrong spinners.
        FinanceViewUtil.handleResponse12(
            sections, selectorsMap, fragment, labels, topSpinner, spinner, subSpinner, mainSpinner, response
        )
    }
}
