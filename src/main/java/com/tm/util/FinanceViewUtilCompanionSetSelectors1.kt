/*
 * Responds to a choice in the top selector by refilling the main and sub spinners from the shared
 * selector map. Each map value is a list of JSON object strings. Their "value" fields fill the
 * main spinner, and the first entry's "etfCategoryPosition" array fills the sub spinner. Any
 * failure is swallowed by the catch, and a spinner not yet reached keeps its old adapter.
 */
package com.tm.util

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.evmevex.R
import com.tm.fragments.finance.FinanceDataFragment
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class FinanceViewUtilCompanionSetSelectors1 (
    private val selectorsMap: Ref.ObjectRef<LinkedHashMap<String, ArrayList<String>>>, private val fragment: FinanceDataFragment,
    private val mainSpinner: Ref.ObjectRef<Spinner>, private val subSpinner: Ref.ObjectRef<Spinner>
) : AdapterView.OnItemSelectedListener{
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        try {
            val middleLevelList = ArrayList<String>()
            // elementAt relies on the LinkedHashMap keeping its keys in the same order the top
            // spinner lists them. A position past the last key throws, and the catch absorbs it.
            val arrayList = selectorsMap.element[selectorsMap.element.keys.elementAt(position)]

            arrayList?.forEach {
                // Each entry must parse as a JSON object with a "value" string; otherwise
                // getString throws and the handler stops here.
                val jsonItem = JSONObject(it)
                middleLevelList.add(jsonItem.getString("value"))
            }

            // activity!! throws if the fragment is detached, and the catch then ends the handler
            // before either spinner changes.
            mainSpinner.element.adapter = fragment.activity!!.let {
                ArrayAdapter(
                    it, R.layout.spinner_item,
                    middleLevelList
                )
            }.apply{
                setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
            }

            val bottomLevelList = ArrayList<String>()

            // The main spinner starts at the group's first entry, so the bottom level is built
            // from that entry whenever the group has one.
            if (arrayList!=null&& arrayList.isNotEmpty()){
            val arrayValue = arrayList[0]
            val jsonArrayValue = JSONObject(arrayValue)
            val bottomValue =
                jsonArrayValue.getJSONArray("etfCategoryPosition")
            // getJSONArray throws rather than returning null when the key is absent, so a missing
            // array ends the handler before the sub spinner is updated.
            bottomValue?.let {
                for (index in 0 until it.length()) {
                    // Each array element is cast to JSONObject, so a non-object element throws
                    // ClassCastException, which the catch absorbs.
                    val item = it.get(index)
                    (item as JSONObject).getString("value")
                        .let { bottomLevelList.add(it) }
                }
            }

                // When the chosen group is empty or absent, this is skipped and the sub spinner
                // keeps its previous entries.
                subSpinner.element.adapter = fragment.activity!!.let {
                    ArrayAdapter(it, R.layout.spinner_item,
                    bottomLevelList)
                }.apply{
                    setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                }
        }} catch (e: Exception) {
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
