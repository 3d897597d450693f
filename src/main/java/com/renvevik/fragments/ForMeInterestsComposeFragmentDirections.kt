/*
 * Provides the navigation actions that the interests screen can trigger. Each companion function
 * passes its arguments, unchanged and in the same order, to the global action of the same name on
 * MainNavGraphDirections and returns the resulting NavDirections for a caller to hand to a
 * NavController. The class holds no state, and the default values let callers supply only the
 * arguments they need.
 */
package com.renvevik.fragments

import androidx.navigation.NavDirections
import com.obradex.MainNavGraphDirections
import com.renvevik.objects.NavigationItemsList

/**
 * The private constructor means the class is never instantiated, so every action is reached
 * through the companion object.
 */
class ForMeInterestsComposeFragmentDirections private constructor() {
  companion object {
    /**
     * blogItems defaults to -1 rather than 0, and isOpen is the only flag here that defaults to
     * true, so callers wanting a closed pager must pass false explicitly.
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
      isOpen: Boolean = true,
    ): NavDirections = MainNavGraphDirections.actionGlobalArticlePagerFragment(position,
        referrerUrl, blogItems, from, pushArticleId, isDeepLinking, isFromTeaserLink, isSingle,
        isOpen)

    /**
     * The search arguments default to empty strings rather than null, so the callee always
     * receives non-null text, index and filter.
     */
    public fun actionGlobalSearchPageFragment(
      text: String = "",
      index: String = "",
      filter: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchPageFragment(text, index, filter)

    /**
     * swipeItems may be null, and isMain defaults to true unless the caller says otherwise.
     */
    public fun actionGlobalSectionPagerFragment(
      swipeItems: NavigationItemsList? = null,
      curUrl: String? = null,
      position: Int = 0,
      referrerUrl: String? = null,
      isMain: Boolean = true,
    ): NavDirections = MainNavGraphDirections.actionGlobalSectionPagerFragment(swipeItems, curUrl,
        position, referrerUrl, isMain)

    public fun actionGlobalForMePage(
      lastClickedTab: String = "",
      curClickedTab: String = "",
      fromUrl: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalForMePage(lastClickedTab, curClickedTab,
        fromUrl)

    /**
     * lastPosition defaults to 0, the same fallback ForMeStartComposeFragmentArgs uses when the
     * key is absent.
     */
    public fun actionGlobalForMeInterestsPage(lastPosition: Int = 0): NavDirections =
        MainNavGraphDirections.actionGlobalForMeInterestsPage(lastPosition)

    public fun actionGlobalForMeStartPage(lastPosition: Int = 0): NavDirections =
        MainNavGraphDirections.actionGlobalForMeStartPage(lastPosition)

    public fun actionGlobalAuthorFragment(
      authorId: String? = null,
      fromArticleId: String? = null,
      fromArticleUrl: String? = null,
      url: String? = null,
    ): NavDirections = MainNavGraphDirections.actionGlobalAuthorFragment(authorId, fromArticleId,
        fromArticleUrl, url)

    public fun actionGlobalLastReadFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalLastReadFragment()

    /**
     * Both url and title are nullable and default to null, so a call with no arguments is
     * accepted.
     */
    public fun actionGlobalWebviewFragment(url: String? = null, title: String? = null): NavDirections
        = MainNavGraphDirections.actionGlobalWebviewFragment(url, title)

    public fun actionGlobalReadingListFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalReadingListFragment()

    /**
     * The static and story article actions take identical parameter lists, so a call can switch
     * between them by name alone.
     */
    public fun actionGlobalStaticArticleFragment(
      referrerUrl: String? = null,
      url: String? = null,
      articleId: String? = null,
      fromPush: Boolean = false,
      isDeepLinking: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionGlobalStaticArticleFragment(referrerUrl, url,
        articleId, fromPush, isDeepLinking)

    public fun actionGlobalStoryArticleFragment(
      referrerUrl: String? = null,
      url: String? = null,
      articleId: String? = null,
      fromPush: Boolean = false,
      isDeepLinking: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionGlobalStoryArticleFragment(referrerUrl, url,
        articleId, fromPush, isDeepLinking)

    public fun actionGlobalAgentMainFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalAgentMainFragment()
  }
}
