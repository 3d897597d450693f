/*
 * Supplies the navigation actions available from this screen: every function forwards its
 * arguments, unchanged and in the same order, to the function of the same name on
 * MainNavGraphDirections and returns the NavDirections it builds, ready for
 * NavController.navigate. The defaults let a caller name only what differs, so
 * actionGlobalArticlePagerFragment(position = 3) also sends blogItems -1, isOpen true, every other
 * flag false and every string null. No instance is made; callers use the companion functions
 * directly.
 */
package com.renvevik.fragments.main

import androidx.navigation.NavDirections
import com.obradex.MainNavGraphDirections
import com.renvevik.objects.NavigationItemsList

/**
 * The private constructor leaves the companion object as the only way in.
 */
class GeneralWebViewFragmentDirections private constructor() {
  companion object {
    /**
     * Arguments are passed by position, so the order here must match MainNavGraphDirections;
     * referrerUrl, from, pushArticleId and isSingle are all String?, and swapping two of them
     * would still compile but deliver values under the wrong names.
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
     * The three search strings default to empty rather than null, the same defaults
     * SearchPageFragmentArgs falls back to when a key is missing.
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

    fun actionGlobalForMePage(
      lastClickedTab: String = "",
      curClickedTab: String = "",
      fromUrl: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalForMePage(
        lastClickedTab,
        curClickedTab,
        fromUrl
    )

    fun actionGlobalForMeInterestsPage(lastPosition: Int = 0):
        NavDirections = MainNavGraphDirections.actionGlobalForMeInterestsPage(lastPosition)

    fun actionGlobalForMeStartPage(lastPosition: Int = 0): NavDirections =
        MainNavGraphDirections.actionGlobalForMeStartPage(lastPosition)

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

    /**
     * Takes no arguments, so the destination receives nothing from this call.
     */
    fun actionGlobalLastReadFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalLastReadFragment()

    fun actionGlobalWebviewFragment(url: String? = null, title: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalWebviewFragment(url, title)

    fun actionGlobalReadingListFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalReadingListFragment()

    /**
     * Same parameter list as actionGlobalStoryArticleFragment below; only the destination differs,
     * so a caller choosing between the two can pass identical arguments.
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
