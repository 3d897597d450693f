/*
 * Shows one section page as a list of article teasers. SectionFragment keeps the section's teaser
 * data, finance data and loading flag as remembered state and renders them through teasersList. It
 * loads the section through sectionGetData on entry, again when refreshData is set, and on pull to
 * refresh. sectionGetData takes the section from a cached file or from GetArticlesViewModel, and
 * setData turns it into a SectionTeasersData. setData then starts the personal or A/B-test list
 * requests and the stock market request, and each of their observers later publishes a rebuilt
 * SectionTeasersData into the same state. SectionRow picks the composable for each item from its
 * article type.
 */
package com.renvevik.ui

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import unnamed.CARD_HORIZONTAL_MARGIN
import unnamed.CARD_VERTICAL_MARGIN
import unnamed.Type173Teaser
import unnamed.Type181TeaserContent
import unnamed.Type18TeaserRow
import unnamed.Type1900TeaserFlowContent
import unnamed.Type194TeaserFlowContent
import unnamed.Type222TeaserItem
import unnamed.Type50FailureImage
import unnamed.Type50LoadingImage
import unnamed.Type610TeaserContent
import unnamed.Type86Teaser
import unnamed.Type900TeaserWebViewClient
import unnamed.TypeDfpTeaser
import unnamed.shareOverlayVisible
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
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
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
import androidx.lifecycle.Observer
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.obradex.R
import com.renvevik.activities.NewMainActivity
import com.renvevik.controller.Preferences
import com.renvevik.data.model.AbTestArticlesRequestBody
import com.renvevik.data.model.PersonalArticlesExcludedRequestBody
import com.renvevik.data.remote.SectionData
import com.renvevik.fragments.LimitedOfferObject
import com.renvevik.activities.GlobalActivity
import com.renvevik.objects.SectionListItem
import com.renvevik.util.ViewUtilNew
import com.renvevik.fragments.SectionPageFragmentCompose
import com.renvevik.objects.AdUnit
import com.renvevik.objects.Article
import com.renvevik.objects.ArticlesList
import com.renvevik.objects.RecommendedArticle
import com.renvevik.objects.SectionTeasersData
import com.renvevik.objects.Stock
import com.renvevik.objects.finance.FinanceAsset
import com.renvevik.objects.finance.FinanceObject
import com.renvevik.util.DataUtil
import com.renvevik.util.FileUtil
import com.renvevik.util.Utils
import com.renvevik.viewmodel.FinanceViewModel
import com.renvevik.viewmodel.GetArticlesViewModel
import com.renvevik.viewmodel.MySectionViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppThemeColors
import unnamed.mainFontFamily
import unnamed.mainDirection
import unnamed.TeaserSpace
import unnamed.Type112Teaser
import unnamed.Type12Teaser
import unnamed.Type15Teaser

/**
 * Its state objects are created here and passed by reference, so the network callbacks started
 * from setData write into the same MutableState instances that teasersList reads, and each write
 * recomposes the list. Two flags are easy to confuse: the isHp argument only reaches
 * sectionGetData as refreshLists, while the home-page layout in teasersList uses isHomePage, which
 * is derived from url.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SectionFragment(
    fragment: SectionPageFragmentCompose? = null,
    url: String,
    getArticlesViewModel: GetArticlesViewModel,
    mySectionViewModel: MySectionViewModel,
    financeViewModel: FinanceViewModel,
    topPaddingPx: Int = 0,
    isHp: Boolean = false,
    isVisibleToUser: Boolean,
    refreshData: MutableState<Boolean>,
    showLimitedOfferBanner: MutableState<Boolean>,
    limitedOfferObject: LimitedOfferObject?,
    onLimitedOfferButton:()-> Unit,
    onFinanceRowClick: (FinanceAsset) -> Unit
) {
    // This is null when no fragment is given; sectionGetData then loads nothing and teasersList
    // draws nothing, so any content needs a fragment.
    val activity = fragment?.requireActivity()
    var counter: Int
    // This caps how many article ids personalArticleSection puts in the exclude list sent with the
    // personal and A/B-test requests. With 15, an id is added only while the list holds at most
    // 14, so at most 15 ids are sent.
    counter = 15
    // setData and the later personal, A/B-test and stock callbacks assign a new SectionTeasersData
    // here, and teasersList renders whichever value was assigned last.
    val sectionTeasersData = remember { mutableStateOf(SectionTeasersData()) }
    // marketArticleSection fills this from FinanceViewModel.getFinanceData, and its assets feed
    // the finance list rows in SectionRow.
    val financeData = remember { mutableStateOf(ArrayList<FinanceObject>()) }
    // This starts true, and the personal-list and A/B-test requests set it back to false when
    // their LiveData emits, even when the emitted list is null.
    val isPersonalListLoading = remember { mutableStateOf(true) }
    // The scroll collector in teasersList writes this, and the status bar strip drawn over the
    // list reads it.
    val statusBarColor = remember { mutableStateOf(Color.Transparent) }
    // This decides the home-page layout: the offer banner, the sticky market bar, no top padding
    // and a status bar strip that stays transparent.
    val isHomePage = (url == Utils.getHomePageUrl(activity?.resources, true))
    // Both the state objects, which callbacks write to later, and their current values, which this
    // composition renders, are passed down.
    teasersList(
        activity = activity,
        topPaddingPx = topPaddingPx,
        fragment = fragment,
        url = url,
        model = getArticlesViewModel,
        isHpRefresh = isHp,
        id = url,
        sectionTeasersData = sectionTeasersData,
        counter = counter,
        isPersonalListLoading = isPersonalListLoading,
        financeViewModel = financeViewModel,
        financeData = financeData,
        mySectionViewModel = mySectionViewModel,
        statusBarColor = statusBarColor,
        data = sectionTeasersData.value,
        itemsList = financeData.value,
        isHp = isHomePage,
        isVisibleToUser = isVisibleToUser,
        showLimitedOfferBanner =  showLimitedOfferBanner ,
        limitedOfferObject =  limitedOfferObject,
        onLimitedOfferButton = onLimitedOfferButton,
        onFinanceRowClick = onFinanceRowClick
    )
    // Keyed on Unit, the initial load runs once each time this composable enters composition and
    // is not repeated on recomposition. Passing shouldRefreshData false lets sectionGetData use a
    // cached file that DataUtil.toUpdateFile does not flag.
    LaunchedEffect(key1 = Unit) {
        sectionGetData(
            activity = activity,
            url = url,
            getArticlesViewModel = getArticlesViewModel,
            fragment = fragment,
            refreshLists = isHp,
            id = url,
            sectionTeasersData = sectionTeasersData,
            counter = counter,
            isPersonalListLoading = isPersonalListLoading,
            financeViewModel = financeViewModel,
            itemsList = financeData,
            shouldRefreshData = false
        )
    }
    // The forced reload is composed only while refreshData is true. Its Unit-keyed effect starts
    // when the flag turns true, and it does not run again until the flag has been false for a
    // composition and then turns true again.
    if(refreshData.value){
        LaunchedEffect(key1 = Unit) {
            sectionGetData(
                activity = activity,
                url = url,
                getArticlesViewModel = getArticlesViewModel,
                fragment = fragment,
                refreshLists = isHp,
                id = url,
                sectionTeasersData = sectionTeasersData,
                counter = counter,
                isPersonalListLoading = isPersonalListLoading,
                financeViewModel = financeViewModel,
                itemsList = financeData,
                shouldRefreshData = true
            )
        }
    }

}

/**
 * Draws the limited-offer strip shown at the top of the home page list: the title and subtitle in
 * one centred text over a radial gradient, followed by a rounded button that calls
 * onLimitedOfferButton.
 */
