/*
 * Gives the author screen shortcuts to the main navigation graph's global actions. Each method
 * passes its parameters unchanged, and in the same order, to the method of the same name on
 * MainNavGraphDirections and returns that NavDirections for a NavController to follow. Because
 * every argument is passed explicitly, the defaults declared here are the ones a caller from this
 * screen gets, whatever defaults MainNavGraphDirections declares.
 */
package com.renvevik.fragments.main

import androidx.navigation.NavDirections
import com.obradex.MainNavGraphDirections
import com.renvevik.objects.NavigationItemsList

/**
 * The private constructor leaves the companion object as the only way to use this class.
 */
class AuthorFragmentDirections private constructor() {
  companion object {
    /**
     * Called with no arguments, this yields position 0, blogItems -1, isOpen true, the other two
     * flags false and every string null.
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
    ): NavDirections = MainNavGraphDirections.actionGlobalArticlePagerFragment(position, referrerUrl, blogItems,
        from, pushArticleId, isDeepLinking, isFromTeaserLink, isSingle, isOpen)

    /**
     * The search arguments default to empty strings rather than null, unlike most other string
     * parameters here.
     */
    fun actionGlobalSearchPageFragment(
      text: String = "",
      index: String = "",
      filter: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchPageFragment(text, index, filter)

    fun actionGlobalSectionPagerFragment(
      swipeItems: NavigationItemsList? = null,
      curUrl: String? = null,
      position: Int = 0,
      referrerUrl: String? = null,
      isMain: Boolean = true
    ): NavDirections = MainNavGraphDirections.actionGlobalSectionPagerFragment(swipeItems, curUrl, position,
        referrerUrl, isMain)

    fun actionGlobalForMePage(
      lastClickedTab: String = "",
      curClickedTab: String = "",
      fromUrl: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalForMePage(lastClickedTab, curClickedTab, fromUrl)

    fun actionGlobalForMeInterestsPage(lastPosition: Int = 0): NavDirections =
        MainNavGraphDirections.actionGlobalForMeInterestsPage(lastPosition)

    fun actionGlobalForMeStartPage(lastPosition: Int = 0): NavDirections =
        MainNavGraphDirections.actionGlobalForMeStartPage(lastPosition)

    /**
     * This takes the same four nullable strings, in the same order, that AuthorFragmentArgs holds.
     */
    fun actionGlobalAuthorFragment(
      authorId: String? = null,
      fromArticleId: String? = null,
      fromArticleUrl: String? = null,
      url: String? = null
    ): NavDirections = MainNavGraphDirections.actionGlobalAuthorFragment(authorId, fromArticleId, fromArticleUrl,
        url)

    fun actionGlobalLastReadFragment(): NavDirections = MainNavGraphDirections.actionGlobalLastReadFragment()

    fun actionGlobalWebviewFragment(
      url: String? = null,
      title: String? = null
    ): NavDirections = MainNavGraphDirections.actionGlobalWebviewFragment(url, title)

    fun actionGlobalReadingListFragment(): NavDirections = MainNavGraphDirections.actionGlobalReadingListFragment()

    fun actionGlobalStaticArticleFragment(
      referrerUrl: String? = null,
      url: String? = null,
      articleId: String? = null,
      fromPush: Boolean = false,
      isDeepLinking: Boolean = false
    ): NavDirections = MainNavGraphDirections.actionGlobalStaticArticleFragment(referrerUrl, url, articleId,
        fromPush, isDeepLinking)

    fun actionGlobalStoryArticleFragment(
      referrerUrl: String? = null,
      url: String? = null,
      articleId: String? = null,
      fromPush: Boolean = false,
      isDeepLinking: Boolean = false
    ): NavDirections = MainNavGraphDirections.actionGlobalStoryArticleFragment(referrerUrl, url, articleId,
        fromPush, isDeepLinking)

    /**
     * Like the last-read and reading-list actions, this one takes no arguments and passes none on.
     */
    fun actionGlobalAgentMainFragment(): NavDirections = MainNavGraphDirections.actionGlobalAgentMainFragment()
  }
}
