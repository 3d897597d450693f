/*
 * Exposes the app-wide navigation actions under this fragment's name. Each function in the
 * companion passes its arguments unchanged, in the same order, to the function of the same name on
 * MainNavGraphDirections, and returns that result. Every parameter has a default here, so callers
 * can leave any argument out, and the defaults decide what the target receives.
 */
package com.renvevik.fragments

import com.obradex.MainNavGraphDirections
import com.renvevik.objects.NavigationItemsList

/**
 * The private constructor stops instances from being made, so callers reach everything through the
 * companion, for example LastReadFragmentDirections.actionGlobalLastReadFragment().
 */
class LastReadFragmentDirections private constructor() {
    companion object {

        /**
         * With no arguments this passes position 0, blogItems -1, null for all five strings, false
         * for both deep-link flags and true for isOpen. The nine arguments are passed by position,
         * so their order must match the target's parameters.
         */
        fun actionGlobalArticlePagerFragment(position: Int = 0, referrerUrl: String? = null, blogItems: Int = -1, from: String? = null, pushArticleId: String? = null, isDeepLinking: Boolean = false, isFromTeaserLink: Boolean = false, isSingle: String? = null, isOpen: Boolean = true) = MainNavGraphDirections.actionGlobalArticlePagerFragment(position,referrerUrl, blogItems, from, pushArticleId, isDeepLinking, isFromTeaserLink, isSingle, isOpen)

        /**
         * All three search arguments default to empty strings rather than null.
         */
        fun actionGlobalSearchPageFragment(text: String = "", index: String = "", filter: String = "") = MainNavGraphDirections.actionGlobalSearchPageFragment(text, index, filter)

        /**
         * isMain defaults to true, so callers must pass false explicitly to get a non-main section
         * pager.
         */
        fun actionGlobalSectionPagerFragment(swipeItems: NavigationItemsList? = null, curUrl: String? = null, position: Int = 0, referrerUrl : String? = null, isMain : Boolean = true) = MainNavGraphDirections.actionGlobalSectionPagerFragment(swipeItems, curUrl, position, referrerUrl, isMain)

        fun actionGlobalForMePage(lastClickedTab: String = "", curClickedTab: String = "", fromUrl: String = "") = MainNavGraphDirections.actionGlobalForMePage(lastClickedTab, curClickedTab, fromUrl)

        fun actionGlobalForMeInterestsPage(lastPosition: Int = 0) = MainNavGraphDirections.actionGlobalForMeInterestsPage(lastPosition)

        fun actionGlobalForMeStartPage(lastPosition: Int = 0) = MainNavGraphDirections.actionGlobalForMeStartPage(lastPosition)

        fun actionGlobalAuthorFragment(authorId: String? = null, fromArticleId: String? = null, fromArticleUrl: String? = null, url: String? = null) = MainNavGraphDirections.actionGlobalAuthorFragment(authorId, fromArticleId, fromArticleUrl, url)

        fun actionGlobalLastReadFragment() = MainNavGraphDirections.actionGlobalLastReadFragment()

        fun actionGlobalWebviewFragment(url: String? = null, title: String? = null) = MainNavGraphDirections.actionGlobalWebviewFragment(url, title)

        fun actionGlobalReadingListFragment() = MainNavGraphDirections.actionGlobalReadingListFragment()

        /**
         * The static and story variants take the same parameters with the same defaults and differ
         * only in the action they forward to.
         */
        fun actionGlobalStaticArticleFragment(referrerUrl: String? = null, url: String? = null, articleId: String? = null, fromPush: Boolean = false, isDeepLinking: Boolean = false) =
                MainNavGraphDirections.actionGlobalStaticArticleFragment(referrerUrl, url, articleId, fromPush, isDeepLinking)

        fun actionGlobalStoryArticleFragment(referrerUrl: String? = null, url: String? = null, articleId: String? = null, fromPush: Boolean = false, isDeepLinking: Boolean = false) = MainNavGraphDirections.actionGlobalStoryArticleFragment(referrerUrl, url, articleId, fromPush, isDeepLinking)

        fun actionGlobalAgentMainFragment() = MainNavGraphDirections.actionGlobalAgentMainFragment()
    }
}
