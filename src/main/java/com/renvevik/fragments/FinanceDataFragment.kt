/*
 * Shows a finance section as a list. onCreateView reads the fragment arguments, then starts three
 * loads. A POST fetches the finance objects. A second POST fetches the graph SVG texts, and only
 * when a quote id is present. A view model supplies the article feed lists. Each finance response,
 * finance error and feed result calls setViews, which builds a new adapter from the shared fields
 * data, feedItemsListsList and graphMap. The graph response fills the SVG views already present in
 * the list and keeps the graph layout and its buttons. onClick then uses these to switch the chart
 * and recolor the buttons.
 */
package com.renvevik.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGImageView
import com.obradex.R
import com.renvevik.activities.FinanceMainActivity
import com.renvevik.adapters.FinancePageAdapter
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.custom.CustomSwipeRefreshLayout
import com.renvevik.data.remote.SectionData
import com.renvevik.objects.ArticlesList
import com.renvevik.objects.finance.FinanceObject
import com.renvevik.util.FinanceUtil
import com.renvevik.util.FinanceViewUtil
import com.renvevik.util.LoadingUtil
import com.renvevik.util.Utils
import com.renvevik.util.ViewUtilNew
import com.renvevik.viewmodel.GetArticlesViewModel
import java.util.Date
import java.util.HashMap
import org.json.JSONObject

class FinanceDataFragment : Fragment(), View.OnClickListener {
    private lateinit var listView: ListView
    private var adapter: FinancePageAdapter? = null

    private var mSwipeRefreshLayout: CustomSwipeRefreshLayout? = null

    /**
     * Both ratios are passed to ViewUtilNew.setWideImageSize. The first is used for the daily and
     * named line graphs, the second for the yield and volume graphs.
     */
    val LINE_GRAPH_IMAGE_RATIO = 1.1f
    val SINGLE_GRAPH_IMAGE_RATIO = 2.46f

    var graphLayoutView: View? = null
    var buttonsLayout: LinearLayout? = null
    var url = ""
    var graphUrl = ""
    var feedUrl = ""
    var secName: String? = "Finance"
    /**
     * Keys are graph names from FinanceUtil.parseGraphData, and values are SVG text later parsed
     * with SVG.getFromString. The whole map is replaced on each graph response.
     */
    var graphMap: HashMap<String, String> = HashMap()
    /**
     * Each name is turned into a button id "button_<name>" by resource-name lookup. For example,
     * "weekly" resolves to the id named button_weekly.
     */
    val graphsArray =
        arrayOf("daily", "weekly", "monthly", "yearly", "tripleYear", "max")


    /**
     * Starts empty and is replaced by the parsed finance response. Every setViews call hands the
     * current list to a new adapter.
     */
    var data = ArrayList<FinanceObject>()
    var objectsArrayId = 0
    /**
     * Stays null until the feed observer delivers a value, so an adapter built from the finance
     * response alone may receive null here.
     */
    private var feedItemsListsList: ArrayList<ArticlesList>? = null

    var section: String? = null

    var quoteId: String? = null
    var quoteType: String? = null
    var subSelectorField: String? = null
    var subSelectorValue: String? = null
    var mainSelectorField: String? = null
    var mainSelectorValue: String? = null


    companion object {
        fun newInstance(): Fragment {
            return FinanceDataFragment()
        }
    }

    /**
     * Set in onCreateView; setSwipeRefresh and the list lookup both read it, so it must be
     * inflated first.
     */
    protected var rootView: View? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        rootView = inflater.inflate(R.layout.fragment_finance, container, false)
        // listView must be assigned before setSwipeRefresh registers it as the scrollable view and
        // before any response calls setViews.
        listView = rootView!!.findViewById<View>(R.id.results_view) as ListView
        url = resources.getString(R.string.finance_main_url)
        graphUrl = resources.getString(R.string.finance_graph_main_url)
        // The arguments must carry a string resource id under "feedUrlId". Bundle.getInt returns 0
        // for a missing key, and getString(0) throws Resources.NotFoundException.
        feedUrl = resources.getString(requireArguments().getInt("feedUrlId"))
        objectsArrayId = requireArguments().getInt("finObjectsArrayId")
        secName = requireArguments().getString("name")

