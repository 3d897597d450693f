/*
 * Loads a section's teasers, either from a cached file or from the server, turns them into Compose
 * state and draws them as a pull-to-refresh list. A limited-offer banner composable is also
 * defined here. SectionFragment owns three remembered states and starts getSectionData.
 * getSectionData chooses the cache or the network, and both paths hand a SectionData to setData.
 * setData builds the items, creates ad objects, publishes the state and then starts the
 * personal-list and market follow-ups. Those follow-ups observe LiveData on the activity and write
 * a new SectionTeasersData into the same state, reusing the ad maps from setData so banners
 * already created are not created again.
 */
package com.tm.ui

import kotlin.jvm.internal.Ref
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.evmevex.R
import com.tm.activities.NewMainActivity
import com.tm.adapters.SectionPagetAdapter
import com.tm.controller.Preferences
import com.tm.data.model.FinanceViewModel
import com.tm.data.model.GetArticlesViewModel
import com.tm.data.model.MySectionViewModel
import com.tm.data.remote.dto.SectionData
import com.renvevik.fragments.LimitedOfferObject
import com.tm.fragments.SectionPageFragmentCompose
import com.tm.objects.Article
import com.tm.objects.ArticlesList
import com.tm.objects.FinanceAsset
import com.tm.objects.FinanceObject
import com.tm.objects.SectionTeasersData
import com.tm.objects.Stock
import com.tm.util.ArticleListUtil
import com.tm.util.DataUtil
import com.tm.util.FileUtil
import com.tm.util.Utils
import kotlinx.coroutines.delay
import unnamed.openSansHebrewFamily

/**
 * Entry composable for one section screen. It draws TeasersList from the current state and starts
 * the loads that fill that state. Without a fragment there is no activity, so nothing is loaded
 * and nothing is drawn.
 */
@Composable
fun SectionFragment(
    fragment: SectionPageFragmentCompose? = null,
    url: String,
    getArticlesViewModel: GetArticlesViewModel,
    mySectionViewModel: MySectionViewModel,
    financeViewModel: FinanceViewModel,
    topMargin: Int = 0,
    isHp: Boolean = false,
    isVisibleToUser: Boolean,
    refreshData: MutableState<Boolean>,
    showLimitedOfferBanner: MutableState<Boolean>,
    limitedOfferObject: LimitedOfferObject?,
    onLimitedOfferButton: () -> Unit,
    onFinanceRowClick: (FinanceAsset) -> Unit
) {
    // Remembered across recompositions. Every loader below assigns a whole new SectionTeasersData
    // instead of changing the old one, and that new value is what makes the list recompose.
    val sectionTeasersData = remember { mutableStateOf(SectionTeasersData()) }
    val financeData = remember { mutableStateOf<ArrayList<FinanceObject>>(arrayListOf()) }
    // Starts true and is cleared only by the observer in fetchHomePagePersonalArticles.
    val isPersonalListLoading = remember { mutableStateOf(true) }
    val activity = fragment?.requireActivity()
    val data = sectionTeasersData.value
    val financeList = financeData.value
    // With a null activity the resources argument is null. The same comparison is repeated in
    // getSectionData, where it decides whether the cache is used.
    val isHomepage = url == Utils.getHomePageUrl(activity?.resources, true)

    // Reads data and financeList captured in this composition, so it redraws whenever a loader
    // replaces either state.
    TeasersList(
        activity,
        topMargin,
        url,
        getArticlesViewModel,
        fragment,
        isHp,
        sectionTeasersData,
        financeViewModel,
        financeData,
        isPersonalListLoading,
        mySectionViewModel,
        data = data,
        financeList = financeList,
        isHomepage = isHomepage,
        isVisibleToUser = isVisibleToUser,
        showLimitedOfferBanner,
        limitedOfferObject,
        onLimitedOfferButton,
        onFinanceRowClick
    )

    // initial data load
    LaunchedEffect(Unit) {
        // Runs once when this composable enters composition. Passing false lets getSectionData
        // serve a cached file that is still fresh instead of calling the server.
        getSectionData(
            activity, url, getArticlesViewModel, fragment, isHp, sectionTeasersData,
            financeViewModel, financeData, isPersonalListLoading, false
        )
    }

    // forced refresh
    if (refreshData.value) {
        // Keyed on Unit, so it runs when this branch enters composition and not again while
        // refreshData stays true. The flag has to go false and then true again for another forced
        // reload, and nothing in this function resets it.
        LaunchedEffect(Unit) {
            // Passing true makes getSectionData skip the cache and rewrite the file with the
            // server response.
            getSectionData(
                activity,
                url,
                getArticlesViewModel,
                fragment,
                isHp,
                sectionTeasersData,
                financeViewModel,
                financeData,
                isPersonalListLoading,
                true
            )
        }
    }
}

