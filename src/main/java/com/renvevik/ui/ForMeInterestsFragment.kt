package com.renvevik.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renvevik.data.model.InterestActionResponse
import com.renvevik.fragments.ForMeInterestsComposeFragment
import com.renvevik.viewmodel.MySectionViewModel
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.dpToSp
import unnamed.mainDirection
import unnamed.mainFontFamily

// Most writers' pictures shown in the row above the tags
private const val WRITERS_PICS_LIMIT = 5

/**
 * The For Me interests page: the followed writers' pictures and every followed tag, each of which
 * can be unfollowed (and followed again) from here.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ForMeInterestsFragment(
    fragment: ForMeInterestsComposeFragment,
    model: MySectionViewModel,
    interestsData: MutableState<InterestActionResponse>,
) {
    val context = fragment.requireContext()
    CompositionLocalProvider(LocalLayoutDirection provides mainDirection) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppThemeColors(context) {}.bgColors.mainBgColor)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Image(
                    painter = painterResource(AppThemeResources(context) {}.headerBackIcon),
                    contentDescription = "חזרה",
                    modifier = Modifier.size(24.dp).clickable { fragment.requireActivity().onBackPressedDispatcher.onBackPressed() },
                )
                Text("הנושאים שלי", color = AppThemeColors(context) {}.teaserTitleColor, fontSize = 21.dp.dpToSp(),
                    fontWeight = FontWeight.Bold, fontFamily = mainFontFamily)
            }
            ForMeInterestsRow(interestsData, WRITERS_PICS_LIMIT, context).Content()
            FlowRow {
                with(ForMeInterestsTags(interestsData, context, model)) { Content() }
            }
        }
    }
}
