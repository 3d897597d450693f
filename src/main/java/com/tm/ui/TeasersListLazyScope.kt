/*
 * Builds the rows of the teaser list into a LazyListScope when invoked. On the home page an
 * optional limited-offer banner comes first, either pinned as a sticky header or added as a plain
 * item. Each teaser then becomes a row, except the market bar teaser. That one becomes a sticky
 * header and records its position in the shared marketBarItemIndex, which the scroll collector
 * compares against.
 */
package com.tm.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.tm.data.model.MySectionViewModel
import com.renvevik.fragments.LimitedOfferObject
import com.tm.fragments.SectionPageFragmentCompose
import com.tm.objects.FinanceAsset
import com.tm.objects.FinanceObject
import com.tm.objects.SectionTeasersData
import kotlin.jvm.internal.Ref

/**
 * Invoked with the LazyColumn's scope. The Ref and MutableState fields are shared with the caller,
 * so writes made here are seen outside.
 */
internal class TeasersListLazyScope(
    private val isHp: Boolean,
    private val showLimitedOfferBanner: MutableState<Boolean>,
    private val limitedOfferObject: LimitedOfferObject?,
    private val sectionTeasersData: SectionTeasersData,
    private val onLimitedOfferButton: () -> Unit,
    private val marketBarItemIndex: Ref.IntRef,
    private val isMarketBarTopSticky: MutableState<Boolean>,
    private val context: Context,
    private val fragment: SectionPageFragmentCompose,
    private val mySectionViewModel: MySectionViewModel,
    private val financeData: ArrayList<FinanceObject>,
    private val url: String,
    private val isVisibleToUser: Boolean,
    private val onFinanceRowClick: (FinanceAsset) -> Unit,
    private val isPersonalListLoading: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    override operator fun invoke(lazyColumn: LazyListScope) {
        // Both the home-page flag and the banner state must hold. If the offer is null, nothing is
        // added.
        if (isHp && showLimitedOfferBanner.value) {
            limitedOfferObject?.let { offer ->
                if (offer.isSticky) {
                    // A sticky offer stays pinned at the top while the teasers scroll under it.
                    lazyColumn.stickyHeader {
                        LimitedOfferBanner(offer, onLimitedOfferButton)
                    }
                } else {
                    lazyColumn.item {
                        LimitedOfferBanner(offer, onLimitedOfferButton)
                    }
                }
            }
        }

        sectionTeasersData.items.forEachIndexed { index, item ->
            // Article type "222" marks the stock market bar teaser on the home page
            if (isHp && item.article?.type == "222") {
                // The stored index is the item's position in sectionTeasersData.items. If several
                // items match, each overwrites the shared Ref, so the last match is kept.
                marketBarItemIndex.element = index
                lazyColumn.stickyHeader {
                    MarketBarStickyHeader(
                        isMarketBarTopSticky,
                        context,
                        fragment,
                        mySectionViewModel,
                        item,
                        sectionTeasersData,
                        financeData,
                        url,
                        isVisibleToUser,
                        onFinanceRowClick
                    )
                }
            } else {
                // All other teasers become ordinary items, including type 222 when not on the home
                // page.
                lazyColumn.item {
                    TeasersListItem(
                        isHp,
                        index,
                        item,
                        isPersonalListLoading,
                        context,
                        fragment,
                        mySectionViewModel,
                        sectionTeasersData,
                        financeData,
                        url,
                        isVisibleToUser,
                        onFinanceRowClick
                    )
                }
            }
        }
    }
}