/**
 * Chooses between the cached file and the server, then applies the result through setData; without
 * an activity it does nothing. With onLoadListener false, toUpdateFile false and a non-homepage
 * url, it reads the file and returns early on success; a missing or wrong-typed file falls through
 * to the server and sets a file write. With onLoadListener true, or toUpdateFile true off the
 * homepage, it also fetches and writes. The homepage without onLoadListener is fetched, but its
 * response is not written.
 */
private fun getSectionData(
    activity: FragmentActivity?,
    url: String,
    getArticlesViewModel: GetArticlesViewModel,
    fragment: SectionPageFragmentCompose?,
    isHp: Boolean,
    sectionTeasersData: MutableState<SectionTeasersData>,
    financeViewModel: FinanceViewModel,
    financeData: MutableState<ArrayList<FinanceObject>>,
    isPersonalListLoading: MutableState<Boolean>,
    onLoadListener: Boolean = false
) {
    activity?.let {
        var isToUpdate = false
        // Example: a url of "news/world" gives the resource prefix followed by "news-world", so
        // each section url has its own file.
        val fileName =
            activity.getString(R.string.section_data_filename) + url.replace("/", "-")
        // The refresh interval is parsed with toInt from a string resource, so a non-numeric value
        // throws here before any data is loaded.
        val util = DataUtil.toUpdateFile(
            activity, true, fileName,
            activity.getString(R.string.file_refresh_minutes).toInt()
        )
        val isHomepage = url == Utils.getHomePageUrl(activity.resources, true)

        if (!onLoadListener && !util && !isHomepage) {
            val dataFromFile = FileUtil.readObject(activity, fileName)
            if (dataFromFile != null && dataFromFile is SectionData) {
                setData(
                    fragment,
                    isHp,
                    sectionTeasersData,
                    financeViewModel,
                    activity,
                    financeData,
                    isPersonalListLoading,
                    getArticlesViewModel,
                    activity,
                    dataFromFile
                )
                // The early return keeps the cached path from also registering a server observer.
                return
            } else isToUpdate = true   //so data will be taken from url and also file should be created/updated
        } else if (onLoadListener || (util && !isHomepage))  //file is older than file refresh time - get from server
            isToUpdate = true

        // Each call registers a new observer tied to the activity. An emission with a non-null
        // main is cached when isToUpdate is set and then applied. Null data, or data with a null
        // main, is ignored.
        val liveData = getArticlesViewModel.getSectionData(url)
        liveData.observe(activity) { sectionData ->
            if (sectionData?.main != null) {
                // A failed cache write is swallowed, so the fresh data is still shown.
                try {
                    if (isToUpdate) {
                        FileUtil.writeObject(activity, fileName, sectionData)
                    }
                } catch (_: Exception) {
                }
                setData(
                    fragment,
                    isHp,
                    sectionTeasersData,
                    financeViewModel,
                    activity,
                    financeData,
                    isPersonalListLoading,
                    getArticlesViewModel,
                    activity,
                    sectionData
                )
            }
        }
    }
}

/**
 * Applies one SectionData to the screen state. It flattens the lists into adapter items, builds
 * the full article list, creates ad objects, marks blocked articles for non-payers, publishes the
 * result and then starts the personal and market follow-ups with the same ad maps. data.main must
 * be non-null; the server path checks this before calling. Both callers pass the same activity for
 * the nullable parameter and for it1.
 */
