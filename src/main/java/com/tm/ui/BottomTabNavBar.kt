/*
 * Builds the Compose bottom bar of the main screen: a five-slot link tab row with an optional
 * sliding indicator, an optional ad strip beneath it, and a separate podcast player bar drawn over
 * a Lottie equalizer. BottomNavigationBar turns four optional Link values into BottomNavItem
 * entries and hands them to ContainerTabs, which draws them through TabRow and AnimatedIndicator.
 * The selected index and the indicator switch arrive as MutableState owned by the caller, so
 * changing them from outside recomposes the bar. DfpView reads ad URL states from NewMainActivity
 * and loads a new ad only when the chosen URL changes. sendTabBi reports tab impressions and
 * clicks to AnalyticsHub.
 */
package com.tm.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.core.animateDp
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.CompositionLocalProvider
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evmevex.R
import com.tm.activities.BottomMenuLayoutActivity
import com.tm.activities.NewMainActivity
import com.tm.analytics.AnalyticsHub
import com.tm.objects.Link
import com.tm.util.Utils

/**
 * Shows a 60dp Lottie view; an empty anim selects a dark or light default animation without
 * playing it, and any other value is loaded and played at once.
 */
@Composable
fun IconMenuView(context: Context, anim: String) {
    // remember keeps one LottieAnimationView for the life of this composition, so each update call
    // reconfigures the same view instead of building a new one; the context captured here is the
    // one from the first composition.
    val lottieAnimationView = remember {
        LottieAnimationView(context)
    }

    Column {
        // The update block runs after the factory and again whenever anim changes in a
        // recomposition, so a non-empty anim restarts playback each time it is applied.
        AndroidView(
            factory = { lottieAnimationView },
            modifier = Modifier.size(60.dp),
            update = { view ->
                if (anim == "") {
                    // The theme is checked at update time, so the default animation follows the
                    // dark-mode setting in force when this block runs.
                    if (Utils.needToActivateDarkMode(context)) {
                        view.setAnimation(BottomMenuLayoutActivity.NEW_ANIMATION_ALEF_TO_CLOSE_DARK)
                    } else {
                        view.setAnimation(BottomMenuLayoutActivity.NEW_ANIMATION_ALEF_TO_CLOSE)
                    }
                } else {
                    view.setAnimation(anim)
                    view.playAnimation()
                }
            }
        )
    }
}

/**
 * Assembles the five tab items from the four side links (the centre slot has no link) and shows
 * the ad strip below them for users without a product.
 */
@Composable
fun BottomNavigationBar(
    activity: NewMainActivity,
    farLeftLink: Link?,
    leftLink: Link?,
    rightLink: Link?,
    farRightLink: Link?,
    isIndicatorEnabled: MutableState<Boolean>,
    selectedTabIndexState: MutableState<Int>,
    onTabClick: (BottomNavItem) -> Unit
) {
    val bottomNavBarBgColor = AppThemeColors(activity) {}.bottomNavBarBgColor

    Column(
        modifier = Modifier
            .wrapContentHeight()
            .wrapContentWidth()
            .background(bottomNavBarBgColor)
    ) {
        // A null link or a null or empty name both become "", so each side tab always gets a
        // non-null label string.
        val farLeftLinkName = if (!farLeftLink?.name.isNullOrEmpty()) farLeftLink?.name else ""
        // The dark-mode image is picked while activity.isDarkMode is true; with a null link the
        // image is null.
        val farLeftLinkImage =
            if (activity.isDarkMode.value) farLeftLink?.darkModeImage else farLeftLink?.image

        val leftLinkName = if (!leftLink?.name.isNullOrEmpty()) leftLink?.name else ""
        val leftLinkImage =
            if (activity.isDarkMode.value) leftLink?.darkModeImage else leftLink?.image

        val rightLinkName = if (!rightLink?.name.isNullOrEmpty()) rightLink?.name else ""
        val rightLinkImage =
            if (activity.isDarkMode.value) rightLink?.darkModeImage else rightLink?.image

        val farRightLinkName =
            if (!farRightLink?.name.isNullOrEmpty()) farRightLink?.name else ""
        val farRightLinkImage =
            if (activity.isDarkMode.value) farRightLink?.darkModeImage else farRightLink?.image

        // Order here is the on-screen order from left to right, because ContainerTabs forces
        // left-to-right layout; index 2 is the "home" slot and is built without a label, image or
        // link.
        val tabs: List<BottomNavItem> = listOf(
            BottomNavItem(farLeftLinkName, farLeftLinkImage, "farLeft", link = farLeftLink),
            BottomNavItem(leftLinkName, leftLinkImage, "left", link = leftLink),
            BottomNavItem(null, null, "home", false),
            BottomNavItem(rightLinkName, rightLinkImage, "right", link = rightLink),
            BottomNavItem(farRightLinkName, farRightLinkImage, "farRight", link = farRightLink)
        )

        ContainerTabs(
            tabs,
            onTabClick,
            isIndicatorEnabled,
            selectedTabIndexState
        )

        // The ad strip is composed only when Utils.hasProduct() returns false.
        if (!Utils.hasProduct()) {
            //ad
            DfpView(activity)
        }
    }
}

