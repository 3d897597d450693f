/*
 * Produces NavDirections for global actions started from the reading list screen. Each function
 * forwards its arguments as given to the same-named MainNavGraphDirections function. Every
 * parameter carries a default value, so any subset of them can be passed by name.
 */
package com.tm.fragments.main

import androidx.navigation.NavDirections
import com.evmevex.MainNavGraphDirections
import com.tm.objects.NavigationItemsList

/**
 * Only the companion functions are reachable, because the private constructor stops instances from
 * being created.
 */
public class ReadingListFragmentDirections private constructor() {
  public companion object {
    /**
     * Unset arguments become position 0, false for both flags and null for the strings.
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
     * Empty strings, not null, are the defaults, so the forwarded search values are never null.
     */
    public fun actionGlobalSearchPageFragment(
      text: String = "",
      index: String = "",
      filter: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchPageFragment(text, index, filter)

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

    /**
     * This reading list action takes no arguments and forwards none.
     */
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
     * referrerUrl leads the list, and fromPush and isDeepLinking default to false.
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
