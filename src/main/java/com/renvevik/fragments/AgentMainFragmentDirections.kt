/*
 * Exposes the main graph's global navigation actions as factory functions that hand their
 * arguments straight to MainNavGraphDirections and return its NavDirections. Each function adds
 * Kotlin default values so callers pass only the arguments they need, and it forwards all of them
 * in their declared order.
 */
package com.renvevik.fragments

import androidx.navigation.NavDirections
import com.obradex.MainNavGraphDirections
import com.renvevik.objects.NavigationItemsList

/**
 * The private constructor leaves the companion functions as the only way in, since no instance can
 * be created.
 */
class AgentMainFragmentDirections private constructor() {
	companion object {
		/**
		 * Forwards all nine arguments by position, and the defaults here include blogItems -1 and
		 * isOpen true, so a bare call still passes those values on.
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
		): NavDirections = MainNavGraphDirections.actionGlobalArticlePagerFragment(position, referrerUrl, blogItems, from, pushArticleId, isDeepLinking, isFromTeaserLink, isSingle, isOpen)

		/**
		 * Blank strings, not null, are the defaults for all three search arguments.
		 */
		fun actionGlobalSearchPageFragment(
			text: String = "",
			index: String = "",
			filter: String = ""
		): NavDirections = MainNavGraphDirections.actionGlobalSearchPageFragment(text, index, filter)

		/**
		 * isMain defaults to true and swipeItems to null, and the list is passed through as given.
		 */
		fun actionGlobalSectionPagerFragment(
			swipeItems: NavigationItemsList? = null,
			curUrl: String? = null,
			position: Int = 0,
			referrerUrl: String? = null,
			isMain: Boolean = true
		): NavDirections = MainNavGraphDirections.actionGlobalSectionPagerFragment(swipeItems, curUrl, position, referrerUrl, isMain)

		fun actionGlobalForMePage(
			lastClickedTab: String = "",
			curClickedTab: String = "",
			fromUrl: String = ""
		): NavDirections = MainNavGraphDirections.actionGlobalForMePage(lastClickedTab, curClickedTab, fromUrl)

		fun actionGlobalForMeInterestsPage(lastPosition: Int = 0): NavDirections = MainNavGraphDirections.actionGlobalForMeInterestsPage(lastPosition)

		fun actionGlobalForMeStartPage(lastPosition: Int = 0): NavDirections = MainNavGraphDirections.actionGlobalForMeStartPage(lastPosition)

		/**
		 * All four identifiers are optional and default to null.
		 */
		fun actionGlobalAuthorFragment(
			authorId: String? = null,
			fromArticleId: String? = null,
			fromArticleUrl: String? = null,
			url: String? = null
		): NavDirections = MainNavGraphDirections.actionGlobalAuthorFragment(authorId, fromArticleId, fromArticleUrl, url)

		fun actionGlobalLastReadFragment(): NavDirections = MainNavGraphDirections.actionGlobalLastReadFragment()

		fun actionGlobalWebviewFragment(
			url: String? = null,
			title: String? = null
		): NavDirections = MainNavGraphDirections.actionGlobalWebviewFragment(url, title)

		fun actionGlobalReadingListFragment(): NavDirections = MainNavGraphDirections.actionGlobalReadingListFragment()

		/**
		 * referrerUrl, url and articleId share the type String?, so reordering them here would
		 * still compile yet send each value to the wrong argument.
		 */
		fun actionGlobalStaticArticleFragment(
			referrerUrl: String? = null,
			url: String? = null,
			articleId: String? = null,
			fromPush: Boolean = false,
			isDeepLinking: Boolean = false
		): NavDirections = MainNavGraphDirections.actionGlobalStaticArticleFragment(referrerUrl, url, articleId, fromPush, isDeepLinking)

		/**
		 * Takes the same argument list as the static article action but forwards it to the story
		 * article action instead.
		 */
		fun actionGlobalStoryArticleFragment(
			referrerUrl: String? = null,
			url: String? = null,
			articleId: String? = null,
			fromPush: Boolean = false,
			isDeepLinking: Boolean = false
		): NavDirections = MainNavGraphDirections.actionGlobalStoryArticleFragment(referrerUrl, url, articleId, fromPush, isDeepLinking)

		/**
		 * Takes no arguments and returns the action for the agent main screen itself.
		 */
		fun actionGlobalAgentMainFragment(): NavDirections = MainNavGraphDirections.actionGlobalAgentMainFragment()
	}
}