/**
 * Shows one bottom ad strip, picking the first non-null URL state in the order home page, section,
 * article, and reloads the ad only when that URL differs from the last one loaded.
 */
@Composable
fun DfpView(activity: NewMainActivity) {
    // Each remembered value holds the URL last sent to its ad view; it survives recomposition, so
    // an unchanged URL does not trigger another request.
    val dfpViewHpPrevState = remember {
        mutableStateOf<String?>(null)
    }

    val dfpViewSectionPrevState = remember {
        mutableStateOf<String?>(null)
    }

    val dfpViewArticlePrevState = remember {
        mutableStateOf<String?>(null)
    }

    //ad
    if (activity.showBottomAd.value && !activity.firstPopupOn) {
        // Nothing is shown while showBottomAd is false or the first popup is on; once shown, the
        // home-page URL takes precedence, so a section or article URL is used only while every
        // state earlier in the chain is null.
        if (activity.dfpHpLoadUrlState.value != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(NewMainActivity.BOTTOM_DFP_BAR_HEIGHT)
                    .background(AppThemeColors(activity) {}.bottomNavBarBgColor)
            ) {
                // The factory clears the remembered URL, so a freshly created ad view always loads
                // on its first update even when the URL equals one loaded by an earlier view.
                AndroidView(
                    factory = { context ->
                        dfpViewHpPrevState.value = null
                        DfpHpBottomStripFactory(context)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),

                    update = {
                        if (!dfpViewHpPrevState.value.equals(activity.dfpHpLoadUrlState.value)) {
                            // Example: the remembered value is null and the state is "news" (an
                            // example value), so the equals test fails, a request is built from
                            // the site_url string plus "news", "news" is remembered and the ad
                            // loads; a later recomposition with "news" again skips the block.
                            val publisherAdRequest = Utils.getPublisherAdRequest(
                                activity,
                                activity.getString(R.string.site_url) + activity.dfpHpLoadUrlState.value.toString()
                            )
                            dfpViewHpPrevState.value = activity.dfpHpLoadUrlState.value
                            it.loadAd(publisherAdRequest)
                        }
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
                        dfpViewSectionPrevState.value = null
                        DfpSectionBottomStripFactory(context)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),

                    update = {
                        if (!dfpViewSectionPrevState.value.equals(activity.dfpSectionLoadUrlState.value)) {
                            val publisherAdRequest = Utils.getPublisherAdRequest(
                                activity,
                                activity.getString(R.string.site_url) + activity.dfpSectionLoadUrlState.value.toString()
                            )
                            dfpViewSectionPrevState.value = activity.dfpSectionLoadUrlState.value
                            it.loadAd(publisherAdRequest)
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
                        dfpViewArticlePrevState.value = null
                        DfpArticleBottomStripFactory(context)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),

                    update = {
                        if (!dfpViewArticlePrevState.value.equals(activity.dfpArticleLoadUrlState.value)) {
                            // Unlike the home-page and section branches, the article URL is passed
                            // as it stands, without the site_url prefix.
                            val publisherAdRequest = Utils.getPublisherAdRequest(
                                activity,
                                activity.dfpArticleLoadUrlState.value
                            )
                            dfpViewArticlePrevState.value = activity.dfpArticleLoadUrlState.value
                            it.loadAd(publisherAdRequest)
                        }
                    }
                )
            }
        } else {
            // With no URL available an empty box of the same height and background is drawn, so
            // the bar keeps its height.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(NewMainActivity.BOTTOM_DFP_BAR_HEIGHT)
                    .background(AppThemeColors(activity) {}.bottomNavBarBgColor)
            ) {

            }
        }
    }
}


/**
 * Builds the five fixed podcast controls from drawable resources and passes them, with the playing
 * state, to ContainerPodcastTabs.
 */