private fun setData(
    fragment: SectionPageFragmentCompose?,
    isHp: Boolean,
    sectionTeasersData: MutableState<SectionTeasersData>,
    financeViewModel: FinanceViewModel,
    activity: FragmentActivity?,
    financeData: MutableState<ArrayList<FinanceObject>>,
    isPersonalListLoading: MutableState<Boolean>,
    getArticlesViewModel: GetArticlesViewModel,
    it1: FragmentActivity,
    data: SectionData
) {
    data.main!!.let { list ->
        DataUtil.updateListsAndArticles(fragment, list, isHp)
        val articlesList =
            Utils.setFullSectionArticlesList(list)

        // The first list's title becomes the header only while the fragment has no name, so a
        // fragment that is already named keeps its name.
        if (fragment?.name == null || fragment.name == "") {
            if (list.size > 0 && list[0].title != null) fragment?.setHeaderName(list[0].title!!)
        }

        // Created fresh on each setData call and shared with the follow-ups below, which add to
        // these same maps instead of making their own.
        val adsList = HashMap<String, AdManagerAdView>()
        val pagerAdsList = HashMap<String, SectionPagetAdapter.AdUnit>()
        setAdsLists(activity, articlesList, adsList, pagerAdsList)

        val adapterItems = ArticleListUtil.flattenArticlesList(data.main!!)

        // show blocker
        if (!Preferences.getInstance().isPayer) {
            // Only lists that have both a blocker and articles are touched. Each of their articles
            // is marked not for all and given the list's blocker. An exception stops the marking,
            // but the data is still published.
            try {
                for (articles: ArticlesList in list) {
                    if (articles.blocker != null && articles.articles != null) {
                        for (article: Article in articles.articles!!) {
                            article.isForAll = false
                            article.blocker = articles.blocker
                        }
                    }
                }
            } catch (_: Exception) {
            }
        }

        // Published before the follow-ups start, so the base lists show while personal and market
        // data are still loading.
        sectionTeasersData.value =
            SectionTeasersData(adapterItems, articlesList, adsList, pagerAdsList)

        // finance data
        val financeObjects = financeViewModel.getFinanceData(it1)
        if (financeObjects != null) {
            financeData.value = financeObjects
        }

        personalArticleSection(
            isPersonalListLoading,
            getArticlesViewModel,
            activity,
            sectionTeasersData,
            it1,
            data,
            adsList,
            pagerAdsList
        )
        marketArticleSection(
            financeViewModel,
            financeData,
            sectionTeasersData,
            it1,
            data,
            list = articlesList,
            adsList,
            pagerAdsList
        )
    }
}


/**
 * Requests market data for every stock attached to articles of type "222". When the data arrives,
 * it writes it back into those articles, turns on the market bar for them and for a fixed set of
 * other types, and republishes the state. It first reads the finance data again, replacing the
 * list set by setData when the result is not null.
 */
private fun marketArticleSection(
    financeViewModel: FinanceViewModel,
    financeData: MutableState<ArrayList<FinanceObject>>,
    sectionTeasersData: MutableState<SectionTeasersData>,
    it1: FragmentActivity,
    data: SectionData,
    list: ArrayList<Article> = arrayListOf(),
    adsList: HashMap<String, AdManagerAdView>,
    pagerAdsList: HashMap<String, SectionPagetAdapter.AdUnit>
) {
    val stocksListFromJson = ArrayList<Stock>()

    // finance data
    val financeData1 = financeViewModel.getFinanceData(it1)
    if (financeData1 != null) {
        financeData.value = financeData1
    }
    try {
        // Example: two "222" articles holding two and three stocks give a list of five, sent as
        // one request; duplicate stocks are kept.
        for (articles in data.main!!) {
            if (articles.articles != null) {
                for (article in articles.articles!!) {
                    if (article.type == "222" && article.stocks != null) {
                        for (stock in article.stocks!!) {
                            stocksListFromJson.add(stock)
                        }
                    }
                }
            }
        }
    } catch (_: Exception) {
    }

    // No request is made when no article holds stocks. The observer below is still attached, so it
    // reacts to any value stockListData already holds or later emits.
    if (stocksListFromJson.size > 0) {
        financeViewModel.fetchMarketData(stocksListFromJson)
    }

    // The observer of an earlier call is removed, so a reload leaves one observer.
    financeViewModel.stockListData.removeObservers(it1)
    financeViewModel.stockListData.observe(it1) { marketData ->
        marketData?.let { stocks ->
            try {
                for (articles in data.main!!) {
                    // A list without articles is skipped, so the rest still get the market data.
                    for (article in articles.articles ?: continue) {
                        // Every "222" article receives the whole fetched list, not only the stocks
                        // it listed.
                        if (article.type == "222") {
                            article.stocks = stocks
                            article.showStockMarketBar = true
                        }

                        // These are exact string matches, unlike the substring checks in
                        // setAdsLists.
                        if (article.type == "10" || article.type == "101" || article.type == "210" || article.type == "211" || article.type == "310" || article.type == "410" || article.type == "411") {
                            //set show market data bar for stock market bar
                            article.showStockMarketBar = true
                        }
                    }
                }
                // The flattened items and the articles list are rebuilt from the mutated lists so
                // the new stock fields reach the UI and personal lists merged earlier are kept.
                sectionTeasersData.value = SectionTeasersData(
                    ArticleListUtil.flattenArticlesList(data.main!!),
                    Utils.setFullSectionArticlesList(data.main!!) ?: list,
                    adsList,
                    pagerAdsList
                )
            } catch (_: Exception) {
            }
        }
    }
}

