/*
 * Builds and fills Android views for finance screens from FinanceObject and FinanceAsset data:
 * section titles, a horizontal strip of asset cells, several table layouts, a policy card,
 * spacers, article teasers and SVG graphs. The companion's field-name lists decide how each data
 * value is shown, and every table routes its cells through the same four helpers for coloured
 * percentages, grouped numbers, epoch-millisecond dates and ISO-style dates. For tables with
 * selectors, setupItemViewTableType calls setSelectors on the first pass, which sends a Volley
 * request, fills the spinners from the reply and clicks the selector button itself. That click
 * runs onSelectorsButtonClick and then loadSingleObject and loadSingleObjectInner, which replace
 * item.assets, store the chosen selector values on the fragment and call fragment.refreshData();
 * table rows are only drawn once those values are set. Nearly every step sits in its own
 * try/catch, so a bad cell, row or item is dropped without stopping the others.
 */
package com.renvevik.util

import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.android.volley.Response
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGImageView
import com.obradex.R
import com.renvevik.activities.FinanceMainActivity
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.MainController
import com.renvevik.fragments.FinanceDataFragment
import com.renvevik.interfaces.FinanceFragmentLink
import com.renvevik.objects.AdUnit
import com.renvevik.objects.ArticlesList
import com.renvevik.objects.finance.FinanceAsset
import com.renvevik.objects.finance.FinanceObject

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

import kotlin.math.roundToInt

/**
 * Holds no instance state; every member lives in the companion object and is called as
 * FinanceViewUtil.method(...), so the lists and helpers are shared by every finance screen in the
 * process.
 */
