/*
 * Responds to a choice in a lower spinner by refilling the sub spinner, parsing the shared
 * selector map according to the section given at construction. For "options" and "funds", the
 * selected position picks a map key. For "etf", the top spinner's selection picks the key and the
 * selected position picks one entry within that key's list. Any other section, including null,
 * changes nothing, and exceptions are swallowed.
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

class FinanceViewUtilCompanionSetSelectors2 (
    private val section: String?, private val selectorsMap: Ref.ObjectRef<LinkedHashMap<String, ArrayList<String>>>, private val fragment: FinanceDataFragment,
    private val subSpinner: Ref.ObjectRef<Spinner>, private val topSpinner: Ref.ObjectRef<Spinner>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        try {
            when (section) {
                "options" -> {
                    val middleLevelList = ArrayList<String>()
                    // Each entry is a JSON object string, and only its "value" field is shown.
                    selectorsMap.element.get(selectorsMap.element.keys.elementAt(position))?.forEach {
                        val jsonItem = JSONObject(it)
                        middleLevelList.add(jsonItem.getString("value"))
                    }
                    // activity!! throws if the fragment is detached, and the catch leaves the sub
                    // spinner unchanged.
                    subSpinner.element.adapter = fragment.activity!!.let { it1 ->
                        ArrayAdapter(
                            it1, R.layout.spinner_item, middleLevelList
                        )
                    }.apply {
                        setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                    }
                }
                "etf" -> {
                    val bottomLevelList = ArrayList<String>()

                    // The map serves two levels: the top spinner's position chooses the group, and
                    // the position from this spinner chooses an entry inside it.
                    val arrayList =
                        selectorsMap.element.get(selectorsMap.element.keys.elementAt(topSpinner.element.selectedItemPosition))
                    // If the position is beyond the group, nothing changes. For example, a group
                    // of 2 entries ignores position 3.
                    if (arrayList!=null&& arrayList.size>position){
                        val arrayValue = arrayList[position]
                    val jsonArrayValue = JSONObject(arrayValue)
                    val bottomValue =
                        jsonArrayValue.getJSONArray("etfCategoryPosition")
                    bottomValue?.let {
                        for (index in 0 until it.length()) {
                            val item = it.get(index)
                            (item as JSONObject).getString("value")
                                .let { bottomLevelList.add(it) }
                        }
                    }

                    subSpinner.element.adapter = fragment.activity!!.let {
                        ArrayAdapter(
                            it, R.layout.spinner_item,
                            bottomLevelList
                        )
                    }.apply{
                        setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                    }
                }}
                "funds" -> {

                    val middleLevelList = ArrayList<String>()
                    // Unlike the other two sections, entries here are plain strings, not JSON.
                    selectorsMap.element.get(selectorsMap.element.keys.elementAt(position))?.forEach {
                        // Keep only the text after the "&&" separator
                        middleLevelList.add(
                            it.substring(
                                (it.indexOf("&&") + 2), it.length
                            )
                        )
                    }
                    subSpinner.element.adapter = fragment.activity!!.let { it1 ->
                        ArrayAdapter(
                            it1, R.layout.spinner_item, middleLevelList
                        )
                    }.apply {
                        setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