@Composable
fun LimitedOfferBanner(data: LimitedOfferObject, onLimitedOfferButton:()-> Unit ) {
    // The banner is laid out right to left, whatever layout direction surrounds it.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        val context = LocalContext.current
        val configuration = LocalConfiguration.current
        // The screen width is converted to pixels because the gradient's centre and radius are
        // given in pixels.
        val screenWidthPx = with(LocalDensity.current) { configuration.screenWidthDp.dp.roundToPx() }
        // Dark mode picks the darker colour pair. Both gradients are centred at the top middle of
        // the screen with a radius of 80% of its width, so on a 1080 px wide screen the centre is
        // (540, 0) and the radius is 864 px.
        val brush = if (Utils.needToActivateDarkMode(context))
            Brush.radialGradient(
                colors = listOf(Color(0xFF134FB0), Color(0xFF050505)),
                center = Offset(screenWidthPx.toFloat() / 2, 0f),
                radius = screenWidthPx.toFloat() * 0.8f
            )
        else
            Brush.radialGradient(
                colors = listOf(Color(0xFFE7EFFC), Color(0xFFF9F9F9)),
                center = Offset(screenWidthPx.toFloat() / 2, 0f),
                radius = screenWidthPx.toFloat() * 0.8f
            )
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().background(brush)
                .padding(horizontal = 15.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only the title span is bold; the subtitle follows after one space in the text's
            // normal weight, and the whole text is capped at four lines.
            val annotatedString = buildAnnotatedString {
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(data.title)
                }
                append(" " + data.subtitle)
            }

            Text(
                text = annotatedString,
                modifier = Modifier.padding(top = 35.dp),
                color = AppThemeColors(context) {}.teaserTitleColor,
                fontSize = dpToSp(24.dp),
                textAlign = TextAlign.Center,
                lineHeight = dpToSp(32.dp),
                fontWeight = FontWeight.Normal,
                fontFamily = mainFontFamily,
                maxLines = 4
            )
            // Modifier order matters here. The padding comes before the clip, so the clipped,
            // coloured and clickable area is only the rounded pill and not the 12 and 16 dp
            // margins around it.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = 12.dp, bottom = 16.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color(0xFFF7B439))
                    .clickable { onLimitedOfferButton() }
            ) {
                // No text colour is set on the label, so it takes the default content colour from
                // the surrounding theme.
                Text(
                    text = data.button,
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 5.dp),
                    fontSize = dpToSp(16.dp),
                    textAlign = TextAlign.Center,
                    lineHeight = dpToSp(24.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = mainFontFamily
                )
            }
        }
    }
}

/**
 * Loads a section either from its cached file or through GetArticlesViewModel.getSectionData, and
 * hands the result to setData. The cache is used only when no refresh is forced,
 * DataUtil.toUpdateFile returns false and the url is not the home page, so the home page is
 * requested on every call. A network result is written back to the file only when shouldUpdateData
 * was set on the way to the request.
 */
