/*
 * Builds NavDirections for the app's global navigation actions, so a screen can navigate to any of
 * them. Each companion method forwards its arguments unchanged, and in the same order, to the
 * matching MainNavGraphDirections method and returns that result. The class holds no state of its
 * own. Kotlin default values let a caller name only the arguments it needs, and the rest take the
 * defaults written in each signature.
 */
package com.renvevik.fragments.main

import androidx.navigation.NavDirections
import com.obradex.MainNavGraphDirections
import com.renvevik.objects.NavigationItemsList

/**
 * The private constructor leaves the companion object as the only way in, so nothing creates an
 * instance.
 */
class StaticArticleFragmentDirections private constructor() {
    companion object {
        /**
         * Arguments go through by position, so the parameter order here must keep matching
         * MainNavGraphDirections. For example, actionGlobalArticlePagerFragment(position = 3)
         * forwards 3, null, -1, null, null, false, false, null, true.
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

        /**
         * All three search arguments are non-null and default to empty strings rather than null.
         */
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
         * Only isMain defaults to true, while swipeItems and both URLs default to null and
         * position defaults to 0.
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

        public fun actionGlobalForMePage(
            lastClickedTab: String = "",
            curClickedTab: String = "",
            fromUrl: String = ""
        ): NavDirections = MainNavGraphDirections.actionGlobalForMePage(
            lastClickedTab,
            curClickedTab,
            fromUrl
        )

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

        /**
         * Takes no arguments, like the reading-list and agent actions further down.
         */
        public fun actionGlobalLastReadFragment(): NavDirections =
                MainNavGraphDirections.actionGlobalLastReadFragment()

        /**
         * Both url and title may be null, and no check is made here before forwarding them.
         */
        public fun actionGlobalWebviewFragment(url: String? = null, title: String? = null):
                NavDirections = MainNavGraphDirections.actionGlobalWebviewFragment(url, title)

        public fun actionGlobalReadingListFragment(): NavDirections =
                MainNavGraphDirections.actionGlobalReadingListFragment()

        /**
         * The static and story article actions share the same five parameters and defaults, so a
         * call can switch target by changing only the method name.
         */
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

        public fun actionGlobalAgentMainFragment(): NavDirections =
                MainNavGraphDirections.actionGlobalAgentMainFragment()
    }
}