        quoteId = requireArguments().getString("quoteId")
        quoteType = requireArguments().getString("quoteType")
        section = requireArguments().getString("section")

        (activity as FinanceMainActivity).setTitle(secName)
        // The swipe layout is set up before the loads so that setViews can clear its refresh
        // indicator when results arrive.
        setSwipeRefresh()
        getFinanceContent()
        loadFeedContent()

        // The loading dialog is started after the requests are queued. How long it stays is
        // decided by LoadingUtil, not by the responses here.
        LoadingUtil.showDialogForInterval(requireActivity())
        return rootView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Remember when the finance section was last visited
        Preferences.getInstance().setLongPreference("lastFinanceVisitedDate", Date().time)
    }

    /**
     * A fresh adapter is created on every call, so the list always shows whatever finance data,
     * feed lists and graphs have arrived so far. The offline check is wrapped because
     * requireContext throws when the fragment is detached.
     */
    private fun setViews() {
        try {
            if (!Utils.isOnline(requireContext())) {
                showNetworkErrorBottomSheet()
            }
        } catch (ignore: Exception) {
        }
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout != null) mSwipeRefreshLayout!!.isRefreshing =
            false

        adapter = FinancePageAdapter(
            this,
            data,
            feedItemsListsList,
            secName ?: "",
            graphMap,
            section,
            quoteId
        )
        listView.divider = null
        listView.adapter = adapter
    }

    /**
     * adapter is only assigned in setViews, so calling this before the first result arrives throws
     * on the !! operator.
     */
    fun refreshData() {
        adapter!!.notifyDataSetChanged()
    }

    private fun getFinanceContent() {
        if (!Utils.isOnline(requireContext())) {
            showNetworkErrorBottomSheet()
        }
        // True only when a quote id exists and the section name equals one of five localized
        // section names. For example, quoteId "123" with the funds name gives true, while a null
        // quoteId gives false whatever the name.
        val isUsaWithParams: Boolean =
            (quoteId != null && (secName == getString(R.string.finance_section_name_currency)
                || secName == getString(R.string.finance_section_name_stockes) || secName == getString(
                R.string.finance_section_name_funds
            )
                || secName == getString(R.string.finance_section_name_etf) || secName == getString(
                R.string.finance_section_name_bonds
            )))
        val queryValue: String =
            FinanceUtil.getFinanceObjectsQuery(
                activity,
                objectsArrayId,
                quoteId,
                isUsaWithParams
            )
        // Stays an empty string without a quote. For quoteId "A1" the body becomes {"assetId" :
        // "A1"}.
        var graphQueryValue: String = "";
        if (quoteId != null) {
            graphQueryValue = "{\"assetId\" : \"" + quoteId + "\"}"; // the graph request is sent for the quote's asset id
        }

        try {
            // The JSON body argument is null; the raw query string is sent instead through the
            // overridden getBody, with a JSON content type from getHeaders.
            val request = object : JsonObjectRequest(
                Request.Method.POST,
                url,
                null,
                { response ->
                    // Process the JSON
                    try {
                        if (response != null) {
                            // getJSONObject throws when "data" is absent. The catch below then
                            // skips setViews, leaving the previous list in place.
                            val financeData = response.getJSONObject("data")
                            data = FinanceUtil.parseFinanceData(
                                activity as Context?,
                                financeData,
                                objectsArrayId,
                                quoteId
                            );
                            setViews()
                        }
                    } catch (e: Exception) { // Catch error
                    }
                },
                { error ->
                    if (error !is JSONObject) {
                        // On a network error the list is still built from the current data, which
                        // also clears a running refresh indicator, but only while the fragment is
                        // attached.
                        if (activity != null) setViews()
                    }
                }) {
                override fun getHeaders(): MutableMap<String, String> {
                    val params: HashMap<String, String> = HashMap()
                    params["Content-Type"] = "application/json"
                    return params
                }

                override fun getBody(): ByteArray {
                    return queryValue.toByteArray()
                }
            }

            // create new request for graph full data
            val request2 = object : JsonObjectRequest(
                Request.Method.POST,
                graphUrl,
                null,
                { response -> // Process the JSON
                    if (response != null) {
                        // The adapter receives the new map too, so rows it creates later can draw
                        // the graphs. The fills below reach only views already in the list.
                        graphMap = FinanceUtil.parseGraphData(response)

                        if (adapter != null) {
                            adapter!!.graphMap = graphMap
                        }

                        // findViewById on listView searches the rows currently created. If the
                        // line graph row is not among them, fillGraphViews gets null and does
                        // nothing.
                        if (activity != null) {
                            // 1.Fill the line graph
                            fillGraphViews(listView.findViewById<View>(R.id.finance_type_graph_line_layout));

                            // 2.Fill the YIELD & VOLUME graphs
                            FinanceViewUtil.fillSingleGraphView(
                                requireContext(),
                                listView,
                                graphMap,
                                "yield",
                                SINGLE_GRAPH_IMAGE_RATIO
                            );
                            FinanceViewUtil.fillSingleGraphView(
                                requireContext(),
                                listView,
                                graphMap,
                                "volume",
                                SINGLE_GRAPH_IMAGE_RATIO
                            );
                        }
                    }
                },
                { error ->
                    if (error !is JSONObject) {
                    }
                }) {
                override fun getHeaders(): MutableMap<String, String> {
                    val params: HashMap<String, String> = HashMap()
                    params["Content-Type"] = "application/json"
                    return params
                }

                override fun getBody(): ByteArray {
                    return graphQueryValue.toByteArray()
                }
            }

            // disable request cache for this call
            request.setShouldCache(false)
            // Both requests skip Volley's cache, so each pull-to-refresh fetches fresh data.
            request2.setShouldCache(false)

            // add request to queue
            MainController.getInstance().mRequestQueue.add(request)

            if (quoteId != null) { // graph data is requested only for a specific quote
                MainController.getInstance().mRequestQueue.add(request2)
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Each emission whose main list is non-null replaces the feed lists, clears the refresh
     * indicator and rebuilds the adapter. Null data or a null main list is ignored.
     */
    private fun loadFeedContent() {
        if (activity != null) {
            val vm = viewModel.getSectionData(requireContext(), feedUrl)
            vm.observe(viewLifecycleOwner) { data: SectionData? ->
                if (data?.main != null) {
                    feedItemsListsList = data.main
                    if (mSwipeRefreshLayout != null) mSwipeRefreshLayout!!.isRefreshing = false
                    setViews()
                }
            }
        }
    }

    /**
     * Connectivity is checked again every time the fragment resumes. At this point the fragment is
     * visible, so the bottom sheet can actually appear.
     */
    override fun onResume() {
        super.onResume()
        if (!Utils.isOnline(requireContext())) {
            showNetworkErrorBottomSheet()
        }
    }

    /**
     * Pull-to-refresh re-runs only getFinanceContent. The feed is not reloaded, and the indicator
     * is cleared by setViews after the finance response or error.
     */
    private fun setSwipeRefresh() {
        val mSwipeLayout =
            rootView?.findViewById<View>(R.id.top_main_swipe_layout) as CustomSwipeRefreshLayout?
        mSwipeRefreshLayout = mSwipeLayout
        mSwipeLayout?.setMyScrollableView(listView)
        val swipeRefreshListener = SwipeRefreshLayout.OnRefreshListener {
            getFinanceContent()
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout!!.setOnRefreshListener(swipeRefreshListener)
        }
    }

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * with the fragment.
     */
    val viewModel: GetArticlesViewModel by viewModels()

    /**
     * Keeps the given layout in graphLayoutView for onClick. When graphMap is empty or view is
     * null, nothing is filled and graphLayoutView is left null, so later clicks do nothing.
     */
    fun fillGraphViews(view: View?) {
        graphLayoutView = view
        if (graphMap != null && graphMap.isNotEmpty() && view != null) {
            // 1.Fill Default Graph View as Line
            val dailyGraph = graphMap["daily"]
            // The daily graph is the default chart shown in the shared svg view.
            if (dailyGraph != null) {
                val svgLine: SVG = SVG.getFromString(dailyGraph)
                val svgImageViewLine: SVGImageView = view.findViewById<View>(R.id.svg) as SVGImageView
                svgImageViewLine.setSVG(svgLine)
                ViewUtilNew.setWideImageSize(
                    context,
                    svgImageViewLine,
                    null,
                    LINE_GRAPH_IMAGE_RATIO,
                    false
                )
            }


            // 2.Fill each graph view whose id matches a graph name
            for (graph in graphMap.keys) {
                // Each graph key is looked up as a view id of the same name, and getIdentifier
                // returns 0 when none exists, so such keys are skipped. For example, the key
                // "yield" fills the view with id yield if the layout has one.
                val resources = if (activity != null) activity?.resources else null
                var graphResId: Int? = null
                if (resources != null && activity != null) {
                    graphResId =
                        resources.getIdentifier(graph, "id", activity?.packageName)
                }

                if (graphResId != null && graphResId != 0) {
                    val svgValue: SVG = SVG.getFromString(graphMap[graph])
                    val svgImageView: SVGImageView? =
                        if (view != null) (view.findViewById<View>(graphResId) as SVGImageView?) else null
                    svgImageView!!.setSVG(svgValue)
                    ViewUtilNew.setWideImageSize(
                        context,
                        svgImageView,
                        null,
                        LINE_GRAPH_IMAGE_RATIO,
                        false
                    )
                }
            }

            // 3.Set listeners to the buttons
            buttonsLayout = view.findViewById<View>(R.id.buttons_layout) as LinearLayout
            if (buttonsLayout != null) {
                // All six names in graphsArray are wired, so every existing button_<name> view
                // sends its clicks to onClick.
                for (k in graphsArray) {
                    val activityResources = activity?.resources
                    val graphResId1 =
                        if (activityResources != null) activityResources.getIdentifier(
                            "button_$k",
                            "id",
                            activity?.getPackageName()
                        ) else null
                    if (graphResId1 != null) {
                        buttonsLayout!!.findViewById<View>(graphResId1).setOnClickListener(this)
                    }
                }
            }
            // The layout is made visible only after its graphs and buttons are set.
            view!!.visibility = View.VISIBLE
        }
    }

    /**
     * The clicked view's tag is used as the graphMap key, so button tags must match the graph
     * names. The chosen SVG replaces the one in the shared svg view.
     */
    override fun onClick(v: View) {
        val clickedBtn = v.tag
        // 1.Show the chart of the clicked button
        if (graphLayoutView != null) {
            val svgValue: SVG = SVG.getFromString(graphMap.get(clickedBtn))
            val svgImageView: SVGImageView? = graphLayoutView?.findViewById(R.id.svg)
            svgImageView!!.setSVG(svgValue)

            // 2.Change color to clicked button
            if (buttonsLayout != null) {
                for (key in graphsArray) {
                    var defaultColor: Int
                    var clickedColor: Int
                    val activityResources = activity?.resources
                    val graphResId1 =
                        if (activityResources != null) activityResources.getIdentifier(
                            "button_$key",
                            "id",
                            activity?.getPackageName()
                        ) else null
                    if (graphResId1 != null) {
                        val btn = buttonsLayout!!.findViewById<TextView>(graphResId1)
                        // Matching is by tag, so every button whose tag equals the clicked tag
                        // gets the highlight colors and all others get the default colors.
                        if (btn.tag.equals(clickedBtn)) { // means this is the clicked button
                            clickedColor = Utils.getColor(context, R.color.main_color)
                            btn.setBackgroundColor(clickedColor)
                            btn.setTextColor(Utils.getColor(context, R.color.white))
                        } else {
                            defaultColor =
                                Utils.getColor(context, R.color.finance_graph_buttons_bg)
                            btn.setBackgroundColor(defaultColor)
                            btn.setTextColor(Utils.getColor(context, R.color.finance_graph_buttons))
                        }
                    }
                }
            }
        }
    }

    private fun showNetworkErrorBottomSheet() {
        // isVisible is false while onCreateView runs, so the offline check made during creation
        // shows no sheet; the check in onResume is the one that can show it.
        if (isVisible) {
            val networkAlertBottomSheet = NetworkAlertBottomSheet()
            networkAlertBottomSheet.show(
                childFragmentManager,
                NetworkAlertBottomSheet.TAG
            )
        }
    }
}