private fun sectionGetData(
    activity: FragmentActivity?,
    url: String,
    getArticlesViewModel: GetArticlesViewModel,
    fragment: SectionPageFragmentCompose?,
    refreshLists: Boolean,
    id: String,
    sectionTeasersData: MutableState<SectionTeasersData>,
    counter: Int,
    isPersonalListLoading: MutableState<Boolean>,
    financeViewModel: FinanceViewModel,
    itemsList: MutableState<ArrayList<FinanceObject>>,
    shouldRefreshData: Boolean
){
    // Without an activity nothing is loaded, and the state keeps its previous value.
    if(activity != null) {
        var shouldUpdateData = false
        // Each url gets its own file name, with every slash turned into a dash: a url of
        // /news/world gives the resource prefix followed by -news-world.
        val sectionDataFileName =
            activity.getString(R.string.section_data_filename) + url.replace(Regex("/"), "-")
        //Get data from file and set it, otherwise get the data by API call and, if needed, update also the file
        val needToUpdate = DataUtil.toUpdateFile(
            activity, true, sectionDataFileName,
            activity.getString(R.string.file_refresh_minutes).toInt()
        )
        val isHp = url == Utils.getHomePageUrl(activity.resources, true)
        // On the cache path, a stored SectionData is shown and no request is made. A missing file,
        // or an object of another type, falls through to the request with shouldUpdateData set, so
        // the fresh data replaces the file.
        if (!shouldRefreshData && !needToUpdate && !isHp) {
            val oldData = FileUtil.readObject(activity, sectionDataFileName)
            if (oldData != null && oldData is SectionData) {
                setData(
                    fragment,
                    refreshLists,
                    getArticlesViewModel,
                    id,
                    url,
                    sectionTeasersData,
                    counter,
                    isPersonalListLoading,
                    activity,
                    financeViewModel,
                    itemsList,
                    activity,
                    oldData
                )
                return
            }
            //No valid file - retrieve the data from the API call and save it
            shouldUpdateData = true
        } else if (shouldRefreshData || needToUpdate && !isHp) {
            // Precedence makes this condition shouldRefreshData || (needToUpdate && !isHp). For
            // the home page without a forced refresh, both parts are false, so its data is fetched
            // but not written to the file; a forced refresh writes the file for any url.
            shouldUpdateData = true //in order to update also the file
        }
        // The fragment must be non-null whenever activity is. The observer is tied to the
        // fragment's view lifecycle, so it stops receiving data once that view is destroyed.
        getArticlesViewModel.getSectionData(fragment!!.requireContext(), url)
            .observe(
                fragment.viewLifecycleOwner,
                Observer { sectionData: SectionData? ->
                    //Save the data in a file if needed and also show the updated data
                    if (sectionData != null && sectionData.main != null) {
                        // A failed write is ignored, so the fetched data is still shown below.
                        try {
                            if (shouldUpdateData) {
                                FileUtil.writeObject(activity, sectionDataFileName, sectionData)
                            }
                        } catch (e: Exception) {
                        }
                        // Only emissions with a non-null main list reach setData, which
                        // dereferences that list.
                        setData(
                            fragment,
                            refreshLists,
                            getArticlesViewModel,
                            id,
                            url,
                            sectionTeasersData,
                            counter,
                            isPersonalListLoading,
                            activity,
                            financeViewModel,
                            itemsList,
                            activity,
                            sectionData
                        )
                    }
                })
    }
}

