/*
 * Shows one finance section as a list. onCreateView reads the section's arguments, then starts
 * three loads: a POST request for finance objects, a graph request for a single quote when there
 * is one, and a feed task on a thread pool. The finance response replaces data and the feed result
 * fills feedItemsListsList; each then calls setViews, which builds a new FinancePageAdapter from
 * data, the feed lists and graphMap, so the list shows whatever has arrived so far. The graph
 * response fills graphMap and draws SVG graphs into rows already in the list, and the period
 * buttons wired there let onClick swap the main graph. Pull to refresh repeats only the finance
 * requests.
 */
package com.tm.fragments.finance

import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGImageView
import com.evmevex.R
import com.tm.activities.FinanceMainActivity
import com.tm.adapters.FinancePageAdapter
import com.tm.controller.GetContentAsyncTask
import com.tm.controller.MainController
import com.tm.controller.Preferences
import com.tm.custom.CustomSwipeRefreshLayout
import com.renvevik.fragments.NetworkAlertBottomSheet
import com.renvevik.interfaces.INetworkListener
import com.tm.objects.ArticlesList
import com.tm.objects.FinanceObject
import com.tm.util.FinanceUtil
import com.tm.util.FinanceViewUtil
import com.tm.util.LoadingUtil
import com.tm.util.Utils
import com.tm.util.ViewUtil
import java.util.Date
import org.json.JSONObject

class FinanceDataFragment : Fragment(), INetworkListener, View.OnClickListener {

    /**
     * Filled from the finObjectsArrayId argument and passed to both getFinanceObjectsQuery and
     * parseFinanceData, so the request and the parsing use the same id.
     */
    var objectsArrayId = 0
    var quoteId: String? = null
    var quoteType: String? = null
    var isFilterPage = false
    var section: String? = null
    /**
     * Width to height ratios for the image sizing helpers: the line ratio is used for the period
     * graphs, and the single ratio for the yield and volume graphs.
     */
    val LINE_GRAPH_IMAGE_RATIO = 1.1f
    val SINGLE_GRAPH_IMAGE_RATIO = 2.46f
    //fill up the graph layout view that is in
    //each finance list row
    var graphLayoutView: View? = null
    private var adapter: FinancePageAdapter? = null
    private lateinit var listView: ListView
    var url = ""
    var graphUrl = ""
    var feedUrl = ""
    private var mSwipeRefreshLayout: CustomSwipeRefreshLayout? = null
    var secName: String? = "Finance"
    private var feedItemsListsList: ArrayList<ArticlesList>? = null
    /**
     * Maps a graph key to SVG markup. Each graph response replaces it whole and the new map is
     * handed to the adapter at the same moment.
     */
    var graphMap = HashMap<String, String>()
    /**
     * Period keys. Each is prefixed with button_ to find a button id in buttonsLayout, and onClick
     * compares button tags with the clicked tag.
     */
    val graphsArray = arrayOf("daily", "weekly", "monthly", "yearly", "tripleYear", "max")
    var subSelectorValue: String? = null
    var subSelectorField: String? = null
    var mainSelectorValue: String? = null
    var mainSelectorField: String? = null
    var moreSortField: String? = null
    var moreSortOrder: String? = null

    /**
     * Replaced, not appended to, by each finance response; setViews hands this list to a fresh
     * adapter.
     */
    var data = ArrayList<FinanceObject>()
    protected var rootView: View? = null
    private var contentTask: GetContentAsyncTask? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        rootView = inflater.inflate(R.layout.fragment_finance, container, false)
        listView = rootView!!.findViewById<View>(R.id.results_view) as ListView
        this.url = getResources().getString(R.string.finance_main_url)
        this.graphUrl = getResources().getString(R.string.finance_graph_main_url)
        // feedUrlId holds a string resource id, so the feed URL is resolved from resources here.
        this.feedUrl =
            getResources().getString(requireArguments().getInt("feedUrlId"))
        this.objectsArrayId = requireArguments().getInt("finObjectsArrayId")
        this.secName = requireArguments().getString("name")
        this.quoteId = requireArguments().getString(
            "quoteId"
        )
        this.quoteType = requireArguments().getString("quoteType")
        this.section = requireArguments().getString("section")

