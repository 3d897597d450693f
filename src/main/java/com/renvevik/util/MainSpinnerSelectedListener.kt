/*
 * Reacts to a category choice by rebuilding both spinners from the same map. Each list entry is a
 * JSON string: its "value" text fills the main spinner, and the "etfCategoryPosition" array of the
 * entry now shown there fills the sub spinner. Any exception ends the update silently, possibly
 * after the main spinner has already been refilled.
 */
package com.renvevik.util

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import com.obradex.R
import com.renvevik.fragments.FinanceDataFragment


import org.json.JSONObject

// Refills the main and sub spinners for the selected category
class MainSpinnerSelectedListener(
    private val selectorsMap: LinkedHashMap<String, ArrayList<String>>,
    private val fragment: FinanceDataFragment,
    private val mainSpinner: Spinner,
    private val subSpinner: Spinner
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
        try {
            val mainSpinnerItems = ArrayList<String>()
            // A position picks a key by the map's insertion order, so position 1 picks the second
            // key added. A position past the last key throws and stops the update.
            val objects = selectorsMap.get(selectorsMap.keys.elementAt(position))
            objects?.also {
                for (item in it) {
                    // Each stored string is parsed as JSON and only its "value" text is shown. A
                    // malformed string or a missing key throws before any adapter is set.
                    mainSpinnerItems.add(JSONObject(item).getString("value"))
                }
            }
            val mainAdapter =
                ArrayAdapter(fragment.requireActivity(), R.layout.spinner_item, mainSpinnerItems)
            mainAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
            mainSpinner.adapter = mainAdapter
            val subSpinnerItems = ArrayList<String>()
            // Uses the entry shown in the main spinner; when there is none the sub spinner
            // keeps its old adapter.
            val shownPosition = mainSpinner.selectedItemPosition
            objects?.takeIf { shownPosition in it.indices }?.let {
                // A missing "etfCategoryPosition" array throws here. The main spinner is already
                // refilled, but the sub spinner keeps its old adapter.
                val jsonArray = JSONObject(it[shownPosition]).getJSONArray("etfCategoryPosition")
                jsonArray?.also {
                    for (i in 0..it.length() - 1) {
                        subSpinnerItems.add((jsonArray.get(i) as JSONObject).getString("value"))
                    }
                }
                val secondaryAdapter =
                    ArrayAdapter(fragment.requireActivity(), R.layout.spinner_item, subSpinnerItems)
                secondaryAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                subSpinner.adapter = secondaryAdapter
            }
        } catch (e: Exception) {
        }
    }

    override fun onNothingSelected(parentView: AdapterView<*>?) {}
}
