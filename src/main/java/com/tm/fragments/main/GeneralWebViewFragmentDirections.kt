/*
 * Builds NavDirections for the app's global navigation actions from the web-view screen. Each
 * function passes every argument, unchanged and in the same order, to the same-named
 * MainNavGraphDirections function and adds no logic of its own. Every parameter has a default, so
 * callers can name only the arguments they need.
 */
package com.tm.fragments.main

import androidx.navigation.NavDirections
import com.evmevex.MainNavGraphDirections
import com.tm.objects.NavigationItemsList

/**
 * The private constructor means the class only holds its companion functions and is never
 * instantiated.
 */
public class GeneralWebViewFragmentDirections private constructor() {
  public companion object {
    /**
     * Unset arguments become position 0 and false for both flags, and the three strings and
     * isSingle stay null.
     */
    public fun actionGlobalArticlePagerFragment(
      position: Int = 0,
      referrerUrl: String? = null,
      from: String? = null,
      pushArticleId: String? = null,
      isDeepLinking: Boolean = false,
      isFromTeaserLink: Boolean = false,
      isSingle: String? = null,
    ): NavDirections = MainNavGraphDirections.actionGlobalArticlePagerFragment(position, referrerUrl,
        from, pushArticleId, isDeepLinking, isFromTeaserLink, isSingle)

    /**
     * The search arguments default to empty strings rather than null, in line with their non-null
     * String types.
     */
    public fun actionGlobalSearchPageFragment(
      text: String = "",
      index: String = "",
      filter: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchPageFragment(text, index, filter)

    /**
     * isMain is the only boolean in this class that defaults to true, while swipeItems and curUrl
     * default to null.
     */
    public fun actionGlobalSectionPagerFragment(
      swipeItems: NavigationItemsList? = null,
      curUrl: String? = null,
      position: Int = 0,
      referrerUrl: String? = null,
      isMain: Boolean = true,
    ): NavDirections = MainNavGraphDirections.actionGlobalSectionPagerFragment(swipeItems, curUrl, position,
        referrerUrl, isMain)

    public fun actionGlobalWebviewFragment(url: String? = null, title: String? = null):
        NavDirections = MainNavGraphDirections.actionGlobalWebviewFragment(url, title)

    public fun actionGlobalReadingListFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalReadingListFragment()

    public fun actionGlobalAuthorFragment(
      authorId: String? = null,
      fromArticleId: String? = null,
      fromArticleUrl: String? = null,
      url: String? = null,
    ): NavDirections = MainNavGraphDirections.actionGlobalAuthorFragment(authorId, fromArticleId,
        fromArticleUrl, url)

    /**
     * referrerUrl comes first here, and fromPush and isDeepLinking default to false.
     */
    public fun actionGlobalStaticArticleFragment(
      referrerUrl: String? = null,
      url: String? = null,
      articleId: String? = null,
      fromPush: Boolean = false,
      isDeepLinking: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionGlobalStaticArticleFragment(referrerUrl,
        url, articleId, fromPush, isDeepLinking)

    public fun actionGlobalLastReadFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalLastReadFragment()
  }
}