/**
 * Draws the section as a swipe-to-refresh LazyColumn of SectionRow items over the page background,
 * with a status bar strip on top. Nothing is drawn while there is no activity or the item list is
 * empty, but the two effects after the Box still run. Pulling to refresh calls sectionGetData with
 * a forced reload. Collectors on the list state keep the status bar colour and the sticky market
 * bar flag up to date, and the effect at the end acts on scroll-to-top requests.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun teasersList(
    activity: FragmentActivity?,
    topPaddingPx: Int,
    fragment: SectionPageFragmentCompose?,
    url: String,
    model: GetArticlesViewModel,
    isHpRefresh: Boolean,
    id: String,
    sectionTeasersData: MutableState<SectionTeasersData>,
    counter: Int,
    isPersonalListLoading: MutableState<Boolean>,
    financeViewModel: FinanceViewModel,
    financeData: MutableState<ArrayList<FinanceObject>>,
    mySectionViewModel: MySectionViewModel,
    statusBarColor: MutableState<Color>,
    data: SectionTeasersData,
    itemsList: ArrayList<FinanceObject>,
    isHp: Boolean,
    isVisibleToUser: Boolean,
    showLimitedOfferBanner: MutableState<Boolean>,
    limitedOfferObject: LimitedOfferObject?,
    onLimitedOfferButton:()-> Unit,
    onFinanceRowClick: (FinanceAsset) -> Unit,

    ) {
    // This drives the refresh spinner. The effect keyed on it clears it about one second after it
    // is set, whatever the request does.
    val isRefreshing = remember { mutableStateOf(false) }
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing.value)
    val context = LocalContext.current
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Point to the financeRowPosition
    val marketBarItemIndex = remember { Ref.IntRef().apply { element = -1 } }
    // The collector below sets this flag, and it is passed only to the market bar's SectionRow.
    val isMarketBarTopSticky = remember { mutableStateOf(false) }
    // Each composition gives the current data a new, empty videos map before the rows pass it to
    // Type173Teaser.
    data.videosMap = hashMapOf()
    // The activity is needed here for the background colour and for the padding conversion.
    if (activity != null && data.items.isNotEmpty())
        // On the home page the list starts at the very top, under the status bar strip; other
        // sections are pushed down by topPaddingPx, converted to dp.
        Box(
            modifier = if (isHp)
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(color = AppThemeColors(activity) {}.bgColors.mainBgColor)
            else
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(color = AppThemeColors(activity) {}.bgColors.mainBgColor)
                    .padding(top = Utils.convertPixelsToDp(topPaddingPx, activity).dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The connection state is updated and the spinner flag set before the reload starts;
            // the cast requires the activity to be a NewMainActivity.
            SwipeRefresh(
                state = swipeRefreshState,
                onRefresh = {
                    (activity as NewMainActivity).isConnectedState().value =
                        Utils.isOnline(activity)
                    isRefreshing.value = true
                    sectionGetData(
                        activity = activity,
                        url = url,
                        getArticlesViewModel = model,
                        fragment = fragment,
                        refreshLists = isHpRefresh,
                        id = id,
                        sectionTeasersData = sectionTeasersData,
                        counter = counter,
                        isPersonalListLoading = isPersonalListLoading,
                        financeViewModel = financeViewModel,
                        itemsList = financeData,
                        shouldRefreshData = true
                    )
                },
            ) {
                LazyColumn(
                    state = listState
                ) {
                    // The banner needs the home-page layout, the caller's show flag and a non-null
                    // offer object. A sticky offer stays pinned at the top until a later sticky
                    // header, such as the market bar, takes its place.
                    if(isHp && showLimitedOfferBanner.value && limitedOfferObject != null){
                        if(limitedOfferObject.isSticky){
                            stickyHeader {
                                LimitedOfferBanner(data = limitedOfferObject,onLimitedOfferButton)
                            }
                        }else{
                            item {
                                LimitedOfferBanner(data = limitedOfferObject,onLimitedOfferButton)
                            }
                        }
                    }
                    // Items are emitted in data.items order, and index is the position in
                    // data.items, not counting the banner.
                    data.items.forEachIndexed { index, sectionItem ->
                        //If it's finance row we need to keep its position
                        if (isHp && sectionItem.article?.type == "222") {
                            // This records where the market bar item sits, so the collector below
                            // can tell when the list has been scrolled to it; with several such
                            // items, the last index wins.
                            marketBarItemIndex.element = index
                            sectionItem.article?.showStockMarketBar
                            // The market bar becomes a sticky header, so it stays at the top once
                            // the list scrolls past it.
                            stickyHeader {
                                // The sticky row gets the default index, isHp and loading flag,
                                // and is the only row that receives isMarketBarTopSticky.
                                SectionRow(
                                    item = sectionItem,
                                    data = data,
                                    context = context,
                                    fragment = fragment,
                                    mySectionViewModel = mySectionViewModel,
                                    getArticlesViewModel = model,
                                    financeData = itemsList,
                                    url = url,
                                    isVisibleToUser = isVisibleToUser,
                                    isMarketBarTopSticky = isMarketBarTopSticky,
                                    onFinanceRowClick = onFinanceRowClick
                                )
                            }
                        } else {
                            // Every other item, and every item on a page other than the home page,
                            // becomes a plain item.
                            item {
                                SectionRow(
                                    item = sectionItem,
                                    index = index,
                                    isHp = isHp,
                                    isPersonalListLoading = isPersonalListLoading,
                                    data = data,
                                    context = context,
                                    fragment = fragment,
                                    mySectionViewModel = mySectionViewModel,
                                    getArticlesViewModel = model,
                                    financeData = itemsList,
                                    url = url,
                                    isVisibleToUser = isVisibleToUser,
                                    onFinanceRowClick = onFinanceRowClick
                                )
                            }
                        }
                    }
                }
                // If a scroll-to-top request is already pending when the list first appears, the
                // list jumps to the first item right away.
                LaunchedEffect(Unit) {
                    if (fragment != null && fragment.scrollToTopState.value) {
                        listState.scrollToItem(0)
                    }
                }
                // Status bar background follows the scroll position
                LaunchedEffect(listState) {
                    // Any position past the very top counts as scrolled: item 0 moved by one
                    // pixel, or any later first item, gives true. snapshotFlow emits only when
                    // this boolean changes.
                    snapshotFlow { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0 }
                        .collect { isScrolled ->
                            if (fragment != null) {
                                // Outside the home page, the strip turns white once the list is
                                // scrolled and goes back to transparent at the top. On the home
                                // page it stays transparent, and with no fragment the colour is
                                // left unchanged.
                                statusBarColor.value = if (isScrolled && !isHp) Color.White else Color.Transparent
                            }
                        }
                }
                // The market bar sticks to the top once it is scrolled to
                LaunchedEffect(listState) {
                    // marketBarItemIndex is remembered and rewritten while the items are laid out,
                    // so this collector reads the index from the latest pass; it stays -1 when no
                    // item of type "222" exists, which keeps the bar from sticking.
                    snapshotFlow { listState.firstVisibleItemIndex }
                        .collect { firstVisibleIndex ->
                            isMarketBarTopSticky.value =
                                isHp && marketBarItemIndex.element >= 0 && firstVisibleIndex >= marketBarItemIndex.element
                        }
                }
            }
            // Background for the transparent status bar
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                // The strip is drawn after the SwipeRefresh in the same Box, so it sits over the
                // top of the list. Its height is the status bar height, converted from pixels to
                // dp.
                Spacer(
                    modifier = Modifier
                        .height(Utils.convertPixelsToDp(Utils.getStatusBarHeight(context), context).dp)
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                        .background(color = statusBarColor.value)
                )
            }
        }
    // This runs each time the flag changes. When the flag is true, it refreshes the connection
    // state, keeps the spinner for one second and then clears it, so the spinner does not wait for
    // the data.
    LaunchedEffect(isRefreshing.value) {
        if (isRefreshing.value) {
            (activity as NewMainActivity).isConnectedState().value = Utils.isOnline(activity)
            delay(1000L)
            isRefreshing.value = false
        }
    }
    // Keyed on the request flag, this acts each time the flag turns true; the flag is not reset
    // here.
    fragment?.let {
        LaunchedEffect(it.scrollToTopState.value) {
            if (it.scrollToTopState.value)
                // Launching in the remembered scope lets the scroll finish even if the key changes
                // again and this effect is cancelled.
                scope.launch {
                    scrollToTop(listState, it)
                }
        }
    }
}

/**
 * Jumps to the first item without animation.
 */
private suspend fun scrollToTop(listState: LazyListState, fragment: SectionPageFragmentCompose) {
    listState.scrollToItem(0)
}