/**
 * Scans the lists for type "htzPersonalList" and starts one personal fetch for each that has a
 * non-blank typesMapping and a listId. The loading flag is set to true for every such list, even
 * when no fetch starts. An exception stops the scan of the remaining lists.
 */
private fun personalArticleSection(
    isPersonalListLoading: MutableState<Boolean>,
    getArticlesViewModel: GetArticlesViewModel,
    activity: FragmentActivity?,
    sectionTeasersData: MutableState<SectionTeasersData>,
    it1: FragmentActivity,
    data: SectionData,
    adsList: HashMap<String, AdManagerAdView>,
    pagerAdsList: HashMap<String, SectionPagetAdapter.AdUnit>
) {
    try {
        for (articles: ArticlesList in data.main!!) {
            if (articles.type == "htzPersonalList") {
                isPersonalListLoading.value = true
                if (articles.typesMapping != null && articles.typesMapping!!.trim() != "") {
                    val hpMyListUrlTypesMapping = articles.typesMapping
                    val hpMyListUrlListId = articles.listId
                    if (hpMyListUrlListId != null && hpMyListUrlTypesMapping != null) {
                        fetchHomePagePersonalArticles(
                            getArticlesViewModel,
                            isPersonalListLoading,
                            activity,
                            sectionTeasersData,
                            it1,
                            data.main!!,
                            hpMyListUrlListId,
                            hpMyListUrlTypesMapping,
                            adsList,
                            pagerAdsList
                        )
                    }
                }
            }
        }
    } catch (_: Exception) {
    }
}

/**
 * Builds the personal-list url and observes its result on the activity. The converted articles are
 * spliced into every "htzPersonalList" entry of the section's lists, which is the same list object
 * as data.main. Ads and state are then rebuilt from the whole section.
 */
private fun fetchHomePagePersonalArticles(
    getArticlesViewModel: GetArticlesViewModel,
    isPersonalListLoading: MutableState<Boolean>,
    activity: FragmentActivity?,
    sectionTeasersData: MutableState<SectionTeasersData>,
    it1: FragmentActivity,
    articlesList: ArrayList<ArticlesList>,
    hpMyListUrlListId: String,
    hpMyListUrlTypesMapping: String,
    adsList: HashMap<String, AdManagerAdView>,
    pagerAdsList: HashMap<String, SectionPagetAdapter.AdUnit>
) {
    // The format string receives listId, user id and typesMapping in that order, so its
    // placeholders must follow the same order.
    val url = String.format(
        it1.getString(R.string.hp_my_section_personal_list_url),
        hpMyListUrlListId,
        getArticlesViewModel.getUserId(it1),
        hpMyListUrlTypesMapping
    )
    Log.i("SectionFragment", "fetchHomePagePersonalArticles $url")
    val liveData = getArticlesViewModel.getPersonalArticlesList(it1, url)

    liveData.observe(it1) { personalArticles ->
        isPersonalListLoading.value = false
        personalArticles?.let { list ->
            try {
                val recommendedArticles =
                    Utils.convertHomePageRecommendedArticles(
                        it1.resources,
                        list
                    )
                recommendedArticles?.let { list1 ->
                    for (articlesListItem: ArticlesList in articlesList) {
                        if (articlesListItem.type == "htzPersonalList") {
                            for (article in list1) {
                                article.wrapperName = articlesListItem.title
                                article.listId = hpMyListUrlListId
                            }
                            articlesListItem.articles = list1
                        }
                    }

                    val articlesList1 =
                        Utils.setFullSectionArticlesList(articlesList)

                    // Running setAdsLists again over the full list creates banners only for ad ids
                    // not already in adsList. Native loads start only for ids whose unit has no ad
                    // yet.
                    articlesList1?.let { fullArticles ->
                        setAdsLists(
                            activity, fullArticles, adsList, pagerAdsList
                        )
                    }

                    val adapterItems =
                        ArticleListUtil.flattenArticlesList(articlesList)

                    // State is replaced only when the full list could be built; otherwise the
                    // previous state stays.
                    articlesList1?.let { list2 ->
                        sectionTeasersData.value =
                            SectionTeasersData(adapterItems, list2, adsList, pagerAdsList)
                    }
                }
            } catch (_: Exception) {
            }
        }
    }
}

