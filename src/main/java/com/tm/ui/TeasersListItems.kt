package com.tm.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage
import com.tm.activities.GlobalActivity
import com.tm.data.model.MySectionViewModel
import com.tm.fragments.SectionPageFragmentCompose
import com.tm.objects.FinanceAsset
import com.tm.objects.FinanceObject
import com.tm.objects.SectionListItem
import com.tm.objects.SectionTeasersData
import com.tm.util.ViewUtilNew

/**
 * The home page's market bar teaser, held as a sticky header: the article's stocks in one row
 * that scrolls sideways. A teaser without stocks shows nothing.
 */
@Composable
internal fun MarketBarStickyHeader(
    isMarketBarTopSticky: MutableState<Boolean>,
    context: Context,
    fragment: SectionPageFragmentCompose,
    mySectionViewModel: MySectionViewModel,
    item: SectionListItem,
    sectionTeasersData: SectionTeasersData,
    financeData: ArrayList<FinanceObject>,
    url: String,
    isVisibleToUser: Boolean,
    onFinanceRowClick: (FinanceAsset) -> Unit
) {
    // Returning before the LazyRow means a header without stocks takes no height at all.
    val stocks = item.article?.stocks ?: return
    // The bar is black whatever the theme.
    LazyRow(
        modifier = Modifier.fillMaxWidth().background(Color.Black),
        content = Type222TeaserLazyRowContent(stocks)
    )
}

/**
 * One teaser row of the section list: image, title and credit of its article; a tap opens the
 * article. A row without an article shows nothing.
 */
@Composable
internal fun TeasersListItem(
    isHp: Boolean,
    index: Int,
    item: SectionListItem,
    isPersonalListLoading: MutableState<Boolean>,
    context: Context,
    fragment: SectionPageFragmentCompose,
    mySectionViewModel: MySectionViewModel,
    sectionTeasersData: SectionTeasersData,
    financeData: ArrayList<FinanceObject>,
    url: String,
    isVisibleToUser: Boolean,
    onFinanceRowClick: (FinanceAsset) -> Unit
) {
    val article = item.article ?: return
    // clickable comes before padding, so taps on the padded margin also open the article.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // pageType is passed as null when the context is not a GlobalActivity.
                ViewUtilNew.onClickArticle(
                    context, article, sectionTeasersData.allArticlesList, url,
                    (context as? GlobalActivity)?.pageType
                )
            }
            .padding(16.dp)
    ) {
        // Without an image no placeholder keeps its space, so the title moves up.
        if (article.image != null) {
            GlideImage(imageModel = { article.image }, modifier = Modifier.fillMaxWidth().aspectRatio(1.5f))
        }
        TeaserTitle(context, article.title, modifier = Modifier.padding(top = 8.dp), id = article.id, isForAll = article.isForAll)
        TeaserCredit(context, article, isForAll = article.isForAll)
    }
}
