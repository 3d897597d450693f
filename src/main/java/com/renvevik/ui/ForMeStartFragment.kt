package com.renvevik.ui

import android.app.Activity
import android.content.Context
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.Navigation
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.obradex.R
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.Preferences
import com.renvevik.data.model.InterestActionResponse
import com.renvevik.util.Utils
import com.renvevik.viewmodel.MySectionViewModel
import kotlinx.coroutines.launch
import unnamed.AppThemeColors
import unnamed.MY_SECTION_PAGE_TYPE
import unnamed.TagInTags
import unnamed.dpToSp
import unnamed.mainDirection
import unnamed.mainFontFamily

// Two interests pages and the finish page
private const val START_PAGES_COUNT = 3
// Most writers' pictures shown above the writers' tags
private const val START_WRITERS_PICS_LIMIT = 5

/**
 * The For Me start screen, shown before the For Me page until it is finished or shown often
 * enough: topics to follow, writers to follow and a finish page. Only its buttons move the pager.
 * [navController] is the hosting activity's context, through which the finish page navigates.
 */
@OptIn(
    ExperimentalFoundationApi::class, ExperimentalGlideComposeApi::class, ExperimentalAnimationApi::class,
    ExperimentalComposeUiApi::class, ExperimentalMaterial3Api::class, ExperimentalPagerApi::class,
    ExperimentalPermissionsApi::class, ExperimentalLayoutApi::class
)
@Composable
fun ForMeStartFragment(
    navController: Context,
    mySectionViewModel: MySectionViewModel,
    interests: MutableState<InterestActionResponse>,
) {
    val pagerState = rememberPagerState { START_PAGES_COUNT }
    // Each opening counts towards the number of times the For Me page shows this screen
    LaunchedEffect(Unit) {
        val shown = Preferences.getInstance().getIntPreference(Preferences.myObradexStartShownCounter, 0)
        Preferences.getInstance().setIntPreference(Preferences.myObradexStartShownCounter, shown + 1)
    }
    CompositionLocalProvider(LocalLayoutDirection provides mainDirection) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .background(AppThemeColors(navController) {}.bgColors.mainBgColor),
            userScrollEnabled = false,
        ) { page ->
            with(ForMeStartPagerContent(navController, mySectionViewModel, interests, pagerState)) { Content(page) }
        }
    }
}

/**
 * An interests page of the start screen: page 0 offers the general topics, page 1 the writers
 * with their pictures. "Next" and "surprise me" both go on to the following page.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ForMeStartPagerInterestsPage(
    context: Context,
    page: Int,
    viewModel: MySectionViewModel,
    startPageInterests: InterestActionResponse,
    pagerState: PagerState,
) {
    val interests = if (page == 0) startPageInterests.generalInterests else startPageInterests.authorInterests
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = stringResource(if (page == 0) R.string.for_me_start_topics_title else R.string.for_me_start_writers_title),
            color = AppThemeColors(context) {}.teaserTitleColor,
            fontSize = 21.dp.dpToSp(),
            fontWeight = FontWeight.Bold,
            fontFamily = mainFontFamily,
        )
        if (page == 1) {
            ForMeStartPagerInterestsRow(interests, START_WRITERS_PICS_LIMIT, context)()
        }
        FlowRow {
            interests.forEach { TagInTags(context, it, viewModel, "start screen ") }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
            // The count of followed interests is taken at the tap, after the tags were toggled
            StartScreenButton(context, stringResource(R.string.for_me_start_next)) {
                scope.launch { ForMeStartNextPageScroll(context, interests.count { it.follow }, pagerState)() }
            }
            StartScreenButton(context, stringResource(R.string.for_me_start_surprise)) {
                scope.launch { ForMeStartSurpriseScroll(pagerState, context, interests.count { it.follow })() }
            }
        }
    }
}

/**
 * The last page of the start screen: finishing it stops the For Me page from showing the start
 * screen again and goes back to the For Me page.
 */
@Composable
fun ForMeStartPagerFinishPage(context: Context) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.for_me_start_finish_title),
            color = AppThemeColors(context) {}.teaserTitleColor,
            fontSize = 21.dp.dpToSp(),
            fontWeight = FontWeight.Bold,
            fontFamily = mainFontFamily,
        )
        StartScreenButton(context, stringResource(R.string.for_me_start_finish_button)) {
            Preferences.getInstance().setBooleanPreference(Preferences.myObradexStartFinishClicked, true)
            try {
                Navigation.findNavController(context as Activity, R.id.nav_host_fragment).popBackStack()
            } catch (_: Exception) {
            }
        }
    }
}

@Composable
private fun StartScreenButton(context: Context, text: String, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier.clickable(onClick = onClick).padding(8.dp),
        color = AppThemeColors(context) {}.teaserTitleColor,
        fontSize = 16.dp.dpToSp(),
        fontWeight = FontWeight.Bold,
        fontFamily = mainFontFamily,
    )
}

/**
 * Reports a button ([label]) of the For Me start screen with the number of interests followed on
 * its page; [isImpression] reports it as shown rather than tapped.
 */
fun sendBiActionStartScreen(context: Context, count: Int, isImpression: Boolean, label: String) {
    try {
        val hub = AnalyticsHub.getInstance() ?: return
        if (isImpression) {
            hub.impression(campaignDetails = label, feature = "For Me start screen", featureType = "Content",
                listPos = count, pageType = MY_SECTION_PAGE_TYPE)
        } else {
            hub.action(action = Utils.BI_ACTION_ENGAGE_WITH_INTERACTIVE_FEATURE, campaignDetails = label,
                feature = "For Me start screen", featureType = "Content", listPos = count, pageType = MY_SECTION_PAGE_TYPE)
        }
    } catch (_: Exception) {
    }
}
