/*
 * Builds the app's bottom navigation area in Jetpack Compose: a five-slot tab bar with an optional
 * animated indicator, an ad banner strip below it, and a podcast bar layered over an equalizer
 * animation. BottomNavigationBar turns up to four Link objects into BottomNavItem entries around a
 * fixed centre slot. It wraps the caller's click handler so each press first updates a badge timer
 * preference, then passes everything to ContainerTabs. The selected index and indicator switch are
 * MutableState objects owned by the caller and shared with the tab row and TabsContent. DfpView
 * reads the ad URL states held on NewMainActivity to pick one ad unit, and sendTabBi reports tab
 * impressions or clicks to AnalyticsHub.
 */
package com.renvevik.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.obradex.R
import com.renvevik.activities.NewMainActivity
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.Preferences
import com.renvevik.objects.Link
import com.renvevik.util.Utils
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import unnamed.AppThemeColors

/**
 * Hosts a LottieAnimationView inside Compose at 60dp; an empty anim loads the activity's
 * alef2CloseAnim without starting it, while any other value is loaded and played each time the
 * update block runs, which is after creation and again on recomposition.
 */
@Composable
fun IconMenuView(
    context: Context,
    anim: String,
) {
    // Remembering the view keeps the same LottieAnimationView across recompositions, so the
    // factory hands AndroidView one instance instead of building a new view each pass.
    val view = remember { LottieAnimationView(context) }
    Column() {
        AndroidView(
            factory = { view },
            modifier = Modifier.size(60.dp),
            update = { view ->
                if(anim == "") {
                    // The cast requires context to be a NewMainActivity; any other Context throws
                    // ClassCastException here, but only when anim is empty.
                    view.setAnimation((context as NewMainActivity).alef2CloseAnim)
                } else {
                    // This String overload of setAnimation loads the animation by asset name.
                    view.setAnimation(anim)
                    view.playAnimation()
                }
            },
        )
    }
}

/**
 * Builds the five tab entries and stacks the tab row above the optional ad strip. Each of the four
 * link slots takes the link's name when it is non-empty and otherwise a string resource; for
 * example, a null podcastLink or one named "" gives the ic_nav_podcast label. The image is
 * darkModeImage or image depending on the activity's dark mode state, and it is null when the link
 * is null.
 */
@Composable
fun BottomNavigationBar(
    activity: NewMainActivity,
    link: Link?,
    podcastLink: Link?,
    discoveryLink: Link?,
    mostViewedLink: Link?,
    isIndicatorEnabled: MutableState<Boolean>,
    selectedTabIndexState: MutableState<Int>,
    onTabClick: (BottomNavItem) -> Unit,
) {
    // List order fixes the tab indices that selectedTabIndexState refers to: 0 farLeft, 1 left, 2
    // the centre entry, 3 right, 4 farRight. The list is rebuilt on every recomposition.
    val tabs = listOf(
        BottomNavItem(
            label = if (link?.name?.isNotEmpty() == true) link.name else stringResource(id = R.string.ic_nav_home),
            imageUrl = if (activity.isDarkMode().value) link?.darkModeImage else link?.image,
            buttonPosition = "farLeft",
            link = link,
            newBadge = link?.badge
        ),
        BottomNavItem(
            label = if (podcastLink?.name?.isNotEmpty() == true) podcastLink.name else stringResource(id = R.string.ic_nav_podcast),
            imageUrl = if (activity.isDarkMode().value) podcastLink?.darkModeImage else podcastLink?.image,
            buttonPosition = "left",
            link = podcastLink,
            newBadge = podcastLink?.badge
        ),
        BottomNavItem(null, null, "home", false),
        BottomNavItem(
            label = if (discoveryLink?.name?.isNotEmpty() == true) discoveryLink.name else stringResource(id = R.string.ic_nav_discovery),
            imageUrl = if (activity.isDarkMode().value) discoveryLink?.darkModeImage else discoveryLink?.image,
            buttonPosition = "right",
            link = discoveryLink,
            newBadge = discoveryLink?.badge
        ),
        BottomNavItem(
            label = if (mostViewedLink?.name?.isNotEmpty() == true) mostViewedLink.name else stringResource(id = R.string.ic_nav_most_viewed),
            imageUrl = if (activity.isDarkMode().value) mostViewedLink?.darkModeImage else mostViewedLink?.image,
            buttonPosition = "farRight",
            link = mostViewedLink,
            newBadge = mostViewedLink?.badge
        )
    )
    // Keyed on onTabClick, so a new wrapper is made only when the caller passes a different
    // lambda. The preference key comes from the tab's position, for example
    // "farLeftBadgeTimerStart", and the badge timer is updated before the caller's handler runs.
    val tabClick = remember(onTabClick) {
        { it: BottomNavItem ->
            updateTabPress(
                tabSavedTimePreference = "${it.buttonPosition}BadgeTimerStart"
            )

            onTabClick(it)
        }
    }
    // The background behind both children comes from the bottomNavBarBgColor of AppThemeColors.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .wrapContentWidth()
            .background(AppThemeColors(activity) {}.bottomNavBarBgColor)
    ) {
        ContainerTabs(
            tabs,
            onItemClick = tabClick,
            isIndicatorEnabled,
            selectedTabIndexState,
        )
        // The ad strip is composed only while Utils.hasProduct() returns false.
        if (!Utils.hasProduct()) {
            DfpView(activity = activity)
        }
    }
}

