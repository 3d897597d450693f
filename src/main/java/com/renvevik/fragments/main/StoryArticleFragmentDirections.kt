/*
 * Supplies NavDirections for each global action of the main navigation graph, as offered from the
 * story article screen. Each companion method passes its parameters straight through to the
 * MainNavGraphDirections method of the same name, in the same order, and returns that object
 * unchanged. The method set, parameters and defaults match those for the static article screen, so
 * both screens reach the same destinations with the same arguments.
 */
package com.renvevik.fragments.main

import androidx.navigation.NavDirections
import com.obradex.MainNavGraphDirections
import com.renvevik.objects.NavigationItemsList

/**
 * With a private constructor and only companion members, the class is used through static-style
 * calls such as StoryArticleFragmentDirections.actionGlobalAuthorFragment().
 */
class StoryArticleFragmentDirections private constructor() {
    companion object {
        /**
         * blogItems defaults to -1 and isOpen to true, the only defaults here that are not zero,
         * false or null. A call with no arguments forwards 0, null, -1, null, null, false, false,
         * null, true.
         */
        public fun actionGlobalArticlePagerFragment(
            position: Int = 0,
            referrerUrl: String? = null,
            blogItems: Int = -1,
            from: String? = null,
            pushArticleId: String? = null,
            isDeepLinking: Boolean = false,
            isFromTeaserLink: Boolean = false,
            isSingle: String? = null,
            isOpen: Boolean = true
        ): NavDirections = MainNavGraphDirections.actionGlobalArticlePagerFragment(
            position,
            referrerUrl,
            blogItems,
            from,
            pushArticleId,
            isDeepLinking,
            isFromTeaserLink,
            isSingle,
            isOpen
        )

        public fun actionGlobalSearchPageFragment(
            text: String = "",
            index: String = "",
            filter: String = ""
        ): NavDirections = MainNavGraphDirections.actionGlobalSearchPageFragment(
            text,
            index,
            filter
        )

        /**
         * swipeItems is a nullable NavigationItemsList, and passing nothing forwards null, 0 for
         * position and true for isMain.
         */
        public fun actionGlobalSectionPagerFragment(
            swipeItems: NavigationItemsList? = null,
            curUrl: String? = null,
            position: Int = 0,
            referrerUrl: String? = null,
            isMain: Boolean = true
        ): NavDirections = MainNavGraphDirections.actionGlobalSectionPagerFragment(
            swipeItems,
            curUrl,
            position,
            referrerUrl,
            isMain
        )

        /**
         * Tab names and fromUrl default to empty strings, never null, so the callee always
         * receives non-null text.
         */
        public fun actionGlobalForMePage(
            lastClickedTab: String = "",
            curClickedTab: String = "",
            fromUrl: String = ""
        ): NavDirections = MainNavGraphDirections.actionGlobalForMePage(
            lastClickedTab,
            curClickedTab,
            fromUrl
        )

        /**
         * Both For Me sub-page actions take just a list position, which defaults to 0.
         */
        public fun actionGlobalForMeInterestsPage(lastPosition: Int = 0): NavDirections =
                MainNavGraphDirections.actionGlobalForMeInterestsPage(lastPosition)

        public fun actionGlobalForMeStartPage(lastPosition: Int = 0): NavDirections =
                MainNavGraphDirections.actionGlobalForMeStartPage(lastPosition)

        public fun actionGlobalAuthorFragment(
            authorId: String? = null,
            fromArticleId: String? = null,
            fromArticleUrl: String? = null,
            url: String? = null
        ): NavDirections = MainNavGraphDirections.actionGlobalAuthorFragment(
            authorId,
            fromArticleId,
            fromArticleUrl,
            url
        )

        public fun actionGlobalLastReadFragment(): NavDirections =
                MainNavGraphDirections.actionGlobalLastReadFragment()

        public fun actionGlobalWebviewFragment(url: String? = null, title: String? = null):
                NavDirections = MainNavGraphDirections.actionGlobalWebviewFragment(url, title)

        public fun actionGlobalReadingListFragment(): NavDirections =
                MainNavGraphDirections.actionGlobalReadingListFragment()

        public fun actionGlobalStaticArticleFragment(
            referrerUrl: String? = null,
            url: String? = null,
            articleId: String? = null,
            fromPush: Boolean = false,
            isDeepLinking: Boolean = false
        ): NavDirections = MainNavGraphDirections.actionGlobalStaticArticleFragment(
            referrerUrl,
            url,
            articleId,
            fromPush,
            isDeepLinking
        )

        /**
         * Has the same five parameters as StoryArticleFragmentArgs, in the same order and with the
         * same defaults.
         */
        public fun actionGlobalStoryArticleFragment(
            referrerUrl: String? = null,
            url: String? = null,
            articleId: String? = null,
            fromPush: Boolean = false,
            isDeepLinking: Boolean = false
        ): NavDirections = MainNavGraphDirections.actionGlobalStoryArticleFragment(
            referrerUrl,
            url,
            articleId,
            fromPush,
            isDeepLinking
        )

        /**
         * Takes no arguments and forwards none.
         */
        public fun actionGlobalAgentMainFragment(): NavDirections =
                MainNavGraphDirections.actionGlobalAgentMainFragment()
    }
}
