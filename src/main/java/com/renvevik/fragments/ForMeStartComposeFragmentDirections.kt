/*
 * Builds navigation actions for the ForMe start screen by forwarding each call to the matching
 * function of MainNavGraphDirections and returning its NavDirections result, which a caller then
 * hands to a navigation controller. Every function passes its arguments through unchanged and in
 * order, so the defaults declared here are what a caller gets when it omits a parameter.
 */
package com.renvevik.fragments

import androidx.navigation.NavDirections
import com.obradex.MainNavGraphDirections
import com.renvevik.objects.NavigationItemsList

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class ForMeStartComposeFragmentDirections private constructor() {
    companion object {
        /**
         * Arguments are forwarded by position, so this parameter order must match the target's.
         * referrerUrl, from, pushArticleId and isSingle are all String?, so reordering them would
         * still compile but would send values to the wrong slots; blogItems defaults to -1 and
         * isOpen to true.
         */
        fun actionGlobalArticlePagerFragment(
            position: Int = 0,
            referrerUrl: String? = null,
            blogItems: Int = -1,
            from: String? = null,
            pushArticleId: String? = null,
            isDeepLinking: Boolean = false,
            isFromTeaserLink: Boolean = false,
            isSingle: String? = null,
            isOpen: Boolean = true
        ) : NavDirections =
            MainNavGraphDirections.actionGlobalArticlePagerFragment(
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
         * Unlike most other actions here, these defaults are empty strings rather than null.
         */
        fun actionGlobalSearchPageFragment(
            text: String = "",
            index: String = "",
            filter: String = ""
        ) : NavDirections =
            MainNavGraphDirections.actionGlobalSearchPageFragment(text, index, filter)

        /**
         * swipeItems may be null, and isMain defaults to true when the caller omits it.
         */
        fun actionGlobalSectionPagerFragment(
            swipeItems: NavigationItemsList? = null,
            curUrl: String? = null,
            position: Int = 0,
            referrerUrl: String? = null,
            isMain: Boolean = true
        ) : NavDirections =
            MainNavGraphDirections.actionGlobalSectionPagerFragment(swipeItems, curUrl, position, referrerUrl, isMain)

        /**
         * All three tabs share the String type, so a swapped argument is not caught at compile
         * time.
         */
        fun actionGlobalForMePage(
            lastClickedTab: String = "",
            curClickedTab: String = "",
            fromUrl: String = ""
        ) : NavDirections =
            MainNavGraphDirections.actionGlobalForMePage(lastClickedTab, curClickedTab, fromUrl)

        /**
         * lastPosition defaults to 0, the same default as the start-page action below.
         */
        fun actionGlobalForMeInterestsPage(lastPosition: Int = 0) : NavDirections =
            MainNavGraphDirections.actionGlobalForMeInterestsPage(lastPosition)


        fun actionGlobalForMeStartPage(lastPosition: Int = 0) : NavDirections =
            MainNavGraphDirections.actionGlobalForMeStartPage(lastPosition)

        /**
         * Every parameter is nullable, so a caller may pass any combination of id or URL.
         */
        fun actionGlobalAuthorFragment(
            authorId: String? = null,
            fromArticleId: String? = null,
            fromArticleUrl: String? = null,
            url: String? = null) : NavDirections =
            MainNavGraphDirections.actionGlobalAuthorFragment(authorId, fromArticleId, fromArticleUrl, url)

        fun actionGlobalLastReadFragment() : NavDirections =
            MainNavGraphDirections.actionGlobalLastReadFragment()

        fun actionGlobalWebviewFragment(
            url : String? = null, title: String? = null
        ) : NavDirections =
            MainNavGraphDirections.actionGlobalWebviewFragment(url, title)

        fun actionGlobalReadingListFragment() : NavDirections =
            MainNavGraphDirections.actionGlobalReadingListFragment()

        /**
         * Shares its exact signature and defaults with the story-article action below; only the
         * navigation target differs.
         */
        fun actionGlobalStaticArticleFragment(
            referrerUrl: String? = null,
            url: String? = null,
            articleId: String? = null,
            fromPush: Boolean = false,
            isDeepLinking: Boolean = false,
        ) : NavDirections =
            MainNavGraphDirections.actionGlobalStaticArticleFragment(
                referrerUrl,
                url,
                articleId,
                fromPush,
                isDeepLinking
            )

        fun actionGlobalStoryArticleFragment(
            referrerUrl: String? = null,
            url: String? = null,
            articleId: String? = null,
            fromPush: Boolean = false,
            isDeepLinking: Boolean = false,
        ) : NavDirections =
            MainNavGraphDirections.actionGlobalStoryArticleFragment(
                referrerUrl,
                url,
                articleId,
                fromPush,
                isDeepLinking

            )

        /**
         * Takes no arguments, so the target needs no input passed through these directions.
         */
        fun actionGlobalAgentMainFragment() : NavDirections =
            MainNavGraphDirections.actionGlobalAgentMainFragment()
    }
}