/**
 * Shows at most one banner strip, and only while showBottomAd is true. When several URL states are
 * set, the first non-null one wins in the order home, section, article; for example, if both the
 * home and section URLs are set, only the home unit is shown. Each remembered state holds the last
 * URL this composable requested for its branch. The state is cleared when DfpView leaves
 * composition.
 */
@Composable
fun DfpView(
    activity: NewMainActivity
) {
    val getUrlHP = remember { mutableStateOf<String?>(null) }
    // Compared in the section branch's update block, so loadAd is called again only after
    // dfpSectionLoadUrlState changes to a different value.
    val getSectionUrlHP = remember { mutableStateOf<String?>(null) }
    // Plays the same role for the article branch as getSectionUrlHP does for the section branch.
    val getArticleUrlHP = remember { mutableStateOf<String?>(null) }

    // When showBottomAd is false, nothing is composed and no ad view exists.
    if (activity.showBottomAd.value) {
        if (activity.dfpHpLoadUrlState.value != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(NewMainActivity.BOTTOM_DFP_BAR_HEIGHT)
                    .background(AppThemeColors(activity) {}.bottomNavBarBgColor)
            ) {
                AndroidView(
                    factory = { context ->
                        AdManagerAdView(context).apply {
                            // AdSize.BANNER is the standard 320x50 dp banner, placed in a strip
                            // whose height is BOTTOM_DFP_BAR_HEIGHT.
                            setAdSize(AdSize.BANNER)
                            // The home branch uses its own ad unit resource; the section and
                            // article branches each use a different one.
                            setAdUnitId(context.getString(R.string.dfp_hp_bottom_strip_id))
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    update = { adView ->
                        val adRequest = Utils.getPublisherAdRequest(
                            activity,
                            activity.getString(R.string.site_url) + activity.dfpHpLoadUrlState.value.toString()
                        )
                        getUrlHP.value = activity.dfpHpLoadUrlState.value
                        adView.loadAd(adRequest)
                    }
                )
            }
        } else if (activity.dfpSectionLoadUrlState.value != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(NewMainActivity.BOTTOM_DFP_BAR_HEIGHT)
                    .background(AppThemeColors(activity) {}.bottomNavBarBgColor)
            ) {
                AndroidView(
                    factory = { context ->
                        AdManagerAdView(context).apply {
                            setAdSize(AdSize.BANNER)
                            // The factory runs once per AndroidView instance, so the size and unit
                            // id are set a single time, before any loadAd call.
                            setAdUnitId(context.getString(R.string.dfp_section_bottom_strip_id))
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    update = { adView ->
                        if (getSectionUrlHP.value != activity.dfpSectionLoadUrlState.value) {
                            // The request URL is site_url followed by the section path held in the
                            // activity state.
                            val adRequest = Utils.getPublisherAdRequest(
                                activity,
                                activity.getString(R.string.site_url) + activity.dfpSectionLoadUrlState.value.toString()
                            )
                            // The URL is recorded before loading, so the next update that sees the
                            // same URL skips the request.
                            getSectionUrlHP.value = activity.dfpSectionLoadUrlState.value
                            adView.loadAd(adRequest)
                        }
                    }
                )
            }
        } else if (activity.dfpArticleLoadUrlState.value != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(NewMainActivity.BOTTOM_DFP_BAR_HEIGHT)
                    .background(AppThemeColors(activity) {}.bottomNavBarBgColor)
            ) {
                AndroidView(
                    factory = { context ->
                        AdManagerAdView(context).apply {
                            setAdSize(AdSize.BANNER)
                            setAdUnitId(context.getString(R.string.dfp_article_bottom_strip_id))
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    update = { adView ->
                        if (getArticleUrlHP.value != activity.dfpArticleLoadUrlState.value) {
                            // Unlike the home and section branches, the article URL state is
                            // passed as is, without the site_url prefix.
                            val adRequest = Utils.getPublisherAdRequest(
                                activity,
                                activity.dfpArticleLoadUrlState.value
                            )
                            getArticleUrlHP.value = activity.dfpArticleLoadUrlState.value
                            adView.loadAd(adRequest)
                        }
                    }
                )
            }
        }
    }
}

/**
 * Draws a 1dp border line and then the TabRow at BOTTOM_NAV_BAR_HEIGHT. The selected index and
 * indicator switch are read from shared state, so changes made elsewhere to either state redraw
 * the row.
 */
@Composable
fun ContainerTabs(
    tabs: List<BottomNavItem>,
    onItemClick: (BottomNavItem) -> Unit,
    isIndicatorEnabled: MutableState<Boolean>,
    selectedTabIndexState: MutableState<Int>,
) {
    val context = LocalContext.current
    // Passed to TabsContent so tab clicks can launch coroutine work that is cancelled when this
    // composable leaves composition.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier.background(AppThemeColors(context) {}.bottomNavBarBgColor)
    ) {
        // Forcing left-to-right keeps index 0 (farLeft) at the left edge even in right-to-left
        // locales, where the TabRow would otherwise mirror the order.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Ltr,
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AppThemeColors(context) {}.bottomNavBarBorderColor)
            )
            // Both colours are transparent, so the Column's themed background shows through, and
            // the tabs draw their own colours.
            TabRow(
                selectedTabIndex = selectedTabIndexState.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(NewMainActivity.BOTTOM_NAV_BAR_HEIGHT),
                backgroundColor = Color.Transparent,
                contentColor = Color.Transparent,
                indicator = { tabPositions ->
                    if (isIndicatorEnabled.value) {
                        // It receives the current index, so AnimatedIndicator animates from the
                        // previous tab to the new one.
                        AnimatedIndicator(
                            tabPositions,
                            selectedTabIndexState.value
                        )
                    } else {
                        // With the switch off, the default indicator is still drawn but is
                        // transparent, so no bar is visible.
                        TabRowDefaults.Indicator(
                            color = Color.Transparent,
                        )
                    }
                },
                tabs = {
                    TabsContent(
                        tabs,
                        selectedTabIndexState,
                        scope,
                        onItemClick,
                        context,
                    )
                }
            )
        }
    }
}

