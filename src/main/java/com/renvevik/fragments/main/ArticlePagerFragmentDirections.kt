/*
 * Offers one factory per global navigation action; each forwards its parameters in the same order
 * to MainNavGraphDirections and returns the NavDirections built there. The private constructor
 * makes the companion functions the only entry point. Default values are declared again here, so a
 * caller that omits an argument gets these defaults and not any declared elsewhere. They must stay
 * in line with the matching argument classes, such as ArticlePagerFragmentArgs.
 */
package com.renvevik.fragments.main

import androidx.navigation.NavDirections
import com.obradex.MainNavGraphDirections
import com.renvevik.objects.NavigationItemsList

class ArticlePagerFragmentDirections private constructor() {
    companion object {
        /**
         * The defaults match ArticlePagerFragmentArgs field for field. The nine values are passed
         * positionally, so reordering parameters on either side would silently swap values between
         * same-typed arguments such as referrerUrl, from, pushArticleId and isSingle.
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
         * All three search arguments default to empty strings rather than null.
         */
        fun actionGlobalSearchPageFragment(
            text: String = "",
            index: String = "",
            filter: String = ""
        ): NavDirections = MainNavGraphDirections.actionGlobalSearchPageFragment(
            text,
            index,
            filter
        )

        /**
         * swipeItems is the only non-primitive, non-String argument in this helper; it is nullable
         * and defaults to null, while isMain defaults to true.
         */
        fun actionGlobalSectionPagerFragment(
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
         * The tab and URL arguments all default to empty strings, not null, unlike the nullable
         * URLs of the author and webview actions.
         */
        fun actionGlobalForMePage(
            lastClickedTab: String = "",
            curClickedTab: String = "",
            fromUrl: String = ""
        ): NavDirections = MainNavGraphDirections.actionGlobalForMePage(
            lastClickedTab,
            curClickedTab,
            fromUrl
        )

        /**
         * lastPosition defaults to 0 when omitted.
         */
        fun actionGlobalForMeInterestsPage(lastPosition: Int = 0): NavDirections =
            MainNavGraphDirections.actionGlobalForMeInterestsPage(
                lastPosition
            )

        /**
         * Same shape and default as the interests action above, but it forwards to a different
         * action.
         */
        fun actionGlobalForMeStartPage(lastPosition: Int = 0): NavDirections =
            MainNavGraphDirections.actionGlobalForMeStartPage(
                lastPosition
            )

        /**
         * All four arguments are nullable and default to null, so a call with no arguments
         * forwards four nulls.
         */
        fun actionGlobalAuthorFragment(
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

        fun actionGlobalLastReadFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalLastReadFragment()

        /**
         * Both url and title may be null and default to null.
         */
        fun actionGlobalWebviewFragment(
            url: String? = null,
            title: String? = null
        ): NavDirections = MainNavGraphDirections.actionGlobalWebviewFragment(
            url,
            title
        )

        fun actionGlobalReadingListFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalReadingListFragment()

        /**
         * This factory and the story factory below share the same parameter list and defaults,
         * with fromPush and isDeepLinking both false unless given.
         */
        fun actionGlobalStaticArticleFragment(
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
         * This has the same five parameters in the same order as the static factory, forwarded
         * positionally to a different action.
         */
        fun actionGlobalStoryArticleFragment(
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

        fun actionGlobalAgentMainFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalAgentMainFragment()
    }
}