@Composable
fun BottomPodcastNavigationBar(
    activity: NewMainActivity,
    isPlaying: MutableState<Boolean>,
    onTabClick: (BottomPodcastNavItem) -> Unit
) {
    // The centre entry has a null label, uses the stop drawable and passes false as the third
    // argument, mirroring the unlabeled centre slot of the main bar.
    val tabs: List<BottomPodcastNavItem> = listOf(
        BottomPodcastNavItem(
            "Enlarge",
            painterResource(id = R.drawable.player_bar_enlarge)
        ),
        BottomPodcastNavItem(
            "Share",
            painterResource(id = R.drawable.player_bar_share)
        ),
        BottomPodcastNavItem(
            null,
            painterResource(id = R.drawable.player_bar_stop),
            false
        ),
        BottomPodcastNavItem(
            "Play",
            painterResource(id = R.drawable.player_bar_play)
        ),
        BottomPodcastNavItem(
            "Stop",
            painterResource(id = R.drawable.player_bar_stop)
        )
    )

    // Click handling and the selected-tab state live in ContainerPodcastTabs, not here.
    ContainerPodcastTabs(
        activity,
        isPlaying,
        tabs,
        onTabClick
    )
}

/**
 * Draws a 1dp border line and a fixed-height TabRow whose selection and indicator visibility come
 * from the caller's MutableState values.
 */
@Composable
fun ContainerTabs(
    tabs: List<BottomNavItem>,
    onItemClick: (BottomNavItem) -> Unit,
    isIndicatorEnabled: MutableState<Boolean>,
    selectedTabIndexState: MutableState<Int>
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // When the indicator is disabled a transparent default indicator is still passed, so TabRow
    // always receives an indicator and the layout stays the same in both modes.
    val indicator: @Composable (List<TabPosition>) -> Unit = { tabPositions ->
        if (isIndicatorEnabled.value) {
            AnimatedIndicator(tabPositions, selectedTabIndexState.value)
        } else {
            TabRowDefaults.Indicator(color = Color.Transparent)
        }
    }

    Column(
        modifier = Modifier.background(AppThemeColors(context) {}.bottomNavBarBgColor)
    ) {
        // Left-to-right direction is forced here, so the tab order and the indicator offsets are
        // the same in right-to-left locales.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AppThemeColors(context) {}.bottomNavBarBorderColor)
            )

            // ContainerTabsContent returns a composable lambda that is invoked right away to emit
            // the tab items inside the row.
            TabRow(
                selectedTabIndex = selectedTabIndexState.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(NewMainActivity.BOTTOM_NAV_BAR_HEIGHT),
                backgroundColor = Color.Transparent,
                contentColor = Color.Transparent,
                indicator = indicator,
                tabs = {
                    ContainerTabsContent(
                        tabs,
                        selectedTabIndexState,
                        coroutineScope,
                        onItemClick,
                        context
                    )()
                }
            )
        }
    }
}

/**
 * Stacks a transparent TabRow of podcast controls on top of a full-width equalizer animation
 * inside one Box over a fixed background color.
 */
@Composable
fun ContainerPodcastTabs(
    activity: NewMainActivity,
    isPlaying: MutableState<Boolean>,
    tabs: List<BottomPodcastNavItem>,
    onItemClick: (BottomPodcastNavItem) -> Unit
) {
    val context = LocalContext.current
    // The selected index is local and starts at 0, so it resets whenever this composable leaves
    // and re-enters the composition.
    val selectedTabIndexState = remember { mutableStateOf(0) }
    val coroutineScope = rememberCoroutineScope()

    //podcast playing equalizer
    Box(
        modifier = Modifier.background(color = Color(0xFFFFE70C))
    ) {
        // This row is composed first, so it lies under the TabRow that follows in the same Box.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(NewMainActivity.BOTTOM_NAV_BAR_HEIGHT),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The composition value is null until the asset finishes loading; LottieAnimation
            // draws nothing until then.
            val lottieEqualizer = rememberLottieComposition(
                LottieCompositionSpec.Asset(
                    BottomMenuLayoutActivity.ANIMATION_BOTTOM_EQUALIZER
                )
            )

            // Progress advances only while activity.podcastIsPlayingState is true and loops
            // without end, so the equalizer freezes on its current frame when playback stops.
            val progress by animateLottieCompositionAsState(
                composition = lottieEqualizer.value,
                isPlaying = activity.podcastIsPlayingState.value,
                iterations = LottieConstants.IterateForever
            )

            LottieAnimation(
                composition = lottieEqualizer.value,
                progress = progress,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(NewMainActivity.BOTTOM_NAV_BAR_HEIGHT),
                contentScale = ContentScale.FillBounds
            )
        }

        // Tab content color comes from the theme, while the row background stays transparent so
        // the equalizer shows through.
        val bottomNavBarColor = AppThemeColors(context) {}.bottomNavBarColor

        // The indicator has zero height and no color, so selection is not drawn for podcast tabs.
        TabRow(
            selectedTabIndex = selectedTabIndexState.value,
            modifier = Modifier
                .fillMaxWidth()
                .height(NewMainActivity.BOTTOM_NAV_BAR_HEIGHT),
            backgroundColor = Color.Transparent,
            contentColor = bottomNavBarColor,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(height = 0.dp, color = Color.Transparent)
            },
            tabs = {
                tabs.forEachIndexed { index, item ->
                    Tab(
                        selected = selectedTabIndexState.value == index,
                        onClick = {
                            PodcastTabClickAction(
                                coroutineScope,
                                item,
                                index,
                                onItemClick,
                                selectedTabIndexState
                            )()
                        },
                        modifier = Modifier
                            .fillMaxWidth(),
                        icon = {
                            PodcastTabIcon(item, isPlaying)()
                        }
                    )
                }
            }
        )
    }
}

