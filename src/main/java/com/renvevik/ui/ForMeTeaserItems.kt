/*
 * Renders one teaser of the For Me list. For a lazy-list index, it looks up the matching entry in
 * the section data and draws it with ForMeDrawTeaser. The fragment, view model, source URL and
 * lock flag it passes along are fixed at construction.
 */
package com.renvevik.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.renvevik.fragments.ForMeComposeFragment
import com.renvevik.objects.ForMeSectionTeasersData
import com.renvevik.viewmodel.MySectionViewModel
import unnamed.ForMeDrawTeaser

internal class ForMeTeaserItems(
    private val sectionTeasersData: ForMeSectionTeasersData,
    private val fragment: ForMeComposeFragment,
    private val viewModel: MySectionViewModel,
    private val fromUrl: String,
    private val toLock: Boolean
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        with(scope) {
            // An index outside items throws, so the caller's item count must match items.size.
            val teaser = sectionTeasersData.items[index]
            ForMeDrawTeaser(
                fragment,
                viewModel,
                teaser,
                sectionTeasersData,
                fromUrl,
                toLock
            )

            // Only the final index (for example 9 of 10 items) gets the 15 dp trailing spacer, so
            // the padding appears once.
            if (index == sectionTeasersData.items.size - 1) {
                // Add space at the end of the list
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(15.dp)
                    .background(Color.Transparent))
            }
        }
    }
}