/**
 * Layers a transparent TabRow over a full-width equalizer Lottie animation on a fixed yellow
 * background. The animation plays while the activity's podcastIsPlayingState is true and loops
 * forever, while the isPlaying parameter goes only to the tab icons. The selected index is local
 * state that starts at 0.
 */
@Composable
fun ContainerPodcastTabs(
    activity: NewMainActivity,
    isPlaying: MutableState<Boolean>,
    tabs: List<BottomPodcastNavItem>,
    onItemClick: (BottomPodcastNavItem) -> Unit,
) {
    val context = LocalContext.current
    // It is local to this composable, so the selection returns to 0 whenever the podcast bar
    // leaves composition and comes back.
    val selectedTabIndex = remember { mutableStateOf(0) }
    val scope = rememberCoroutineScope()

    Box(
        modifier = Modifier.background(Color(0xFFFFE70C))
    ) {
        // Equalizer lottie
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(NewMainActivity.BOTTOM_NAV_BAR_HEIGHT),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // load composition
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.bottom_bar_equalizer))

            // Progress for the lottie animation
            // Pass a boolean to isPlaying when starting and ending lottie
            val progress by animateLottieCompositionAsState(
                composition,
                activity.podcastIsPlayingState.value,
                iterations = LottieConstants.IterateForever
            )

            // FillBounds stretches the animation to the full bar width and height, even where that
            // distorts its aspect ratio.
            LottieAnimation(
                composition,
                progress,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(NewMainActivity.BOTTOM_NAV_BAR_HEIGHT),
                contentScale = ContentScale.FillBounds
            )
        }

        // The empty indicator lambda means the selected podcast tab has no underline.
        TabRow(
            selectedTabIndex = selectedTabIndex.value,
            modifier = Modifier
                .fillMaxWidth()
                .height(NewMainActivity.BOTTOM_NAV_BAR_HEIGHT),
            backgroundColor = Color.Transparent,
            contentColor = AppThemeColors(context) {}.bottomNavBarColor,
            indicator = {
            },
            tabs = {
                tabs.forEachIndexed { index, item ->
                    val selected = selectedTabIndex.value == index
                    Tab(
                        selected = selected,
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            scope.launch {
                                // Runs inside the remembered scope, so a click still in progress
                                // is cancelled if the bar leaves composition.
                                containerPodcastTabsClick(
                                    item,
                                    selectedTabIndex,
                                    index,
                                    onItemClick
                                )
                            }
                        },
                        icon = {
                            BottomTabNavBarContainerPodcastTabsIcon(
                                item,
                                isPlaying,
                            )
                        }
                    )
                }
            }
        )
    }
}