//This method sets the section data, including the personal lists and the market rows
private fun setData(
    fragment: SectionPageFragmentCompose?,
    refreshLists: Boolean,
    model: GetArticlesViewModel,
    id: String,
    url: String,
    sectionTeasersData: MutableState<SectionTeasersData>,
    counter: Int,
    isPersonalListLoading: MutableState<Boolean>,
    activity: FragmentActivity,
    financeViewModel: FinanceViewModel,
    itemsList: MutableState<ArrayList<FinanceObject>>,
    context: FragmentActivity,
    sectionData: SectionData
) {
    // Builds the first SectionTeasersData from the section's lists. When a fragment is present, it
    // then starts the personal and stock requests, whose callbacks later replace that data with
    // rebuilt copies.
    val mainList = sectionData.main!!
    DataUtil.updateListsAndArticles(fragment, mainList, refreshLists, model)
    // The flat article list of all lists is used both for the ads maps and as the article list of
    // the data published below.
    val articles = Utils.setFullSectionArticlesList(mainList)

    //For binge list set the binge articles
    if (fragment?.fullBingeArticles != null && !fragment.fullBingeArticles.isEmpty()) {
        // This runs only when the fragment holds a non-empty binge list.
        DataUtil.getBingeSectionData(
            fragment,
            url,
            fragment.fullBingeArticles
        )
    }

    //Set the header title if it was empty
    if ((fragment?.name == null || fragment.name == "") && mainList.size > 0) {
        // The header falls back to the first list's title; with no fragment, the title is read but
        // nothing is set.
        val name = mainList[0].title
        if (name != null) {
            fragment?.setHeaderName(name)
        }
    }

    //Set ads list
    val adsManagerMap = HashMap<String, AdManagerAdView>()
    // Both maps are created once per setData call and handed to the personal and market steps as
    // well, so their later callbacks fill and publish these same map instances.
    val adManagerUnitMap = HashMap<String, AdUnit>()
    setAdsLists(context, articles!!, adsManagerMap, adManagerUnitMap, id)
    //Set the sections list
    val sectionItems = Utils.setSectionItemsList(sectionData.main, true)

    //In case of not payer, mark the articles of the blocked lists
    if (!Preferences.getInstance().isPayer) {
        // For non-payers, every article of a list that has a blocker is marked as not for all and
        // given that list's blocker. Lists without articles are skipped, and an exception stops
        // the marking at the point it reached.
        try {
            mainList.forEach {
                if (it.blocker != null && it.articles != null) {
                    it.articles!!.forEach{ article ->
                        article.isForAll = false
                        article.blocker = it.blocker
                    }
                }
            }
        } catch (_: Exception) {

        }
    }
    // Set the whole data
    sectionTeasersData.value = SectionTeasersData(sectionItems!!, articles, adsManagerMap, adManagerUnitMap)

    // Without a fragment, neither the personal and A/B-test requests nor the stock request is
    // started.
    if (fragment != null) {
        //For personal section only, get the data of MyLists and if success set the articles list and also the ads list
        personalArticleSection(
            fragment,
            mainList,
            model,
            activity,
            id,
            sectionTeasersData,
            counter,
            isPersonalListLoading,
            adsManagerMap,
            adManagerUnitMap
        )

        //Retrieve stock financial data and set the relevent list or rows
        marketArticleSection(
            financeViewModel,
            itemsList,
            sectionTeasersData,
            context,
            mainList,
            articles,
            adsManagerMap,
            adManagerUnitMap
        )
    }
}

/**
 * Builds a comma-separated list of article ids already on the page. It then starts one request for
 * each htzPersonalList list that has a non-blank typesMapping and a listId, and one for each
 * htzListsAbTest list with a testId. Each matching list turns isPersonalListLoading on before its
 * request. Any exception ends the method quietly, including one thrown while a request is being
 * started.
 */
private fun personalArticleSection(
    fragment: SectionPageFragmentCompose,
    mainList: java.util.ArrayList<ArticlesList>,
    model: GetArticlesViewModel,
    activity: FragmentActivity,
    id: String,
    sectionTeasersData: MutableState<SectionTeasersData>,
    counter: Int,
    isPersonalListLoading: MutableState<Boolean>,
    adsManagerMap: HashMap<String, AdManagerAdView>,
    adManagerUnitMap: HashMap<String, AdUnit>
){
    try {
        //Build the exclude articles list to pass it to the service
        val excludeArticles = arrayListOf<String?>()
        // Ids are taken list by list in page order, so the first lists on the page fill the cap
        // first.
        mainList.forEach {
            // A list whose articles are null adds nothing.
            it.articles?.forEach {
                // An article is added only when its id and type are non-null, its type is not 80,
                // 81, 96 or 86, and fewer than counter ids are stored. With counter at 15, the
                // sixteenth eligible id and any after it are dropped.
                if (it.id != null && excludeArticles.size <= counter - 1 && it.type != null &&
                    !it.type.equals("80") && !it.type.equals("81") && !it.type.equals("96") && !it.type.equals("86")
                ) {
                    excludeArticles.add(it.id)
                }
            }
        }

        //Find the personal and AB test lists to retrieve their articles
        mainList.forEach {
            if (it.type.equals("htzPersonalList")) {
                isPersonalListLoading.value = true
                if (it.typesMapping != null && it.typesMapping!!.trim() != "") {
                    val typesMapping = it.typesMapping
                    val listId = it.listId
                    if (listId != null && typesMapping != null) {
                        // The exclude list is joined with commas, so ids a1 and b2 are sent as
                        // a1,b2.
                        fetchHomePagePersonalArticles(
                            getArticlesViewModel = model,
                            fragmentPersonalArticlesLoading = isPersonalListLoading,
                            activity = activity,
                            id = id,
                            sectionTeasersData = sectionTeasersData,
                            fragment = fragment,
                            mainList = mainList,
                            listId = listId,
                            typesMapping = typesMapping,
                            adsManagerMap = adsManagerMap,
                            adManagerUnitMap = adManagerUnitMap,
                            excludePersonalArticlesList = excludeArticles.joinToString(",")
                        )
                    }
                }
            }
            else if (it.type.equals("htzListsAbTest")) {
                isPersonalListLoading.value = true
                val testId = it.testId
                if (testId != null) {
                    // The A/B-test list follows the same pattern, keyed by testId instead of
                    // listId and typesMapping.
                    fetchAbTestArticles(
                        getArticlesViewModel = model,
                        fragmentPersonalArticlesLoading = isPersonalListLoading,
                        activity = activity,
                        id = id,
                        sectionTeasersData = sectionTeasersData,
                        fragment = fragment,
                        mainList = mainList,
                        testId = testId,
                        adsManagerMap = adsManagerMap,
                        adManagerUnitMap = adManagerUnitMap,
                        excludePersonalArticlesList = excludeArticles.joinToString(",")
                    )
                }
            }
        }
    }catch (_: Exception){

    }
}

