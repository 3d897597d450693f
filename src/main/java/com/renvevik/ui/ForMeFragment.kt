package com.renvevik.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.obradex.MainNavGraphDirections
import com.obradex.R
import com.renvevik.fragments.ForMeComposeFragment
import com.renvevik.objects.ForMeSectionTeasersData
import com.renvevik.viewmodel.MySectionViewModel
import com.skydoves.landscapist.glide.GlideImage
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.dpToSp
import unnamed.mainDirection
import unnamed.mainFontFamily

/**
 * The For Me (My Obradex) page: its header and the personal teasers; pulling the list down loads
 * them again.
 */
@Composable
fun ForMeFragment(
    fragment: ForMeComposeFragment,
    viewModel: MySectionViewModel,
    onBackPressButton: () -> Unit,
    refreshPage: () -> Unit,
    sectionTeasersData: MutableState<ForMeSectionTeasersData>,
    isPersonalListLoadingState: MutableState<Boolean>,
    fromUrl: String,
    curPosition: Int,
    toLock: Boolean,
) {
    val context = fragment.requireContext()
    val data = sectionTeasersData.value
    CompositionLocalProvider(LocalLayoutDirection provides mainDirection) {
        SwipeRefresh(
            state = rememberSwipeRefreshState(isPersonalListLoadingState.value),
            onRefresh = refreshPage,
            modifier = Modifier.fillMaxSize().background(AppThemeColors(context) {}.bgColors.mainBgColor),
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        Image(painterResource(AppThemeResources(context) {}.headerBackIcon), "חזרה",
                            Modifier.size(24.dp).clickable { onBackPressButton() })
                        Image(painterResource(AppThemeResources(context) {}.forMeTitleStar), null, Modifier.size(24.dp))
                        Text("שלי", color = AppThemeColors(context) {}.forMeTitleSection, fontSize = 24.dp.dpToSp(),
                            fontWeight = FontWeight.Bold, fontFamily = mainFontFamily)
                    }
                }
                item { ForMeHeaderItem(fragment, curPosition)(this) }
                items(data.items.size) { index ->
                    ForMeTeaserItems(data, fragment, viewModel, fromUrl, toLock)(this, index)
                }
                item { ForMeFooterItem(context, data)(this) }
            }
        }
    }
}

/**
 * Head of the For Me list: the link to the interests page, which opens on the tab of
 * [lastPosition]. Its showing is reported once.
 */
@Composable
fun LazyItemScope.ForMeHeaderNew(fragment: ForMeComposeFragment, lastPosition: Int) {
    val context = fragment.requireContext()
    LaunchedEffect(Unit) { trackInterestsManageImpression() }
    Text(
        text = stringResource(R.string.for_me_manage_interests),
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable {
                try {
                    fragment.findNavController().navigate(MainNavGraphDirections.actionGlobalForMeInterestsPage(lastPosition))
                } catch (_: Exception) {
                }
            },
        color = AppThemeColors(context) {}.forMeTitleSection,
        fontSize = 16.dp.dpToSp(),
        fontWeight = FontWeight.Bold,
        fontFamily = mainFontFamily,
    )
}

/**
 * Foot of the For Me list: the page's banner picture, when the teasers data has one.
 */
@Composable
fun LazyItemScope.ForMeFooterNew(context: Context, sectionTeasersData: ForMeSectionTeasersData) {
    sectionTeasersData.bannerImg?.takeIf { it.isNotBlank() }?.let { banner ->
        GlideImage(
            imageModel = { banner },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        )
    }
}