/**
 * Creates ad objects for the ad wrappers among the articles. A wrapper whose trimmed type contains
 * "80" or "81" gets a banner view stored in adsList. A type containing "86" starts a custom-format
 * native load whose result is stored in pagerAdsList. Both maps are keyed by the ad unit id taken
 * from the wrapper's link. Does nothing without an activity.
 */
private fun setAdsLists(
    activity: FragmentActivity?,
    articlesList: ArrayList<Article>,
    adsList: HashMap<String, AdManagerAdView>,
    pagerAdsList: HashMap<String, SectionPagetAdapter.AdUnit>
) {
    activity?.let { context ->
        try {
            // Each wrapper's ad work has its own try, so one bad wrapper does not stop the others.
            // The outer try only guards the loop itself.
            for (wrapper in articlesList) {
                // contains is a substring test, so a type such as "180" or "810" also matches. One
                // wrapper can match both this check and the native check below.
                if (wrapper.type != null && (wrapper.type!!.trim()
                        .contains("80") || wrapper.type!!.trim().contains("81"))
                ) {
                    try {
                        var adId = wrapper.link!!
                        adId = adId.replace("http:/", "")
                        adId = adId.replace("https:/", "")
                        // banners excluded for payers are skipped, the native ad check below still runs
                        var excludedForUser = false
                        if (wrapper.excludeListForUserTypes != null) {
                            if (wrapper.excludeListForUserTypes!!.trim().equals("payer", true)) {
                                excludedForUser = Preferences.getInstance().isGoogleBuyer || Preferences.getInstance()
                                    .hasProduct()
                            }
                        }
                        // The containsKey check gives each ad unit id one banner per map, so
                        // repeated calls with the same maps keep the first view.
                        if (!excludedForUser && !adsList.containsKey(adId)) {
                            val adView = AdManagerAdView(context)
                            // Created hidden. Nothing in this function makes it visible, and both
                            // listener callbacks below are empty.
                            adView.visibility = View.GONE
                            // A fixed 300 by 250 dp banner stretched in a layout that matches the
                            // parent width.
                            adView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
                            adView.adUnitId = adId
                            adView.layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            adView.adListener = object : AdListener() {
                                override fun onAdLoaded() {
                                }

                                override fun onAdFailedToLoad(errorCode: LoadAdError) {
                                }
                            }

                            adView.loadAd(
                                Utils.getPublisherAdRequest(
                                    context,
                                    ""
                                )
                            )
                            // The view is stored as soon as loading starts, not when loading
                            // succeeds, so a banner whose load fails stays in the map.
                            adsList[adId] = adView
                        }
                    } catch (_: Exception) {
                    }
                }

                //native ad
                if (wrapper.type != null && wrapper.type!!.trim()
                        .contains("86")
                ) {
                    try {
                        var adId = wrapper.link!!
                        adId = adId.replace("http:/", "")
                        adId = adId.replace("https:/", "")
                        // A unit that already holds an ad is skipped. An id whose load is still
                        // pending has no entry yet, so a second call before it finishes starts
                        // another load.
                        if (pagerAdsList[adId] != null && pagerAdsList[adId]?.ad != null) {
                            continue
                        }

                        val nativeAdId = context.getString(R.string.nativeAdTemplateId)
                        // The loaded ad is wrapped in an AdUnit and written into the map that
                        // setData already placed in SectionTeasersData. The ad is therefore added
                        // in place, without a new state value.
                        val builder = AdLoader.Builder(context, adId)
                            .forCustomFormatAd(
                                nativeAdId,
                                { ad ->
                                    pagerAdsList[adId] =
                                        SectionPagetAdapter.AdUnit(ad, context)
                                },
                                null
                            )
                            .withAdListener(object : AdListener() {
                                override fun onAdFailedToLoad(errorCode: LoadAdError) {
                                }
                            })

                        builder.build()
                            .loadAd(Utils.getPublisherAdRequest(context, ""))
                    } catch (_: Exception) {
                    }
                }
            }
        } catch (_: Exception) {
        }
    }
}