/**
 * Animates an underline between tabs with one transition that drives the left and right edges as
 * separate springs, and the width is their difference. For example, with 72dp-wide tabs, moving
 * from index 0 to index 1 animates the start from 0 to 72dp and the end from 72dp to 144dp.
 * selectedTabIndex must be a valid index into tabPositions, or the lookup throws.
 */
@Composable
fun AnimatedIndicator(
    tabPositions: List<TabPosition>,
    selectedTabIndex: Int,
) {
    val context = LocalContext.current
    val transition = updateTransition(selectedTabIndex, label = "")
    val indicatorStart by transition.animateDp(
        transitionSpec = { spring() },
        label = ""
    ) { tabPositions[it].left }

    val indicatorEnd by transition.animateDp(
        transitionSpec = { spring() },
        label = ""
    ) { tabPositions[it].right }

    FancyIndicator(
        color = AppThemeColors(context) {}.mainColor,
        // Pass the offset and the width of the indicator
        modifier = Modifier
            .fillMaxSize()
            .wrapContentSize(Alignment.TopStart)
            .offset(x = indicatorStart)
            .width(indicatorEnd - indicatorStart)
    )
}

/**
 * Draws a 5dp bar with 3dp rounded bottom corners. Because the padding comes before the
 * background, the 26dp inset on each side stays uncoloured; for example, a 100dp tab shows a 48dp
 * bar.
 */
@Composable
fun FancyIndicator(color: Color, modifier: Modifier = Modifier) {
    Box(
        modifier
            .padding(start = 26.dp, end = 26.dp)
            .background(
                color = color,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 3.dp,
                    bottomStart = 3.dp
                )
            )
            .fillMaxWidth()
            .height(5.dp)
    )
}

/**
 * Stores the current epoch time in milliseconds under the given key, but only when Utils.showBadge
 * allows it for that key and the device's local hour is after 12. For example, a press at 12:30
 * reads HOUR_OF_DAY 12 and stores nothing, while a press at 13:05 stores the time.
 */
fun updateTabPress(tabSavedTimePreference: String) {
    if (Utils.showBadge(tabSavedTimePreference)) {
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > 12) {
            Preferences.getInstance().setLongPreference(tabSavedTimePreference, Date().time)
        }
    }
}

/**
 * Sends one tab event to AnalyticsHub: an impression when isImpression is true, and otherwise an
 * action of type BI_ACTION_BOTTOM_BUTTON_TYPE. featureType is "red" only when newBadge equals
 * "dot". If getInstance returns null, nothing is sent, and context must be a NewMainActivity for
 * getPageType.
 */
fun sendTabBi(
    context: Context,
    tab: BottomNavItem,
    isImpression: Boolean
) {
    if (isImpression) {
        AnalyticsHub.getInstance()?.impression(
            feature = "My Obradex red icon",
            featureType = if (tab.newBadge == "dot") "red" else "regular",
            campaignDetails = tab.label,
            campaignName = tab.buttonPosition,
            listName = "Bottom navigation",
            stage = "Content",
            pageType = (context as NewMainActivity).getPageType(),
            pathOrUrl = tab.link?.path
        )
    } else {
        AnalyticsHub.getInstance()?.action(
            feature = "My Obradex red icon",
            featureType = if (tab.newBadge == "dot") "red" else "regular",
            action = Utils.BI_ACTION_BOTTOM_BUTTON_TYPE,
            campaignDetails = tab.label,
            campaignName = tab.buttonPosition,
            listName = "Bottom navigation",
            stage = "Content",
            pageType = (context as NewMainActivity).getPageType(),
            url = tab.link?.path
        )
    }
}

/**
 * Shows text in a Toast with the short duration.
 */
private fun toast(context: Context, text: String) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT)
        .show()
}
