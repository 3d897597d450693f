/*
 * Chooses what each page of a start pager shows. Pages 0 and 1 both use the interests page, which
 * receives the page index, the view model, the pager state and the current interest response. Page
 * 2 shows the finish page. interestsData.value is read at each composition, so a new response
 * reaches the interests pages on recomposition.
 */
package com.renvevik.ui

import android.content.Context
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.renvevik.data.model.InterestActionResponse
import com.renvevik.viewmodel.MySectionViewModel

@ExperimentalFoundationApi
@ExperimentalGlideComposeApi
@ExperimentalAnimationApi
@ExperimentalComposeUiApi
@OptIn(ExperimentalMaterial3Api::class)
@ExperimentalPagerApi
@ExperimentalPermissionsApi
@ExperimentalLayoutApi
internal class ForMeStartPagerContent(
    private val context: Context,
    private val viewModel: MySectionViewModel,
    private val interestsData: MutableState<InterestActionResponse>,
    private val pagerState: PagerState
) {

    @Composable
    fun PagerScope.Content(page: Int) {
        // The when has no else branch, so any page index other than 0, 1 or 2 renders nothing and
        // leaves a blank page.
        when (page){
            0,1 ->{
                ForMeStartPagerInterestsPage(
                    context = context,
                    page = page,
                    viewModel = viewModel,
                    startPageInterests = interestsData.value,
                    pagerState = pagerState
                )
            }
            2 ->{
                ForMeStartPagerFinishPage(context = context)
            }
        }
    }

}
