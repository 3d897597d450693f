/*
 * Lays out one tag per user interest inside a flow row. Each interest is handed to TagInTags
 * together with the view model and the fixed string argument "manage ".
 */
package com.renvevik.ui

import android.content.Context
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renvevik.data.model.InterestActionResponse
import com.renvevik.viewmodel.MySectionViewModel
import unnamed.TagInTags

internal class ForMeInterestsTags(
    private val interestsData: MutableState<InterestActionResponse>,
    private val context: Context,
    private val model: MySectionViewModel
) {

    @Composable
    fun FlowRowScope.Content() {
        // The follow flag is set on each interest object held in the state before its tag is
        // drawn, and this repeats on every composition.
        interestsData.value.userInterests.forEach { interest ->
            interest.follow = true
            TagInTags(
                context = context, item = interest, model = model ,"manage "
            )
        }
    }

}
