/*
 * Supplies navigation directions for the search page. Each function in the companion forwards its
 * arguments to the like-named function on MainNavGraphDirections, unchanged and in the same order,
 * and returns the NavDirections it gives back. The defaults declared here apply only when a caller
 * omits an argument, so actionGlobalSearchPageFragment(text = "x") passes "x" with an empty index
 * and an empty filter.
 */
package com.renvevik.fragments.main

import androidx.navigation.NavDirections
import com.obradex.MainNavGraphDirections
import com.renvevik.objects.NavigationItemsList

/**
 * The private constructor means the class is never instantiated, so the companion object is the
 * only way to use it.
 */
class SearchPageFragmentDirections private constructor() {
  companion object {
    /**
     * When omitted, blogItems is passed as -1 and isOpen as true, while the other flags default to
     * false and the strings default to null.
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
        referrerUrl, blogItems, from, pushArticleId, isDeepLinking, isFromTeaserLink, isSingle,
        isOpen)

    /**
     * All three strings default to empty rather than null, so the callee always receives non-null
     * values.
     */
    fun actionGlobalSearchPageFragment(
      text: String = "",
      index: String = "",
      filter: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchPageFragment(text, index, filter)

    /**
     * isMain defaults to true, which matches the default SectionPagerFragmentArgs uses when that
     * argument is absent.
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
     * Takes the same parameters and defaults as actionGlobalStoryArticleFragment; the two differ
     * only in which MainNavGraphDirections function receives them.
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

    fun actionGlobalAgentMainFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalAgentMainFragment()
  }
}
