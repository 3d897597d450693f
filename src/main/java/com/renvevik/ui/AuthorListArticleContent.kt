package com.renvevik.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment

import com.renvevik.objects.Article

import unnamed.Type112Teaser
import unnamed.Type12Teaser
import unnamed.Type15Teaser
import unnamed.TeaserSpace

// One article row of the author list; the teaser layout is chosen by the article's type.
internal fun AuthorListArticleContent(
    articles: ArrayList<Article>,
    authorItemClick: (Article) -> Unit,
    context: Context,
    fragment: Fragment
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val article = articles[index]
    Box(modifier = Modifier.clickable { authorItemClick(articles[index]) }) {
        // The type is compared as a string, so "112", "15" and "12" must match exactly; any other
        // value, including null, takes the else branch.
        when (article.type) {
            "112" -> Type112Teaser(context, article)
            "15" -> Type15Teaser(context, article, fragment)
            "12" -> Type12Teaser(context, article, fragment)
            else -> {
                // Other types fall back to the regular teaser, or to a spacer when untitled.
                if (article.title != null) {
                    // Untitled articles of unknown type render nothing but a spacer, so the row
                    // still occupies its index in the list.
                    Type12Teaser(context, article, fragment)
                } else {
                    TeaserSpace()
                }
            }
        }
    }
}