class FinanceViewUtil
{
    // The field lists below are mutable ArrayLists held for the whole process, so adding a name to
    // one changes how that field is formatted in every table at once.
    companion object
    {
        // Compared with the viewType given to setupItemViewFeedItemType; a recycled convertView of
        // this type is returned untouched there.
        val DFP_VIEW_TYPE = 7
        // Keys read from FinanceAsset.data by the single-asset layouts further down (policy card,
        // related assets, summary, trading status, last trade time and change values).
        const val FIELD_POLICY = "mtfEtfPolicy"
        const val FIELD_POLICY_CHANGE_DATE = "policyChangeDate"
        const val FIELD_RELATED_ASSETS = "relatedAssets"
        const val FIELD_ASSET_SUMMARY = "assetSummary"
        const val FIELD_TRADE_STATUS = "tradingStatus"
        const val FIELD_CHANGE_PRECENTAGE = "changePercentage"
        const val FIELD_LAST_TRADE_TIME = "lastTradeTime"
        const val FIELD_NUMERAL_CHANGE = "numeralChange"
        // Input pattern for the fields in SPECIAL_FORMAT_DATE_FIELDS_LIST. The quoted 'Z' is
        // matched as literal text, and the parser built from it in
        // setSpecialFormatDateValueForView uses the default time zone.
        const val SINGLE_VALUE_DATE_FIELDS_SPECIAL_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        // Output pattern for both date helpers when called from the tables: day/month/four-digit
        // year.
        const val SINGLE_VALUE_DATE_FIELDS_FORMAT = "dd/MM/yyyy"

        // Fields whose value is an epoch time in milliseconds held as a string; tables pass them
        // to setDateValueForView, which fails silently on text that is not a whole number.
        val DATE_FIELDS_LIST = arrayListOf("expirationDate", "assetStateDate", "lastTradeTime", "periodicalInterestDate")
        // Fields whose value is a timestamp text in SINGLE_VALUE_DATE_FIELDS_SPECIAL_FORMAT;
        // tables pass them to setSpecialFormatDateValueForView.
        val SPECIAL_FORMAT_DATE_FIELDS_LIST = arrayListOf("foundingDate", "redemptionDate", "paymentDate", "exDate", "DateEX", "DatePay", "issueDate")
        // Percentages shown with a trailing "%", a "+" sign when above zero and green or red text;
        // this list is checked after PERCENTAGE_FIELDS_LIST_NO_COLOR.
        val PERCENTAGE_FIELDS_LIST = arrayListOf("changePercentage", "openPositionsChangeRate", "yearlyYield", "dailyYield", "yearlyAvgMtfYield", "threeYearsYield", "arbGap")
        // Percentages that only get a trailing "%", with no sign or colour; tables check this list
        // before every other format list.
        val PERCENTAGE_FIELDS_LIST_NO_COLOR = arrayListOf("redemptionRate", "percentInFund", "PayPercent", "managementFee")
        // In setupItemViewTableType these fields use the bold column layout, in addition to the
        // last column, which is always bold there.
        val BOLD_FIELDS_LIST = arrayListOf("name", "changePercentage", "dailyYield", "yearlyYield", "yearlyAvgMtfYield", "threeYearsYield")
        // Shown with thousands grouping and two decimals, or four decimals when the asset type is
        // "exchange".
        val NUMBER_FIELDS_LIST = arrayListOf("value", "baseValue", "openingValue", "dailyLow", "dailyHigh", "standardDeviation", "peRatio")
        // Shown with thousands grouping and no decimals, rounded to the nearest whole number.
        val NUMBER_WHOLE_FIELDS_LIST = arrayListOf("volume")

        // Sets R.id.title to the item's title. A view without that id makes the assignment throw,
        // and the empty catch leaves the view as it was.
        fun setupItemViewTitleType(context: Context, item: FinanceObject, view: View, type: String)
        {
            try
            {
                val sectionTitle = view.findViewById<TextView>(R.id.title)
                sectionTitle.text = item.title
            }
            catch (ex: Exception) { }
        }

        // Same as the overload above but takes the title text directly; setupItemViewFeedItemType
        // uses it for an article list heading.
        fun setupItemViewTitleType(context: Context, title: String, view: View, type: String)
        {
            try
            {
                val sectionTitle = view.findViewById<TextView>(R.id.title)
                sectionTitle.text = title
            }
            catch (ex: Exception) { }
        }

        // Fills the LinearLayout view with one fixed-width cell per asset showing its name, value
        // and change percentage, and makes each cell open that asset's detail screen. The context
        // has to be a FinanceMainActivity: it is cast for inflation and again for navigation, and
        // since the loop has no try, a failed cast or a missing "value" or "changePercentage"
        // entry stops the strip at that asset while earlier cells stay added.
        fun setupItemViewAssetsType(context: Context, item: FinanceObject, view: View)
        {
            val metrics = context.resources.displayMetrics
            val width = metrics.widthPixels

            // Gap between cells, 5dp converted to pixels, e.g. 15px on a screen with density 3.
            val sep = Utils.convertDpToPixel(5F, context).roundToInt()

            // Divides the screen width left after the gaps evenly between assets, in integer
            // arithmetic before the rounding. With 1080px, 4 assets and a 15px gap: (1080 - 3*15)
            // / 4 = 1035 / 4 = 258. An empty asset list divides by zero and throws out of this
            // method.
            val valueWidth = Math.round(((width - ((item.assets!!.size - 1) * sep)) / item.assets!!.size).toFloat())

            // One TypedValue is reused for both lookups, so each resourceId is copied out right
            // after its resolveAttribute call, before the next call overwrites it.
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.financeGreenNumColor, typedValue, true)
            val greenNumColor = typedValue.resourceId
            context.theme.resolveAttribute(R.attr.financeRedNumColor, typedValue, true)
            val redNumColor = typedValue.resourceId

            // Assets are added in reverse list order, and each addView appends, so the last asset
            // in item.assets becomes the first child of the strip.
            for (asset in item.assets!!.reversed())
            {
                // Inflated without a parent, so the root layout params from the XML are not
                // applied; the params set below decide the cell size.
                var rowView: View = ((context as Activity).layoutInflater.inflate(R.layout.finance_type_inner_asset, null))

                val name = rowView.findViewById<TextView>(R.id.name)
                name.text = asset.name

                val value = rowView.findViewById<TextView>(R.id.value)
                var text = asset.data!!["value"] as String
                // Exchange-rate assets get four decimals and all others two; a value that is not a
                // number is shown as received.
                setNumberValueForView(value, text, false, asset.type == "exchange")

                val pctChange = rowView.findViewById<TextView>(R.id.pctchange)
                text = asset.data!!["changePercentage"] as String
                // Both flags on: the text gets a "%" and is coloured, e.g. "1.25" becomes a green
                // "+1.25%".
                setPercentageValueForView(context, pctChange, text, true, true, greenNumColor, redNumColor)

                val rowLayoutParams = LinearLayout.LayoutParams(valueWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
                rowLayoutParams.rightMargin = sep
                rowView.layoutParams = rowLayoutParams

                var activity = (context as FinanceMainActivity)
                // Chooses the detail screen from asset.type: each branch passes a section title, a
                // field-array resource and a feed-URL resource together with the asset id. A type
                // not listed here makes the tap do nothing, and any failure during navigation is
                // swallowed.
                rowView.setOnClickListener { _ ->
                    try
                    {
                        when(asset.type)
                        {
                            "indices" ->
                            {
                                // Indices whose subType equals the bond-indices string get the
                                // bond field set; every other index uses the plain index fields
                                // with the same feed.
                                if (asset.subType.equals(activity.getString(R.string.finance_subtype_indice_bonds)))
                                {
                                    activity.goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_indices), R.array.finance_quote_indice_bond_objects, R.string.finance_quote_indice_feed_url_bs, asset.id, null)
                                }
                                else
                                {
                                    activity.goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_indices), R.array.finance_quote_indice_objects, R.string.finance_quote_indice_feed_url_bs, asset.id, null)
                                }
                            }
                            "exchange" -> activity.goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_currency), R.array.finance_quote_exchange_objects, R.string.finance_quote_exchange_feed_url_bs, asset.id, null)
                            "crypto" -> activity.goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_currency), R.array.finance_quote_exchange_objects, R.string.finance_quote_exchange_feed_url_bs, asset.id, null)
                            "stock" ->
                            {
                                // Stocks whose subType equals the foreign-stocks string get the
                                // foreign field set, and all other stocks the local one; both use
                                // the same quote feed.
                                if (asset.subType.equals(activity.getString(R.string.finance_subtype_foreign_stocks)))
                                {
                                    activity.goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_stockes), R.array.finance_quote_stock_foreign_objects, R.string.finance_quote_feed_url_bs, asset.id, null)
                                }
                                else
                                {
                                    activity.goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_stockes), R.array.finance_quote_stock_objects, R.string.finance_quote_feed_url_bs, asset.id, null)
                                }
                            }
                            "stocks" -> activity.goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_stockes), R.array.finance_stocks_objects, R.string.finance_stocks_feed_url_bs, asset.id, null)
                            "bonds" -> activity.goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_bonds), R.array.finance_quote_bond_objects, R.string.finance_quote_bond_feed_url_bs, asset.id, null)
                            "mtf" -> activity.goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_funds), R.array.finance_quote_fund_objects, R.string.finance_quote_fund_feed_url_bs, asset.id, null)
                            "etf" -> activity.goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_etf), R.array.finance_quote_etf_objects, R.string.finance_quote_etf_feed_url_bs, asset.id, null)
                            "options" -> activity.goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_options), R.array.finance_quote_option_objects, R.string.finance_quote_option_feed_url_bs, asset.id, null)
                        }
                    }
                    catch (ex: Exception) { }
                }

                (view as LinearLayout).addView(rowView)
            }
        }

        // Draws a header and data table for item, filling columns right-to-left from item.fields
        // and item.dataFields. The first call for a selectors table only draws the header and the
        // selector bar, because rows are skipped until the fragment holds selector values. When
        // item.linkType is set it also appends a footer link that either opens a full list screen
        // or, for "more", loads ten more rows into this same item.
        fun setupItemViewTableType(fragment: Fragment, item: FinanceObject, view: View, hasSelectors: Boolean, section: String?, quoteId: String?)
        {
            val activity = (fragment.requireActivity() as Activity)

            val metrics = activity.resources.displayMetrics
            val width = metrics.widthPixels

            val sideMargin = Utils.convertDpToPixel(10F, activity).roundToInt()

            // Usable width after a 10dp margin on each side, e.g. 1080 - 2*30 = 1020px at density
            // 3.
            val asw = width - (sideMargin * 2)

            // Column widths in percent by column count: 2 columns split 70/30 and 3 columns
            // 44/28/28 (of 1020px: 449, 286 and 286). Any other count gives an empty array, so
            // every width lookup below throws and no header or data cell is added.
            val colsPercentages = when(item.fields!!.size)
            {
                2 -> arrayOf(70, 30)
                3 -> arrayOf(44, 28, 28)
                else -> arrayOf<Int>()
            }

            // Selectors are built only while the fragment has neither selector value, i.e. on the
            // first draw; after a selection has loaded data and refreshed, the existing spinners
            // are left alone.
            if (hasSelectors && section != null && fragment is FinanceDataFragment)
            {
                if (fragment.mainSelectorValue == null && fragment.subSelectorValue == null)
                {
                    setSelectors(fragment, item, view, section)
                }
            }

            // The header is cleared on every call, so a refresh redraws it rather than adding a
            // second copy.
            val tableHeaderLayout = view.findViewById<LinearLayout>(R.id.finance_type_table_header_layout)
            tableHeaderLayout.removeAllViews()
            // Headers are added in reverse, but each width is looked up by the key's index in the
            // unreversed fields list, so a column keeps the percentage of its original position:
            // with two fields the 30% header is added first and the 70% header second.
            for (key in item.fields!!.reversed())
            {
                try
                {
                    var hTextView = activity.layoutInflater.inflate(R.layout.finance_type_table_header_column, null) as TextView

                    hTextView.text = key.trim()
                    hTextView.gravity = Gravity.BOTTOM

                    try
                    {
                        var lp = LinearLayout.LayoutParams((colsPercentages[item.fields!!.indexOf(key)] / 100F * asw).roundToInt(), LinearLayout.LayoutParams.MATCH_PARENT)
                        lp.width = (colsPercentages[item.fields!!.indexOf(key)] / 100F * asw).roundToInt()
                        lp.gravity = Gravity.BOTTOM
                        hTextView.layoutParams = lp

                        tableHeaderLayout.addView(hTextView)
                    }
                    catch (ex: Exception) { }
                }
                catch (ex: Exception){ }
            }

            // A selectors table stops here after its header while no selection has been applied;
            // rows appear after loadSingleObjectInner stores a non-null selector value and
            // refreshes the fragment.
            if (hasSelectors && (fragment !is FinanceDataFragment || (fragment.mainSelectorValue == null && fragment.subSelectorValue == null)))
            {
                return
            }

            // Rows are rebuilt from scratch on every call, which matters because refreshData after
            // "more" or a new selection calls back into this method.
            val mainLayout = view.findViewById<LinearLayout>(R.id.finance_type_table_data_layout)
            mainLayout.removeAllViews()

            var arrToUse: ArrayList<FinanceAsset>? = null

            // A data field of the form "list{field}" reads "field" from the nested asset list
            val firstDataField = item.dataFields!!.subList(0, item.fields!!.size).reversed()[0]
            try
            {
                // Only a braced field switches the row source. The text before "{" is a key in the
                // first asset's data, and its value is taken as the list to draw; "list{c}" reads
                // data["list"]. No first asset, a missing key or a value that is not an ArrayList
                // leaves arrToUse null.
                if (firstDataField.contains("{") && firstDataField.contains("}"))
                {
                    val dataFieldDet = firstDataField.substring(0, firstDataField.indexOf("{"))
                    if (item.assets!![0].data!!.containsKey(dataFieldDet))
                    {
                        arrToUse = item.assets!![0].data!![dataFieldDet] as ArrayList<FinanceAsset>
                    }
                }
            }
            catch (ex: Exception)
            {
                arrToUse = null
            }

            // Without a nested list each asset of item itself is a row. If item.assets is also
            // null the loop below throws, as it is outside any try.
            if (arrToUse == null)
            {
                arrToUse = item.assets
            }

            val typedValue = TypedValue()
            activity.theme.resolveAttribute(R.attr.financeGreenNumColor, typedValue, true)
            val greenNumColor = typedValue.resourceId
            activity.theme.resolveAttribute(R.attr.financeRedNumColor, typedValue, true)
            val redNumColor = typedValue.resourceId

            // Each asset in the chosen list gets its own row view; a failure inside one row is
            // caught at the end of this loop body and skips only that row.
            for (asset in arrToUse!!)
            {
                try
                {
                    var rowView: View = activity.layoutInflater.inflate(R.layout.finance_type_table_row_data_layout, null)
                    var rowLayout = rowView.findViewById<LinearLayout>(R.id.finance_type_table_row_data)
                    rowLayout.removeAllViews()

                    // Columns are walked by position; key here is the column index, not a field
                    // name.
                    for (key in 0 until item.fields!!.size)
                    {
                        try
                        {
                            // Recomputed per cell with the same reversed order as the header, so
                            // column 0 shows the last data field and column fields.size-1 the
                            // first.
                            var dataField = item.dataFields!!.subList(0, item.fields!!.size).reversed()[key]
                            var dataFieldName = dataField!!

                            // A braced field reads the name inside the braces from the row asset:
                            // "list{c}" reads data["c"]. Unbraced fields are read under their full
                            // name.
                            if (dataField!!.contains("{") && dataField!!.contains("}"))
                            {
                                dataFieldName = dataField!!.substring(dataField!!.indexOf("{") + 1, dataField!!.indexOf("}"))
                            }

                            // A missing key or a non-string value becomes an empty string, so that
                            // cell shows nothing rather than dropping the row.
                            var text = try
                            {
                                (asset.data!![dataFieldName]) as String
                            }
                            catch (ex: Exception)
                            {
                                ""
                            }

                            // The literal text "null" from the feed is shown as "-".
                            if (text!!.trim() == "null")
                            {
                                text = "-"
                            }

                            val view: TextView = try
                            {
                                // The last column, which holds the first data field, and any field
                                // in BOLD_FIELDS_LIST use the bold cell layout; all others use the
                                // normal one.
                                if (key != item.fields!!.size - 1 && !BOLD_FIELDS_LIST.contains(dataFieldName))
                                {
                                    activity.layoutInflater.inflate(R.layout.finance_type_table_column_data, null) as TextView
                                }
                                else
                                {
                                    activity.layoutInflater.inflate(R.layout.finance_type_table_column_data_bold, null) as TextView
                                }
                            }
                            catch (ex: Exception)
                            {
                                continue
                            }

                            // The format lists are checked in this order and the first match wins;
                            // a field in none of them is shown as raw text. Each helper catches
                            // its own parse errors: the percentage and date helpers then leave the
                            // cell blank (so "-" in a percentage column shows nothing), while the
                            // number helper shows the raw text.
                            if (PERCENTAGE_FIELDS_LIST_NO_COLOR.contains(dataFieldName))
                            {
                                try
                                {
                                    setPercentageValueForView(activity, view, text, true, false, greenNumColor, redNumColor)
                                }
                                catch (ex: Exception)
                                {
                                    continue
                                }
                            }

                            else if (PERCENTAGE_FIELDS_LIST.contains(dataFieldName))
                            {
                                // Coloured percentage: a number of zero or more is green, a
                                // negative one red, and "+" is added only above zero.
                                setPercentageValueForView(activity, view, text, true, true, greenNumColor, redNumColor)
                            }
                            else if (NUMBER_FIELDS_LIST.contains(dataFieldName))
                            {
                                try
                                {
                                    // Exchange-rate assets get four decimals, others two, with
                                    // thousands grouping.
                                    setNumberValueForView(view, text, false, asset.type == "exchange")
                                }
                                catch (ex: Exception)
                                {
                                    continue
                                }
                            }
                            else if (NUMBER_WHOLE_FIELDS_LIST.contains(dataFieldName))
                            {
                                try
                                {
                                    // Whole-number fields such as volume are rounded to no
                                    // decimals with grouping.
                                    setNumberValueForView(view, text, true, asset.type == "exchange")
                                }
                                catch (ex: Exception)
                                {
                                    continue
                                }
                            }
                            else if (DATE_FIELDS_LIST.contains(dataFieldName))
                            {
                                try
                                {
                                    // Epoch milliseconds formatted as day/month/year in the
                                    // device's default time zone.
                                    setDateValueForView(view, text, SINGLE_VALUE_DATE_FIELDS_FORMAT)
                                }
                                catch (ex: Exception)
                                {
                                    continue
                                }
                            }
                            else if (SPECIAL_FORMAT_DATE_FIELDS_LIST.contains(dataFieldName))
                            {
                                try
                                {
                                    // Timestamp text re-formatted to day/month/year.
                                    setSpecialFormatDateValueForView(view, text, SINGLE_VALUE_DATE_FIELDS_FORMAT)
                                }
                                catch (ex: Exception)
                                {
                                    continue
                                }
                            }
                            else
                            {
                                view.text = text
                            }

                            try
                            {
                                // The width is found by the field's index in the full dataFields
                                // list. Only indexes covered by colsPercentages work; a field at a
                                // higher index makes this throw and the cell is left out of the
                                // row.
                                val rowLayoutParams = LinearLayout.LayoutParams((colsPercentages[item.dataFields!!.indexOf(dataField)] / 100F * asw).roundToInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
                                view.layoutParams = rowLayoutParams

                                rowLayout!!.addView(view)

                                // The row tap is set only when the host activity implements
                                // FinanceFragmentLink. It is reassigned for every cell, each time
                                // with the same handler for this asset.
                                if (activity is FinanceFragmentLink)
                                {
                                    rowLayout!!.setOnClickListener { _ ->
                                        try
                                        {
                                            // Same routing as the asset strip, with "bond" also
                                            // accepted next to "bonds"; unlisted types make the
                                            // row tap do nothing.
                                            when(asset.type)
                                            {
                                                "mtf" -> (activity as FinanceFragmentLink).goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_funds), R.array.finance_quote_fund_objects, R.string.finance_quote_fund_feed_url_bs, asset.id, null)
                                                "etf" -> (activity as FinanceFragmentLink).goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_etf), R.array.finance_quote_etf_objects, R.string.finance_quote_etf_feed_url_bs, asset.id, null)
                                                "bonds" -> (activity as FinanceFragmentLink).goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_bonds), R.array.finance_quote_bond_objects, R.string.finance_quote_bond_feed_url_bs, asset.id, null)
                                                "bond" -> (activity as FinanceFragmentLink).goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_bonds), R.array.finance_quote_bond_objects, R.string.finance_quote_bond_feed_url_bs, asset.id, null)
                                                "exchange" -> (activity as FinanceFragmentLink).goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_currency), R.array.finance_quote_exchange_objects, R.string.finance_quote_exchange_feed_url_bs, asset.id, null)
                                                "crypto" -> (activity as FinanceFragmentLink).goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_currency), R.array.finance_quote_exchange_objects, R.string.finance_quote_exchange_feed_url_bs, asset.id, null)
                                                "stocks" -> (activity as FinanceFragmentLink).goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_stockes), R.array.finance_stocks_objects, R.string.finance_stocks_feed_url_bs, asset.id, null)
                                                "stock" ->
                                                {
                                                    if (asset.subType.equals(activity.getString(R.string.finance_subtype_foreign_stocks)))
                                                    {
                                                        (activity as FinanceFragmentLink).goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_stockes), R.array.finance_quote_stock_foreign_objects, R.string.finance_quote_feed_url_bs, asset.id, null)
                                                    }
                                                    else
                                                    {
                                                        (activity as FinanceFragmentLink).goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_stockes), R.array.finance_quote_stock_objects, R.string.finance_quote_feed_url_bs, asset.id, null)
                                                    }
                                                }
                                                "indices" ->
                                                {
                                                    if (asset.subType.equals(activity.getString(R.string.finance_subtype_indice_bonds)))
                                                    {
                                                        (activity as FinanceFragmentLink).goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_indices), R.array.finance_quote_indice_bond_objects, R.string.finance_quote_indice_feed_url_bs, asset.id, null)
                                                    }
                                                    else
                                                    {
                                                        (activity as FinanceFragmentLink).goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_indices), R.array.finance_quote_indice_objects, R.string.finance_quote_indice_feed_url_bs, asset.id, null)
                                                    }
                                                }
                                                "options" -> (activity as FinanceFragmentLink).goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_options), R.array.finance_quote_option_objects, R.string.finance_quote_option_feed_url_bs, asset.id, null)
                                            }
                                        }
                                        catch (ex: Exception) { }
                                    }
                                }
                            }
                            catch (ex: Exception) { }
                        }
                        catch (ex: Exception) { }
                    }

                    // Rows are only added after all their cells have been tried, so a row whose
                    // cells all failed still appears, empty.
                    try
                    {
                        mainLayout.addView(rowView)
                    }
                    catch (ex: Exception) { }
                }
                catch (ex: Exception){ }
            }

            // Footer link: linkType "1" sets the title only when linkText is non-null, while "2"
            // always sets it. Any other value leaves subLayout null, and adding null to the layout
            // throws inside this try, so no footer is shown.
            if (item.linkType != null && item.linkType!!.trim() != "")
            {
                try
                {
                    var subLayout: View?

                    if (item.linkType.equals("1"))
                    {
                        subLayout = (activity.layoutInflater.inflate(R.layout.finance_type_link_1_layout, null))

                        if (item.linkText != null)
                        {
                            var textView = subLayout!!.findViewById<TextView>(R.id.title)
                            textView.text = item.linkText
                        }
                    }
                    else if (item.linkType.equals("2"))
                    {
                        subLayout = activity.layoutInflater.inflate(R.layout.finance_type_link_2_layout, null)

                        var textView = subLayout!!.findViewById<TextView>(R.id.title)
                        textView.text = item.linkText
                    }
                    else
                    {
                        subLayout = null
                    }

                    // The click is wired only when there is a target, the activity implements
                    // FinanceFragmentLink and a layout was built. Each named target opens that
                    // section's full list screen and passes the target name as the last argument.
                    if (item.linkTarget != null && activity is FinanceFragmentLink && subLayout != null)
                    {
                        subLayout.setOnClickListener { _ ->
                            try
                            {
                                when(item.linkTarget)
                                {
                                    "stocks" -> (activity as FinanceFragmentLink).goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_stockes), R.array.finance_stocks_objects, R.string.finance_stocks_feed_url_bs, null, "stocks")
                                    "bonds" -> (activity as FinanceFragmentLink).goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_bonds), R.array.finance_bonds_objects, R.string.finance_bonds_feed_url_bs, null, "bonds")
                                    "funds" -> (activity as FinanceFragmentLink).goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_funds), R.array.finance_funds_objects, R.string.finance_funds_feed_url_bs, null, "funds")
                                    "currency" -> (activity as FinanceFragmentLink).goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_currency), R.array.finance_currency_objects, R.string.finance_currency_feed_url_bs, null, "currency")
                                    "options" -> (activity as FinanceFragmentLink).goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_options), R.array.finance_options_objects, R.string.finance_options_feed_url_bs, null, "options")
                                    "etf" -> (activity as FinanceFragmentLink).goToFinanceFragment("com.renvevik.fragments.FinanceDataFragment", activity.getString(R.string.finance_section_name_etf), R.array.finance_etf_objects, R.string.finance_etf_feed_url_bs, null, "etf")
                                    "more" ->
                                    {
                                        if (fragment is FinanceDataFragment)
                                        {
                                            // "More" asks for ten rows beyond what is shown, e.g.
                                            // 20 when 10 assets are drawn, and reuses the
                                            // fragment's current selector fields and values so the
                                            // same filter stays applied.
                                            loadSingleObject(activity, fragment, item, quoteId, fragment.mainSelectorField, fragment.mainSelectorValue, fragment.subSelectorField, fragment.subSelectorValue, (item.assets!!.size + 10), hasSelectors)
                                        }
                                    }
                                }
                            }
                            catch (ex: Exception) { }
                        }
                    }

                    mainLayout.addView(subLayout)
                }
                catch (ex: Exception){ }
            }
        }

        // Shows the first asset's name and, when its data has an assetSummary entry, wires a
        // plus/close toggle that shows or hides the summary text. summary_layout needs a
        // LayoutTransition; without one the enable call throws, the catch ends the method and the
        // expand control stays hidden.
        fun setupItemViewTableType3(context: Context, item: FinanceObject, view: View)
        {
            try
            {
                var title = view.findViewById<View>(R.id.title) as TextView
                title.text = item.assets?.get(0)?.name

                if (item.assets!![0].data!!.containsKey(FIELD_ASSET_SUMMARY))
                {
                    val summaryExpandLayout = view.findViewById<View>(R.id.expand_layout)
                    val summaryPlus = view.findViewById<View>(R.id.plus)
                    val summaryLayout = view.findViewById<ViewGroup>(R.id.summary_layout)
                    val summaryClose = view.findViewById<View>(R.id.close)
                    val summary = view.findViewById<TextView>(R.id.summary)
                    // CHANGING is enabled so the layout animates its own size change when the
                    // summary is shown or hidden, not only children appearing or disappearing.
                    summaryLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                    val summaryText = item.assets!![0].data!![FIELD_ASSET_SUMMARY] as String
                    summary.text = summaryText
                    // Opening shows the summary and swaps the plus control for the close control;
                    // closing below does the reverse, so exactly one of the two is visible.
                    summaryPlus.setOnClickListener { _ ->
                        try
                        {
                            summaryLayout.visibility = View.VISIBLE
                            summaryPlus.visibility = View.GONE
                            summaryClose.visibility = View.VISIBLE
                        }
                        catch (ex: Exception) { }
                    }
                    summaryClose.setOnClickListener { _ ->
                        try
                        {
                            summaryLayout.visibility = View.GONE
                            summaryPlus.visibility = View.VISIBLE
                            summaryClose.visibility = View.GONE
                        }
                        catch (ex: Exception) { }
                    }
                    // The expand control is only made visible after both listeners are attached.
                    summaryExpandLayout.visibility = View.VISIBLE
                }
            }
            catch (ex: Exception) { }
        }

        // Builds the selector bar for the "funds", "etf" and "options" sections. Each branch sends
        // a Volley request whose reply fills selectorMap and the spinners and then clicks the
        // button to load the first selection. The spinner listeners and button handler are
        // attached straight away, before the reply arrives, and share the same selectorMap, which
        // the reply fills later. For any other section the map stays empty and the spinners get no
        // adapter.
        private fun setSelectors(fragment: FinanceDataFragment, item: FinanceObject, mainLayout: View, section: String?)
        {
            val mainSelectLayout = mainLayout.findViewById<View>(R.id.finance_type_table_selectors_layout)

            val topSpinner = mainSelectLayout.findViewById<Spinner>(R.id.top_category)
            val mainSpinner = mainSelectLayout.findViewById<Spinner>(R.id.main_category)
            val subSpinner = mainSelectLayout.findViewById<Spinner>(R.id.sub_category)

            // cats holds the labels shown in the top or main spinner and catValues the matching
            // metadata keys; the two resource arrays are matched by position, so they must be the
            // same length and order.
            var cats: Array<String>? = arrayOf()
            var catValues: Array<String>? = arrayOf()
            // A LinkedHashMap because the spinners refer to entries by position through
            // keys.elementAt(), which depends on insertion order. For funds the keys are category
            // values and the lists hold "id&&value" strings, for etf the lists hold JSON object
            // text, and for options the keys are "id&&value" and the lists hold expiration-date
            // JSON text.
            val selectorMap: LinkedHashMap<String, ArrayList<String>> = LinkedHashMap()

            val view = mainSelectLayout.findViewById<View>(R.id.button)

            // Funds use only the main spinner for categories and the sub spinner for their values;
            // the top spinner stays as the layout defines it.
            if (section == "funds")
            {
                val url = fragment.requireActivity().resources.getString(R.string.finance_main_url)
                val data = FinanceUtil.getFundsSelectorsQuery()

                cats = fragment.requireActivity().resources.getStringArray(R.array.finance_funds_main_categories)
                catValues = fragment.requireActivity().resources.getStringArray(R.array.finance_funds_main_categories_values)

                try
                {
                    val listener = Response.Listener<JSONObject> { response ->
                        onFundsSelectorsLoaded(catValues, selectorMap, fragment, cats, mainSpinner, subSpinner, view, response)
                    }

                    val errorListener = Response.ErrorListener { error ->
                        if (error is JSONObject)
                        {
                        }
                    }

                    val jsObjRequest = SelectorsJsonRequest1(url, data, listener, errorListener)
                    // Turns off Volley's response cache for this request, so each request goes to
                    // the network; the etf and options requests keep the default.
                    jsObjRequest.setShouldCache(false)

                    MainController.getInstance().mRequestQueue.add(jsObjRequest)
                }
                catch (ex: Exception) { }
            }
            else if (section == "etf")
            {
                // Only the etf section shows all three spinners: category, entry within the
                // category and etfCategoryPosition.
                topSpinner.visibility = View.VISIBLE

                val url = fragment.requireActivity().resources.getString(R.string.finance_main_url)
                val data = FinanceUtil.getEtfSelectorsQuery()

                cats = fragment.requireActivity().resources.getStringArray(R.array.finance_etf_main_categories)
                catValues = fragment.requireActivity().resources.getStringArray(R.array.finance_etf_main_categories_values)

                try
                {
                    val listener = Response.Listener<JSONObject> { response ->
                        onEtfSelectorsLoaded(catValues, selectorMap, fragment, cats, topSpinner, mainSpinner, subSpinner, view, response)
                    }

                    val errorListener = Response.ErrorListener { error ->
                        if (error is JSONObject)
                        {
                        }
                    }

                    val jsObjRequest = SelectorsJsonRequest4(url, data, listener, errorListener)
                    MainController.getInstance().mRequestQueue.add(jsObjRequest)
                }
                catch (ex: Exception) { }
            }
            else if (section == "options")
            {
                val url = fragment.requireActivity().resources.getString(R.string.finance_main_url)
                val data = FinanceUtil.getOptionsSelectorsQuery()

                try
                {
                    val listener =
                        Response.Listener<JSONObject> { response ->
                            if (response != null)
                            {
                                try
                                {
                                    // Each options asset becomes a key "id&&value" mapped to its
                                    // experationDates entries, each stored as text. An entry that
                                    // is itself a JSON object is kept as its JSON text and parsed
                                    // again when shown and when selected.
                                    val optionsAssets = response!!.getJSONObject("data").getJSONObject("metadata").getJSONArray("optionsAssets")

                                    for (index in 0 until optionsAssets.length())
                                    {
                                        val jsObj = optionsAssets.get(index) as JSONObject

                                        val exDates = ArrayList<String>()

                                        val exDatesJson = jsObj.get("experationDates") as JSONArray
                                        for (index2 in 0 until exDatesJson.length())
                                        {
                                            exDates.add(exDatesJson.getString(index2))
                                        }

                                        selectorMap.put("${jsObj.getString("id")}&&${jsObj.getString("value")}", exDates)
                                    }

                                    val mainKeys = ArrayList<String>()
                                    for (key in selectorMap.keys)
                                    {
                                        // The spinner shows only the part after "&&", e.g.
                                        // "12&&Index A" becomes "Index A"; the id before it stays
                                        // in the key for lookup.
                                        val value = key.substring((key.indexOf("&&") + 2), key.length)
                                        mainKeys.add(value)
                                    }
                                    val catAdapter = ArrayAdapter(fragment.requireActivity(), R.layout.spinner_item, mainKeys)
                                    catAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                                    mainSpinner.adapter = catAdapter

                                    val subs = ArrayList<String>()
                                    // The sub spinner starts with the dates of the first asset. An
                                    // empty map makes elementAt(0) throw, which the catch
                                    // swallows, so nothing is filled and no automatic load
                                    // happens.
                                    if (selectorMap!![selectorMap.keys.elementAt(0)] != null)
                                    {
                                        for (optionsDate in selectorMap!![selectorMap.keys.elementAt(0)]!!)
                                        {
                                            var day = (JSONObject(optionsDate).getString("value"))
                                            subs.add(day)
                                        }
                                    }
                                    val subAdapter = ArrayAdapter(fragment.requireActivity(), R.layout.spinner_item, subs)
                                    subAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                                    subSpinner.adapter = subAdapter

                                    // The programmatic click runs onSelectorsButtonClick with the
                                    // spinners' initial positions, which triggers the first data
                                    // load.
                                    view.performClick()
                                }
                                catch (ex: Exception) { }
                            }
                        }

                    val errorListener =
                        Response.ErrorListener { error ->
                            if (error is JSONObject)
                            {
                            }
                        }

                    val jsObjRequest = SelectorsJsonRequest7(url, data, listener, errorListener)
                    MainController.getInstance().mRequestQueue.add(jsObjRequest)
                }
                catch (ex: Exception) { }
            }

            // The top spinner gets MainSpinnerSelectedListener and the main spinner
            // SubSpinnerSelectedListener, both bound to this same selectorMap and fragment.
            topSpinner.onItemSelectedListener = MainSpinnerSelectedListener(selectorMap, fragment, mainSpinner, subSpinner)
            mainSpinner.onItemSelectedListener = SubSpinnerSelectedListener(section, selectorMap, fragment, subSpinner, topSpinner)

            // The handler reads the spinner positions at click time, so it uses whatever the reply
            // listeners or the user have selected by then.
            view?.setOnClickListener { _ ->
                onSelectorsButtonClick(topSpinner, mainSpinner, subSpinner, section, selectorMap, fragment, catValues, item, view)
            }

            // The bar is shown at once, even while the reply is pending and the spinners are still
            // empty.
            mainSelectLayout.visibility = View.VISIBLE

            return
        }

        // Fills selectorMap with one entry per funds category from the reply metadata, puts the
        // category labels into the main spinner and the first category's values into the sub
        // spinner, then clicks the button for the first load. A category key absent from the
        // metadata throws and stops all of this, leaving the spinners empty.
        private fun onFundsSelectorsLoaded(catValues: Array<String>?, selectorMap: LinkedHashMap<String, ArrayList<String>>, fragment: FinanceDataFragment, cats: Array<String>?, mainSpinner: Spinner, subSpinner: Spinner, view: View?, response: JSONObject?)
        {
            if (response != null)
            {
                try
                {
                    val metadata = response!!.getJSONObject("data").getJSONObject("metadata")

                    catValues?.forEach { optionsType ->
                        val optionsDates = metadata.get(optionsType) as JSONArray

                        val exDates = ArrayList<String>()

                        for (index2 in 0 until optionsDates.length())
                        {
                            val jsObj = optionsDates.get(index2) as JSONObject
                            // Each value keeps its id and label together, e.g.
                            // {"id":"5","value":"Equity"} is stored as "5&&Equity".
                            exDates.add("${jsObj.getString("id")}&&${jsObj.getString("value")}")
                        }

                        selectorMap.put(optionsType, exDates)
                    }

                    val catAdapter = ArrayAdapter(fragment.requireActivity(), R.layout.spinner_item, cats!!)
                    catAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                    mainSpinner.adapter = catAdapter

                    val subs = ArrayList<String>()
                    if (selectorMap!![selectorMap.keys.elementAt(0)] != null)
                    {
                        for (optionsDate in selectorMap!![selectorMap.keys.elementAt(0)]!!)
                        {
                            // Only the label after "&&" is shown; onSelectorsButtonClick later
                            // takes the part before it as the id.
                            var day = optionsDate.substring((optionsDate.indexOf("&&") + 2), optionsDate.length)
                            subs.add(day)
                        }
                    }
                    val subAdapter = ArrayAdapter(fragment.requireActivity(), R.layout.spinner_item, subs)
                    subAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                    subSpinner.adapter = subAdapter

                    // Clicks the selector button so the first category and value load without user
                    // input.
                    view?.performClick()
                }
                catch (ex: Exception) { }
            }

            return
        }

        // Fills a three-level selector for ETFs: the top spinner lists categories, the main
        // spinner lists the first category's entries and the sub spinner lists that first entry's
        // etfCategoryPosition values. Entries are kept as JSON text so onSelectorsButtonClick can
        // read their ids and nested arrays later.
        private fun onEtfSelectorsLoaded(catValues: Array<String>?, selectorMap: LinkedHashMap<String, ArrayList<String>>, fragment: FinanceDataFragment, cats: Array<String>?, topSpinner: Spinner, mainSpinner: Spinner, subSpinner: Spinner, view: View?, response: JSONObject?)
        {
            if (response != null)
            {
                try
                {
                    val metadata = response!!.getJSONObject("data").getJSONObject("metadata")

                    catValues?.forEach { optionsType ->
                        val options = metadata.get(optionsType) as JSONArray

                        val list = ArrayList<String>()

                        for (index2 in 0 until options.length())
                        {
                            val jsObj = options.get(index2) as JSONObject
                            list.add(jsObj.toString())
                        }

                        selectorMap.put(optionsType, list)
                    }

                    val catAdapter = ArrayAdapter(fragment.requireActivity(), R.layout.spinner_item, cats!!)
                    catAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)

                    topSpinner.adapter = catAdapter

                    val subs = ArrayList<String>()
                    if (selectorMap!![selectorMap.keys.elementAt(0)] != null)
                    {
                        for (optionsDate in selectorMap!![selectorMap.keys.elementAt(0)]!!)
                        {
                            var day = (JSONObject(optionsDate).getString("value"))
                            subs.add(day)
                        }
                    }
                    val subAdapter = ArrayAdapter(fragment.requireActivity(), R.layout.spinner_item, subs)
                    subAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                    mainSpinner.adapter = subAdapter

                    val etfs = ArrayList<String>()
                    // Reads the first entry of the first category; an empty category makes this
                    // throw, leaving the main spinner filled but the sub spinner empty and
                    // skipping the automatic load.
                    val etf = JSONObject(selectorMap!![selectorMap.keys.elementAt(0)]!![0])
                    val etfArray = etf.getJSONArray("etfCategoryPosition")
                    // getJSONArray throws when the key is missing rather than returning null, so a
                    // first entry without etfCategoryPosition also ends here via the catch.
                    if (etfArray != null)
                    {
                        for (optionsDate in 0 until etfArray.length())
                        {
                            val jso = etfArray.get(optionsDate) as JSONObject
                            etfs.add(jso.getString("value"))
                        }
                    }
                    val etfAdapter = ArrayAdapter(fragment.requireActivity(), R.layout.spinner_item, etfs)
                    etfAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                    subSpinner.adapter = etfAdapter

                    // Clicks the selector button so the first ETF selection loads.
                    view?.performClick()
                }
                catch (ex: Exception) { }
            }

            return
        }

        // Turns the spinner positions into query fields and values and asks for the first 10
        // matching assets with isSelectorsSection set, so the reply is stored as the fragment's
        // selection. A spinner with nothing selected reports position -1, which makes the indexing
        // throw and the click do nothing.
        private fun onSelectorsButtonClick(topSpinner: Spinner, mainSpinner: Spinner, subSpinner: Spinner, section: String?, selectorMap: LinkedHashMap<String, ArrayList<String>>, fragment: FinanceDataFragment, catValues: Array<String>?, item: FinanceObject, view: View)
        {
            try
            {
                val topPos = topSpinner.selectedItemPosition
                val mainPos = mainSpinner.selectedItemPosition
                val subPos = subSpinner.selectedItemPosition

                var mainCategoryType: String? = null
                var mainCategoryValue: String? = null
                var subCategoryType: String? = null
                var subCategoryValue: String? = null

                if (section == "funds")
                {
                    // Funds: the field is the metadata key at the main position and the value is
                    // the id before "&&" of the chosen sub entry, e.g. "5&&Equity" gives "5".
                    mainCategoryType = catValues!![mainPos]
                    mainCategoryValue = selectorMap!![selectorMap.keys.elementAt(mainPos)]?.get(subPos)?.substring(0, selectorMap!![selectorMap.keys.elementAt(mainPos)]!![subPos].indexOf("&&"))
                }
                else if (section == "etf")
                {
                    // ETF: the top position picks the category, the main position picks the entry
                    // whose id becomes the main value, and the sub position picks an
                    // etfCategoryPosition item whose id is sent under that field name.
                    mainCategoryType = catValues!![topPos]

                    val selectedMainObj = JSONObject(selectorMap!![selectorMap.keys.elementAt(topPos)]!![mainPos])
                    mainCategoryValue = selectedMainObj.getString("id")

                    subCategoryType = "etfCategoryPosition"
                    val etfArray = selectedMainObj.getJSONArray("etfCategoryPosition")
                    if (etfArray != null)
                    {
                        val etfSubObj = etfArray.get(subPos) as JSONObject
                        subCategoryValue = etfSubObj.getString("id")
                    }
                }
                else if (section == "options")
                {
                    // Options: the main position picks the asset and the sub position one of its
                    // expiration dates; only that date's id is sent, under the field name
                    // experationDates.
                    mainCategoryType = "experationDates"
                    mainCategoryValue = JSONObject(selectorMap!![selectorMap.keys.elementAt(mainPos)]!![subPos]).getString("id")
                }

                // No quote id is passed on this path; the request is limited to 10 assets.
                loadSingleObject(fragment.requireActivity(), fragment, item, null, mainCategoryType, mainCategoryValue, subCategoryType, subCategoryValue, 10, true)
            }
            catch (ex: Exception) { }
        }

        // Builds the request for one item and hands it to loadSingleObjectInner. With selectors,
        // the given category fields and values go straight into the query and are later saved on
        // the fragment. Otherwise item.objId may pack extra query parts as comma-separated text,
        // and null selector values are passed so the fragment's selection is not changed. A null
        // objId throws and the catch skips the load.
        fun loadSingleObject(context: Context, fragment: FinanceDataFragment, item: FinanceObject, quoteId: String?, mainCategoryField: String?, mainCategoryVal: String?, subCategoryField: String?, subCategoryVal: String?, amount: Int, isSelectorsSection: Boolean)
        {
            try
            {
                val url = context.resources.getString(R.string.finance_main_url)

                if (isSelectorsSection)
                {
                    val data = FinanceUtil.getFinanceSingleObjectQuery(item, amount, quoteId, mainCategoryField, mainCategoryVal, subCategoryField, subCategoryVal)
                    loadSingleObjectInner(fragment, item, url, data, mainCategoryField, mainCategoryVal, subCategoryField, subCategoryVal, isSelectorsSection)
                }
                else
                {
                    var convId = item.objId!!.trim()
                    var extraField: String? = null
                    var extraVal: String? = null
                    var extraSubVal: String? = null

                    // A comma splits objId into id, field, value and sub value, e.g.
                    // "abc,sector,tech,xyz" gives convId "abc", extraField "sector", extraVal
                    // "tech" and extraSubVal "xyz". A non-null quoteId replaces the fourth part,
                    // but only when a fourth part exists.
                    if (convId.lastIndexOf(",") != -1)
                    {
                        var convObjs = convId.split(",").toCollection(ArrayList())
                        convId = convObjs!![0]
                        extraField = convObjs!![1]

                        if (convObjs.size > 2)
                        {
                            extraVal = convObjs!![2]
                        }

                        if (convObjs.size > 3)
                        {
                            extraSubVal = convObjs!![3]
                            if (quoteId != null)
                            {
                                extraSubVal = quoteId
                            }
                        }
                    }

                    // The id and extra parts take the same argument positions that the selector
                    // path fills with the category fields and values.
                    val data = FinanceUtil.getFinanceSingleObjectQuery(item, amount, quoteId, convId, extraField, extraVal, extraSubVal)
                    loadSingleObjectInner(fragment, item, url, data, null, null, null, null, isSelectorsSection)
                }
            }
            catch (ex: Exception){ }
        }

        // Sends the query and, on a reply, rebuilds item.assets from data.a0, which may be an
        // object holding an "assets" array or the array itself. For a selectors load it then
        // stores the fields and values on the fragment, and finally calls fragment.refreshData().
        // A reply without data.a0 throws before item.assets is touched.
        fun loadSingleObjectInner(fragment: FinanceDataFragment, item: FinanceObject, url: String, query: String, mainCategoryField: String?, mainCategoryVal: String?, subCategoryField: String?, subCategoryVal: String?, isSelectorsSection: Boolean)
        {
            try
            {
                val listener = Response.Listener<JSONObject> { response ->

                    if (response != null)
                    {
                        try
                        {
                        val data = response!!.getJSONObject("data")

                        val jsArr: JSONArray? = when
                        {
                            data.get("a0") is JSONObject -> data.getJSONObject("a0").getJSONArray("assets")
                            data.get("a0") is JSONArray -> data.getJSONArray("a0")
                            else -> null
                        }

                        // The asset list is replaced, not extended, which is why the "more" link
                        // asks for the current count plus ten.
                        item.assets = ArrayList<FinanceAsset>()

                        for (index in 0 until jsArr!!.length())
                        {
                            val jsObj = (jsArr.get(index) as JSONObject)
                            val asset = FinanceAsset(jsObj)
                            item.assets!!.add(asset)
                        }

                        // The selector values are stored before refreshData because
                        // setupItemViewTableType skips its rows while both values are null;
                        // storing them afterwards would redraw the table with its header only.
                        if (isSelectorsSection)
                        {
                            fragment.mainSelectorField = mainCategoryField
                            fragment.subSelectorField = subCategoryField

                            fragment.mainSelectorValue = mainCategoryVal
                            fragment.subSelectorValue = subCategoryVal
                        }

                        fragment.refreshData()
                        }
                        catch (ex: Exception) { }
                    }
                }

                val errorListener = Response.ErrorListener { error ->
                    if (error is JSONObject)
                    {
                    }
                }

                val jsObjRequest = SingleObjectJsonRequest(url, query, listener, errorListener)
                // Volley's response cache is off for this request, so each load goes to the
                // network.
                jsObjRequest.setShouldCache(false)

                MainController.getInstance().mRequestQueue.add(jsObjRequest)
            }
            catch (ex: Exception){ }
        }

        // Animates the view's height in pixels from from to to over duration milliseconds, e.g. 0
        // to 300 over 250. Each frame writes the new height and reassigns layoutParams, which
        // makes the view lay itself out again at that height.
        fun summaryAnim(view: View, from: Int, to: Int, duration: Long)
        {
            val anim = ValueAnimator.ofInt(from, to)
            anim.addUpdateListener { valueAnimator ->
                val `val` = valueAnimator.animatedValue as Int
                val layoutParams = view.layoutParams
                layoutParams.height = `val`
                view.layoutParams = layoutParams
            }
            anim.duration = duration
            anim.start()
        }

        // Draws a detail block for the first asset into a LinearLayout: a row of equal-width field
        // cells, an optional last-trade time, and a line with the asset type, its id and tappable
        // names of related assets. The view is cleared first, so calling it again replaces the
        // block. No asset list returns early, while an empty list throws at get(0) and leaves the
        // view unchanged.
        fun setupItemViewTableType4(context: Context, item: FinanceObject, view: View)
        {
            try
            {
                val asset = item.assets?.get(0) ?: return

                if (view is ViewGroup)
                {
                    (view as ViewGroup).removeAllViews()
                }
                val rowView = (context as Activity).layoutInflater.inflate(R.layout.finance_type_table_4_data_layout, null)

                val metrics = context.getResources().displayMetrics
                val width = metrics.widthPixels

                val sep = Utils.convertDpToPixel(5F, context).roundToInt()

                // Same even split as the asset strip but by field count, e.g. 1080px, 4 fields and
                // a 15px gap give (1080 - 45) / 4 = 258.
                val valueWidth =
                    Math.round(((width - ((item.fields!!.size - 1) * sep)) / item.fields!!.size).toFloat())

                val typedValue = TypedValue()
                context.theme.resolveAttribute(R.attr.financeGreenNumColor, typedValue, true)
                val greenNumColor = typedValue.resourceId
                context.theme.resolveAttribute(R.attr.financeRedNumColor, typedValue, true)
                val redNumColor = typedValue.resourceId


                // Fields are added in reverse so the last field is the first cell; each field's
                // data key is found at the same index in dataFields.
                for (key in item.fields!!.reversed())
                {
                    try
                    {
                        var subRowView: View =
                            (context as Activity).layoutInflater.inflate(R.layout.finance_type_table_4_inner_asset, null)

                        val subName = subRowView.findViewById<TextView>(R.id.field_name)
                        subName.text = key

                        val subValue = subRowView.findViewById<TextView>(R.id.value)

                        // changePercentage gets a coloured "%" value, and numeralChange below gets
                        // colour and sign but no "%", e.g. "-0.8" shows red as "-0.8". A missing
                        // or non-string value makes the cast throw and drops just that cell.
                        if (item.dataFields!![item.fields!!.indexOf(key)] == FIELD_CHANGE_PRECENTAGE)
                        {
                            try
                            {
                                val subText = (asset.data!![item.dataFields!![item.fields!!.indexOf(key)]]) as String
                                setPercentageValueForView(context, subValue, subText, true, true, greenNumColor, redNumColor)
                            }
                            catch (ex: Exception)
                            {
                                continue
                            }
                        }
                        else if (item.dataFields!![item.fields!!.indexOf(key)] == FIELD_NUMERAL_CHANGE)
                        {
                            val subText = (asset.data!![item.dataFields!![item.fields!!.indexOf(key)]]) as String
                            setPercentageValueForView(context, subValue, subText, false, true, greenNumColor, redNumColor)
                        }
                        else if (NUMBER_FIELDS_LIST.contains(item.dataFields!![item.fields!!.indexOf(key)]))
                        {
                            val subText = (asset.data!![item.dataFields!![item.fields!!.indexOf(key)]]) as String
                            setNumberValueForView(subValue, subText, false, asset.type == "exchange")
                        }
                        else if (NUMBER_WHOLE_FIELDS_LIST.contains(item.dataFields!![item.fields!!.indexOf(key)]))
                        {
                            val subText = (asset.data!![item.dataFields!![item.fields!!.indexOf(key)]]) as String
                            setNumberValueForView(subValue, subText, true, asset.type == "exchange")
                        }
                        else
                        {
                            subValue.text = (asset.data!![item.dataFields!![item.fields!!.indexOf(key)]]) as String
                        }

                        val rowLayoutParams =
                            LinearLayout.LayoutParams(valueWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
                        rowLayoutParams.rightMargin = sep
                        subRowView.layoutParams = rowLayoutParams

                        (rowView as LinearLayout).addView(subRowView)
                    }
                    catch (ex: Exception) { }
                }
                (view as LinearLayout).addView(rowView)

                try
                {
                    // Last trade time is epoch milliseconds shown as day.month.year hour:minute in
                    // the device's default time zone. A value that is not a number throws into the
                    // catch below, and the time line is left out.
                    var lastTradeTime = asset.data!![FIELD_LAST_TRADE_TIME]

                    if (lastTradeTime != null)
                    {
                        val formatter = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH)
                        lastTradeTime = (asset.data!![FIELD_LAST_TRADE_TIME]) as String

                        lastTradeTime = formatter.format(
                            Date(java.lang.Long.parseLong(lastTradeTime)))

                        var dateLayout: View =
                            (context as Activity).layoutInflater.inflate(R.layout.finance_type_table_4_time_layout, null)

                        var tv = dateLayout.findViewById<TextView>(R.id.time)
                        tv.text = lastTradeTime

                        (view as LinearLayout).addView(dateLayout)
                    }
                }
                catch (ex: Exception){ }

                try
                {
                    val subRowLayout =
                        (context as Activity).layoutInflater.inflate(R.layout.finance_type_table_4_additional_data_layout, null)

                    val type = subRowLayout.findViewById<TextView>(R.id.type)
                    // getType returns an empty string for a type without a matching string
                    // resource, leaving this label empty.
                    type.text = getType(context, asset.type)

                    val id = subRowLayout.findViewById<TextView>(R.id.id)
                    val idText = subRowLayout.findViewById<TextView>(R.id.id_text)
                    val idPipe = subRowLayout.findViewById<TextView>(R.id.id_pipe)
                    // The id line is shown when the data map has an "id" key, while the text shown
                    // comes from the asset's id property.
                    if (asset.data!!.containsKey("id"))
                    {
                        id.text = asset.id
                        id.visibility = View.VISIBLE
                        idText.visibility = View.VISIBLE
                        idPipe.visibility = View.VISIBLE
                    }
                    else
                    {
                        id.visibility = View.GONE
                        idText.visibility = View.GONE
                        idPipe.visibility = View.GONE
                    }

                    // Related assets are joined as "A, B, C", and each name's range then gets
                    // three spans over the same characters: an underline, a
                    // FinanceAssetClickableSpan built from that asset, and the gray field-name
                    // colour.
                    if (item.assets!![0].data!!.containsKey(FIELD_RELATED_ASSETS) && item.assets!![0].data!![FIELD_RELATED_ASSETS] != null)
                    {
                        val sb = StringBuffer()
                        val arr = item.assets!![0].data!![FIELD_RELATED_ASSETS] as ArrayList<FinanceAsset>
                        for (index in 0 until arr.size)
                        {
                            sb.append(arr[index].name)
                            if (index < arr.size - 1)
                            {
                                sb.append(", ")
                            }
                        }

                        val spannableString = SpannableString(sb)

                        for (asset_i in arr)
                        {
                            val name = asset_i.name!!
                            var underlineSpan: CharacterStyle = UnderlineSpan()
                            spannableString.setSpan(underlineSpan, sb.indexOf(name), sb.indexOf(name) + name.length, 0)

                            underlineSpan = FinanceAssetClickableSpan(context, asset_i)
                            spannableString.setSpan(underlineSpan, sb.indexOf(name), sb.indexOf(name) + name.length, 0)

                            val color = Utils.getColor(context, R.color.finance_table_gray_field_name)
                            underlineSpan = ForegroundColorSpan(color)
                            spannableString.setSpan(underlineSpan, sb.indexOf(name), sb.indexOf(name) + name.length, 0)
                        }

                        val securities = subRowLayout.findViewById<TextView>(R.id.securities)
                        val text2Layout = subRowLayout.findViewById<View>(R.id.text_line_2_layout)
                        text2Layout.visibility = View.VISIBLE
                        // LinkMovementMethod is what lets a TextView pass taps on to clickable
                        // spans in its text, so it is set before the spannable text.
                        securities.movementMethod = LinkMovementMethod.getInstance()
                        securities.setText(spannableString, TextView.BufferType.SPANNABLE)
                    }
                    else
                    {
                        val text2Layout = subRowLayout.findViewById<View>(R.id.text_line_2_layout)
                        text2Layout.visibility = View.GONE
                    }

                    (view as LinearLayout).addView(subRowLayout)
                }
                catch (ex: Exception){ }
            }
            catch (ex: Exception) { }

        }

        // Fills the policy card from the first asset: change date, name and policy text, with an
        // empty or "null" policy shown as "-". The date has its own try, so a bad date leaves only
        // the date unset and the rest is still filled.
        fun setupItemViewTableType8(item: FinanceObject, view: View)
        {
            try
            {
                try
                {
                    val dateView = view.findViewById<TextView>(R.id.date)
                    var dateText = item.assets!![0].data!![FIELD_POLICY_CHANGE_DATE] as String
                    setSpecialFormatDateValueForView(dateView, dateText, FinanceViewUtil.Companion.SINGLE_VALUE_DATE_FIELDS_FORMAT)
                } catch (ex: Exception) { }

                val name = view.findViewById<TextView>(R.id.name)
                name.text = item.assets!![0].name

                val policy = view.findViewById<TextView>(R.id.policy)
                var policyText = item.assets!![0].data!![FIELD_POLICY] as String
                if (policyText == "" || policyText == "null")
                {
                    policyText = "-"
                }
                policy.text = policyText
            }
            catch (ex: Exception) { }

        }

        // Draws one asset as a two-column list with one row per field: the value cell at 40% of
        // the usable width is added first and the bold field name at 60% second, e.g. 408px and
        // 612px of 1020px. A trading-status line goes in the header when the data has that key.
        // Unlike the other tables, fields are not reversed here, and exchange formatting follows
        // item.type rather than the asset's type.
        fun setupItemViewTableTypeSingleAsset(activity: FinanceMainActivity, item: FinanceObject, view: View)
        {
            try
            {
                val metrics = activity.resources.displayMetrics
                val width = metrics.widthPixels

                val sideMargin = Utils.convertDpToPixel(10F, activity).roundToInt()

                val asw = width - (sideMargin * 2)

                val colsPercentages = arrayOfNulls<Int>(2)
                colsPercentages[0] = 60
                colsPercentages[1] = 40

                try
                {
                    var hTextView = view.findViewById<View>(R.id.finance_type_table_header_layout) as LinearLayout

                    hTextView.removeAllViews()

                    // Without a tradingStatus key the header stays empty; a null or "null" status
                    // is shown as "-" after the label.
                    if (item.assets!![0].data!!.containsKey(FIELD_TRADE_STATUS))
                    {
                        val tradeStatusText = activity.layoutInflater.inflate(R.layout.finance_type_table_header_column, null) as TextView

                        var status = item.assets!![0].data!![FIELD_TRADE_STATUS] as String?
                        if (status != null)
                        {
                            try
                            {
                                if (status.trim() == "null")
                                {
                                    status = "-"
                                }
                            }
                            catch (ex: Exception)
                            {
                                status = "-"
                            }
                        }
                        else
                        {
                            status = "-"
                        }
                        tradeStatusText.text = "${activity.getString(R.string.finance_trade_status)} $status"

                        tradeStatusText.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        tradeStatusText.setPadding(0,0,0,0)

                        hTextView.addView(tradeStatusText)
                    }
                }
                catch (ex: Exception)
                {
                    // Any failure while building the header ends the method before any data row is
                    // drawn.
                    return
                }

                var mainLayout = view.findViewById<View>(R.id.finance_type_table_data_layout) as LinearLayout

                mainLayout.removeAllViews()

                val typedValue = TypedValue()
                activity.theme.resolveAttribute(R.attr.financeGreenNumColor, typedValue, true)
                val greenNumColor = typedValue.resourceId
                activity.theme.resolveAttribute(R.attr.financeRedNumColor, typedValue, true)
                val redNumColor = typedValue.resourceId
                for (key in 0 until item.fields!!.size)
                {
                    try
                    {
                        var rowView: View = activity.layoutInflater.inflate(R.layout.finance_type_table_row_data_layout, null)
                        var rowLayout = rowView.findViewById<View>(R.id.finance_type_table_row_data) as LinearLayout

                        var dataField = item.dataFields!!.subList(0, item.fields!!.size)[key]

                        // A field missing from the asset's data makes this cast throw, and the
                        // outer catch skips only that row.
                        var text = (item.assets!![0].data!![dataField]) as String
                        if (text.trim() == "null")
                        {
                            text = "-"
                        }

                        try
                        {
                            var textView = activity.layoutInflater.inflate(R.layout.finance_type_table_column_data, null) as TextView

                            if (PERCENTAGE_FIELDS_LIST_NO_COLOR.contains(dataField))
                            {
                                setPercentageValueForView(activity, textView, text, true, false, greenNumColor, redNumColor)
                            }
                            else if (PERCENTAGE_FIELDS_LIST.contains(dataField))
                            {
                                setPercentageValueForView(activity, textView, text, true, true, greenNumColor, redNumColor)
                            }
                            else if (NUMBER_FIELDS_LIST.contains(dataField))
                            {
                                setNumberValueForView(textView, text, false, item.type == "exchange")
                            }
                            else if (NUMBER_WHOLE_FIELDS_LIST.contains(dataField))
                            {
                                setNumberValueForView(textView, text, true, item.type == "exchange")
                            }
                            else if (DATE_FIELDS_LIST.contains(dataField))
                            {
                                setDateValueForView(textView, text, SINGLE_VALUE_DATE_FIELDS_FORMAT)
                            }
                            else if (SPECIAL_FORMAT_DATE_FIELDS_LIST.contains(dataField))
                            {
                                setSpecialFormatDateValueForView(textView, text, SINGLE_VALUE_DATE_FIELDS_FORMAT)
                            }
                            else
                            {
                                textView.text = text
                            }

                            // A value cell that fails to format or inflate skips the whole row
                            // through continue, so no name is shown without its value.
                            var rLP = LinearLayout.LayoutParams((colsPercentages[1]!! / 100F * asw).roundToInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
                            textView.layoutParams = rLP

                            rowLayout.addView(textView)
                        }
                        catch (ex: Exception)
                        {
                            continue
                        }

                        var titleText = try
                        {
                            activity.layoutInflater.inflate(R.layout.finance_type_table_column_data_bold, null) as TextView
                        }
                        catch (ex: Exception)
                        {
                            continue
                        }
                        titleText.text = item.fields!![key].trim()

                        var tLP = LinearLayout.LayoutParams((colsPercentages[0]!! / 100F * asw).roundToInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
                        titleText.layoutParams = tLP

                        rowLayout.addView(titleText)

                        try
                        {
                            mainLayout.addView(rowView)
                        }
                        catch (ex: Exception) { }
                    }
                    catch (ex: Exception){ }
                }
            }
            catch (ex: Exception){ }
        }

        // Sets the spacer's height in pixels from the text, e.g. "24" gives 24px. Text that is not
        // a whole number, or a spacer whose parent is not a RelativeLayout, throws and leaves the
        // height as it was.
        fun setupItemViewSpaceType(view: View, space: String)
        {
            try
            {
                val element = view.findViewById<View>(R.id.space_view)
                val layoutParams = element.layoutParams
                (layoutParams as RelativeLayout.LayoutParams).height = space.toInt()
                element.layoutParams = layoutParams
            }
            catch (ex: Exception) { }
        }

        // Rebuilds layout as an optional heading followed by article teasers. Only articles of
        // type "80" or "81" get a teaser and other types are skipped; each teaser is set up by
        // ViewUtilNew.setupItemViewDfp and opens its article when tapped. A non-null convertView
        // of type DFP_VIEW_TYPE is left as it is and the method returns.
        fun setupItemViewFeedItemType(activity: Activity, layout: LinearLayout, articlesList: ArticlesList?, convertView: View?, viewType: Int, mInflator: LayoutInflater, adMap: HashMap<String, AdUnit>, secName: String?, webViewMap: HashMap<String, WebView>)
        {
            try
            {
                if (convertView != null && viewType == DFP_VIEW_TYPE)
                {
                    return
                }

                layout.removeAllViews()

                // The heading is skipped for a missing, blank or "!" title.
                if (articlesList?.title != null && articlesList!!.title!!.trim() != "" && articlesList!!.title!!.trim() != "!")
                {
                    val sectionTitle =
                        mInflator.inflate(R.layout.finance_type_title_1_layout, null)
                    FinanceViewUtil.setupItemViewTitleType(
                        activity,
                        articlesList!!.title!!.trim(),
                        sectionTitle,
                        "1"
                    )
                    layout.addView(sectionTitle)
                }

                MainController.getInstance().getFont()

                if (articlesList != null && articlesList!!.articles != null)
                {
                    for (index in 0 until articlesList!!.articles!!.size)
                    {
                        try
                        {
                            val article = articlesList!!.articles!![index]

                            if (article.type == "80" || article.type == "81")
                            {
                                // A new teaser is inflated for each matching article unless a
                                // convertView was passed in, in which case that view is used.
                                var view = if (convertView == null)
                                {
                                    activity.layoutInflater.inflate(R.layout.type_81_teaser_layout, null)
                                }
                                else
                                {
                                    convertView
                                }
                                ViewUtilNew.setupItemViewDfp(activity, view, article, null)

                                // The 1-based position of the article in the list is sent twice to
                                // analytics, e.g. the third article reports 3.
                                val finalIndex = index
                                view.setOnClickListener { t ->
                                    try
                                    {
                                        // The analytics call has its own try, so a failure there
                                        // does not stop the article from opening.
                                        AnalyticsHub.getInstance()?.action(
                                            null, null, Utils.BI_ACTION_TEASER_TYPE, null, article.id, null, null, null, null, null,
                                            "Finance", "Content", "finance", null, (finalIndex + 1), null, (finalIndex + 1), pageType = "Finance",
                                            url = "https://www.newsportal.example/finance", teaserType = article.type)
                                    }
                                    catch (ex: Exception){}

                                    ViewUtilNew.onClickArticle(activity, article, articlesList.articles, null, "finance")
                                }

                                val llParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                                layout.addView(view, llParams)
                            }
                        }
                        catch (ex: Exception) { }
                    }
                }
            }
            catch (ex: Exception) { }
        }




        //helpers


        fun setPercentageValueForView(context: Context, view: TextView, value: String?, addPercentage: Boolean, addColor: Boolean, greenColorId: Int, redColorId: Int)
        {
            // Shows the value text as received, adding only a sign and "%": "1.25" with both flags
            // gives a green "+1.25%", "-0.4" a red "-0.4%", and "0" a green "0%" with no sign. The
            // number is parsed only to pick colour and sign, so text that does not parse as a
            // float throws and leaves the view's text as it was.
            try
            {
                val number = value?.toFloat()

                var sign = ""

                // Colour and sign are applied only when addColor is set; the colour arguments are
                // resource ids turned into colours by Utils.getColor.
                if (addColor && number != null)
                {
                    if (number!! >= 0)
                    {
                        view.setTextColor(Utils.getColor(context, greenColorId))
                        if (number!! > 0)
                            sign = "+"
                    }
                    else
                    {
                        view.setTextColor(Utils.getColor(context, redColorId))
                    }
                }

                view.text = sign + value + (if (addPercentage) "%" else "")
            }
            catch (ex: Exception) { }
        }

        fun setNumberValueForView(view: TextView, value: String?, whole: Boolean, fourDigits: Boolean)
        {
            try
            {
                // A value that is not a number throws, and the raw text is shown. The grouping and
                // decimal marks follow the default locale, for example 1234.5 shows as "1,234.50".
                val number = value?.toDouble()
                var vlToSet: String

                if (whole)
                {
                    // "%,.0f" rounds to a whole number with grouping, e.g. 1234567.8 becomes
                    // "1,234,568"; "%,.4f" below gives exchange rates four decimals, e.g. 3.71249
                    // becomes "3.7125".
                    vlToSet = String.format("%,.0f", number)
                }
                else if (fourDigits)
                {
                    vlToSet = String.format("%,.4f", number)
                }
                else
                {
                    vlToSet = String.format("%,.2f", number)
                }

                view.text = vlToSet
            }
            catch (ex: Exception)
            {
                view.text = value
            }
        }

        // Formats a string of epoch milliseconds with the given pattern in the device's default
        // time zone. Null or non-numeric text throws, the empty catch leaves the view's text as it
        // was.
        fun setDateValueForView(view: TextView, value: String?, format: String)
        {
            try
            {
                val formatter = SimpleDateFormat(format, Locale.ENGLISH)
                view.text = formatter.format(Date(value!!.toLong()))
            }
            catch (ex: Exception)
            {
            }
        }

        // Parses text in SINGLE_VALUE_DATE_FIELDS_SPECIAL_FORMAT with the default locale and time
        // zone and reformats it with the given pattern. Text that does not match leaves the view's
        // text as it was.
        fun setSpecialFormatDateValueForView(view: TextView, value: String?, format: String)
        {
            try
            {
                val inputFormat = SimpleDateFormat(FinanceViewUtil.Companion.SINGLE_VALUE_DATE_FIELDS_SPECIAL_FORMAT);
                val date1 = inputFormat.parse(value!!);

                val outputFormat = SimpleDateFormat(format, Locale.ENGLISH);
                val newDateString = outputFormat.format(date1);
                view.text = newDateString
            }
            catch (ex: Exception)
            {
            }
        }

        // Finds the container by building the id name "graph_<graphName>_layout" at runtime;
        // getIdentifier returns 0 for an unknown name, and then nothing happens. The container is
        // made visible only after the SVG from graphMap has parsed and been sized, so a missing
        // entry, bad SVG or null view leaves it hidden.
        fun fillSingleGraphView(context: Context, view: View?, graphMap: HashMap<String, String>?, graphName: String, imgRatio: Float)
        {
            try
            {
                var graphLayoutId = context.resources.getIdentifier("graph_${graphName}_layout", "id", context.packageName)

                if (graphLayoutId != 0 && graphMap != null && graphMap.containsKey(graphName))
                {
                    var newLayout = view!!.findViewById<View>(graphLayoutId)

                    if (newLayout != null)
                    {
                        val svg = SVG.getFromString(graphMap.get(graphName))
                        val svgView = newLayout.findViewById<SVGImageView>(R.id.svg)
                        svgView.setSVG(svg)

                        // Measuring with 0 for both specs means UNSPECIFIED, giving the view's
                        // natural width; the height is then width / imgRatio, e.g. 900px at ratio
                        // 2.0 gives 450px.
                        svgView.measure(0, 0);
                        val svgLayoutParams = svgView.layoutParams as RelativeLayout.LayoutParams
                        svgLayoutParams.height = Math.round((svgView.measuredWidth) / imgRatio)
                        svgView.layoutParams = svgLayoutParams

                        ViewUtilNew.setWideImageSize(context, svgView as ImageView, null, imgRatio, false)

                        newLayout.visibility = View.VISIBLE
                    }
                }
            }
            catch (ex: Exception){ }
        }

        // Looks up the string resource named "finance_type_<type>" at runtime, e.g. type "stock"
        // reads finance_type_stock. A null type, a name with no such resource or a lookup failure
        // gives an empty string.
        fun getType(context: Context, type: String?): String
        {
            if (type == null)
            {
                return ""
            }
            return try
            {
                val resId = context.resources.getIdentifier("finance_type_$type", "string", context.packageName)
                if (resId != 0)
                {
                    context.getString(resId)
                }
                else
                {
                    ""
                }
            }
            catch (ex: Exception)
            {
                ""
            }
        }
    }
}