/**
 * Draws the teaser list with pull to refresh once there is an activity and at least one item;
 * until then it draws nothing. It passes the latest data and finance list to TeasersListLazyScope,
 * hands the list state to the fragment and tracks where the market bar row is so it can turn
 * sticky. The fragment must be non-null here, and the activity must be a NewMainActivity.
 */
@Composable
private fun TeasersList(
    activity: FragmentActivity?,
    topMargin: Int,
    url: String,
    getArticlesViewModel: GetArticlesViewModel,
    fragment: SectionPageFragmentCompose?,
    isHp: Boolean,
    sectionTeasersData: MutableState<SectionTeasersData>,
    financeViewModel: FinanceViewModel,
    financeData: MutableState<ArrayList<FinanceObject>>,
    isPersonalListLoading: MutableState<Boolean>,
    mySectionViewModel: MySectionViewModel,
    data: SectionTeasersData,
    financeList: ArrayList<FinanceObject>,
    isHomepage: Boolean,
    isVisibleToUser: Boolean,
    showLimitedOfferBanner: MutableState<Boolean>,
    limitedOfferObject: LimitedOfferObject?,
    onLimitedOfferButton: () -> Unit,
    onFinanceRowClick: (FinanceAsset) -> Unit
) {
    val isRefreshing = remember { mutableStateOf(false) }
    // Rebuilt from isRefreshing on each composition, so the spinner follows that flag.
    val state = rememberSwipeRefreshState(isRefreshing.value)

    val context = LocalContext.current
    val lazyListState = rememberLazyListState()
    // position of the market bar row in the list, -1 while it is not known
    val marketBarItemIndex = remember { Ref.IntRef().apply { element = -1 } }
    val isMarketBarSticky = remember { mutableStateOf(false) }

    // clear web views map
    data.webViewsMap = HashMap()

    if (activity != null && data.items.isNotEmpty()) {
        Column(
            modifier = if (isHomepage) {
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(AppThemeColors(activity) {}.mainBgColor)
            } else {
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(AppThemeColors(activity) {}.mainBgColor)
                    .padding(top = Utils.convertPixelsToDp(topMargin.toFloat(), activity).dp)
            },
            horizontalAlignment = Alignment.Start,
        ) {
            if (!isHomepage) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(AppThemeColors(context) {}.sectionTopBorderColor)
                )
            }
            // A pull refreshes the online flag, shows the spinner and reloads with the cache
            // bypassed. The spinner is not tied to the reload finishing.
            SwipeRefresh(
                state = state,
                onRefresh = {
                    (activity as NewMainActivity).isConnectedState().value =
                        Utils.isOnline(activity)
                    isRefreshing.value = true
                    getSectionData(
                        activity,
                        url,
                        getArticlesViewModel,
                        fragment,
                        isHp,
                        sectionTeasersData,
                        financeViewModel,
                        financeData,
                        isPersonalListLoading,
                        true
                    )
                },
            ) {
                LazyColumn(
                    state = lazyListState,
                ) {
                    // TeasersListLazyScope returns a function, which is then applied to this
                    // LazyListScope to emit the rows.
                    TeasersListLazyScope(
                        isHp = isHomepage,
                        showLimitedOfferBanner = showLimitedOfferBanner,
                        limitedOfferObject = limitedOfferObject,
                        sectionTeasersData = data,
                        onLimitedOfferButton = onLimitedOfferButton,
                        marketBarItemIndex = marketBarItemIndex,
                        isMarketBarTopSticky = isMarketBarSticky,
                        context = context,
                        fragment = fragment!!,
                        mySectionViewModel = mySectionViewModel,
                        financeData = financeList,
                        url = url,
                        isVisibleToUser = isVisibleToUser,
                        onFinanceRowClick = onFinanceRowClick,
                        isPersonalListLoading = isPersonalListLoading
                    )(this)
                }
                // Runs once per entry into composition and hands the list state to the fragment.
                LaunchedEffect(Unit) {
                    attachListStateToFragment(fragment, lazyListState)
                }
                // Keyed on the remembered list state, so the collection starts once and keeps
                // running while the list is shown. It can update the IntRef without causing a
                // recomposition.
                LaunchedEffect(lazyListState) {
                    collectMarketBarIndex(
                        lazyListState,
                        data,
                        marketBarItemIndex,
                        fragment!!,
                        isHomepage,
                        isMarketBarSticky,
                        activity,
                        context
                    )
                }
            }
        }
    }

    // Keyed on the flag. When the flag turns true, the online flag is refreshed again and the
    // spinner is hidden after 1000 ms, whether or not new data has arrived.
    LaunchedEffect(isRefreshing.value) {
        if (isRefreshing.value) {
            (activity as NewMainActivity).isConnectedState().value = Utils.isOnline(activity)
            delay(1000)
            isRefreshing.value = false
        }
    }
}

