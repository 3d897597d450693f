/*
 * Static helpers in the companion object fill finance screen views from FinanceObject
 * descriptions: asset strips, column tables, single-asset cards, policy and summary blocks, SVG
 * graphs and article lists. Table cells are formatted by checking each data field name against the
 * field lists below, and taps on rows, strips and links go to the host's goToFinanceFragment with
 * section-specific resources. For etf, funds and options, setSelectors posts a metadata query
 * through Volley and fills spinners. Its search button calls loadSingleObject, whose response
 * replaces item.assets, stores the selector values on the FinanceDataFragment and calls
 * refreshData. Most steps swallow exceptions, so a bad field leaves its view unfilled.
 */
package com.tm.util

import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGImageView
import com.evmevex.R
import com.tm.activities.FinanceMainActivity
import com.tm.adapters.SectionPagetAdapter
import com.tm.controller.MainController
import com.tm.fragments.finance.FinanceDataFragment
import com.renvevik.interfaces.FinanceFragmentLink
import com.tm.objects.ArticlesList
import com.tm.objects.FinanceAsset
import com.tm.objects.FinanceObject
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Holds no state of its own; every helper and constant lives in the companion object and is
 * reached statically, so callers never create an instance.
 */
class FinanceViewUtil {

    companion object {

        /**
         * Output pattern for both date helpers, with day first and a four-digit year.
         */
        const val SINGLE_VALUE_DATE_FIELDS_FORMAT = "dd/MM/yyyy"
        /**
         * Input pattern for the special-format date fields; the quoted T and Z are matched as
         * literal letters and the milliseconds part is required, so a value without ".SSS" fails
         * to parse.
         */
        const val SINGLE_VALUE_DATE_FIELDS_SPECIAL_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

        /**
         * Compared with the viewType passed to setupItemViewFeedItemType; a recycled view of this
         * type is returned without being rebuilt.
         */
        val DFP_VIEW_TYPE = 7

        /**
         * Keys looked up in FinanceAsset.data; the spellings must match the feed's keys exactly,
         * since every lookup is a plain map get.
         */
        const val FIELD_TRADE_STATUS = "tradingStatus"
        const val FIELD_POLICY_CHANGE_DATE = "policyChangeDate"
        const val FIELD_NUMERAL_CHANGE = "numeralChange"
        const val FIELD_POLICY = "mtfEtfPolicy"
        const val FIELD_ASSET_SUMMARY = "assetSummary"
        const val FIELD_RELATED_ASSETS = "relatedAssets"
        const val FIELD_LAST_TRADE_TIME = "lastTradeTime"
        const val FIELD_CHANGE_PRECENTAGE = "changePercentage"

        /**
         * Fields holding epoch milliseconds as text; setDateValueForView turns them into
         * SINGLE_VALUE_DATE_FIELDS_FORMAT.
         */
        val DATE_FIELDS_LIST = arrayListOf("expirationDate", "assetStateDate", FIELD_LAST_TRADE_TIME, "periodicalInterestDate")
        /**
         * Fields holding text in SINGLE_VALUE_DATE_FIELDS_SPECIAL_FORMAT; they are parsed and
         * reprinted with SINGLE_VALUE_DATE_FIELDS_FORMAT.
         */
        val SPECIAL_FORMAT_DATE_FIELDS_LIST = arrayListOf("foundingDate","redemptionDate", "paymentDate", "exDate", "DateEX", "DatePay", "issueDate")

        /**
         * Fields shown with a trailing "%", a "+" for positive values and a green or red theme
         * color chosen by sign.
         */
        val PERCENTAGE_FIELDS_LIST = arrayListOf(FIELD_CHANGE_PRECENTAGE, "openPositionsChangeRate", "yearlyYield", "dailyYield", "yearlyAvgMtfYield", "threeYearsYield", "arbGap")
        /**
         * Fields shown with a trailing "%" but keeping the layout's text color and getting no
         * sign.
         */
        val PERCENTAGE_FIELDS_LIST_NO_COLOR = arrayListOf("redemptionRate", "percentInFund", "PayPercent", "managementFee")
        /**
         * In setupItemViewTableType a column whose field name is here uses the bold cell layout,
         * in addition to the last column, which is always bold.
         */
        val BOLD_FIELDS_LIST = arrayListOf("name", FIELD_CHANGE_PRECENTAGE, "dailyYield", "yearlyYield", "yearlyAvgMtfYield", "threeYearsYield")
        /**
         * Fields formatted with grouping and two decimals, or four decimals when the asset type is
         * "exchange".
         */
        val NUMBER_FIELDS_LIST = arrayListOf("value", "baseValue", "openingValue", "dailyLow", "dailyHigh", "standardDeviation", "peRatio")
        /**
         * Fields formatted with grouping and no decimals.
         */
        val NUMBER_WHOLE_FIELDS_LIST = arrayListOf("volume")

        /**
         * Writes the object's title into the R.id.title TextView; a view without that id is left
         * as it is because the exception is swallowed.
         */
        fun setupItemViewTitleType(context: Context, item: FinanceObject, view: View, type: String) {
            try {
                view.findViewById<TextView>(R.id.title).text = item.title
            } catch (e: Exception) {
            }
        }


        /**
         * Same as the FinanceObject overload but with the title given directly;
         * setupItemViewFeedItemType uses it for article section headers.
         */
        fun setupItemViewTitleType(context: Context, title: String, view: View, type: String) {
            try {
                view.findViewById<TextView>(R.id.title).text = title
            } catch (e: Exception) {
            }
        }

        /**
         * Fills a horizontal LinearLayout with one inflated card per asset showing name, formatted
         * value and colored change percentage, all cards sharing the screen width. The context
         * must be a FinanceMainActivity and item.assets must not be empty, since neither cast nor
         * width division is guarded. Each card opens the matching finance screen when tapped.
         */
        fun setupItemViewAssetsType(context: Context, item: FinanceObject, view: View) {
            val displayMetrics = context.resources.displayMetrics;
            val width =  displayMetrics.widthPixels

            // Gap between cards: 5dp converted to pixels and rounded, for example 15 at a density
            // of 3.0.
            val margin = Utils.convertDpToPixel(5f, context).roundToInt()

            // Width left after the gaps, split evenly. Example: screen 1080, margin 14, three
            // assets gives (1080 - 2 * 14) / 3 = 1052 / 3 = 350; the division is integer division,
            // so the toFloat and Math.round see an already truncated number.
            val itemWidth: Int = Math.round(((width - ((item.assets.size -1) * margin)) / item.assets.size).toFloat())

            val typedValue = TypedValue()

            // Theme attributes resolve to color resource ids. The same TypedValue is reused, so
            // the green id has to be read before the second resolveAttribute overwrites it.
            context.theme.resolveAttribute(R.attr.financeGreenNumColor, typedValue, true)
            val greenNumberColorId: Int = typedValue.resourceId

            context.theme.resolveAttribute(R.attr.financeRedNumColor, typedValue, true)
            val redNumberColorId: Int = typedValue.resourceId


            // Iterates from last asset to first, so the last asset is added first and sits at the
            // start of the LinearLayout.
            for (asset: FinanceAsset in item.assets.asReversed()) {
                // Inflated with a null parent, so the card gets no layout params from the XML;
                // they are set explicitly below.
                val assetLayout: View = (context as Activity).layoutInflater.inflate(
                    R.layout.finance_type_inner_asset, null
                )

                assetLayout.findViewById<TextView>(R.id.name).text = asset.name
                val valueView = assetLayout.findViewById<TextView>(R.id.value)

                // The "value" entry must be a String; exchange assets get four decimals instead of
                // two.
                setNumberValueForView(valueView, asset.data["value"] as String, false, asset.type != null && asset.type.equals("exchange"))
                val changeView = assetLayout.findViewById<TextView>(R.id.pctchange)

                // Signed and colored with the "%" suffix; a non-numeric change value leaves the
                // inflated text as it was.
                setPercentageValueForView(context, changeView, asset.data[FIELD_CHANGE_PRECENTAGE] as String, true, true, greenNumberColorId, redNumberColorId)

                // Fixed card width from the calculation above plus a right margin of the same gap
                // on every card, including the last.
                val lparams = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                lparams.rightMargin = margin
                assetLayout.layoutParams = lparams

                // Narrows the context to the activity that owns goToFinanceFragment; a different
                // context type throws here, outside any try, and stops the remaining cards.
                val activity = context as FinanceMainActivity

                // Maps asset.type to a section title, an objects string-array and a feed URL
                // resource, picking the _bs feed variant when Utils.isBrightspot() is true, and
                // passes asset.id with a null section key. Types not listed, including "bond", do
                // nothing, and errors in navigation are swallowed.
                assetLayout.setOnClickListener{
                    try {
                        when (asset.type) {
                            "stocks" -> activity.goToFinanceFragment(
                                "com.tm.fragments.finance.FinanceDataFragment",
                                activity.getString(R.string.finance_section_name_stockes),
                                R.array.finance_stocks_objects,
                            if (Utils.isBrightspot()) R.string.finance_stocks_feed_url_bs else R.string.finance_stocks_feed_url, asset.id, null
                            )
                            "bonds" -> activity.goToFinanceFragment(
                                "com.tm.fragments.finance.FinanceDataFragment",
                                activity.getString(R.string.finance_section_name_bonds),
                                R.array.finance_quote_bond_objects,
                                if (Utils.isBrightspot()) R.string.finance_quote_bond_feed_url_bs else R.string.finance_quote_bond_feed_url, asset.id, null
                            )
                            "mtf" -> activity.goToFinanceFragment(
                                "com.tm.fragments.finance.FinanceDataFragment",
                                activity.getString(R.string.finance_section_name_funds),
                                R.array.finance_quote_fund_objects,
                                if (Utils.isBrightspot()) R.string.finance_quote_fund_feed_url_bs else R.string.finance_quote_fund_feed_url, asset.id, null
                            )
                            "etf" -> activity.goToFinanceFragment(
                                "com.tm.fragments.finance.FinanceDataFragment",
                                activity.getString(R.string.finance_section_name_etf),
                                R.array.finance_quote_etf_objects,
                                if (Utils.isBrightspot()) R.string.finance_quote_etf_feed_url_bs else R.string.finance_quote_etf_feed_url, asset.id, null
                            )
                            "indices" -> {
                                // Index assets whose subType equals the localized bond-index
                                // subtype string get the bond index objects array; both branches
                                // use the same feed URL.
                                if (asset.subType.equals(activity.getString(R.string.finance_subtype_indice_bonds))) {
                                    activity.goToFinanceFragment(
                                        "com.tm.fragments.finance.FinanceDataFragment",
                                        activity.getString(R.string.finance_section_name_indices),
                                        R.array.finance_quote_indice_bond_objects,
                                        if (Utils.isBrightspot()) R.string.finance_quote_indice_feed_url_bs else R.string.finance_quote_indice_feed_url, asset.id, null
                                    )
                                }
                                else {
                                    activity.goToFinanceFragment(
                                        "com.tm.fragments.finance.FinanceDataFragment",
                                        activity.getString(R.string.finance_section_name_indices),
                                        R.array.finance_quote_indice_objects,
                                        if (Utils.isBrightspot()) R.string.finance_quote_indice_feed_url_bs else R.string.finance_quote_indice_feed_url, asset.id, null
                                    )
                                }
                            }
                            "exchange" -> activity.goToFinanceFragment(
                                "com.tm.fragments.finance.FinanceDataFragment",
                                activity.getString(R.string.finance_section_name_currency),
                                R.array.finance_quote_exchange_objects,
                                if (Utils.isBrightspot()) R.string.finance_quote_exchange_feed_url_bs else R.string.finance_quote_exchange_feed_url, asset.id, null
                            )
                            "options" -> activity.goToFinanceFragment(
                                "com.tm.fragments.finance.FinanceDataFragment",
                                activity.getString(R.string.finance_section_name_options),
                                R.array.finance_quote_option_objects,
                                if (Utils.isBrightspot()) R.string.finance_quote_option_feed_url_bs else R.string.finance_quote_option_feed_url, asset.id, null
                            )
                            "stock" -> {
                                // Foreign stocks differ from local stocks only by the objects
                                // array; section title and feed URL are shared.
                                if (asset.subType.equals(activity.getString(R.string.finance_subtype_foreign_stocks))) {
                                    activity.goToFinanceFragment(
                                        "com.tm.fragments.finance.FinanceDataFragment",
                                        activity.getString(R.string.finance_section_name_stockes),
                                        R.array.finance_quote_stock_foreign_objects,
                                        if (Utils.isBrightspot()) R.string.finance_quote_feed_url_bs else R.string.finance_quote_feed_url, asset.id, null
                                    )
                                }
                                else {
                                    activity.goToFinanceFragment(
                                        "com.tm.fragments.finance.FinanceDataFragment",
                                        activity.getString(R.string.finance_section_name_stockes),
                                        R.array.finance_quote_stock_objects,
                                        if (Utils.isBrightspot()) R.string.finance_quote_feed_url_bs else R.string.finance_quote_feed_url, asset.id, null
                                    )
                                }
                            }
                            "crypto" -> activity.goToFinanceFragment(
                                "com.tm.fragments.finance.FinanceDataFragment",
                                activity.getString(R.string.finance_section_name_currency),
                                R.array.finance_quote_exchange_objects,
                                if (Utils.isBrightspot()) R.string.finance_quote_exchange_feed_url_bs else R.string.finance_quote_exchange_feed_url, asset.id, null
                            )
                        }
                    }
                    catch (e: Exception){
                    }
                }

                (view as LinearLayout).addView(assetLayout)

            }
        }

        /**
         * Draws a table with one header row, one row per asset and an optional trailing link.
         * Column widths come from fixed percentages chosen by the number of columns, and each
         * cell's formatter is picked from the field lists. When hasSelectors is true, only the
         * header and selectors are drawn until the FinanceDataFragment holds selector values,
         * which handleSingleObjectResponse stores after the first selector load. The caller must
         * pass dataFields at least as long as fields and at least one field.
         */
        fun setupItemViewTableType(fragment: Fragment, item: FinanceObject, view: View, hasSelectors: Boolean, section: String?, quoteId: String?) {

            // requireActivity throws if the fragment is not attached, and that exception is not
            // caught here.
            val context = ((fragment).requireActivity()) as Context
            val displayMetrics = context.resources.displayMetrics;
            val screenWidth =  displayMetrics.widthPixels
            val margin = Utils.convertDpToPixel(10f, context).roundToInt()
            // Usable table width: screen width minus 10dp on each side.
            val width: Int = screenWidth - (2 * margin)

            // Percent widths per column position. Example: width 1020 with three fields gives
            // round(0.44 * 1020) = 449 and round(0.28 * 1020) = 286 twice. Any other field count
            // yields an empty array, so every width lookup throws and each header cell and row
            // cell is skipped by its catch.
            val percentages: Array<Int> =
                when (item.fields.size) {
                    2 -> arrayOf(70, 30)
                    3 -> arrayOf(44, 28, 28)
                    else -> arrayOf()
                }

            // Selectors are built only while both fragment selector values are null, so redrawing
            // after a search keeps the user's spinner choices and does not send another metadata
            // query.
            if (hasSelectors && section != null && (fragment is FinanceDataFragment)) {
                val valuesArray = fragment.mainSelectorValue
                val subValuesArray = fragment.subSelectorValue
                if (valuesArray == null && subValuesArray == null) {
                    setSelectors(fragment, item, view, section)
                }
            }

            // Cleared first because the same view is filled again on every redraw.
            val headerLayout: LinearLayout = view.findViewById(R.id.finance_type_table_header_layout)
            headerLayout.removeAllViews()

            // Header cells are added from the last field to the first. Width is looked up by
            // indexOf in the original order, so with fields A, B, C the cell C is added first and
            // gets percentages[2]; two equal names both take the first one's width.
            for (headerField: String in item.fields.asReversed()) {
                try {
                    val columnTextView = (context as Activity).layoutInflater.inflate(
                        R.layout.finance_type_table_header_column, null
                    ) as TextView
                    columnTextView.text = headerField.trim()
                    columnTextView.gravity = Gravity.BOTTOM
                    // The width is passed to the constructor and then assigned again with the same
                    // value.
                    val columnTextViewLayoutParams = LinearLayout.LayoutParams(
                        (((percentages[item.fields.indexOf(headerField)]) / 100.0F) * width).roundToInt(), ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    columnTextViewLayoutParams.width =
                        (((percentages[item.fields.indexOf(headerField)]) / 100.0F) * width).roundToInt()
                    columnTextViewLayoutParams.gravity = Gravity.BOTTOM
                    columnTextView.layoutParams = columnTextViewLayoutParams

                    headerLayout.addView(columnTextView)
                } catch (e: Exception) {
                }
            }

            // Ends after the header when selectors are expected but no selection has been loaded
            // yet, or when the fragment is not a FinanceDataFragment.
            if (hasSelectors) {
                if (fragment !is FinanceDataFragment) {
                    return
                }
                if (fragment.mainSelectorValue == null && fragment.subSelectorValue == null) {
                    return
                }
            }

            val dataLayout: LinearLayout = view.findViewById(R.id.finance_type_table_data_layout)
            dataLayout.removeAllViews()

            // Data fields beyond the visible column count are ignored; a shorter dataFields list
            // throws here, outside any try.
            val dataFields =
                item.dataFields.subList(0, item.fields.size)

            // The last visible data field may have the form name{sub}. If the first asset's data
            // holds a list under name, that list of FinanceAsset becomes the table rows and each
            // row reads sub from its own data. Example: "relatedAssets{name}" looks up
            // relatedAssets on the first asset.
            val dataField = dataFields.asReversed()[0]
            var relatedAssets: ArrayList<FinanceAsset>? = null
            try {
                if (dataField.contains("{") && dataField.contains("}")) {
                    val fieldName = dataField.substring(0, dataField.indexOf("{"))
                    if (item.assets[0].data.containsKey(fieldName)) {
                        relatedAssets = item.assets[0].data[fieldName] as ArrayList<FinanceAsset>
                    }
                }
            }
            catch (e: Exception) {
            }

            // Without such a nested list the rows are the object's own assets.
            val assets: ArrayList<FinanceAsset> = if (relatedAssets == null) item.assets else relatedAssets

            val typedValue = TypedValue()

            context.theme.resolveAttribute(R.attr.financeGreenNumColor, typedValue, true)
            val greenNumberColorId: Int = typedValue.resourceId

            context.theme.resolveAttribute(R.attr.financeRedNumColor, typedValue, true)
            val redNumberColorId: Int = typedValue.resourceId



            // One row per asset; a failure while building a row drops only that row.
            for (asset: FinanceAsset in assets) {
                try {
                    val dataRowLayout: View = (context as Activity).layoutInflater.inflate(
                        R.layout.finance_type_table_row_data_layout, null
                    )

                    // Row content is cleared before cells are added, even though the row was
                    // inflated just above.
                    val dataRowTextLayout: LinearLayout =
                        dataRowLayout.findViewById(R.id.finance_type_table_row_data)
                    dataRowTextLayout.removeAllViews()


                    // Cells are filled from the last visible data field to the first, mirroring
                    // the reversed header, so cell i = 0 uses the last visible data field.
                    for (i in 0 until item.fields.size) {
                        try {
                            val field =
                                item.dataFields.subList(
                                    0,
                                    item.fields.size
                                ).asReversed()[i]

                            var fieldName = field

                            // For "x{y}" the row reads key y. Example: "relatedAssets{name}" reads
                            // "name" from each related asset.
                            if (field.contains("{") && field.contains("}")) {
                                fieldName = field.substring(field.indexOf("{")+1, field.indexOf("}"))
                            }

                            // A missing or non-String value leaves the cell empty, and the literal
                            // text "null" is shown as "-".
                            var fieldValue = ""

                            try {
                                fieldValue = asset.data[fieldName] as String
                                if (fieldValue.trim() == "null") {
                                    fieldValue = "-"
                                }
                            } catch (e: Exception) {
                            }

                            var fieldTextView: TextView

                            // The last cell, which holds the first data field, always uses the
                            // bold layout; other cells are bold only when their key is in
                            // BOLD_FIELDS_LIST.
                            fieldTextView =
                                if (i != (item.fields.size - 1) && (!BOLD_FIELDS_LIST.contains(fieldName))) {
                                    (context as Activity).layoutInflater.inflate(
                                        R.layout.finance_type_table_column_data, null
                                    ) as TextView
                                } else {
                                    (context as Activity).layoutInflater.inflate(
                                        R.layout.finance_type_table_column_data_bold, null
                                    ) as TextView
                                }

                            // The checks run in this order and stop at the first match, so a key
                            // listed both here and in PERCENTAGE_FIELDS_LIST would keep its plain
                            // color.
                            if (PERCENTAGE_FIELDS_LIST_NO_COLOR.contains(fieldName)) {
                                setPercentageValueForView(context, fieldTextView, fieldValue, true, false, greenNumberColorId, redNumberColorId)
                            }
                            else if (PERCENTAGE_FIELDS_LIST.contains(fieldName)) {
                                setPercentageValueForView(context, fieldTextView, fieldValue, true, true, greenNumberColorId, redNumberColorId)
                            }
                            else if (NUMBER_FIELDS_LIST.contains(fieldName)) {
                                setNumberValueForView(fieldTextView, fieldValue, false, asset.type != null && asset.type.equals("exchange"))
                            }
                            else if (NUMBER_WHOLE_FIELDS_LIST.contains(fieldName)) {
                                setNumberValueForView(fieldTextView, fieldValue, true, asset.type != null && asset.type.equals("exchange"))
                            }
                            else if (DATE_FIELDS_LIST.contains(fieldName)) {
                                setDateValueForView(fieldTextView, fieldValue, SINGLE_VALUE_DATE_FIELDS_FORMAT)
                            }
                            else if (SPECIAL_FORMAT_DATE_FIELDS_LIST.contains(fieldName)) {
                                setSpecialFormatDateValueForView(fieldTextView, fieldValue, SINGLE_VALUE_DATE_FIELDS_FORMAT)
                            } else {
                                fieldTextView.text = fieldValue
                            }

                            // Width is taken by the field's position in dataFields, not by i. With
                            // three fields, i = 0 is dataFields[2] and gets percentages[2] = 28,
                            // matching the reversed header.
                            val fieldTextViewLayoutParams = LinearLayout.LayoutParams(
                                (((percentages[item.dataFields.indexOf(field)]) / 100.0F) * width).roundToInt(), ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            fieldTextView.layoutParams = fieldTextViewLayoutParams

                            dataRowTextLayout.addView(fieldTextView)

                            // The row tap listener is set once per cell with the same behavior, so
                            // the last assignment is the one kept; it exists only when the
                            // activity implements FinanceFragmentLink.
                            if (context is FinanceFragmentLink) {
                                dataRowTextLayout.setOnClickListener {
                                    try {
                                        // Same routing as the asset strip, except that "bond" is
                                        // accepted along with "bonds"; unlisted types do nothing.
                                        when (asset.type) {
                                            "stocks" -> (context).goToFinanceFragment(
                                                "com.tm.fragments.finance.FinanceDataFragment",
                                                context.getString(R.string.finance_section_name_stockes),
                                                R.array.finance_stocks_objects,
                                            if (Utils.isBrightspot()) R.string.finance_stocks_feed_url_bs else R.string.finance_stocks_feed_url, asset.id, null
                                            )
                                            "bonds", "bond" -> (context).goToFinanceFragment(
                                                "com.tm.fragments.finance.FinanceDataFragment",
                                                context.getString(R.string.finance_section_name_bonds),
                                                R.array.finance_quote_bond_objects,
                                                if (Utils.isBrightspot()) R.string.finance_quote_bond_feed_url_bs else R.string.finance_quote_bond_feed_url, asset.id, null
                                            )
                                            "mtf" -> (context).goToFinanceFragment(
                                                "com.tm.fragments.finance.FinanceDataFragment",
                                                context.getString(R.string.finance_section_name_funds),
                                                R.array.finance_quote_fund_objects,
                                                if (Utils.isBrightspot()) R.string.finance_quote_fund_feed_url_bs else R.string.finance_quote_fund_feed_url, asset.id, null
                                            )
                                            "etf" -> (context).goToFinanceFragment(
                                                "com.tm.fragments.finance.FinanceDataFragment",
                                                context.getString(R.string.finance_section_name_etf),
                                                R.array.finance_quote_etf_objects,
                                                if (Utils.isBrightspot()) R.string.finance_quote_etf_feed_url_bs else R.string.finance_quote_etf_feed_url, asset.id, null
                                            )
                                            "indices" -> {
                                                // Bond indices are told apart by comparing subType
                                                // with a localized string resource, so the feed's
                                                // subtype text must match that resource.
                                                if (asset.subType.equals(context.getString(R.string.finance_subtype_indice_bonds))) {
                                                    (context).goToFinanceFragment(
                                                        "com.tm.fragments.finance.FinanceDataFragment",
                                                        context.getString(R.string.finance_section_name_indices),
                                                        R.array.finance_quote_indice_bond_objects,
                                                        if (Utils.isBrightspot()) R.string.finance_quote_indice_feed_url_bs else R.string.finance_quote_indice_feed_url, asset.id, null
                                                    )
                                                }
                                                else {
                                                    (context).goToFinanceFragment(
                                                        "com.tm.fragments.finance.FinanceDataFragment",
                                                        context.getString(R.string.finance_section_name_indices),
                                                        R.array.finance_quote_indice_objects,
                                                        if (Utils.isBrightspot()) R.string.finance_quote_indice_feed_url_bs else R.string.finance_quote_indice_feed_url, asset.id, null
                                                    )
                                                }
                                            }
                                            "exchange" -> (context).goToFinanceFragment(
                                                "com.tm.fragments.finance.FinanceDataFragment",
                                                context.getString(R.string.finance_section_name_currency),
                                                R.array.finance_quote_exchange_objects,
                                                if (Utils.isBrightspot()) R.string.finance_quote_exchange_feed_url_bs else R.string.finance_quote_exchange_feed_url, asset.id, null
                                            )
                                            "options" -> (context).goToFinanceFragment(
                                                "com.tm.fragments.finance.FinanceDataFragment",
                                                context.getString(R.string.finance_section_name_options),
                                                R.array.finance_quote_option_objects,
                                                if (Utils.isBrightspot()) R.string.finance_quote_option_feed_url_bs else R.string.finance_quote_option_feed_url, asset.id, null
                                            )
                                            "stock" -> {
                                                if (asset.subType.equals(context.getString(R.string.finance_subtype_foreign_stocks))) {
                                                    (context).goToFinanceFragment(
                                                        "com.tm.fragments.finance.FinanceDataFragment",
                                                        context.getString(R.string.finance_section_name_stockes),
                                                        R.array.finance_quote_stock_foreign_objects,
                                                        if (Utils.isBrightspot()) R.string.finance_quote_feed_url_bs else R.string.finance_quote_feed_url, asset.id, null
                                                    )
                                                }
                                                else {
                                                    (context).goToFinanceFragment(
                                                        "com.tm.fragments.finance.FinanceDataFragment",
                                                        context.getString(R.string.finance_section_name_stockes),
                                                        R.array.finance_quote_stock_objects,
                                                        if (Utils.isBrightspot()) R.string.finance_quote_feed_url_bs else R.string.finance_quote_feed_url, asset.id, null
                                                    )
                                                }
                                            }
                                            "crypto" -> (context).goToFinanceFragment(
                                                "com.tm.fragments.finance.FinanceDataFragment",
                                                context.getString(R.string.finance_section_name_currency),
                                                R.array.finance_quote_exchange_objects,
                                                if (Utils.isBrightspot()) R.string.finance_quote_exchange_feed_url_bs else R.string.finance_quote_exchange_feed_url, asset.id, null
                                            )
                                        }
                                    }
                                    catch (e: Exception){
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }

                    // Each row is added as soon as its cells are built, so a later row failure
                    // keeps the earlier rows.
                    try {
                        dataLayout.addView(dataRowLayout)
                    } catch (e: Exception) {
                    }

                } catch (e: Exception) {
                }
            }
            // Appends a link below the rows when linkType is set; a blank linkType ends the method
            // with no link.
            try {
                if (item.linkType != null) {
                    if ((item.linkType?.trim()).equals("")) {
                        return
                    }
                    var linkView: View? = null
                    // Type "1" sets its title only when linkText is present; type "2" sets it
                    // unconditionally; any other type inflates nothing and no link is added.
                    if (item.linkType.equals("1")) {
                        linkView = (context as Activity).layoutInflater.inflate(
                            R.layout.finance_type_link_1_layout, null
                        )
                        if (item.linkText != null) {
                            (linkView.findViewById<TextView>(R.id.title)).text = item.linkText
                        }
                    } else if (item.linkType.equals("2")) {
                        linkView = (context as Activity).layoutInflater.inflate(
                            R.layout.finance_type_link_2_layout, null
                        )
                        (linkView.findViewById<TextView>(R.id.title)).text = item.linkText
                    }
                    // Link taps need a target, a FinanceFragmentLink activity and an inflated link
                    // view.
                    if (item.linkTarget != null && (context is FinanceFragmentLink) && linkView != null) {
                        linkView.setOnClickListener {
                            try {
                                // List targets open a section with a null id and the section key
                                // as last argument. "more" reloads the same object with the
                                // current selector values and ten more rows, for example 20 when
                                // 10 are shown.
                                when (item.linkTarget) {
                                    "stocks" -> (context).goToFinanceFragment(
                                        "com.tm.fragments.finance.FinanceDataFragment",
                                        context.getString(R.string.finance_section_name_stockes),
                                        R.array.finance_stocks_objects,
                                    if (Utils.isBrightspot()) R.string.finance_stocks_feed_url_bs else R.string.finance_stocks_feed_url, null, "stocks"
                                    )
                                    "bonds" -> (context).goToFinanceFragment(
                                        "com.tm.fragments.finance.FinanceDataFragment",
                                        context.getString(R.string.finance_section_name_bonds),
                                        R.array.finance_bonds_objects,
                                        if (Utils.isBrightspot()) R.string.finance_bonds_feed_url_bs else R.string.finance_bonds_feed_url, null, "bonds"
                                    )
                                    "funds" -> (context).goToFinanceFragment(
                                        "com.tm.fragments.finance.FinanceDataFragment",
                                        context.getString(R.string.finance_section_name_funds),
                                        R.array.finance_funds_objects,
                                        if (Utils.isBrightspot()) R.string.finance_funds_feed_url_bs else R.string.finance_funds_feed_url, null, "funds"
                                    )
                                    "etf" -> (context).goToFinanceFragment(
                                        "com.tm.fragments.finance.FinanceDataFragment",
                                        context.getString(R.string.finance_section_name_etf),
                                        R.array.finance_etf_objects,
                                        if (Utils.isBrightspot()) R.string.finance_etf_feed_url_bs else R.string.finance_etf_feed_url, null, "etf"
                                    )
                                    "currency" -> (context).goToFinanceFragment(
                                        "com.tm.fragments.finance.FinanceDataFragment",
                                        context.getString(R.string.finance_section_name_currency),
                                        R.array.finance_currency_objects,
                                        if (Utils.isBrightspot()) R.string.finance_currency_feed_url_bs else R.string.finance_currency_feed_url,null, "currency")
                                    "options" -> (context).goToFinanceFragment(
                                        "com.tm.fragments.finance.FinanceDataFragment",
                                        context.getString(R.string.finance_section_name_options),
                                        R.array.finance_options_objects,
                                        if (Utils.isBrightspot()) R.string.finance_options_feed_url_bs else R.string.finance_options_feed_url, null, "options")
                                    "more" -> {
                                        // "more" is handled only when the table belongs to a
                                        // FinanceDataFragment, since the reload reads and writes
                                        // that fragment's selector fields.
                                        if (fragment is FinanceDataFragment) {
                                            loadSingleObject(context, fragment, item, quoteId, fragment.mainSelectorField, fragment.mainSelectorValue, fragment.subSelectorField, fragment.subSelectorValue, item.assets.size + 10, hasSelectors)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                    // The link is placed after all rows in the data layout.
                    dataLayout.addView(linkView)
                }
            } catch (e: Exception) {
            }

        }

        /**
         * Shows the first asset's name as title and, when its data holds an asset summary, wires
         * plus and close controls that show and hide the summary text. Missing assets, title view
         * or summary return early without making the expand controls visible.
         */
        fun setupItemViewTableType3(context: Context, item: FinanceObject, view: View) {

            // With no assets get(0) throws and the method returns before any other view is
            // touched.
            try {
                val title = view.findViewById<TextView>(R.id.title)
                title.text = item.assets?.get(0)?.name
            } catch (e: Exception) {
                return
            }

            // Without a summary entry the expand controls are left in their layout state.
            try {
                if (! item.assets[0].data.containsKey(FIELD_ASSET_SUMMARY)) {
                    return
                }
            } catch (e: Exception) {
                return
            }

            try {
                val expandLayout = view.findViewById<View>(R.id.expand_layout)
                val plusSignView = view.findViewById<View>(R.id.plus)
                val summaryLayout = view.findViewById<ViewGroup>(R.id.summary_layout)
                val closeSignView = view.findViewById<View>(R.id.close)
                val summaryTextView = view.findViewById<TextView>(R.id.summary)

                // summaryLayout must carry a LayoutTransition; CHANGING makes size changes of the
                // layout animate as well. A missing transition throws and the whole block is
                // skipped.
                summaryLayout.layoutTransition
                    .enableTransitionType(LayoutTransition.CHANGING)

                val summaryText = item.assets[0].data[FIELD_ASSET_SUMMARY] as String

                summaryTextView.text = summaryText

                // Plus opens the summary and swaps itself for the close sign; close does the
                // reverse, so exactly one of the two signs is visible after any tap.
                plusSignView.setOnClickListener {
                    try {
                        summaryLayout.visibility = View.VISIBLE
                        plusSignView.visibility = View.GONE
                        closeSignView.visibility = View.VISIBLE
                    } catch (e: Exception) {
                    }
                }

                closeSignView.setOnClickListener {
                    try {
                        summaryLayout.visibility = View.GONE
                        plusSignView.visibility = View.VISIBLE
                        closeSignView.visibility = View.GONE
                    } catch (e: Exception) {
                    }
                }

                // The expand area is made visible last, only after every view and listener above
                // was set up without error.
                expandLayout.visibility = View.VISIBLE
            } catch (e: Exception) {
            }
        }

        /**
         * Builds the selector spinners for the etf, funds and options sections. The metadata
         * request is enqueued first and the spinner listeners and search button are wired right
         * away; the response later fills selectorsMap and the adapters and clicks the search
         * button so the first table loads without user input. selectorsMap is shared by the
         * response handler, both spinner listeners and the search button, and its keys keep
         * response insertion order, which the positional lookups rely on.
         */
        private fun setSelectors(fragment: FinanceDataFragment, item: FinanceObject, mainLayout: View, section: String?) {
            val selectorsLayout = mainLayout.findViewById<View>(R.id.finance_type_table_selectors_layout)
            val topSpinner = selectorsLayout.findViewById<Spinner>(R.id.top_category)
            val mainSpinner = selectorsLayout.findViewById<Spinner>(R.id.main_category)
            val subSpinner = selectorsLayout.findViewById<Spinner>(R.id.sub_category)

            // Keys are metadata section names for etf and funds, and "id&&value" strings for
            // options; values are the entries of each key.
            val selectorsMap = LinkedHashMap<String, ArrayList<String>>()
            // Stays 0 for options, whose search branch does not read it.
            var mainCategoryValuesArrayId = 0
            var mainCategoryField: String? = null
            var subCategoryField: String? = null

            val searchButton = selectorsLayout.findViewById<View>(R.id.button)

            // Other section names skip the request and leave the spinners without adapters while
            // the layout is still shown.
            when (section) {

                "etf" -> {

                    // All selector queries go to the main finance URL; the section is chosen by
                    // the query body.
                    val feedurl = fragment.activity!!.resources.getString(R.string.finance_main_url)

                    // The query body comes from FinanceUtil and is posted as raw text by
                    // FinanceQueryRequest.
                    val query = FinanceUtil.getEtfSelectorsQuery()
                    val mainCategoryArrayId: Int = R.array.finance_etf_main_categories
                    mainCategoryValuesArrayId = R.array.finance_etf_main_categories_values

                    // The labels array and the values array are read as parallel lists: label i is
                    // shown for metadata key i.
                    val mainCategories: Array<String> = fragment.activity!!.resources.getStringArray(mainCategoryArrayId)
                    val mainCategoriesValues: Array<String> = fragment.activity!!.resources.getStringArray(mainCategoryValuesArrayId)

                    // Only the etf section shows the top spinner; it selects the metadata key.
                    topSpinner.visibility = View.VISIBLE

                    try {
                        val responseListener =
                            Response.Listener<JSONObject> { response: JSONObject? ->
                                if (response != null) {
                                    try {
                                        // Each key in the values array must exist in data.metadata
                                        // as an array; a missing key throws and leaves all
                                        // spinners empty.
                                        val metadata = response
                                            .getJSONObject("data")
                                            .getJSONObject("metadata")
                                        // Entries are stored as their JSON text so the listeners
                                        // can later parse id, value and etfCategoryPosition from
                                        // them.
                                        for (mainCategory in mainCategoriesValues) {
                                            val mainCategoryValueJsonArray =
                                                metadata[mainCategory] as JSONArray
                                            val mainCategoryValue = ArrayList<String>()
                                            for (i in 0 until mainCategoryValueJsonArray.length()) {
                                                mainCategoryValue.add((mainCategoryValueJsonArray[i] as JSONObject).toString())
                                            }
                                            selectorsMap[mainCategory] = mainCategoryValue
                                        }
                                        // The top spinner shows the labels, the main spinner the
                                        // values of the first key, and the sub spinner the
                                        // positions of that key's first entry.
                                        val categories_main_adapter = ArrayAdapter(fragment.activity!!, R.layout.spinner_item, mainCategories)
                                        categories_main_adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                                        topSpinner.adapter = categories_main_adapter
                                        val mainSubCategory = ArrayList<String>()
                                        // elementAt(0) throws on an empty map, which happens only
                                        // when the values array is empty.
                                        val setValues = selectorsMap[selectorsMap.keys.elementAt(0)]
                                        if (setValues != null) {
                                            for (s in setValues) {
                                                mainSubCategory.add(JSONObject(s).getString("value"))
                                            }
                                        }
                                        val categories_sub_adapter =
                                            ArrayAdapter(fragment.activity!!, R.layout.spinner_item, mainSubCategory)
                                        categories_sub_adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                                        mainSpinner.adapter = categories_sub_adapter
                                        // A first key with no entries leaves str null, so the
                                        // JSONObject constructor throws and the sub spinner stays
                                        // empty.
                                        val subMainSubCategory = ArrayList<String?>()
                                        val setFirstValue =
                                            selectorsMap[selectorsMap.keys.elementAt(0)]
                                        var str: String? = null
                                        if (setFirstValue != null) {
                                            str = setFirstValue[0]
                                        }
                                        val metadataArray = JSONObject(str).getJSONArray("etfCategoryPosition")
                                        if (metadataArray != null) {
                                            for (i in 0 until metadataArray.length()) {
                                                val jsonObject = metadataArray[i] as JSONObject
                                                subMainSubCategory.add(jsonObject.getString("value"))
                                            }
                                        }
                                        val categories_subsub_adapter =
                                            ArrayAdapter(fragment.activity!!, R.layout.spinner_item, subMainSubCategory)
                                        categories_subsub_adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                                        subSpinner.adapter = categories_subsub_adapter
                                        // Runs the first search with the default positions. The
                                        // click listener is already attached because Volley
                                        // delivers responses on the main thread after setSelectors
                                        // has returned.
                                        searchButton.performClick()
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        // Failures are ignored, leaving the spinners empty and no table loaded.
                        val errorListener = Response.ErrorListener { error ->
                            if (error is JSONObject) {
                            }
                        }

                        // Unlike the funds request, this one keeps Volley's default caching.
                        val request = FinanceQueryRequest(
                            feedurl,
                            query,
                            responseListener,
                            errorListener
                        )
                        MainController.getInstance().mRequestQueue.add(request)
                    } catch (e: Exception) {
                    }
                }

                "funds" -> {

                    val feedurl = fragment.activity!!.resources.getString(R.string.finance_main_url)

                    // Funds use two spinners: the main spinner picks the metadata key and the sub
                    // spinner the entry.
                    val query = FinanceUtil.getFundsSelectorsQuery()
                    val mainCategoryArrayId: Int = R.array.finance_funds_main_categories
                    mainCategoryValuesArrayId = R.array.finance_funds_main_categories_values

                    val mainCategories: Array<String> = fragment.activity!!.resources.getStringArray(mainCategoryArrayId)
                    val mainCategoriesValues: Array<String> = fragment.activity!!.resources.getStringArray(mainCategoryValuesArrayId)

                    try {
                        val responseListener =
                            Response.Listener<JSONObject> { response: JSONObject? ->
                                if (response != null) {
                                    try {
                                        val metadata = response
                                            .getJSONObject("data")
                                            .getJSONObject("metadata")
                                        // Each entry becomes "id&&value". Example:
                                        // {"id":"7","value":"X"} is stored as "7&&X"; the spinner
                                        // shows "X" and the search sends "7".
                                        for (mainCategory in mainCategoriesValues) {
                                            val mainCategoryValueJsonArray =
                                                metadata[mainCategory] as JSONArray
                                            val mainCategoryValue = ArrayList<String>()
                                            for (i in 0 until mainCategoryValueJsonArray.length()) {
                                                val item = mainCategoryValueJsonArray[i] as JSONObject
                                                // getString throws when an entry lacks id or value,
                                                // which aborts filling the remaining keys and all
                                                // adapters.
                                                mainCategoryValue.add(item.getString("id") + "&&" + item.getString(
                                                    "value"
                                                ))
                                            }
                                            selectorsMap[mainCategory] = mainCategoryValue
                                        }

                                        // The main spinner shows the labels, which must line up
                                        // with the values array used as map keys.
                                        val categories_main_adapter = ArrayAdapter(fragment.activity!!, R.layout.spinner_item, mainCategories)
                                        categories_main_adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                                        mainSpinner.adapter = categories_main_adapter
                                        val mainSubCategory = ArrayList<String>()
                                        val setValues = selectorsMap[selectorsMap.keys.elementAt(0)]
                                        if (setValues != null) {
                                            for (s in setValues) {
                                                // Text after the first "&&" is the display value.
                                                mainSubCategory.add(s.substring(s.indexOf("&&") + 2, s.length))
                                            }
                                        }
                                        val categories_sub_adapter =
                                            ArrayAdapter(fragment.activity!!, R.layout.spinner_item, mainSubCategory)
                                        categories_sub_adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                                        subSpinner.adapter = categories_sub_adapter

                                        // Triggers the first load with the first key and its first
                                        // entry.
                                        searchButton.performClick()

                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        val errorListener = Response.ErrorListener { error ->
                            if (error is JSONObject) {
                            }
                        }

                        val request = FinanceQueryRequest(feedurl, query, responseListener, errorListener)
                        // Caching is turned off so the selector lists are requested again on each
                        // setup.
                        request.setShouldCache(false)

                        MainController.getInstance().mRequestQueue.add(request)
                    } catch (e: Exception) {
                    }
                }

                "options" -> {
                    // Options use no labels array; the spinner contents come entirely from the
                    // response.
                    val feedurl = fragment.activity!!.resources.getString(R.string.finance_main_url)

                    val query = FinanceUtil.getOptionsSelectorsQuery()

                    try {
                        val responseListener =
                            Response.Listener<JSONObject> { response: JSONObject? ->
                                if (response != null) {
                                    try {

                                        val metadata = response
                                            .getJSONObject("data")
                                            .getJSONObject("metadata")

                                        // Each options asset carries its expiration entries under
                                        // the key "experationDates", spelled as the feed sends it.
                                        val optionsAssets = metadata
                                            .getJSONArray("optionsAssets")

                                        for (i in 0 until optionsAssets.length()) {
                                            val optionsAsset = optionsAssets[i] as JSONObject
                                            val optionsAssetDates = ArrayList<String>()

                                            val optionsAssetDatesJsonArray =
                                                optionsAsset["experationDates"] as JSONArray

                                            // getString returns a nested object's JSON text, so
                                            // each entry is kept in a form the search step parses
                                            // as an object with an id.
                                            for (i in 0 until optionsAssetDatesJsonArray.length()) {
                                                optionsAssetDates.add(optionsAssetDatesJsonArray.getString(i))
                                            }
                                            // The map key combines id and value so the id stays
                                            // with the displayed name; a repeated key replaces the
                                            // earlier entry.
                                            selectorsMap[optionsAsset.getString("id") + "&&" + optionsAsset.getString(
                                                "value"
                                            )] = optionsAssetDates
                                        }

                                        // Builds the main spinner labels by keeping the text after
                                        // "&&" of every key, in insertion order.
                                        val mainCategoryPair = ArrayList<String>()
                                        selectorsMap.keys.forEach { it ->
                                            val key = it.substring(it.indexOf("&&") + 2, it.length)
                                            mainCategoryPair.add(key)
                                        }

                                        val categories_main_adapter = ArrayAdapter(fragment.activity!!, R.layout.spinner_item, mainCategoryPair)
                                        categories_main_adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                                        mainSpinner.adapter = categories_main_adapter

                                        val mainSubCategoryPair = ArrayList<String>()

                                        // The sub spinner lists the value of each expiration entry
                                        // of the first asset.
                                        val setValues = selectorsMap[selectorsMap.keys.elementAt(0)]
                                        if (setValues != null) {
                                            for (s in setValues) {
                                                mainSubCategoryPair.add(JSONObject(s).getString("value"))
                                            }
                                        }

                                        val categories_sub_adapter =
                                            ArrayAdapter(fragment.activity!!, R.layout.spinner_item, mainSubCategoryPair)
                                        categories_sub_adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                                        subSpinner.adapter = categories_sub_adapter

                                        // Loads the first asset's first expiration date.
                                        searchButton.performClick()
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        val errorListener = Response.ErrorListener { error ->
                            if (error is JSONObject) {
                            }
                        }

                        val request =
                            FinanceQueryRequest(feedurl, query, responseListener, errorListener)

                        MainController.getInstance().mRequestQueue.add(request)
                    } catch (e: Exception) {
                    }
                }
            }

            // The listeners capture the same map instance, so they see the entries that the
            // response adds later; selections before the response reach an empty map and are
            // swallowed.
            topSpinner.onItemSelectedListener = TopCategoryItemSelectedListener(selectorsMap, fragment, mainSpinner, subSpinner)
            mainSpinner.onItemSelectedListener = MainCategoryItemSelectedListener(section, selectorsMap, fragment, subSpinner, topSpinner)


            // The ?. skips wiring when the selectors layout has no R.id.button. The field
            // arguments captured here are null; onSelectorButtonClick sets its own per section.
            searchButton?.setOnClickListener {
                onSelectorButtonClick(
                    topSpinner,
                    mainSpinner,
                    subSpinner,
                    section,
                    mainCategoryField,
                    selectorsMap,
                    fragment,
                    mainCategoryValuesArrayId,
                    subCategoryField,
                    item
                )
            }

            // The selectors area is shown at once, before the response fills the spinners.
            selectorsLayout.visibility = View.VISIBLE
        }

        // POSTs the given query to the finance feed and delivers the JSON response
        private class FinanceQueryRequest(
            url: String,
            private val query: String,
            listener: Response.Listener<JSONObject>,
            errorListener: Response.ErrorListener
        ) : JsonObjectRequest(Request.Method.POST, url, null as JSONObject?, listener, errorListener) {
            /**
             * Replaces the JSON body that JsonObjectRequest would build from its null request
             * object with the query text in UTF-8; the content type stays the one
             * JsonObjectRequest declares.
             */
            override fun getBody(): ByteArray {
                return query.toByteArray(Charsets.UTF_8)
            }
        }


        /**
         * Handles the etf top spinner: refills the main spinner with the chosen key's values and
         * the sub spinner with the first entry's category positions. It relies on the map keys
         * being in label order.
         */
        private class TopCategoryItemSelectedListener(
            private val selectorsMap: LinkedHashMap<String, ArrayList<String>>,
            private val fragment: FinanceDataFragment,
            private val mainSpinner: Spinner,
            private val subSpinner: Spinner,
               ) : AdapterView.OnItemSelectedListener {
            /**
             * Also runs when the spinner reports its initial selection, rebuilding the lists for
             * position 0.
             */
            override fun onItemSelected(
                parent: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                try {
                    val mainSubCategory: ArrayList<String?> = ArrayList<String?>()
                    // Before the response arrives the map is empty, elementAt throws and the
                    // spinners are left unchanged.
                    val setFirstValue = selectorsMap[selectorsMap.keys.elementAt(position)]

                    setFirstValue?.forEach {
                        mainSubCategory.add(JSONObject(it).getString("value"))
                    }

                    val context = fragment.requireActivity() as Context

                    val adapter = ArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        mainSubCategory
                    )
                    adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                    mainSpinner.adapter = adapter
                    val subSubCategory = ArrayList<String?>()
                    // A key with no entries makes get(0) throw, so the sub spinner keeps its
                    // previous adapter.
                    val firstMainCategoryValueJSONObject =
                        setFirstValue?.get(0)
                    val etfCategoryPositionJsonArray =
                        JSONObject(firstMainCategoryValueJSONObject)
                            .getJSONArray("etfCategoryPosition")
                    if (etfCategoryPositionJsonArray != null) {
                        for (i in 0 until etfCategoryPositionJsonArray.length()) {
                            val item =
                                etfCategoryPositionJsonArray[i] as JSONObject
                            subSubCategory.add(item.getString("value"))
                        }
                    }
                    val adapterr = ArrayAdapter(
                        context,
                        R.layout.spinner_item,
                        subSubCategory
                    )
                    adapterr.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                    subSpinner.adapter = adapterr
                } catch (e: Exception) {
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }

        /**
         * Refills the sub spinner when the main spinner changes, reading the etf key from the top
         * spinner's current position.
         */
        private class MainCategoryItemSelectedListener(
            private val section: String?,
            private val selectorsMap: LinkedHashMap<String, ArrayList<String>>,
            private val fragment: FinanceDataFragment,
            private val subSpinner: Spinner,
            private val topSpinner: Spinner
            ) : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            )  {
                try {
                    val mainSubCategory = ArrayList<String>()
                    // For ETF, the map key comes from the top spinner's position, not the
                    // chosen main row. For the others, the position indexes the map keys directly.
                    val setFirstValue = selectorsMap[if (section == "etf") selectorsMap.keys.elementAt(topSpinner.selectedItemPosition) else selectorsMap.keys.elementAt(position)]
                    if (section == "etf") {
                        // For etf the main position indexes the entries of the current top key,
                        // and that entry's category positions become the sub spinner list.
                        val firstMainCategoryValueJSONObject = setFirstValue?.get(position)
                        val etfCategoryPositionJsonArray =  JSONObject(firstMainCategoryValueJSONObject).getJSONArray("etfCategoryPosition")
                        if (etfCategoryPositionJsonArray != null) {
                            for (i in 0 until etfCategoryPositionJsonArray.length()) {
                                val item = etfCategoryPositionJsonArray[i] as JSONObject
                                mainSubCategory.add(item.getString("value"))
                            }
                        }
                    } else {
                        // Other sections show the text after the first "&&" of each entry of the
                        // chosen key.
                        try {
                            val setValues = setFirstValue
                            if (setValues != null) {
                                for (s in setValues) {
                                    mainSubCategory.add(s.substring(s.indexOf("&&") + 2, s.length))
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }

                    // The fragment must still be attached when the selection arrives, or
                    // requireActivity throws and the sub spinner is not updated.
                    val activity = (fragment).requireActivity() as Context

                    val adapter = ArrayAdapter(activity, R.layout.spinner_item, mainSubCategory)
                    adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                    subSpinner.adapter = adapter

                } catch (e: Exception) {
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }



        /**
         * Turns the three spinner positions into selector field and value pairs for the section
         * and loads the table with ten rows. An empty spinner reports position -1, which makes
         * elementAt throw and skips the load.
         */
        private fun onSelectorButtonClick(
            topSpinner: Spinner,
            mainSpinner: Spinner,
            subSpinner: Spinner,
            section: String?,
            mainCategoryField: String?,
            selectorsMap: LinkedHashMap<String, ArrayList<String>>,
            fragment: FinanceDataFragment,
            mainCategoryValuesArrayId: Int,
            subCategoryField: String?,
            item: FinanceObject
            ) {

            // Redeclared as var because Kotlin parameters are read-only and each section branch
            // assigns its own field.
            var mainCategoryField = mainCategoryField

            var mainCategoryVal: String? = null
            var subCategoryField: String? = subCategoryField
            var subCategoryVal: String? = null

            try {
                // Positions are read at click time, so the load always follows what the spinners
                // show.
                val topSpinnerPosition = topSpinner.selectedItemPosition
                val mainSpinnerPosition = mainSpinner.selectedItemPosition
                val subSpinnerPosition = subSpinner.selectedItemPosition

                // Sections other than options, etf and funds load with null fields and values.
                when (section) {
                    "options" -> {
                        // Options filter by expiration: the value is the id of the entry chosen in
                        // the sub spinner under the asset at the main position.
                        mainCategoryField = "experationDates"
                        mainCategoryVal = JSONObject(selectorsMap[selectorsMap.keys.elementAt(mainSpinnerPosition)]?.get(subSpinnerPosition)).getString("id")
                    }

                    "etf" -> {
                        // The etf field is the metadata key at the top position; the main entry
                        // gives the main id and its etfCategoryPosition item at the sub position
                        // gives the sub id.
                        mainCategoryField = fragment.activity!!.resources.getStringArray(mainCategoryValuesArrayId)[topSpinnerPosition]
                        val mainCategoryJsonObject = JSONObject(selectorsMap[selectorsMap.keys.elementAt(topSpinnerPosition)]?.get(mainSpinnerPosition))
                        mainCategoryVal = mainCategoryJsonObject.getString("id")
                        subCategoryField = "etfCategoryPosition"
                        val etfCategoryPositionJsonArray: JSONArray? = mainCategoryJsonObject.getJSONArray("etfCategoryPosition")
                        if (etfCategoryPositionJsonArray != null) {
                            val subCategoryJsonObject =
                                etfCategoryPositionJsonArray[subSpinnerPosition] as JSONObject
                            subCategoryVal = subCategoryJsonObject.getString("id")
                        }
                    }

                    "funds" -> {
                        // Funds use the key at the main position as field and the id part before
                        // "&&" of the chosen entry. Example: "7&&X" yields "7".
                        mainCategoryField = fragment.activity!!.resources.getStringArray(mainCategoryValuesArrayId)[mainSpinnerPosition]
                        mainCategoryVal  = selectorsMap[selectorsMap.keys.elementAt(mainSpinnerPosition)]?.get(subSpinnerPosition)
                        mainCategoryVal = mainCategoryVal?.substring(0, mainCategoryVal.indexOf("&&"))
                    }

                }

                // quoteId is null for selector searches, and the fragment's activity must be
                // attached.
                loadSingleObject(fragment.activity!!, fragment, item, null, mainCategoryField, mainCategoryVal, subCategoryField, subCategoryVal, 10, true)

            } catch (e: Exception) {
            }


        }

        /**
         * Builds the feed query for an object and starts loading it. Selector loads pass their
         * field and value pairs straight to the query builder; other loads take up to four
         * comma-separated parts from objId. amount is the number of rows asked for, 10 for a new
         * search and the current count plus 10 for "more".
         */
        fun loadSingleObject(context: Context, fragment: FinanceDataFragment, item: FinanceObject, quoteId: String?, mainCategoryField: String?, mainCategoryVal: String?, subCategoryField: String?, subCategoryVal: String?, amount: Int, isSelectorsSection: Boolean) {
            try {

                val feedUrl = context.resources.getString(R.string.finance_main_url)

                // The selector values are also passed on so handleSingleObjectResponse can store
                // them on the fragment after a successful response.
                if (isSelectorsSection) {

                    val query = FinanceUtil.getFinanceSingleObjectQuery(item, amount, quoteId, mainCategoryField, mainCategoryVal, subCategoryField, subCategoryVal)
                    loadSingleObjectInner(fragment, item, feedUrl, query, mainCategoryField, mainCategoryVal, subCategoryField, subCategoryVal, true)

                }
                else {

                    // Only the whole id is trimmed; the comma-separated parts keep any spaces.
                    var fieldName = item.objId.trim()

                    var optionAssetId: String? = null
                    var optionAssetDate: String? = null
                    var currencyFrom: String? = null

                    // objId "a,b" gives field a, asset id b and no date or currency; "a,b,c,d"
                    // adds date c and currency d, and a non-null quoteId then replaces d. An id
                    // with only one part after a comma's split still needs options[1], which
                    // throws on "a," only if split drops it, so "a," gives an empty asset id.
                    if (fieldName.lastIndexOf(",") != -1) {
                        val options = fieldName.split(",").toCollection(ArrayList())

                        fieldName = options[0]
                        optionAssetId = options[1]
                        optionAssetDate = if (options.size > 2) { options[2] } else { null }
                        // quoteId overrides the currency only when objId has at least four parts.
                        if (options.size > 3) {
                            currencyFrom = options[3]

                            if (quoteId != null) {
                                currencyFrom = quoteId
                            }
                        }
                    }

                    // The parsed parts go into the same query positions that selector loads use
                    // for their field and value pairs.
                    val query = FinanceUtil.getFinanceSingleObjectQuery(item, amount, quoteId, fieldName, optionAssetId, optionAssetDate, currencyFrom)
                    loadSingleObjectInner(fragment, item, feedUrl, query, null, null, null, null, false)
                }

            } catch (e: Exception) {
            }

        }

        /**
         * Posts the query and routes the response to handleSingleObjectResponse; failures are
         * ignored and leave the table as it was.
         */
        fun loadSingleObjectInner(fragment: FinanceDataFragment, item: FinanceObject, url: String, query: String, mainCategoryField: String?, mainCategoryVal: String?, subCategoryField: String?, subCategoryVal: String?, isSelectorsSection: Boolean) {
            try {
                val responseListener =
                    Response.Listener<JSONObject> { response: JSONObject? ->
                        handleSingleObjectResponse(item, isSelectorsSection, fragment, mainCategoryField, subCategoryField, mainCategoryVal, subCategoryVal, response)
                    }
                val errorListener = Response.ErrorListener { error ->
                    if (error is JSONObject) {
                    }
                }

                // Posts through FinanceQueryRequest, so the query text is the request body.
                val request = FinanceQueryRequest(
                    url,
                    query,
                    responseListener,
                    errorListener
                )
                // Caching is off so each load fetches current data.
                request.setShouldCache(false)
                MainController.getInstance().mRequestQueue.add(request)
            } catch (e: Exception) {
            }
        }

        /**
         * Replaces the object's assets with the rows from data.a0, records the selector values for
         * selector loads and asks the fragment to redraw. A null response changes nothing.
         */
        private fun handleSingleObjectResponse(item: FinanceObject, isSelectorsSection: Boolean, fragment: FinanceDataFragment, mainCategoryField: String?, subCategoryField: String?, mainCategoryVal: String?, subCategoryVal: String?, response: JSONObject?) {
            if (response != null) {
                // Returns without changes on a missing "data" or "a0". It runs inside
                // the Volley listener.
                val data = response.optJSONObject("data") ?: return
                var optionsData: JSONArray?
                if (data.opt("a0") is JSONObject) {
                    optionsData = data.getJSONObject("a0").optJSONArray("assets")
                } else if (data.opt("a0") is JSONArray) {
                    optionsData = data.getJSONArray("a0")
                }
                else {
                    optionsData = null
                }

                // When "a0" is neither an object nor an array, the assets are left as they were.
                if (optionsData == null) return
                // A new list replaces the old one, so rows from an earlier load are never mixed
                // with new ones.
                item.assets = ArrayList()
                for (i in 0 until optionsData!!.length()) {
                    val optionsDataObject = optionsData[i] as JSONObject
                    val asset = FinanceAsset(optionsDataObject)
                    item.assets.add(asset)
                }

                // Storing the values here is what lets the next table setup draw rows and skip
                // rebuilding the selectors.
                if (isSelectorsSection) {
                    fragment.mainSelectorField = mainCategoryField
                    fragment.subSelectorField = subCategoryField
                    fragment.mainSelectorValue = mainCategoryVal
                    fragment.subSelectorValue = subCategoryVal
                }

                // The redraw runs for both selector and plain loads.
                fragment.refreshData()
            }
        }

        /**
         * ETF selectors response: each section's entries are kept as JSON strings, the top spinner
         * shows the labels, the main spinner the first section's values and the sub spinner its
         * first entry's "etfCategoryPosition" values.
         */
        fun handleResponse10(
            sections: Array<out String?>, selectorsMap: kotlin.jvm.internal.Ref.ObjectRef<LinkedHashMap<String, ArrayList<String>>>, fragment: FinanceDataFragment,
            labels: Array<out String?>, mainSpinner: kotlin.jvm.internal.Ref.ObjectRef<Spinner>, subSpinner: kotlin.jvm.internal.Ref.ObjectRef<Spinner>, topSpinner: kotlin.jvm.internal.Ref.ObjectRef<Spinner>,
            response: JSONObject
        ) {
            // Everything is written through the Ref wrappers' element, so holders of the same
            // ObjectRef see the filled map and adapters; any parsing failure stops the remaining
            // steps.
            try {
                val metadata = response.getJSONObject("data").getJSONObject("metadata")
                for (section in sections) {
                    val values = metadata[section] as JSONArray
                    val list = ArrayList<String>()
                    for (i in 0 until values.length()) {
                        list.add((values[i] as JSONObject).toString())
                    }
                    // A null section name throws here and stops filling the map.
                    selectorsMap.element[section!!] = list
                }
                // Unlike the response handler inside setSelectors, no search click follows.
                topSpinner.element.adapter = spinnerAdapter(fragment, labels.toList())
                // An empty map makes elementAt throw, and the main and sub spinners keep their old
                // adapters.
                val first = selectorsMap.element[selectorsMap.element.keys.elementAt(0)]
                mainSpinner.element.adapter = spinnerAdapter(fragment, first!!.map { JSONObject(it).getString("value") })
                // A first key with no entries makes first[0] throw, leaving the sub spinner
                // unchanged.
                val positions = JSONObject(first[0]).getJSONArray("etfCategoryPosition")
                subSpinner.element.adapter = spinnerAdapter(fragment, (0 until positions.length()).map { (positions[it] as JSONObject).getString("value") })
            } catch (e: Exception) {
            }
        }

        /**
         * Funds selectors response: each section's entries are kept as "id&&value", the main
         * spinner shows the labels and the sub spinner the first section's values.
         */
        fun handleResponse12(
            sections: Array<out String?>, selectorsMap: kotlin.jvm.internal.Ref.ObjectRef<LinkedHashMap<String, ArrayList<String>>>, fragment: FinanceDataFragment,
            labels: Array<out String?>, topSpinner: kotlin.jvm.internal.Ref.ObjectRef<Spinner>, spinner: kotlin.jvm.internal.Ref.ObjectRef<Spinner>, subSpinner: kotlin.jvm.internal.Ref.ObjectRef<Spinner>, mainSpinner: kotlin.jvm.internal.Ref.ObjectRef<Spinner>,
            response: JSONObject
        ) {
            // Same flow as handleResponse10 with "id&&value" entries and two spinners.
            try {
                val metadata = response.getJSONObject("data").getJSONObject("metadata")
                for (section in sections) {
                    val values = metadata[section] as JSONArray
                    val list = ArrayList<String>()
                    for (i in 0 until values.length()) {
                        val item = values[i] as JSONObject
                        // Example: {"id":"7","value":"X"} is stored as "7&&X" and shown as "X".
                        list.add(item.getString("id") + "&&" + item.getString("value"))
                    }
                    selectorsMap.element[section!!] = list
                }
                // Labels are listed in the given order and must line up with the sections array.
                mainSpinner.element.adapter = spinnerAdapter(fragment, labels.toList())
                val first = selectorsMap.element[selectorsMap.element.keys.elementAt(0)]
                // Text after the first "&&" is shown; no search click follows.
                subSpinner.element.adapter = spinnerAdapter(fragment, first!!.map { it.substring(it.indexOf("&&") + 2) })
            } catch (e: Exception) {
            }
        }

        /**
         * Creates an adapter with the shared spinner item and dropdown layouts; the fragment must
         * be attached, as activity!! throws otherwise.
         */
        private fun spinnerAdapter(fragment: FinanceDataFragment, items: List<String?>): ArrayAdapter<String?> {
            val adapter = ArrayAdapter(fragment.activity!!, R.layout.spinner_item, items)
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
            return adapter
        }

        /**
         * Animates the view's height from one pixel value to another by writing a new height into
         * its layout params on every frame. Example: from 0 to 300 over 250 ms grows the view in
         * steps until it is 300 pixels high. The view must already have layout params, or the
         * first update throws.
         */
        fun summaryAnim(view: View, from: Int, to: Int, duration: Long) {
            val vwr = ValueAnimator.ofInt(from, to)
            vwr.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Int
                // Reassigning layoutParams requests a new layout; changing height alone would not
                // resize the view.
                var layoutParams = view.layoutParams
                layoutParams.height = value
                view.layoutParams = layoutParams
            }
            vwr.setDuration(duration)
            vwr.start()
        }

        /**
         * Builds a card for the object's first asset: a row of equal-width field cells, an
         * optional last-trade time line and a line with the type, id and related assets. The
         * context must be an Activity and the view a LinearLayout.
         */
        fun setupItemViewTableType4(context: Context, item: FinanceObject, view: View) {

            val asset: FinanceAsset
            val assets = item.assets
            try {

                // A null list or first asset returns at once; an empty list throws and is caught
                // by the outer catch, which also returns.
                asset = assets?.get(0) ?: return

                // The view is cleared first because the card is rebuilt on every call.
                if (view is ViewGroup) {
                    view.removeAllViews()
                }

                val dataLayout: View = (context as Activity).layoutInflater.inflate(
                    R.layout.finance_type_table_4_data_layout, null
                )

                val displayMetrics = context.resources.displayMetrics;
                val width = displayMetrics.widthPixels

                val margin = Utils.convertDpToPixel(5f, context).roundToInt()

                // Example: screen 1080, margin 15, four fields gives (1080 - 3 * 15) / 4 = 1035 /
                // 4 = 258 by integer division.
                val itemWidth: Int = Math.round(((width - ((item.fields.size -1) * margin)) / item.fields.size).toFloat())

                val typedValue = TypedValue()

                context.theme.resolveAttribute(R.attr.financeGreenNumColor, typedValue, true)
                val greenNumberColorId: Int = typedValue.resourceId

                context.theme.resolveAttribute(R.attr.financeRedNumColor, typedValue, true)
                val redNumberColorId: Int = typedValue.resourceId


                // Cells are added from last field to first; each cell reads the data field at the
                // label's own index, so equal labels share the first one's data field.
                for (field: String in item.fields.asReversed()) {
                    try {
                        val fieldView: View = (context as Activity).layoutInflater.inflate(
                            R.layout.finance_type_table_4_inner_asset, null
                        )

                        val fieldNameView = fieldView.findViewById<TextView>(R.id.field_name)
                        fieldNameView.text = field

                        val fieldValueView = fieldView.findViewById<TextView>(R.id.value)
                        // True when the cell's data field is FIELD_CHANGE_PRECENTAGE; that field
                        // gets a signed, colored percentage.
                        val isTypeMtf = item.dataFields[item.fields.indexOf(field)] == FIELD_CHANGE_PRECENTAGE
                        if (isTypeMtf) {
                            val fieldValue = asset.data[item.dataFields[item.fields.indexOf(field)]] as String
                            setPercentageValueForView(context, fieldValueView, fieldValue, true, true, greenNumberColorId, redNumberColorId)
                        }
                        else if (item.dataFields[item.fields.indexOf(field)] == FIELD_NUMERAL_CHANGE) {
                            val fieldValue = asset.data[item.dataFields[item.fields.indexOf(field)]] as String
                            // The numeral change is signed and colored like a percentage but gets
                            // no "%" suffix.
                            setPercentageValueForView(context, fieldValueView, fieldValue, false, true, greenNumberColorId, redNumberColorId)
                        }
                        else if (NUMBER_FIELDS_LIST.contains(item.dataFields[item.fields.indexOf(field)])) {
                            val fieldValue = asset.data[item.dataFields[item.fields.indexOf(field)]] as String
                            setNumberValueForView(fieldValueView, fieldValue, false, asset.type != null && asset.type.equals("exchange"))
                        }
                        else if (NUMBER_WHOLE_FIELDS_LIST.contains(item.dataFields[item.fields.indexOf(field)])) {
                            val fieldValue = asset.data[item.dataFields[item.fields.indexOf(field)]] as String
                            setNumberValueForView(fieldValueView, fieldValue, true, asset.type != null && asset.type.equals("exchange"))
                        }
                        else {
                            val fieldValue = asset.data[item.dataFields[item.fields.indexOf(field)]] as String
                            fieldValueView.text = fieldValue
                        }

                        // Each cell has the fixed width plus a right margin of one gap.
                        val lparams = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                        lparams.rightMargin = margin
                        fieldView.layoutParams = lparams


                        (dataLayout as LinearLayout).addView(fieldView)

                    } catch (e: Exception) {
                    }
                }

                // Failures from here on stop adding the time and type lines, but the field row
                // already added stays.
                try {
                    (view as LinearLayout).addView(dataLayout)

                    // The time line is added only when the first asset has a last-trade time; it
                    // must be epoch milliseconds as text, or the line is skipped.
                    if (item.assets[0].data[FIELD_LAST_TRADE_TIME] != null) {
                        try {
                            // Formatted with Locale.ENGLISH in the device's default time zone.
                            val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH)
                            val dateTime =
                                dateFormat.format(Date((asset.data[FIELD_LAST_TRADE_TIME] as String).toLong()))

                            // No cast is needed: after the earlier context as Activity, Kotlin
                            // treats context as an Activity here.
                            val timeLayout: View = context.layoutInflater.inflate(
                                R.layout.finance_type_table_4_time_layout, null
                            )

                            timeLayout.findViewById<TextView>(R.id.time).text = dateTime
                            view.addView(timeLayout)
                        } catch (e: Exception) {
                        }
                    }

                    val typeView: View = (context as Activity).layoutInflater.inflate(
                        R.layout.finance_type_table_4_additional_data_layout, null
                    )

                    // getType returns an empty string for a missing type or a type with no
                    // matching resource.
                    typeView.findViewById<TextView>(R.id.type).text = getType(context, asset.type)

                    val idView = typeView.findViewById<TextView>(R.id.id)
                    val idTextView = typeView.findViewById<TextView>(R.id.id_text)
                    val idPipeView = typeView.findViewById<TextView>(R.id.id_pipe)


                    // The id label, pipe and value show only when the asset's data holds an "id"
                    // key, though the text comes from asset.id.
                    if (asset.data.containsKey("id")) {
                        idView.text = asset.id
                        idView.visibility = View.VISIBLE
                        idTextView.visibility = View.VISIBLE
                        idPipeView.visibility = View.VISIBLE
                    }
                    else {
                        idView.visibility = View.GONE
                        idTextView.visibility = View.GONE
                        idPipeView.visibility = View.GONE
                    }

                    // Related asset names become tappable links; without them the second line is
                    // hidden.
                    if (item.assets[0].data.containsKey(FIELD_RELATED_ASSETS) && item.assets[0].data[FIELD_RELATED_ASSETS] != null) {


                        // Names are joined with ", ". Example: names P and Q give "P, Q".
                        val assetsBuffer = StringBuffer()
                        val relatedAssets = item.assets[0].data[FIELD_RELATED_ASSETS] as ArrayList<FinanceAsset>

                        for (i in 0 until relatedAssets.size) {
                            assetsBuffer.append(relatedAssets[i].name)
                            if (i < relatedAssets.size - 1) {
                                assetsBuffer.append(", ")
                            }
                        }


                        val assetsString = assetsBuffer.toString()
                        // All three spans go on the first occurrence of each name, so a name also
                        // found inside an earlier name, as "B" in "AB, B", is marked starting at
                        // index 1. A null name throws and the whole type line is left out.
                        val s = SpannableString(assetsString)
                        for (asset1 in relatedAssets) {

                            val uSpan = UnderlineSpan()
                            // Flags 0 is used for every span.
                            s.setSpan(uSpan, assetsBuffer.indexOf(asset1.name!!), assetsBuffer.indexOf(asset1.name!!) + asset1.name!!.length, 0)
                            val clickListener: ClickableSpan = AssetLinkClickListener(context, asset1)
                            s.setSpan(clickListener, assetsBuffer.indexOf(asset1.name!!), assetsBuffer.indexOf(asset1.name!!) + asset1.name!!.length, 0)
                            val colorSpan: ForegroundColorSpan =
                                ForegroundColorSpan(Utils.getColor(context, R.color.finance_table_gray_field_name))
                            s.setSpan(colorSpan, assetsBuffer.indexOf(asset1.name!!), assetsBuffer.indexOf(asset1.name!!) + asset1.name!!.length, 0)
                        }

                        val securitiesView = typeView.findViewById<TextView>(R.id.securities)
                        val securitiesLayout = typeView.findViewById<View>(R.id.text_line_2_layout)
                        securitiesLayout.visibility = View.VISIBLE

                        // LinkMovementMethod is needed for taps on ClickableSpan text to reach
                        // onClick.
                        securitiesView.movementMethod = LinkMovementMethod.getInstance()
                        securitiesView.setText(s, TextView.BufferType.SPANNABLE)

                    }
                    else {
                        val securitiesLayout = typeView.findViewById<View>(R.id.text_line_2_layout)
                        securitiesLayout.visibility = View.GONE
                    }

                    view.addView(typeView)

                } catch (e: Exception) {
                }

            } catch (e: Exception) {
                // Any failure before the inner block leaves the card empty or partly built.
                return
            }

        }

        // Opens the finance screen of a related asset tapped in the securities line
        private class AssetLinkClickListener(
            private val context: Context,
            private val asset: FinanceAsset
        ) : ClickableSpan() {
            /**
             * Routes only when the context implements FinanceFragmentLink; unlisted types and
             * errors do nothing.
             */
            override fun onClick(widget: View) {
                try {
                    if (context is FinanceFragmentLink) {
                        // Unlike table rows, index and stock assets here ignore subType and always
                        // open the plain index or local stock objects.
                        when (asset.type) {
                            "stocks" -> (context).goToFinanceFragment(
                                "com.tm.fragments.finance.FinanceDataFragment",
                                context.getString(R.string.finance_section_name_stockes),
                                R.array.finance_stocks_objects,
                                if (Utils.isBrightspot()) R.string.finance_stocks_feed_url_bs else R.string.finance_stocks_feed_url, asset.id, null
                            )
                            "bonds", "bond" -> (context).goToFinanceFragment(
                                "com.tm.fragments.finance.FinanceDataFragment",
                                context.getString(R.string.finance_section_name_bonds),
                                R.array.finance_quote_bond_objects,
                                if (Utils.isBrightspot()) R.string.finance_quote_bond_feed_url_bs else R.string.finance_quote_bond_feed_url, asset.id, null
                            )
                            "mtf" -> (context).goToFinanceFragment(
                                "com.tm.fragments.finance.FinanceDataFragment",
                                context.getString(R.string.finance_section_name_funds),
                                R.array.finance_quote_fund_objects,
                                if (Utils.isBrightspot()) R.string.finance_quote_fund_feed_url_bs else R.string.finance_quote_fund_feed_url, asset.id, null
                            )
                            "etf" -> (context).goToFinanceFragment(
                                "com.tm.fragments.finance.FinanceDataFragment",
                                context.getString(R.string.finance_section_name_etf),
                                R.array.finance_quote_etf_objects,
                                if (Utils.isBrightspot()) R.string.finance_quote_etf_feed_url_bs else R.string.finance_quote_etf_feed_url, asset.id, null
                            )
                            "indices" -> (context).goToFinanceFragment(
                                "com.tm.fragments.finance.FinanceDataFragment",
                                context.getString(R.string.finance_section_name_indices),
                                R.array.finance_quote_indice_objects,
                                if (Utils.isBrightspot()) R.string.finance_quote_indice_feed_url_bs else R.string.finance_quote_indice_feed_url, asset.id, null
                            )
                            "exchange", "crypto" -> (context).goToFinanceFragment(
                                "com.tm.fragments.finance.FinanceDataFragment",
                                context.getString(R.string.finance_section_name_currency),
                                R.array.finance_quote_exchange_objects,
                                if (Utils.isBrightspot()) R.string.finance_quote_exchange_feed_url_bs else R.string.finance_quote_exchange_feed_url, asset.id, null
                            )
                            "options" -> (context).goToFinanceFragment(
                                "com.tm.fragments.finance.FinanceDataFragment",
                                context.getString(R.string.finance_section_name_options),
                                R.array.finance_quote_option_objects,
                                if (Utils.isBrightspot()) R.string.finance_quote_option_feed_url_bs else R.string.finance_quote_option_feed_url, asset.id, null
                            )
                            "stock" -> (context).goToFinanceFragment(
                                "com.tm.fragments.finance.FinanceDataFragment",
                                context.getString(R.string.finance_section_name_stockes),
                                R.array.finance_quote_stock_objects,
                                if (Utils.isBrightspot()) R.string.finance_quote_feed_url_bs else R.string.finance_quote_feed_url, asset.id, null
                            )
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }

        /**
         * Fills a policy card from the first asset: change date, name and policy text. The date is
         * optional; a missing name or policy stops the rest.
         */
        fun setupItemViewTableType8(item: FinanceObject, view: View) {
            try {
                val dateTextView = view.findViewById<TextView>(R.id.date)

                // A missing or badly formatted date leaves the date view as inflated and does not
                // stop the name and policy.
                try {
                    val dateValue = item.assets[0].data[FIELD_POLICY_CHANGE_DATE] as String
                    setSpecialFormatDateValueForView(dateTextView, dateValue, SINGLE_VALUE_DATE_FIELDS_FORMAT)
                } catch (e: Exception) {}

                val nameTextView = view.findViewById<TextView>(R.id.name)
                nameTextView.text = item.assets[0].name

                val policyTextView = view.findViewById<TextView>(R.id.policy)
                val policyValue = item.assets[0].data[FIELD_POLICY] as String

                // An empty value or the text "null" is shown as "-".
                policyTextView.text = if (policyValue == "" || policyValue == "null") {
                    "-"
                } else {
                    policyValue
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Draws a two-column table for the first asset with an optional trading status header:
         * each row has the formatted value at 40 percent of the width, added first, and the bold
         * field label at 60 percent.
         */
        fun setupItemViewTableTypeSingleAsset(activity: FinanceMainActivity, item: FinanceObject, view: View) {

            var width: Int
            var percentages: Array<Int>

            try {
                val displayMetrics = activity.resources.displayMetrics;
                val screenWidth =  displayMetrics.widthPixels
                val margin = Utils.convertDpToPixel(10f, activity).roundToInt()
                width = screenWidth - (2 * margin)

                percentages = arrayOf(60,40)
            } catch (e: Exception) {
                return
            }

            try {

                val headerLayout: LinearLayout = view.findViewById(R.id.finance_type_table_header_layout)
                headerLayout.removeAllViews()

                // The header appears only when the first asset's data has a trading status key.
                if (item.assets[0].data.containsKey(FIELD_TRADE_STATUS)) {

                    val columnTextView = activity.layoutInflater.inflate(
                        R.layout.finance_type_table_header_column, null
                    ) as TextView


                    // A null value, a non-String value or the text "null" is shown as "-".
                    var value: String? = null
                    try {
                        value = item.assets[0].data[FIELD_TRADE_STATUS] as String?
                        if (value != null) {
                            value = if (value.trim() == "null") "-" else value
                        } else {
                            value = "-"
                        }
                    } catch (e: Exception) {
                        value = "-"
                    }

                    try {
                        columnTextView.text = activity.getString(R.string.finance_trade_status) + " " + value
                    }
                    catch (e: Exception){
                        // Ends the whole method, so no rows are drawn when the label string cannot
                        // be read.
                        return
                    }

                    val columnTextViewLayoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    columnTextView.layoutParams = columnTextViewLayoutParams
                    columnTextView.setPadding(0,0,0,0)

                    headerLayout.addView(columnTextView)
                }

            } catch (e: Exception) {
                return
            }

            try {

                val dataLayout: LinearLayout = view.findViewById(R.id.finance_type_table_data_layout)
                dataLayout.removeAllViews()

                val typedValue = TypedValue()

                activity.theme.resolveAttribute(R.attr.financeGreenNumColor, typedValue, true)
                val greenNumberColorId: Int = typedValue.resourceId

                activity.theme.resolveAttribute(R.attr.financeRedNumColor, typedValue, true)
                val redNumberColorId: Int = typedValue.resourceId


                // Rows follow the fields in their given order; each row is its own inflated
                // layout, so one bad field drops only that row.
                for (i in 0 until item.fields.size) {
                    try {

                        val dataRowLayout: View = activity.layoutInflater.inflate(
                            R.layout.finance_type_table_row_data_layout, null
                        )

                        val dataRowTextLayout = dataRowLayout.findViewById<LinearLayout>(R.id.finance_type_table_row_data)

                        // Same as dataFields[i]; a dataFields list shorter than fields drops the
                        // rows past its end.
                        val field =
                            item.dataFields.subList(
                                0,
                                item.fields.size
                            )[i]

                        // A missing or non-String value throws and drops the row; the text "null"
                        // becomes "-".
                        var fieldValue = item.assets[0].data[field] as String
                        if (fieldValue.trim() == "null") {
                            fieldValue = "-"
                        }


                        val fieldNameTextView: TextView = activity.layoutInflater.inflate(
                            R.layout.finance_type_table_column_data, null
                        ) as TextView

                        if (PERCENTAGE_FIELDS_LIST_NO_COLOR.contains(field)) {
                            setPercentageValueForView(activity, fieldNameTextView, fieldValue, true, false, greenNumberColorId, redNumberColorId)
                        }
                        else if (PERCENTAGE_FIELDS_LIST.contains(field)) {
                            setPercentageValueForView(activity, fieldNameTextView, fieldValue, true, true, greenNumberColorId, redNumberColorId)
                        }
                        else if (NUMBER_FIELDS_LIST.contains(field)) {
                            // The exchange check reads the object's type here, not the asset's
                            // type as the other tables do.
                            setNumberValueForView(fieldNameTextView, fieldValue, false, item.type != null && item.type == "exchange")
                        }
                        else if (NUMBER_WHOLE_FIELDS_LIST.contains(field)) {
                            setNumberValueForView(fieldNameTextView, fieldValue, true, item.type != null && item.type == "exchange")
                        }
                        else if (DATE_FIELDS_LIST.contains(field)) {
                            setDateValueForView(fieldNameTextView, fieldValue, SINGLE_VALUE_DATE_FIELDS_FORMAT)
                        }
                        else if (SPECIAL_FORMAT_DATE_FIELDS_LIST.contains(field)) {
                            setSpecialFormatDateValueForView(fieldNameTextView, fieldValue, SINGLE_VALUE_DATE_FIELDS_FORMAT)
                        }
                        else {
                            fieldNameTextView.text = fieldValue
                        }

                        // Example: width 1020 gives round(0.40 * 1020) = 408 for the value cell
                        // and 612 for the label cell.
                        val asssetTextViewLayoutParams = LinearLayout.LayoutParams(
                            (((percentages[1]) / 100.0F) * width).roundToInt(), ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        fieldNameTextView.layoutParams = asssetTextViewLayoutParams

                        dataRowTextLayout.addView(fieldNameTextView)




                        // The label cell is added after the value cell, so it follows the value in
                        // the row.
                        val valueNameTextView: TextView = activity.layoutInflater.inflate(
                            R.layout.finance_type_table_column_data_bold, null
                        ) as TextView

                        valueNameTextView.text = item.fields[i].trim()

                        val valueNameTextViewLayoutParams = LinearLayout.LayoutParams(
                            (((percentages[0]) / 100.0F) * width).roundToInt(), ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        valueNameTextView.layoutParams = valueNameTextViewLayoutParams

                        dataRowTextLayout.addView(valueNameTextView)


                        dataLayout.addView(dataRowLayout)

                    } catch (e: Exception) {
                    }
                }

            } catch (e: Exception) {
            }

        }


        /**
         * Sets the spacer height from text holding a whole number of pixels; non-numeric text or a
         * spacer whose params are not RelativeLayout.LayoutParams leaves it unchanged.
         */
        fun setupItemViewSpaceType(view: View, space: String) {
            try {
                val spaceView = view.findViewById<View>(R.id.space_view)

                val params =
                    spaceView.layoutParams as RelativeLayout.LayoutParams
                // The number is used as pixels directly, with no dp conversion.
                params.height = space.toInt()
                spaceView.layoutParams = params
            } catch (e: Exception) {
            }
        }

        /**
         * Rebuilds a LinearLayout with an optional section title and one view per article, each
         * created by ViewUtil.setView and wired by ViewUtil.teaserClickListener.
         */
        fun setupItemViewFeedItemType(context: Context, layout: LinearLayout, articlesList: ArticlesList?, convertView: View?, viewType: Int, mInflator: LayoutInflater, adMap: HashMap<String, SectionPagetAdapter.AdUnit>, secName: String?, webViewMap: HashMap<String, WebView>) {
            try {
                if (convertView != null) {
                    // Only a recycled view of DFP_VIEW_TYPE returns early, keeping its children; a
                    // first-time view of that type is still built.
                    if (viewType == DFP_VIEW_TYPE) {
                        return
                    }
                }
                layout.removeAllViews()
                if (articlesList?.title != null) {
                    // Blank titles and the title "!" get no header.
                    if (!articlesList.title!!.trim().equals("") && !articlesList.title!!.trim().equals("!")) {
                        val sectionTitleLayoutView = mInflator.inflate(
                            R.layout.finance_type_title_1_layout, null
                        )
                        setupItemViewTitleType(context, articlesList.title!!.trim(), sectionTitleLayoutView, "1")
                        layout.addView(sectionTitleLayoutView)
                    }
                }

                // The font is read once and shared by every article view.
                val font = MainController.getInstance().font

                if (articlesList == null || articlesList!!.articles == null) {
                    return
                }

                // An empty list gives the range 0..-1, so no articles are added.
                for (position: Int in 0..articlesList!!.articles!!.size - 1) {
                    try {
                        val a = articlesList!!.articles!!.get(position)
                        // Each article gets a fresh ViewHolder and a null convert view, so views
                        // are never reused between calls.
                        val newsView = ViewUtil.setView(context, null, a, SectionPagetAdapter.ViewHolder(), a.type, position, font, null, null, "", adMap, null, null, null, webViewMap, null, null)
                        ViewUtil.teaserClickListener(context, a, secName, "finance", articlesList.articles, newsView)
                        layout.addView(newsView, LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    } catch (e: Exception) {
                    }
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Shows the original value text with an optional "%" suffix and, when addColor is true, a
         * theme color by sign plus a "+" for positive values. Examples with both flags: "1.5"
         * becomes "+1.5%" in green, "0" becomes "0%" in green, "-2" becomes "-2%" in red.
         * Non-numeric text throws on toFloat and leaves the view unchanged.
         */
        fun setPercentageValueForView(context: Context, view: TextView, value: String?, addPercentage: Boolean, addColor: Boolean, greenColorId: Int, redColorId: Int) {
            try {
                val floatValue: Float? = value?.toFloat()
                var valueText: String? = ""
                var sign: String? = ""
                // Without addColor the view keeps the text color from its layout.
                if (addColor && floatValue != null) {

                    val colorId = if (floatValue >= 0) {
                        sign = if (floatValue > 0) "+" else ""
                        greenColorId
                    } else {
                        redColorId
                    }

                    view.setTextColor(Utils.getColor(context, colorId))
                }

                // The text is shown as received, not reformatted: "1.50" stays "1.50".
                valueText = value

                view.setText("$sign$valueText" + (if (addPercentage) {"%"} else ""))
            } catch (e: Exception) {
            }
        }

        /**
         * Formats numeric text with grouping separators of the default locale. Examples in an
         * English locale: "1234.5" gives "1,234.50", with fourDigits "1,234.5000", with whole
         * "1,235" after half-up rounding. whole wins over fourDigits.
         */
        fun setNumberValueForView(view: TextView, value: String?, whole: Boolean, fourDigits: Boolean) {
            var formattedNumber = ""
            try {
                val floatValue: Double? = value?.toDouble()
                if (whole) {
                    formattedNumber = String.format("%,.0f", floatValue)
                }
                else if (fourDigits) {
                    formattedNumber = String.format("%,.4f", floatValue)
                }
                else {
                    formattedNumber = String.format("%,.2f", floatValue)
                }
                view.setText("$formattedNumber")
            } catch (e: Exception) {
                // The fallback shows the value exactly as given.
                view.text = value
            }
        }

        /**
         * Formats epoch milliseconds given as text into the given pattern using Locale.ENGLISH and
         * the default time zone; null or non-numeric input leaves the view unchanged.
         */
        fun setDateValueForView(view: TextView, value: String?, format: String) {
            try {
                val dateFormat = SimpleDateFormat(format, Locale.ENGLISH)
                // value!! and toLong both throw into the catch for null or non-numeric input.
                val dateTime = dateFormat.format(Date(value!!.toLong()))

                view.setText("$dateTime")
            } catch (e: Exception) {
            }
        }

        /**
         * Parses text in SINGLE_VALUE_DATE_FIELDS_SPECIAL_FORMAT and reprints it in the given
         * pattern; a value that does not match leaves the view unchanged.
         */
        fun setSpecialFormatDateValueForView(view: TextView, value: String?, format: String) {
            try {
                // Created without a Locale, so the default locale is used; the pattern has only
                // numbers and quoted letters.
                val dateFormat = SimpleDateFormat(SINGLE_VALUE_DATE_FIELDS_SPECIAL_FORMAT)
                val date = dateFormat.parse(value)

                val responseFormat = SimpleDateFormat(format, Locale.ENGLISH)
                val formattedDate = responseFormat.format(date)

                view.text = formattedDate
            } catch (e: Exception) {
            }
        }

        /**
         * Shows an SVG graph from graphMap inside the layout whose id is "graph_" + graphName +
         * "_layout", sized by imgRatio. A missing layout id, missing map or missing graph returns
         * without change.
         */
        fun fillSingleGraphView(
            context: Context,
            view: View?,
            graphMap: HashMap<String, String>?,
            graphName: String,
            imgRatio: Float
        ) {
            try {
                // The id is looked up by name at run time; 0 means no such resource exists.
                val id =
                    context.resources.getIdentifier("graph_" + graphName + "_layout", "id", context.packageName)

                if (id == 0) {
                    return
                }
                if (graphMap == null || !graphMap!!.containsKey(graphName)) {
                    return
                }
                val graphLayout = view!!.findViewById<View>(id)
                if (graphLayout != null) {
                    val graphSvg = SVG.getFromString(graphMap!![graphName]);
                    val svgView = graphLayout.findViewById<SVGImageView>(R.id.svg)
                    svgView.setSVG(graphSvg)
                    // measure(0, 0) passes unspecified specs, so measuredWidth is the view's
                    // natural width.
                    svgView.measure(0, 0)
                    val params =
                        svgView.layoutParams as RelativeLayout.LayoutParams
                    // Example: measured width 900 with ratio 1.5 gives a height of 600. The params
                    // must be RelativeLayout params or the cast throws and the graph stays hidden.
                    params.height = Math.round(svgView.measuredWidth / imgRatio)
                    svgView.layoutParams = params

                    // ViewUtil.setWideImageSize may resize the view again after this first height.
                    ViewUtil.setWideImageSize(context, svgView, null, imgRatio, false)

                    graphLayout.visibility = View.VISIBLE

                }
            } catch (e: java.lang.Exception) {
            }
        }

        /**
         * Returns the string resource named "finance_type_" + type, for example finance_type_stock
         * for "stock", or an empty string when the type is null or has no such resource.
         */
        fun getType(context: Context, type: String?) :String {
            if (type == null) {
                return ""
            }

            try {
                // getIdentifier returns 0 for names with no resource, which the check below turns
                // into the empty-string result.
                val id = context.getResources()
                    .getIdentifier("finance_type_" + type, "string", context.getPackageName());
                if (id != 0) {
                    return context.getString(id)
                }
            }
            catch (e: Exception) {
            }
            return ""
        }

    }
}
