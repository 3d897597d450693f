/*
 * Lists the navigation actions available from the author screen. Every companion method supplies
 * defaults for omitted parameters and forwards them in the same order to the matching
 * MainNavGraphDirections method, whose NavDirections result is returned unchanged. The companion
 * holds no state, so the calls do not depend on each other.
 */
package com.tm.fragments.main

import androidx.navigation.NavDirections
import com.evmevex.MainNavGraphDirections
import com.tm.objects.NavigationItemsList

/**
 * A private constructor means this class is used only through its companion, as
 * AuthorFragmentDirections.actionGlobalAuthorFragment(...) and so on.
 */
class AuthorFragmentDirections private constructor() {
    companion object {
        /**
         * A call with no arguments means position 0, null strings and false flags. isSingle is a
         * String?, not a Boolean.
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
         * Empty-string defaults guarantee that the search target never receives null text, index
         * or filter.
         */
        fun actionGlobalSearchPageFragment(
            text: String = "",
            index: String = "",
            filter: String = ""
        ): NavDirections =
            MainNavGraphDirections.actionGlobalSearchPageFragment(text, index, filter)

        /**
         * Unlike the other flags in this class, isMain defaults to true, so non-main sections need
         * an explicit false.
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
         * Lets the author screen open another author. Any parameter left out arrives as null, the
         * same value AuthorFragmentArgs uses for a missing key.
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
         * A plain call passes false for both fromPush and isDeepLinking.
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
         * No parameters, so every call describes the same destination.
         */
        fun actionGlobalLastReadFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalLastReadFragment()
    }
}
