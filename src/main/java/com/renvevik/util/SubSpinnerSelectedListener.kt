/*
 * Refills the sub spinner in one of three ways, chosen by section. For "options", it lists the
 * "value" of each entry under the chosen key. For "funds", it lists the text after "&&" in each
 * plain string. For "etf", the top spinner picks the key, and the chosen position picks one entry
 * whose "etfCategoryPosition" array supplies the items. Any other section, or null, changes
 * nothing, and exceptions are swallowed, leaving the sub spinner as it was.
 */
package com.renvevik.util

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import com.obradex.R
import com.renvevik.fragments.FinanceDataFragment


import org.json.JSONObject

// Refills the sub spinner for the selected item of the given section
class SubSpinnerSelectedListener(
    private val section: String?,
    private val selectorsMap: LinkedHashMap<String, ArrayList<String>>,
    private val fragment: FinanceDataFragment,
    private val subSpinner: Spinner,
    private val topSpinner: Spinner
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
        try {
            val secondaryOptionsMap: ArrayList<String>?
            when (section) {
                "options" -> {
                    val secondaryItems = ArrayList<String>()
                    // The position maps to a key by the map's insertion order, so position 0 is
                    // the first key added. A position past the end throws.
                    secondaryOptionsMap = selectorsMap.get(selectorsMap.keys.elementAt(position))
                    secondaryOptionsMap?.forEach {
                        secondaryItems.add(JSONObject(it).getString("value"))
                    }
                    val secondaryAdapter =
                        ArrayAdapter(fragment.requireActivity(), R.layout.spinner_item, secondaryItems)
                    secondaryAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                    subSpinner.adapter = secondaryAdapter
                }
                "funds" -> {
                    val subFundsSpinnerItems = ArrayList<String>()
                    val objects =
                        selectorsMap.get(selectorsMap.keys.elementAt(position))
                    objects?.forEach {
                        // Keeps the text after the first "&&", so "abc&&Growth" shows "Growth".
                        // Without "&&", indexOf returns -1, the slice starts at index 1, and only
                        // the first character is dropped.
                        subFundsSpinnerItems.add(it.substring(it.indexOf("&&") + 2, it.length))
                    }
                    val subAdapter =
                        ArrayAdapter(fragment.requireActivity(), R.layout.spinner_item, subFundsSpinnerItems)
                    subAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                    subSpinner.adapter = subAdapter
                }
                "etf" -> {
                    val secondaryItems = ArrayList<String>()
                    // Here the top spinner's current selection chooses the category, and this
                    // listener's position indexes entries within it. If the position is beyond the
                    // list, nothing is rebuilt.
                    val objects = selectorsMap.get(selectorsMap.keys.elementAt(topSpinner.selectedItemPosition))
                    objects?.takeIf { it.size > position}?.let {
                        // A missing "etfCategoryPosition" array throws, so the sub spinner keeps
                        // its previous adapter.
                        val jsonArray = JSONObject(it[position]).getJSONArray("etfCategoryPosition")
                        jsonArray?.also {
                            for (i in 0..it.length() - 1) {
                                val item = jsonArray.get(i)
                                secondaryItems.add((item as JSONObject).getString("value"))
                            }
                        }
                        val secondaryAdapter =
                            ArrayAdapter(fragment.requireActivity(), R.layout.spinner_item, secondaryItems)
                        secondaryAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                        subSpinner.adapter = secondaryAdapter
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onNothingSelected(parentView: AdapterView<*>?) {}
}
