/*
 * Adapts a list of FinanceObject rows into list views, choosing a layout from each row's type plus
 * its titleType or tableType. getItemViewType maps those strings to view-type numbers, so the list
 * can recycle a convertView only into rows of the same kind. getView inflates a layout when
 * nothing is recycled and hands it to a FinanceViewUtil setup method. Feed-item rows fetch their
 * content from items using the row's feedItemId as an index, and share adMap and webViewMap across
 * all rows.
 */
package com.renvevik.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.BaseAdapter
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.obradex.R
import com.renvevik.activities.FinanceMainActivity
import com.renvevik.fragments.FinanceDataFragment
import com.renvevik.objects.AdUnit
import com.renvevik.objects.ArticlesList
import com.renvevik.objects.finance.FinanceObject
import com.renvevik.util.FinanceViewUtil

class FinancePageAdapter(val frag: Fragment,
                         val data: ArrayList<FinanceObject>,
                         val items: ArrayList<ArticlesList>?,
                         val secName: String?,
                         var graphMap: HashMap<String,String>?,
                         var section: String?,
                         var quoteId: String?
): BaseAdapter() {

    /**
     * Null when frag is not a FinanceDataFragment; table type 5 then skips graph filling, while
     * table type 9 dereferences it with !! and so needs a FinanceDataFragment host.
     */
    private val finDataFragment = frag as? FinanceDataFragment

    /**
     * requireActivity throws if the fragment is not attached, so the adapter must be built while
     * frag is attached.
     */
    private val activity = frag.requireActivity()
    /**
     * Passed to every feed-item setup call, so its entries are shared by all feed rows of this
     * adapter.
     */
    var adMap = HashMap<String, AdUnit>()
    private val webViewMap = HashMap<String, WebView>()

    private val mInflator by lazy {
        LayoutInflater.from(activity)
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
     * Each row kind gets its own number, for example table "3" gives 9 and table "9" gives 15;
     * unmatched rows, including a feed item whose lookup throws, get 0.
     */
    override fun getItemViewType(position: Int): Int {
        val item = data[position] as FinanceObject

        when (item.type) {

            "feedItem" -> {

                try {
                    // feedItemId "2" reads items[2].articles[0]; a non-numeric id or an index out
                    // of range throws, and the empty catch lets the row fall through to type 0.
                    val referredArticle = items?.get(item.feedItemId.toInt())?.articles?.get(0)

                    if (referredArticle?.type == "81") {
                        return 7
                    } else {
                        return 8
                    }
                } catch (e: Exception) {
                }

            }

            "title" -> {
                when (item.titleType) {
                    "1" -> return 1
                    "2" -> return 2
                    "3" -> return 3
                }
            }

            "table" -> {
                when (item.tableType) {
                    "1" -> return 4
                    "2" -> return 5
                    "3" -> return 9
                    "4" -> return 10
                    "5" -> return 11
                    "6" -> return 12
                    "7" -> return 13
                    "8" -> return 14
                    "9" -> return 15
                }
            }

            "space" -> {
                return 6
            }

        }

        return 0
    }

    override fun getViewTypeCount(): Int {
        // Must stay above the largest type returned (15), because recycled views are grouped by
        // view type.
        return 100
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = data[position] as FinanceObject

        // Unhandled types fall back to the recycled view
        var returnView: View? = convertView

        when (item.type) {

            "feedItem" -> {

                // If inflation throws, returnView is still the null convertView, so a blank View
                // is returned for the row.
                returnView = convertView ?: try {
                    mInflator.inflate(R.layout.finance_type_feed_item_layout, null)
                } catch (e: Exception) {
                    return returnView ?: View(activity)
                }

                try {
                    // Passes this row's view type (7 or 8, or 0 on a failed lookup) to the setup;
                    // any setup failure is swallowed and the view is returned as it is.
                    FinanceViewUtil.setupItemViewFeedItemType(activity, returnView as LinearLayout, items?.get(item.feedItemId.toInt()), convertView, getItemViewType(position), mInflator, adMap, secName, webViewMap)
                } catch (e: Exception) {}
            }

            "title" -> {
                when (item.titleType) {
                    "1" -> {
                        returnView = convertView ?: mInflator.inflate(R.layout.finance_type_title_1_layout, null)
                        FinanceViewUtil.setupItemViewTitleType(activity, item, returnView, "1")
                    }
                    "2" -> {
                        returnView = convertView ?: mInflator.inflate(R.layout.finance_type_title_2_layout, null)
                        FinanceViewUtil.setupItemViewTitleType(activity, item, returnView, "2")
                    }
                }
            }

            "table" -> {
                when (item.tableType) {
                    "1" -> {
                        returnView = convertView ?: mInflator.inflate(R.layout.finance_type_assets_layout, null)
                        FinanceViewUtil.setupItemViewAssetsType(activity, item, returnView)
                    }
                    "2" -> {
                        returnView = convertView ?: mInflator.inflate(R.layout.finance_type_table_layout, null)
                        FinanceViewUtil.setupItemViewTableType(frag, item, returnView, false, null, quoteId)
                    }
                    "3" -> {
                        returnView = convertView ?: mInflator.inflate(R.layout.finance_type_table_3_layout, null)
                        FinanceViewUtil.setupItemViewTableType3(activity, item, returnView)
                    }
                    "4" -> {
                        returnView = convertView ?: mInflator.inflate(R.layout.finance_type_table_4_layout, null)
                        FinanceViewUtil.setupItemViewTableType4(activity, item, returnView)
                    }
                    "5" -> {

                        // A recycled graph view is returned unchanged, so fillGraphViews runs only
                        // when the layout is freshly inflated.
                        if (convertView != null) {
                            return convertView
                        }

                        returnView = mInflator.inflate(R.layout.finance_type_graph_line_layout, null)

                        if (finDataFragment != null) {
                            finDataFragment.fillGraphViews(returnView)
                        }
                    }
                    "6" -> {
                        returnView = convertView ?: mInflator.inflate(R.layout.finance_type_table_layout, null)
                        // The cast requires the host activity to be a FinanceMainActivity; any
                        // other activity throws ClassCastException here.
                        FinanceViewUtil.setupItemViewTableTypeSingleAsset(activity as FinanceMainActivity, item, returnView)
                    }
                    "7" -> {

                        // Yield and volume graphs always inflate a fresh layout and ignore
                        // convertView; other graph names reuse convertView, which may be null.
                        returnView = if (item.graphName == "yield") mInflator.inflate(R.layout.finance_type_graph_yield_layout, null)
                        else if (item.graphName == "volume") mInflator.inflate(R.layout.finance_type_graph_volume_layout, null)
                        else convertView

                        // Filling is skipped only when graphName is empty, so a non-empty name can
                        // reach fillSingleGraphView with a null view.
                        if (item.graphName != "") FinanceViewUtil.fillSingleGraphView(activity, returnView, graphMap, item.graphName, 2.46f)
                    }
                    "8" -> {
                        returnView = convertView ?: mInflator.inflate(R.layout.finance_type_table_8_layout, null)
                        FinanceViewUtil.setupItemViewTableType8(item, returnView)
                    }
                    "9" -> {
                        returnView = convertView ?: mInflator.inflate(R.layout.finance_type_table_layout, null)
                        // Passes true together with section and quoteId, where table type 2 passes
                        // false and null, so the shared table setup can tell the two layouts
                        // apart.
                        FinanceViewUtil.setupItemViewTableType(finDataFragment!!, item, returnView, true, section, quoteId)
                    }
                }
            }

            "space" -> {
                returnView = convertView ?: mInflator.inflate(R.layout.finance_type_space_layout, null)
                FinanceViewUtil.setupItemViewSpaceType(returnView, item.space)
            }
        }

        // Rows that matched no branch keep convertView, and a blank View replaces null so the list
        // always gets a non-null view.
        return returnView ?: View(activity)
    }
}
