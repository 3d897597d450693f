/*
 * Turns a list of finance rows into list item views, choosing a layout from each row's type string
 * and its title or table subtype. getItemViewType maps those strings to view-type numbers so that
 * ListView only recycles a view into a row of the same kind. getView inflates the layout when no
 * recycled view is given and hands it to FinanceViewUtil to fill. Feed rows reach into the items
 * list through feedItemId, and adMap and webViewMap are passed to every feed row's setup, so their
 * contents carry across rows. Rows whose kind has no branch get an empty View.
 */
package com.tm.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.BaseAdapter
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.evmevex.R
import com.tm.activities.FinanceMainActivity
import com.tm.fragments.finance.FinanceDataFragment
import com.tm.objects.ArticlesList
import com.tm.objects.FinanceObject
import com.tm.util.FinanceViewUtil

/**
 * Finance data list adapter
 */
class FinancePageAdapter(
    val frag: Fragment,
    val data: ArrayList<FinanceObject>,
    val items: ArrayList<ArticlesList>?,
    val secName: String?,
    var graphMap: HashMap<String, String>?,
    var section: String?,
    var quoteId: String?
) : BaseAdapter() {

    /**
     * Public and mutable; the same map goes to every feed item setup call, and nothing here clears
     * it, so entries last as long as the adapter.
     */
    var adMap: HashMap<String, SectionPagetAdapter.AdUnit> = HashMap<String, SectionPagetAdapter.AdUnit>()

    /**
     * Null when the host fragment is not a FinanceDataFragment. In that case table type 5 inflates
     * its graph layout without filling it, and table type 9 requires this to be non-null.
     */
    private val finDataFragment: FinanceDataFragment?
    private val activity: Activity
    private var mInflator: LayoutInflater? = null

    /**
     * Passed to every feed item setup and kept across getView calls, so views stored by one call
     * stay available to later rows.
     */
    private val webViewMap: HashMap<String, WebView> = HashMap<String, WebView>()

    init {
        this.finDataFragment = frag as? FinanceDataFragment
        // requireActivity throws if the fragment is not attached, so the adapter must be built
        // while the fragment is attached.
        this.activity = frag.requireActivity()
        this.mInflator = LayoutInflater.from(activity)
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * ListView requires every value from getItemViewType to be below this count; getItemViewType
     * only returns 0 through 15, so 100 covers them all.
     */
    override fun getViewTypeCount(): Int {
        return 100
    }

    /**
     * Example: a table row with tableType "3" gets 9, so it only receives recycled views from
     * other tableType "3" rows. Unknown types and subtypes share 0.
     */
    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        when (item.type) {
            "title" -> {
                return when (item.titleType) {
                    "1" -> 1
                    "2" -> 2
                    "3" -> 3
                    else -> 0
                }
            }

            "table" -> {
                return when (item.tableType) {
                    "1" -> 4
                    "2" -> 5
                    "3" -> 9
                    "4" -> 10
                    "5" -> 11
                    "6" -> 12
                    "7" -> 13
                    "8" -> 14
                    "9" -> 15
                    else -> 0
                }
            }

            "space" -> return 6
            "feedItem" -> {
                // feedItemId is parsed as an index into items. A non-numeric id or an out-of-range
                // index throws, is caught, and gives 0. If items is null, article is null and the
                // row falls to 8, as does any article type other than "81".
                try {
                    val article = items?.get(item.feedItemId.toInt())?.articles?.get(0)
                    when (article?.type) {
                        "81" -> {
                            return 7
                        }

                        else -> {
                            return 8
                        }
                    }
                } catch (e: Exception) {
                    return 0
                }
            }
        }
        return 0
    }

    /**
     * Most branches reuse convertView when it is present. This relies on getItemViewType giving
     * the same number only to rows that use the same layout.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        // the recycled view as handed in, before any inflation below
        val recycledView = convertView
        var convertView = convertView
        val item = data[position]

        when (item.type) {
            "title" -> {
                when (item.titleType) {
                    "1" -> {
                        if (convertView == null) {
                            convertView = mInflator!!.inflate(R.layout.finance_type_title_1_layout, null)
                        }
                        FinanceViewUtil.setupItemViewTitleType(activity, item, convertView!!, "1")
                    }

                    "2" -> {
                        if (convertView == null) {
                            convertView = mInflator!!.inflate(R.layout.finance_type_title_2_layout, null)
                        }
                        FinanceViewUtil.setupItemViewTitleType(activity, item, convertView!!, "2")
                    }

                    "3" -> {}
                }
            }

            "table" -> {
                when (item.tableType) {
                    "1" -> {
                        if (convertView == null) {
                            convertView = mInflator!!.inflate(R.layout.finance_type_assets_layout, null)
                        }
                        FinanceViewUtil.setupItemViewAssetsType(activity, item, convertView!!)
                    }

                    "2" -> {
                        if (convertView == null) {
                            convertView = mInflator!!.inflate(R.layout.finance_type_table_layout, null)
                        }
                        // Type 2 passes the plain fragment, false and a null section. Type 9 below
                        // uses the same layout but passes the FinanceDataFragment, true and
                        // section.
                        FinanceViewUtil.setupItemViewTableType(frag, item, convertView!!, false, null, quoteId)
                    }

                    "3" -> {
                        if (convertView == null) {
                            convertView = mInflator!!.inflate(R.layout.finance_type_table_3_layout, null)
                        }
                        FinanceViewUtil.setupItemViewTableType3(activity, item, convertView!!)
                    }

                    "4" -> {
                        if (convertView == null) {
                            convertView = mInflator!!.inflate(R.layout.finance_type_table_4_layout, null)
                        }

                        FinanceViewUtil.setupItemViewTableType4(activity, item, convertView!!)
                    }

                    "5" -> {
                        // The line graph is filled only when the layout is freshly inflated. A
                        // recycled view is returned as it is and keeps whatever fillGraphViews put
                        // into it.
                        if (convertView == null) {
                            convertView = mInflator!!.inflate(R.layout.finance_type_graph_line_layout, null)
                            finDataFragment?.fillGraphViews(convertView);
                        }else{
                            return convertView
                        }
                    }

                    "6" -> {
                        if (convertView == null) {
                            convertView = mInflator!!.inflate(R.layout.finance_type_table_layout, null)
                        }
                        FinanceViewUtil.setupItemViewTableTypeSingleAsset(activity as FinanceMainActivity, item, convertView!!)
                    }

                    "7" -> {
                        // Inflates a new layout on every call, whether or not a recycled view
                        // exists. A graphName other than "yield" or "volume" leaves convertView as
                        // it came in.
                        if (item.graphName == "yield") {
                            convertView = mInflator!!.inflate(R.layout.finance_type_graph_yield_layout, null)
                        } else if (item.graphName == "volume") {
                            convertView = mInflator!!.inflate(R.layout.finance_type_graph_volume_layout, null)
                        }
                        if (item.graphName != "") {
                            FinanceViewUtil.fillSingleGraphView(activity, convertView, graphMap, item.graphName, 2.46f)
                        }
                    }

                    "8" -> {
                        if (convertView == null) {
                            convertView = mInflator!!.inflate(R.layout.finance_type_table_8_layout, null)
                        }
                        FinanceViewUtil.setupItemViewTableType8(item, convertView!!)
                    }

                    "9" -> {	          //similar to table type 2
                        if (convertView == null) {
                            convertView = mInflator!!.inflate(R.layout.finance_type_table_layout, null)
                        }
                        FinanceViewUtil.setupItemViewTableType(finDataFragment!!, item, convertView!!, true, section, quoteId)
                    }
                }
            }

            "space" -> {
                if (convertView == null) {
                    convertView = mInflator!!.inflate(R.layout.finance_type_space_layout, null)
                }
                FinanceViewUtil.setupItemViewSpaceType(convertView!!, item.space)
            }

            "feedItem" -> {
                // If inflation throws, an empty View is returned at once and the setup below is
                // skipped.
                if (convertView == null) {
                    try {
                        convertView =
                            mInflator!!.inflate(R.layout.finance_type_feed_item_layout, null)
                    } catch (e: Exception) {
                        convertView = View(activity)
                        return convertView
                    }
                }
                // recycledView is the original convertView, so it is null when the layout was just
                // inflated. The setup also gets the row's view type (7 or 8). Any exception from
                // the setup is swallowed, leaving the row as inflated.
                try {
                    FinanceViewUtil.setupItemViewFeedItemType(
                        activity, convertView as LinearLayout, items?.get(item.feedItemId.toInt()),
                        recycledView, getItemViewType(position), mInflator!!, this.adMap, secName, webViewMap
                    )
                } catch (e: Exception) {
                }
            }
        }
        // Reached by title type "3" and by unmatched types or subtypes, which inflate nothing.
        // This ensures the list is never handed null.
        if (convertView == null) {
            convertView = View(activity)
        }

        return convertView
    }
}
