/*
 * Offers navigation actions as companion functions, with no instances allowed. Each function
 * passes its arguments unchanged to the function of the same name on MainNavGraphDirections and
 * returns the NavDirections built there. Every parameter has a default, so callers only need to
 * name the arguments they change.
 */
package com.renvevik.fragments

import androidx.navigation.NavDirections
import com.obradex.MainNavGraphDirections
import com.renvevik.objects.NavigationItemsList

/**
 * The private constructor blocks instances, so every caller goes through the companion object.
 */
class ForMeComposeFragmentDirections private constructor() {
  companion object {
    /**
     * The nine arguments are passed by position, so their order must match
     * MainNavGraphDirections.actionGlobalArticlePagerFragment. Reordering parameters here without
     * changing the call would silently swap same-typed values such as the String? arguments.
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
      isOpen: Boolean = true,
    ): NavDirections =
        MainNavGraphDirections.actionGlobalArticlePagerFragment(position, referrerUrl, blogItems,
        from, pushArticleId, isDeepLinking, isFromTeaserLink, isSingle, isOpen)

    /**
     * The defaults are empty strings rather than null, so the target always receives non-null
     * text, index and filter.
     */
    fun actionGlobalSearchPageFragment(
      text: String = "",
      index: String = "",
      filter: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchPageFragment(text, index, filter)

    /**
     * swipeItems may be null, and isMain defaults to true unless the caller overrides it.
     */
    fun actionGlobalSectionPagerFragment(
      swipeItems: NavigationItemsList? = null,
      curUrl: String? = null,
      position: Int = 0,
      referrerUrl: String? = null,
      isMain: Boolean = true,
    ): NavDirections =
        MainNavGraphDirections.actionGlobalSectionPagerFragment(swipeItems, curUrl, position,
        referrerUrl, isMain)

    fun actionGlobalForMePage(
      lastClickedTab: String = "",
      curClickedTab: String = "",
      fromUrl: String = "",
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
      url: String? = null,
    ): NavDirections = MainNavGraphDirections.actionGlobalAuthorFragment(authorId, fromArticleId,
        fromArticleUrl, url)

    /**
     * This action takes no arguments, so it adds nothing to the destination's arguments.
     */
    fun actionGlobalLastReadFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalLastReadFragment()

    fun actionGlobalWebviewFragment(url: String? = null, title: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalWebviewFragment(url, title)

    fun actionGlobalReadingListFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalReadingListFragment()

    /**
     * This takes the same parameter list as actionGlobalStoryArticleFragment and differs only in
     * the graph action it calls.
     */
    fun actionGlobalStaticArticleFragment(
      referrerUrl: String? = null,
      url: String? = null,
      articleId: String? = null,
      fromPush: Boolean = false,
      isDeepLinking: Boolean = false,
    ): NavDirections =
        MainNavGraphDirections.actionGlobalStaticArticleFragment(referrerUrl, url, articleId,
        fromPush, isDeepLinking)

    fun actionGlobalStoryArticleFragment(
      referrerUrl: String? = null,
      url: String? = null,
      articleId: String? = null,
      fromPush: Boolean = false,
      isDeepLinking: Boolean = false,
    ): NavDirections =
        MainNavGraphDirections.actionGlobalStoryArticleFragment(referrerUrl, url, articleId,
        fromPush, isDeepLinking)

    fun actionGlobalAgentMainFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalAgentMainFragment()
  }
}
