/*
 * Gives the article pager screen its set of navigation actions. Each companion method fills in
 * defaults for any argument the caller leaves out, then hands all arguments, unchanged and in the
 * same order, to the method of the same name on MainNavGraphDirections and returns that
 * NavDirections as is. No state is kept between calls, so the methods can be called in any order
 * and any number of times.
 */
package com.tm.fragments.main

import androidx.navigation.NavDirections
import com.evmevex.MainNavGraphDirections
import com.tm.objects.NavigationItemsList

/**
 * The private constructor blocks instances, so the companion methods are the only entry point,
 * called as ArticlePagerFragmentDirections.actionGlobalArticlePagerFragment(...).
 */
class ArticlePagerFragmentDirections private constructor() {
    companion object {
        /**
         * With no arguments this yields position 0, null referrer, source and push id, and both
         * flags false. isSingle is a nullable String, not a Boolean, and goes through untouched.
         */
        fun actionGlobalArticlePagerFragment(
            position: Int = 0,
            referrerUrl: String? = null,
            from: String? = null,
            pushArticleId: String? = null,
            isDeepLinking: Boolean = false,
            isFromTeaserLink: Boolean = false,
            isSingle: String? = null
        ): NavDirections =
            MainNavGraphDirections.actionGlobalArticlePagerFragment(
                position,
                referrerUrl,
                from,
                pushArticleId,
                isDeepLinking,
                isFromTeaserLink,
                isSingle
            )

        /**
         * All three search fields default to empty strings rather than null, so the callee always
         * gets non-null text, index and filter.
         */
        fun actionGlobalSearchPageFragment(
            text: String = "",
            index: String = "",
            filter: String = ""
        ): NavDirections =
            MainNavGraphDirections.actionGlobalSearchPageFragment(text, index, filter)

        /**
         * isMain is the only Boolean here that defaults to true, so a caller opening a section
         * that is not the main one must pass false explicitly.
         */
        fun actionGlobalSectionPagerFragment(
            swipeItems: NavigationItemsList? = null,
            curUrl: String? = null,
            position: Int = 0,
            referrerUrl: String? = null,
            isMain: Boolean = true
        ): NavDirections =
            MainNavGraphDirections.actionGlobalSectionPagerFragment(
                swipeItems,
                curUrl,
                position,
                referrerUrl,
                isMain
            )

        fun actionGlobalWebviewFragment(url: String? = null, title: String? = null): NavDirections =
            MainNavGraphDirections.actionGlobalWebviewFragment(url, title)

        fun actionGlobalReadingListFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalReadingListFragment()

        /**
         * The four parameter names match the keys AuthorFragmentArgs reads, and like those fields
         * they all default to null.
         */
        fun actionGlobalAuthorFragment(
            authorId: String? = null,
            fromArticleId: String? = null,
            fromArticleUrl: String? = null,
            url: String? = null
        ): NavDirections =
            MainNavGraphDirections.actionGlobalAuthorFragment(
                authorId,
                fromArticleId,
                fromArticleUrl,
                url
            )

        /**
         * fromPush and isDeepLinking both default to false, so a plain call describes an ordinary
         * in-app open.
         */
        fun actionGlobalStaticArticleFragment(
            referrerUrl: String? = null,
            url: String? = null,
            articleId: String? = null,
            fromPush: Boolean = false,
            isDeepLinking: Boolean = false
        ): NavDirections =
            MainNavGraphDirections.actionGlobalStaticArticleFragment(
                referrerUrl,
                url,
                articleId,
                fromPush,
                isDeepLinking
            )

        /**
         * Takes no arguments, so the returned directions are the same for every caller.
         */
        fun actionGlobalLastReadFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalLastReadFragment()
    }
}
