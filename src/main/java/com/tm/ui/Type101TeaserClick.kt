/*
 * Click handler that opens the article pager for a teaser's link, putting the link, two flags and
 * the referring url into a Bundle.
 */
package com.tm.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.navigation.findNavController

import com.evmevex.R
import com.tm.objects.Article

private class Type101TeaserClick(
    private val article: Article,
    private val context: Context,
    private val fromUrl: String
) : () -> Unit {
    override fun invoke() {
        val it = article.link
        // A null link, or one that is empty after trimming such as "  ", makes the click do
        // nothing.
        if (it != null) {
            if (it.trim() != "") {
                // The context must be an Activity for the cast used when navigating, otherwise a
                // ClassCastException is thrown.
                val bundle = Bundle()
                bundle.putSerializable("pushArticleId", it)
                bundle.putSerializable("isSingle", "true")
                bundle.putSerializable("isFromTeaserLink", true)
                bundle.putSerializable("referrerUrl", fromUrl)
                (context as Activity).findNavController(R.id.nav_host_fragment)
                    .navigate(R.id.action_global_articlePagerFragment, bundle)
            }
        }
    }
}
