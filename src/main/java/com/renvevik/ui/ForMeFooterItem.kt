/*
 * Wraps ForMeFooterNew as a lazy-list item, holding the context and teaser data until the list
 * calls invoke with its item scope.
 */
package com.renvevik.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renvevik.objects.ForMeSectionTeasersData

internal class ForMeFooterItem(
    private val context: Context,
    private val sectionTeasersData: ForMeSectionTeasersData
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) { ForMeFooterNew(context, sectionTeasersData) }
    }
}