//Get Personalized article list
private fun fetchHomePagePersonalArticles(
    getArticlesViewModel: GetArticlesViewModel,
    fragmentPersonalArticlesLoading: MutableState<Boolean>,
    activity: FragmentActivity,
    id: String,
    sectionTeasersData: MutableState<SectionTeasersData>,
    fragment: SectionPageFragmentCompose,
    mainList: ArrayList<ArticlesList>,
    listId: String,
    typesMapping: String,
    adsManagerMap: HashMap<String, AdManagerAdView>,
    adManagerUnitMap: HashMap<String, AdUnit>,
    excludePersonalArticlesList: String
) {
    // The request body carries the list id, the stored user id, the types mapping, the fixed
    // placement appHomepage and the exclude string.
    val postData = PersonalArticlesExcludedRequestBody(
        listId,
        Preferences.getInstance().userId,
        typesMapping,
        "appHomepage",
        excludePersonalArticlesList
    )
    // Stage mode selects the stage address from the resources; otherwise the regular one is used.
    val url =
        if (Utils.isStageMode()) fragment.requireContext().getString(R.string.stage_hp_personal_list_url) else fragment.requireContext().getString(R.string.hp_personal_list_url)
    getArticlesViewModel.getPersonalArticlesListWithExclude(
        fragment.requireContext(),
        url,
        postData
    )
        .observe(fragment.viewLifecycleOwner, Observer { personalList: ArrayList<RecommendedArticle>? ->
            fragmentPersonalArticlesLoading.value = false
            // The loading flag is cleared on every emission, before a null list is ignored.
            if (personalList != null)
                try {
                    val recommendedArticlesConverted =
                        Utils.convertHomePageRecommendedArticles(
                            fragment.resources,
                            personalList
                        )
                    if (recommendedArticlesConverted != null) {
                        // Every list of type htzPersonalList gets the same converted articles,
                        // each tagged with that list's title and listId and marked as personal and
                        // as coming from recommendations.
                        mainList.forEach {
                            if (it.type == "htzPersonalList") {
                                recommendedArticlesConverted.forEach{ article ->
                                    article.wrapperName = it.title
                                    article.listId = listId
                                    article.personalList = true
                                    article.isFromRecommendations = true
                                }
                                it.articles = recommendedArticlesConverted
                            }
                        }
                        // The flat list and the items are rebuilt from the updated mainList, so
                        // the other lists keep their articles while the personal list takes the
                        // new ones.
                        val personalListArticles =
                            Utils.setFullSectionArticlesList(
                                mainList
                            )
                        //After getting personalized articles, set the ads list properly
                        if (personalListArticles != null) {
                            // setAdsLists receives the same maps that setData filled, now together
                            // with the merged article list.
                            setAdsLists(
                                activity,
                                personalListArticles,
                                adsManagerMap,
                                adManagerUnitMap,
                                id
                            )
                        }
                        //Set the sections list
                        val items = Utils.setSectionItemsList(
                            mainList,
                            true
                        )
                        // The data is published only when the flat list is non-null. If the
                        // section list is null, items!! throws, the catch below swallows it, and
                        // the previous data stays on screen.
                        if (personalListArticles != null) {
                            sectionTeasersData.value =
                                SectionTeasersData(
                                    items!!,
                                    personalListArticles,
                                    adsManagerMap,
                                    adManagerUnitMap
                                )
                        }
                    }

                } catch (_: Exception) {
                }
        })
}

//Get AbTest list data
private fun fetchAbTestArticles(
    getArticlesViewModel: GetArticlesViewModel,
    fragmentPersonalArticlesLoading: MutableState<Boolean>,
    activity: FragmentActivity,
    id: String,
    sectionTeasersData: MutableState<SectionTeasersData>,
    fragment: SectionPageFragmentCompose,
    mainList: java.util.ArrayList<ArticlesList>,
    testId: String,
    adsManagerMap: HashMap<String, AdManagerAdView>,
    adManagerUnitMap: HashMap<String, AdUnit>,
    excludePersonalArticlesList: String
) {
    // Unlike the personal request, this body has no types mapping, and the converted articles are
    // not given a listId.
    val abTestRequestBody = AbTestArticlesRequestBody(
        testId,
        Preferences.getInstance().userId,
        "appHomepage",
        excludePersonalArticlesList,
    )
    val url =
        if (Utils.isStageMode()) fragment.getString(R.string.stage_ab_test_list_url) else fragment.getString(
            R.string.ab_test_list_url
        )
    getArticlesViewModel.getPersonalAbListWithExclude(
        fragment.requireContext(),
        url,
        abTestRequestBody
    )
        .observe(fragment.viewLifecycleOwner, Observer { personalList: ArrayList<RecommendedArticle>? ->
            fragmentPersonalArticlesLoading.value = false
            // As with the personal request, a null list only clears the loading flag.
            if (personalList != null)
                try {
                    val recommendedArticlesConverted =
                        Utils.convertHomePageRecommendedArticles(
                            fragment.resources,
                            personalList
                        )
                    if (recommendedArticlesConverted != null) {
                        mainList.forEach {
                            // Each htzListsAbTest list receives the same converted articles,
                            // tagged with that list's title.
                            if (it.type == "htzListsAbTest") {
                                recommendedArticlesConverted.forEach{ article ->
                                    article.wrapperName = it.title
                                    article.personalList = true
                                    article.isFromRecommendations = true
                                }
                                it.articles = recommendedArticlesConverted
                            }
                        }
                        val personalListArticles =
                            Utils.setFullSectionArticlesList(
                                mainList
                            )
                        //After getting personalized articles, set the ads list properly
                        if (personalListArticles != null) {
                            setAdsLists(
                                activity,
                                personalListArticles,
                                adsManagerMap,
                                adManagerUnitMap,
                                id
                            )
                        }
                        //Set the sections list
                        val items = Utils.setSectionItemsList(
                            mainList,
                            true
                        )
                        if (personalListArticles != null) {
                            sectionTeasersData.value = SectionTeasersData(
                                items!!,
                                personalListArticles,
                                adsManagerMap,
                                adManagerUnitMap
                            )
                        }
                    }

                } catch (_: Exception) {
                }
        })
}