/**
 * Shows a full-width offer card with a centered title and one rounded button that calls
 * onLimitedOfferButton. The content is laid out right to left whatever the app's direction is.
 */
@Composable
fun LimitedOfferBanner(
    data: LimitedOfferObject,
    onLimitedOfferButton: () -> Unit
) {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        val context = LocalContext.current

        val configuration = LocalConfiguration.current
        val screenWidthDp = configuration.screenWidthDp.dp
        val density = LocalDensity.current
        // Example: a width of 360 dp at density 3 gives 1080 px, so the gradient is centered at
        // (540, 0), the top middle, with a radius of 864 px.
        val screenWidthPixels = with(density) { screenWidthDp.roundToPx() }

        // The gradient colors are chosen by Utils.needToActivateDarkMode on each composition.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    brush = if (Utils.needToActivateDarkMode(context))
                        Brush.radialGradient(
                            colors = listOf(
                                Color(0xFF0E523A),
                                Color(0xFF050505)
                            ),
                            center = Offset(screenWidthPixels.toFloat() / 2, 0f),
                            radius = screenWidthPixels.toFloat() * 0.8f
                        ) else Brush.radialGradient(
                        colors = listOf(
                            Color(0xFFE1EFEA),
                            Color(0xFFF9F9F9)
                        ),
                        center = Offset(screenWidthPixels.toFloat() / 2, 0f),
                        radius = screenWidthPixels.toFloat() * 0.8f
                    )
                )
                .padding(vertical = 20.dp, horizontal = 15.dp)
        ) {
            // title
            Text(
                text = buildAnnotatedString {
                    // The bold title is followed by a space and the subtitle in normal weight, all
                    // in one text limited to four lines.
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(data.title)
                    }
                    append(" ${data.subtitle}")
                },
                color = AppThemeColors(context) {}.limitedOfferTextColor,
                fontSize = 24.dp.dpToSp(),
                fontWeight = FontWeight.Normal,
                fontFamily = openSansHebrewFamily,
                textAlign = TextAlign.Center,
                lineHeight = 32.dp.dpToSp(),
                maxLines = 4,
                modifier = Modifier
                    .padding(top = 35.dp)
            )
            // button
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = 12.dp, bottom = 16.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color(0xFFF7B439))
                    .clickable {
                        onLimitedOfferButton()
                    }
            ) {
                // In the Box modifier the padding comes before clip, so the top 12 dp and bottom
                // 16 dp are space outside the rounded button. clip comes before background and
                // clickable, so both the fill and the press indication are rounded.
                Text(
                    text = data.button,
                    fontSize = 16.dp.dpToSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = openSansHebrewFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.dp.dpToSp(),
                    modifier = Modifier
                        .padding(vertical = 5.dp, horizontal = 20.dp)
                )
            }
        }
    }
}