        (activity as FinanceMainActivity?)!!.setTitle(secName)

        // Must run after listView is set, because the swipe layout is told to watch listView for
        // scrolling.
        setSwipeRefresh()

        // The finance request and the feed load run independently; whichever finishes last
        // rebuilds the adapter with both results.
        getFinanceContent()
        loadFeedContent()

        setListListenerForOuterSharing()

        LoadingUtil.showDialogForInterval(requireActivity())

        return rootView!!
    }

    var buttonsLayout: LinearLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stores the visit time in milliseconds since the epoch under lastFinanceVisitedDate.
        Preferences.getInstance().setLongPreference(
            "lastFinanceVisitedDate",
            Date().time
        )
    }

    /**
     * Builds a new adapter on every call instead of updating the old one, so each finance or feed
     * result appears with whatever the other source has delivered. feedItemsListsList is still
     * null if the feed has not returned yet.
     */
    private fun setViews() {
        try {
            if (!Utils.isOnline(requireContext()))
                showNetworkErrorBottomSheet()
        } catch (ex: Exception) {
        }

        mSwipeRefreshLayout?.setRefreshing(false)

        adapter = FinancePageAdapter(
            this, data,
            feedItemsListsList, secName ?: "", graphMap, section, quoteId
        )
        listView!!.divider = null
        listView!!.adapter = adapter
    }

    /**
     * Works only after setViews has run, since the adapter is only created there.
     */
    fun refreshData() {
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Stores the view so onClick can later swap its main graph. Nothing else happens while
     * graphMap is empty or the view is null.
     */
    fun fillGraphViews(view: View?) {
        this.graphLayoutView = view
        if (this.graphMap.size > 0 && view != null) {
            // The daily graph is shown first, when the map has one.
            val dailyGraph = this.graphMap["daily"]
            if (dailyGraph != null) {
                val svg = SVG.getFromString(dailyGraph)
                val svgImageView =
                    view.findViewById<View>(R.id.svg) as SVGImageView
                svgImageView.setSVG(svg)

                ViewUtil.setWideImageSize(
                    getContext(),
                    svgImageView,
                    null,
                    this.LINE_GRAPH_IMAGE_RATIO,
                    false
                )
            }
            // every graph key that matches a view id gets its own graph
            graphMap.keys.forEach {
                // Looks up a view id spelled like the key, so a key weekly matches a view with id
                // weekly. getIdentifier returns 0 when no such id exists, and such keys are
                // skipped.
                val resId = activity?.resources?.getIdentifier(it, "id", activity?.packageName)
                if (resId != null && resId != 0) {
                    val graphK = SVG.getFromString(graphMap[it])
                    val imgK = view.findViewById<View>(resId) as SVGImageView
                    imgK.setSVG(graphK)
                    ViewUtil.setWideImageSize(context, imgK, null, LINE_GRAPH_IMAGE_RATIO, false)
                }
            }

            // Each button_<period> view found here gets this fragment as its click listener.
            this.buttonsLayout = view.findViewById<View>(R.id.buttons_layout) as LinearLayout
            if (this.buttonsLayout != null) {
                graphsArray.forEach {
                    val resId = activity?.resources?.getIdentifier(
                        "button_" + it,
                        "id",
                        activity?.packageName
                    )
                    resId?.let { resIdNotNull ->
                        (buttonsLayout?.findViewById<View>(resIdNotNull) as View).setOnClickListener(this)
                    }

                }
            }

            // The graph layout is made visible only on this path, where graph data was present.
            view.setVisibility(View.VISIBLE)
        }
    }


    /**
     * Runs at start, on pull to refresh and after a feed failure. When offline, the network sheet
     * is shown but the requests are still queued.
     */
    private fun getFinanceContent() {
        if (!Utils.isOnline(requireContext()))
            showNetworkErrorBottomSheet()

        // True only for a single quote in the currency, stocks, funds, ETF or bonds section.
        // equals with ignoreCase false compares case-sensitively, and a null secName gives false.
        val isList =
            quoteId != null && (secName.equals(
                getString(R.string.finance_section_name_currency),
                false
            ) ||
                    secName.equals(getString(R.string.finance_section_name_stockes), false) ||
                    secName.equals(getString(R.string.finance_section_name_funds), false) ||
                    secName.equals(getString(R.string.finance_section_name_etf), false)
                    || secName.equals(getString(R.string.finance_section_name_bonds), false))
        val query: String =
            FinanceUtil.getFinanceObjectsQuery(activity, objectsArrayId, quoteId, isList)
        // For quoteId 123 the body is {"assetId" : "123"}. With no quote it stays empty, and the
        // graph request is not queued anyway.
        val subQuery = if (quoteId != null) "{\"assetId\" : \"$quoteId\"}" else ""
        try {
            // The POST body comes from getBody, not from the null JSON argument.
            val request = object : JsonObjectRequest(Request.Method.POST, url, null, Response.Listener<JSONObject> { response ->
                if (response != null) {
                    try {
                        val jObject = response.getJSONObject("data")
                        // The parsed list replaces data before setViews rebuilds the adapter with
                        // it.
                        data = FinanceUtil.parseFinanceData(
                            this@FinanceDataFragment.activity,
                            jObject,
                            objectsArrayId,
                            quoteId
                        )
                        setViews()
                    } catch (ex: Exception) {
                    }
                }
            }, Response.ErrorListener { error ->
                val json = error is JSONObject
                mSwipeRefreshLayout?.setRefreshing(false)
                // The isAdded check keeps onError from calling requireContext after the fragment
                // has left its activity, where that call would throw.
                if (isAdded) onError()
            }) {
                // the query is sent as the request body
                override fun getBody(): ByteArray {
                    return query.toByteArray()
                }
            }

            val graphRequest = object : JsonObjectRequest(Request.Method.POST, graphUrl, null, Response.Listener<JSONObject> { response ->
                if (response != null) {
                    // Replacing graphMap also updates the adapter's copy, so rows the adapter
                    // builds later use the new graphs.
                    graphMap = FinanceUtil.parseGraphData(response)
                    adapter?.graphMap = graphMap
                    if (activity != null) {
                        // findViewById on the ListView only searches rows that currently exist, so
                        // a graph row that is not yet on screen is not filled here.
                        fillGraphViews(listView!!.findViewById(R.id.finance_type_graph_line_layout))
                        // The yield and volume graphs use the single graph ratio, unlike the
                        // period graphs.
                        FinanceViewUtil.fillSingleGraphView(
                            requireContext(),
                            listView!!,
                            graphMap,
                            "yield",
                            SINGLE_GRAPH_IMAGE_RATIO
                        )
                        FinanceViewUtil.fillSingleGraphView(
                            requireContext(),
                            listView!!,
                            graphMap,
                            "volume",
                            SINGLE_GRAPH_IMAGE_RATIO
                        )
                    }
                }
            }, Response.ErrorListener { error ->
                val json = error is JSONObject
            }) {
                // the asset id query is sent as the request body
                override fun getBody(): ByteArray {
                    return subQuery.toByteArray()
                }
            }

            // Caching is off, so each refresh goes to the network.
            request.setShouldCache(false)
            graphRequest.setShouldCache(false)
            MainController.getInstance().mRequestQueue.add(request)
            // Graphs are requested only for a single quote.
            if (quoteId != null) MainController.getInstance().mRequestQueue.add(graphRequest)
        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * A freshly built task is always PENDING, so this check passes on every call. The feed URL,
     * the articles array name and two false flags are passed as task parameters.
     */
    private fun loadFeedContent() {
        contentTask = GetContentAsyncTask(this, "", false)
        // This fragment is passed to the task and implements INetworkListener's onSuccess and
        // onFail.
        if (contentTask!!.status === AsyncTask.Status.PENDING) contentTask!!.executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR,
            feedUrl,
            null,
            getString(R.string.articles_json_array),
            false,
            false
        )
    }

    private fun setSwipeRefresh() {
        // When the layout is not found, refresh stays off, because every later use goes through a
        // null check.
        mSwipeRefreshLayout = rootView?.findViewById<View>(R.id.top_main_swipe_layout) as CustomSwipeRefreshLayout?
        mSwipeRefreshLayout?.setMyScrollableView(listView)
        mSwipeRefreshLayout?.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            getFinanceContent()
        })
    }

    /**
     * A null result is handled as an error. Otherwise the result is taken as the feed lists, the
     * spinner is stopped and the list is rebuilt.
     */
    override fun onSuccess(result: Any?) {
        try {
            if (result == null) {
                onError()
                return
            }
            feedItemsListsList = result as ArrayList<ArticlesList>
            mSwipeRefreshLayout?.setRefreshing(false)
            setViews()
        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * A feed failure retries only the finance requests, not the feed. It then shows the network
     * sheet if the device is offline.
     */
    override fun onFail(e: Exception) {
        getFinanceContent()
        onError()
    }

    private fun onError() {
        if (!Utils.isOnline(requireContext()))
            showNetworkErrorBottomSheet()
    }

    /**
     * Checks the network again each time the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        Utils.checkOuterSharingIsOpened()
        if (!Utils.isOnline(requireContext()))
            showNetworkErrorBottomSheet()
    }

    /**
     * Scroll state changes only trigger the outer sharing check; onScroll does nothing.
     */
    private fun setListListenerForOuterSharing() {
        listView!!.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                Utils.checkOuterSharingIsOpened()
            }

            override fun onScroll(
                view: AbsListView?,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
            }
        })
    }

    /**
     * The clicked button's tag is used as the graphMap key. For example, a tag of weekly draws the
     * weekly SVG into the main graph view, highlights the weekly button and gives the other
     * buttons the default colours.
     */
    override fun onClick(view: View) {
        val graphTag = view.tag
        // graphLayoutView stays null until graph data has arrived and fillGraphViews has run, so
        // clicks before that do nothing.
        if (graphLayoutView != null) {
            val graph = SVG.getFromString(graphMap[graphTag])
            val imageView =
                graphLayoutView?.findViewById<View>(R.id.svg) as SVGImageView

            imageView.setSVG(graph)
            if (buttonsLayout != null) {
                for (i in graphsArray.indices) {
                    val resId =
                        activity?.resources?.getIdentifier(
                            "button_" + graphsArray[i],
                            "id",
                            activity?.packageName
                        )
                    if (resId != null) {
                        val btn = buttonsLayout?.findViewById<View>(resId) as TextView
                        if (btn.getTag().equals(graphTag)) {
                            btn.setBackgroundColor(Utils.getColor(context, R.color.main_green_color))
                            btn.setTextColor(Utils.getColor(context, R.color.white))
                        } else {
                            btn.setBackgroundColor(
                                Utils.getColor(
                                    context,
                                    R.color.finance_graph_buttons_bg
                                )
                            )
                            btn.setTextColor(
                                Utils.getColor(
                                    context,
                                    R.color.finance_graph_buttons
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Shown only while the fragment is visible, so calls made from onCreateView, before the
     * fragment has a view, show nothing.
     */
    private fun showNetworkErrorBottomSheet() {
        if (isVisible) {
            val bottomSheet = NetworkAlertBottomSheet()
            bottomSheet.show(childFragmentManager, NetworkAlertBottomSheet.TAG)
        }
    }

    companion object {
        /**
         * Returns a fragment with no arguments. onCreateView calls requireArguments, so arguments
         * must be set before the fragment is shown.
         */
        fun newInstance(): Fragment {
            return FinanceDataFragment()
        }
    }
}