/**
 * Loads the finance list data, gathers the stocks of every type 222 article and asks
 * FinanceViewModel for their market data. When stockListData emits, each type 222 article gets the
 * emitted stocks and the flag that shows the market bar, the listed teaser types get the flag too,
 * and a rebuilt SectionTeasersData is published. The articles argument is used only when the
 * rebuilt flat list is null.
 */
private fun marketArticleSection(
    financeViewModel: FinanceViewModel,
    itemsList: MutableState<ArrayList<FinanceObject>>,
    sectionTeasersData: MutableState<SectionTeasersData>,
    activity: FragmentActivity,
    mainList: java.util.ArrayList<ArticlesList>,
    articles: java.util.ArrayList<Article> = arrayListOf(),
    adsManagerMap: HashMap<String, AdManagerAdView>,
    adManagerUnitMap: HashMap<String, AdUnit>
) {
    //Retrieve financial data
    val financeData = financeViewModel.getFinanceData(activity)
    // A null result keeps the finance data already in the state.
    if (financeData != null) {
        itemsList.value = financeData
    }
    // Stocks are collected in page order, duplicates included, across all type 222 articles. An
    // exception stops the collecting, and the stocks gathered so far are still requested.
    val stockIdList = arrayListOf<Stock>()
    try {
        mainList.forEach {
            if (it.articles != null) {
                it.articles!!.forEach{ article ->
                    if (article.type == "222") {
                        if (article.stocks != null) {
                            article.stocks!!.forEach{stock -> stockIdList.add(stock)
                            }
                        }
                    }
                }
            }
        }
    }
    catch (_:Exception){

    }
    // The request is made even when no stocks were found, and its result arrives through
    // stockListData.
    financeViewModel.fetchMarketData(stockIdList)
    //Set the stock data
    val stocksMarketData = financeViewModel.stockListData
    // The observer is bound to the activity lifecycle, not the fragment view; each setData call
    // replaces the observer it registered earlier for the same section state.
    replaceStockObserver(stocksMarketData, activity, sectionTeasersData, Observer { stocks->
        try {
            // A null emission changes nothing.
            if (stocks!= null){
                mainList.forEach {
                    it.articles?.forEach{ article ->
                        if (article.type=="222"){
                            // Each type 222 article receives the whole emitted list, not only the
                            // stocks it listed before.
                            article.stocks = stocks
                            article.showStockMarketBar = true
                        }
                        // These teaser types also get the market bar flag, but their stocks are
                        // left unchanged.
                        if (article.type in listOf("10", "101", "210","211","310","410","411","103","1030","610","611","710","711")){
                            article.showStockMarketBar = true
                        }
                    }
                }
                val items = Utils.setSectionItemsList(
                    mainList,
                    true
                )
                // The articles list is rebuilt from mainList, so personal lists merged earlier are
                // kept.
                sectionTeasersData.value = SectionTeasersData(items!!, Utils.setFullSectionArticlesList(mainList) ?: articles, adsManagerMap, adManagerUnitMap)
            }
        }catch (_:Exception){}
    })
}

/**
 * Remembers the last stock observer registered for each section state. Keys are held weakly, so an
 * entry disappears once its MutableState is no longer referenced. The observer is held weakly too,
 * and stays reachable through the LiveData it is registered with.
 */
private val stockObservers = WeakHashMap<MutableState<SectionTeasersData>, WeakReference<Observer<*>>>()

/**
 * Keeps one stock observer per section state: the earlier observer stored for the key is removed
 * before the new one is stored and registered. Repeated loads of a section therefore do not stack
 * observers, each of which would publish its own SectionTeasersData.
 */
private fun <T> replaceStockObserver(
    liveData: LiveData<T>,
    owner: LifecycleOwner,
    key: MutableState<SectionTeasersData>,
    observer: Observer<T>
) {
    // The cast is unchecked; the only caller here passes stockListData for every key, so the
    // stored observer has the matching type.
    @Suppress("UNCHECKED_CAST")
    (stockObservers[key]?.get() as? Observer<T>)?.let { liveData.removeObserver(it) }
    // The new observer is stored before observe is called. If the LiveData already holds a value,
    // observe delivers it once the owner is at least started.
    stockObservers[key] = WeakReference(observer)
    liveData.observe(owner, observer)
}