/**
 * Slides a bar under the selected tab by animating its left and right edges separately with a
 * transition keyed on the selected index.
 */
@Composable
fun AnimatedIndicator(tabPositions: List<TabPosition>, selectedTabIndex: Int) {

    val context = LocalContext.current
    // On each index change the transition animates from the old tab's edges to the new one's.
    val transition = updateTransition(selectedTabIndex, label = "")

    // selectedTabIndex must be a valid index into tabPositions, since each edge target is read
    // from tabPositions at that index.
    val indicatorStart by transition.animateDp(
        transitionSpec = { IndicatorStartSpec.Content(this) },
        label = ""
    ) {
        tabPositions[it].left
    }

    val indicatorEnd by transition.animateDp(
        transitionSpec = { IndicatorEndSpec.Content(this) },
        label = ""
    ) {
        tabPositions[it].right
    }

    // The bar is anchored at the top start, moved right by the animated left edge, and sized to
    // the gap between the two edges; example: moving from a tab spanning 72dp to 144dp to one
    // spanning 216dp to 288dp, both edges travel 144dp and the width is the current end minus the
    // current start.
    FancyIndicator(
        color = AppThemeColors(context) {}.bottomIndicator,
        modifier = Modifier
            .fillMaxSize()
            .wrapContentSize(align = Alignment.TopStart)
            .offset(x = indicatorStart)
            .width(indicatorEnd - indicatorStart)
    )
}

/**
 * Draws a 5dp-high bar with rounded bottom corners, inset from each side of the space it is given.
 */
@Composable
fun FancyIndicator(color: Color, modifier: Modifier = Modifier) {
    // Padding is applied before background, so the colored area is 52dp narrower than the offered
    // width; for a 72dp tab the bar is 20dp wide.
    Box(
        modifier = modifier
            .padding(horizontal = 26.dp)
            .background(
                color = color,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomStart = 3.dp,
                    bottomEnd = 3.dp
                )
            )
            .fillMaxWidth()
            .height(5.dp)
    )
}

/**
 * Sends an impression or a click event for a bottom tab through AnalyticsHub; when getInstance()
 * returns null no event is sent.
 */
fun sendTabBi(context: Context, tab: BottomNavItem, isImpression: Boolean) {
    // Both events carry the same fields apart from featureCategory, which only the action event
    // adds; context must be a NewMainActivity, because both branches cast it to read pageType.
    if (isImpression) {
        AnalyticsHub.getInstance()?.impression(
            featureName = "My Example red icon",
            featureGroup = "regular",
            componentName = tab.label,
            buttonPosition = tab.buttonPosition,
            componentGroup = "Bottom navigation",
            componentType = "Content",
            enhanceMetric = (context as NewMainActivity).pageType,
            url = tab.link?.path,
        )
    } else {
        // The link path is sent as the URL, and it is null for the centre tab, which has no link.
        AnalyticsHub.getInstance()?.action(
            featureName = "My Example red icon",
            featureGroup = "regular",
            featureCategory = Utils.BI_ACTION_BOTTOM_BUTTON_TYPE,
            componentName = tab.label,
            buttonPosition = tab.buttonPosition,
            componentGroup = "Bottom navigation",
            componentType = "Content",
            enhanceMetric = (context as NewMainActivity).pageType,
            url = tab.link?.path,
        )
    }
}

/**
 * Shows text as a short toast on this context.
 */
private fun Context.toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
