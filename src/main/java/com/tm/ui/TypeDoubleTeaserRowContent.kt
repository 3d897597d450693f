/*
 * Fills a Compose row with two equal-weight columns, each holding a TypeDoubleInnerTeaser: the
 * left shows the given article and the right shows its nextArticle when that is non-null. Each
 * column sends taps and long presses to its own pair of handlers, and both teasers use the
 * fragment as share listener.
 */
package com.tm.ui

import android.content.Context
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import com.tm.objects.Article
import java.util.ArrayList

/**
 * The RowScope receiver means this must be called inside a Row; it supplies the weight modifier
 * that splits the width.
 */
@Composable
internal fun RowScope.TypeDoubleTeaserRowContent(
    context: Context,
    article: Article,
    fragment: Fragment,
    pageType: String,
    allArticlesList: ArrayList<Article>,
    fromUrl: String,
) {

    // With weight 1 on both columns, each takes half the row, so the left keeps its half even when
    // the right is empty.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .weight(weight = 1.0F)
            .combinedClickable(
                onLongClick = { onDoubleTeaserLongClick(context, article, pageType) },
                onClick = { onDoubleTeaserClick(article, context, allArticlesList, fromUrl, pageType) }
            )
    ) {
        TypeDoubleInnerTeaser(
            context = context,
            article = article,
            shareListener = fragment,
            shareMenuVisible = shareOverlayVisible.value,
        )
    }

    // Second half of the row shows the article that follows the current one, if any
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .weight(weight = 1.0F)
            .combinedClickable(
                onLongClick = { onDoubleTeaserNextLongClick(context, article, pageType) },
                onClick = { onDoubleTeaserNextClick(article, context, allArticlesList, fromUrl, pageType) }
            )
    ) {
        // The next-article handlers receive the current article, not nextArticle; without one, the
        // right column stays empty yet clickable.
        val nextArticle = article.nextArticle
        nextArticle?.let { _article ->
            TypeDoubleInnerTeaser(
                context = context,
                article = _article,
                shareListener = fragment,
                shareMenuVisible = shareOverlayVisible.value,
            )
        }
    }
}