/**
 * One row of a section: the teaser of its article, chosen by the article's type (the regular card
 * for types without a card of their own); a tap opens the article and a long press its share
 * layout. A list's row shows its title, other rows without an article only their space.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
fun SectionRow(
    item: SectionListItem,
    index: Int = 0,
    isHp: Boolean = false,
    isPersonalListLoading: MutableState<Boolean>? = null,
    data: SectionTeasersData,
    context: Context,
    fragment: SectionPageFragmentCompose?,
    mySectionViewModel: MySectionViewModel,
    getArticlesViewModel: GetArticlesViewModel,
    financeData: ArrayList<FinanceObject>,
    url: String,
    isVisibleToUser: Boolean,
    isMarketBarTopSticky: MutableState<Boolean>? = null,
    onFinanceRowClick: (FinanceAsset) -> Unit,
) {
    val article = item.article
    // Pages whose context is not a GlobalActivity get an empty page type for the click handlers.
    val pageType = (context as? GlobalActivity)?.getPageType() ?: ""
    val title = item.title
    // A row with no article but a title is a list header. A row with neither, or a row with an
    // article but no fragment, falls through to the space below.
    if (article == null && title != null) {
        // A list's title opens the list's link when it has one; the finance list also shows the home
        // finance data, an asset's tap its finance page (the older SectionPagetAdapter's finance view)
        Column {
            CompositionLocalProvider(LocalLayoutDirection provides mainDirection) {
                // The title is clickable only when the item has a non-blank link, and the click
                // passes the link, the title, the section url and the page type.
                Text(title, Modifier.fillMaxWidth().clickable(enabled = !item.link.isNullOrBlank()) { onClickSectionTitle(context, item.link, item.title, url, pageType) }
                    .padding(horizontal = CARD_HORIZONTAL_MARGIN, vertical = CARD_VERTICAL_MARGIN),
                    color = AppThemeColors(context) {}.mainColor, fontSize = dpToSp(22.dp), fontWeight = FontWeight.Bold, fontFamily = mainFontFamily, maxLines = 1)
            }
            // The title is matched against the finance list title from the resources, ignoring
            // case, and the rows list the assets of every FinanceObject in order.
            if (title.equals(context.getString(R.string.finance_list_title), true)) financeData.flatMap { it.assets }.forEach { asset ->
                Row(Modifier.fillMaxWidth().clickable { onFinanceRowClick(asset) }.padding(horizontal = CARD_HORIZONTAL_MARGIN, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text(asset.name ?: "", Modifier.weight(1f), color = AppThemeColors(context) {}.teaserTitleColor, fontSize = dpToSp(16.dp), fontFamily = mainFontFamily, fontWeight = FontWeight.Bold)
                    // The value is shown only when parsedValue is a String; any other value, or no
                    // value, gives an empty text.
                    Text(asset.data["parsedValue"] as? String ?: "", color = AppThemeColors(context) {}.teaserTitleColor, fontSize = dpToSp(16.dp), fontFamily = mainFontFamily)
                    // The percent sign is always appended, so a missing change shows as a lone %.
                    // Only the string false picks red; any other value, or no value, shows green.
                    Text("${asset.data["changePercentage"] ?: ""}%", color = colorResource(if (asset.data["isStockUp"] == "false") R.color.finance_red else R.color.finance_green),
                        fontSize = dpToSp(16.dp), fontFamily = mainFontFamily, fontWeight = FontWeight.Bold)
                }
            }
        }
        return
    }
    // An article without a fragment also renders only the space.
    if (article == null || fragment == null) {
        TeaserSpace()
        return
    }
    // The long press does nothing unless the context is a NewMainActivity, and the tap passes
    // data.allArticlesList along with the article.
    Box(modifier = Modifier.combinedClickable(
        // The market bar is no article: a tap on it does nothing (the older Type222TeaserEmptyLambda)
        onClick = { if (article.type != "222") ViewUtilNew.onClickArticle(context, article, data.allArticlesList, url, pageType) },
        onLongClick = { (context as? NewMainActivity)?.let { onTeaserLongClick(it, article) } }
    )) {
        when (article.type) {
            "15" -> Type15Teaser(context, article, fragment)
            "112" -> Type112Teaser(context, article)
            "18" -> Box(Modifier.padding(horizontal = CARD_HORIZONTAL_MARGIN, vertical = CARD_VERTICAL_MARGIN)) { Type18TeaserRow(context, article, fragment)() }
            "181" -> Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f)) {
                // The image fills the 16:9 box and is cropped to it, and the content is drawn
                // after it, so it sits on top. On a 360 dp wide row the box is 202.5 dp high.
                GlideImage(imageModel = { article.image }, modifier = Modifier.fillMaxSize(), imageOptions = ImageOptions(contentScale = ContentScale.Crop))
                Type181TeaserContent(article)()
            }
            // A game and the games that follow it, three to a row
            "194", "1900" -> {
                // This is the width of one of three tiles: the screen width minus both side
                // margins, divided by three. On a 360 dp screen with a 12 dp margin that is (360 −
                // 24) / 3 = 112 dp, and 96 dp is passed as the first width.
                val teaserWidth = (LocalConfiguration.current.screenWidthDp - 2 * CARD_HORIZONTAL_MARGIN.value) / 3
                FlowRow(Modifier.fillMaxWidth().padding(horizontal = CARD_HORIZONTAL_MARGIN)) {
                    // Type 194 content is invoked with the FlowRow scope, and type 1900 content
                    // through its Content method in that scope; both receive the current share
                    // overlay flag.
                    if (article.type == "194") Type194TeaserFlowContent(context, article, data.allArticlesList, url, pageType, teaserWidth - 16, teaserWidth, fragment, shareOverlayVisible.value)(this)
                    else with(Type1900TeaserFlowContent(context, article, data.allArticlesList, url, pageType, teaserWidth - 16, teaserWidth, fragment, shareOverlayVisible.value)) { Content() }
                }
            }
            "222" -> article.stocks?.let { stocks ->
                LazyRow(Modifier.fillMaxWidth().background(Color.Black)) { items(stocks.size) { Type222TeaserItem(stocks)(this, it) } }
            }
            "610" -> Column {
                // A missing exclusive value is passed as an empty string, and the regular
                // Type15Teaser card follows below it.
                Type610TeaserContent(context, article, article.exclusive ?: "")
                Type15Teaser(context, article, fragment)
            }
            "173" -> Type173Teaser(context, article, data.videosMap, pageType)
            "80", "81" -> TypeDfpTeaser(context, article, data.adViewsMap)
            "86" -> Type86Teaser(context, article, data.nativeAdsViewsMap)
            // The page's web view, which the section's data made; its links go through the teaser's client
            "900" -> getArticlesViewModel.webViewsMap[article.htmlLink]?.let { webView ->
                AndroidView(factory = {
                    (webView.parent as? ViewGroup)?.removeView(webView)
                    webView.apply { webViewClient = Type900TeaserWebViewClient(context, url, article) }
                }, modifier = Modifier.fillMaxWidth())
            }
            // The gallery's pictures
            "50" -> Row(Modifier.fillMaxWidth().padding(horizontal = CARD_HORIZONTAL_MARGIN, vertical = CARD_VERTICAL_MARGIN), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // The three images share the row width equally as squares. In a row W dp wide,
                // each is (W − 8) / 3 dp, after the two 4 dp gaps are taken out.
                listOf(article.image, article.image1, article.image2).forEach { image ->
                    GlideImage(imageModel = { image }, modifier = Modifier.weight(1f).aspectRatio(1f),
                        loading = { Type50LoadingImage(context)(this, it) }, failure = { Type50FailureImage(context)(this, it) })
                }
            }
            else -> Type12Teaser(context, article, fragment)
        }
    }
}
