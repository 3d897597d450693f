/*
 * Opens the article pager for the teaser's article link when invoked, passing a Bundle with the
 * link, single-article and teaser flags, and the URL it came from.
 */
package com.tm.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.navigation.findNavController

import com.evmevex.R
import com.tm.objects.Article

import java.io.Serializable

import kotlin.Unit
import kotlin.jvm.functions.Function0

internal class Type411TeaserLinkOpener(
    private val article: Article,
    private val context: Context,
    private val fromUrl: String
) : Function0<Unit> {
    override fun invoke() {
        // Does nothing for a null link or one that is empty after trimming; the context must be an
        // Activity or the cast below throws.
        article.link?.takeIf { it.trim() != "" }?.let {
            val bundle = Bundle()
            bundle.putSerializable(
                "pushArticleId",
                article.link as Serializable?
            )
            // "isSingle" is stored as a String while "isFromTeaserLink" is a Boolean, so readers
            // must fetch each with its own type.
            bundle.putSerializable("isSingle", "true" as Serializable?)
            bundle.putSerializable("isFromTeaserLink", true as Serializable?)
            bundle.putSerializable("referrerUrl", fromUrl as Serializable)
            (context as Activity).findNavController(R.id.nav_host_fragment)
                .navigate(R.id.action_global_articlePagerFragment, bundle)
        }
    }
}
