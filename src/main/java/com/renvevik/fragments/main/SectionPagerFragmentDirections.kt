/*
 * Builds the NavDirections that a NavController navigates with from the section pager screen. Only
 * the author action has a local class: a private data class that packs its four nullable strings
 * into a Bundle under keys named after its properties. The reading-list action carries just an
 * action id. Every actionGlobal function forwards its parameters, defaults included, to
 * MainNavGraphDirections, so the same global action can be built from this class or from that one.
 * The private constructor leaves the companion object as the only way in.
 */
package com.renvevik.fragments.main

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obradex.MainNavGraphDirections
import com.obradex.R
import com.renvevik.objects.NavigationItemsList

class SectionPagerFragmentDirections private constructor() {
    /**
     * equals and hashCode cover all four properties, so two directions built with the same values
     * compare equal.
     */
    private data class ActionSectionPagerFragmentToAuthorFragment(
        val authorId: String? = null,
        val fromArticleId: String? = null,
        val fromArticleUrl: String? = null,
        val url: String? = null
    ) : NavDirections {
        /**
         * NavController.navigate looks this id up from the current destination, so the action must
         * be reachable from where navigation starts.
         */
        override val actionId: Int = R.id.action_sectionPagerFragment_to_authorFragment

        /**
         * A new Bundle is built on each read, and every key is written even when its value is
         * null. For example, passing only authorId = "a1" gives four keys, three of them mapped to
         * null, rather than one key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("authorId", this.authorId)
                result.putString("fromArticleId", this.fromArticleId)
                result.putString("fromArticleUrl", this.fromArticleUrl)
                result.putString("url", this.url)
                return result
            }
    }

    companion object {
        /**
         * There are no arguments, so ActionOnlyNavDirections, whose argument bundle is empty, is
         * enough.
         */
        fun actionSectionPagerFragmentToReadingListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_sectionPagerFragment_to_readingListFragment)

        /**
         * Same parameters as actionGlobalAuthorFragment below, but this returns the local action
         * id instead of delegating to the global action.
         */
        fun actionSectionPagerFragmentToAuthorFragment(
            authorId: String? = null,
            fromArticleId: String? = null,
            fromArticleUrl: String? = null,
            url: String? = null
        ): NavDirections = ActionSectionPagerFragmentToAuthorFragment(authorId, fromArticleId,
                fromArticleUrl, url)

        /**
         * Arguments are passed by position, so reordering this list or the callee's would quietly
         * swap values of the same type, such as the three Booleans or the three nullable Strings.
         * Note the defaults: blogItems is -1 and isOpen is true.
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
        ): NavDirections = MainNavGraphDirections.actionGlobalArticlePagerFragment(position,
                referrerUrl, blogItems, from, pushArticleId, isDeepLinking, isFromTeaserLink,
                isSingle, isOpen)

        /**
         * All three search fields default to empty strings, not null.
         */
        fun actionGlobalSearchPageFragment(
            text: String = "",
            index: String = "",
            filter: String = ""
        ): NavDirections = MainNavGraphDirections.actionGlobalSearchPageFragment(text, index, filter)

        /**
         * swipeItems is the only parameter of a project type. The rest are plain values forwarded
         * unchanged.
         */
        fun actionGlobalSectionPagerFragment(
            swipeItems: NavigationItemsList? = null,
            curUrl: String? = null,
            position: Int = 0,
            referrerUrl: String? = null,
            isMain: Boolean = true
        ): NavDirections = MainNavGraphDirections.actionGlobalSectionPagerFragment(swipeItems, curUrl,
                position, referrerUrl, isMain)

        fun actionGlobalForMePage(
            lastClickedTab: String = "",
            curClickedTab: String = "",
            fromUrl: String = ""
        ): NavDirections = MainNavGraphDirections.actionGlobalForMePage(lastClickedTab, curClickedTab,
                fromUrl)

        fun actionGlobalForMeInterestsPage(lastPosition: Int = 0): NavDirections =
                MainNavGraphDirections.actionGlobalForMeInterestsPage(lastPosition)

        fun actionGlobalForMeStartPage(lastPosition: Int = 0): NavDirections =
                MainNavGraphDirections.actionGlobalForMeStartPage(lastPosition)

        fun actionGlobalAuthorFragment(
            authorId: String? = null,
            fromArticleId: String? = null,
            fromArticleUrl: String? = null,
            url: String? = null
        ): NavDirections = MainNavGraphDirections.actionGlobalAuthorFragment(authorId, fromArticleId,
                fromArticleUrl, url)

        fun actionGlobalLastReadFragment(): NavDirections =
                MainNavGraphDirections.actionGlobalLastReadFragment()

        fun actionGlobalWebviewFragment(url: String? = null, title: String? = null): NavDirections =
                MainNavGraphDirections.actionGlobalWebviewFragment(url, title)

        fun actionGlobalReadingListFragment(): NavDirections =
                MainNavGraphDirections.actionGlobalReadingListFragment()

        /**
         * Same parameter list as actionGlobalStoryArticleFragment. Only the delegated action
         * differs, so a call that picks the wrong one still compiles.
         */
        fun actionGlobalStaticArticleFragment(
            referrerUrl: String? = null,
            url: String? = null,
            articleId: String? = null,
            fromPush: Boolean = false,
            isDeepLinking: Boolean = false
        ): NavDirections = MainNavGraphDirections.actionGlobalStaticArticleFragment(referrerUrl, url,
                articleId, fromPush, isDeepLinking)

        fun actionGlobalStoryArticleFragment(
            referrerUrl: String? = null,
            url: String? = null,
            articleId: String? = null,
            fromPush: Boolean = false,
            isDeepLinking: Boolean = false
        ): NavDirections = MainNavGraphDirections.actionGlobalStoryArticleFragment(referrerUrl, url,
                articleId, fromPush, isDeepLinking)

        /**
         * Takes no arguments and passes the result of the delegate straight through.
         */
        fun actionGlobalAgentMainFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalAgentMainFragment()
    }
}
