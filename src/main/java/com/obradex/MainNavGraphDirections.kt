/*
 * Builds the navigation requests for the app's global actions, each one pairing an action id with
 * a Bundle of named arguments for its destination. Each private data class implements
 * NavDirections and writes its fields into a fresh Bundle whenever `arguments` is read. The
 * companion's factory functions are the only way to create these requests and return them typed as
 * NavDirections, so callers never see the concrete classes. Actions that carry no arguments use
 * ActionOnlyNavDirections with just the action id.
 */
package com.obradex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvevik.objects.NavigationItemsList
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; it only holds the nested
 * direction types and the companion factories.
 */
class MainNavGraphDirections private constructor() {
  /**
   * As a data class, equality and hashCode cover every field, so two requests for this action with
   * the same values compare equal. The defaults here match the factory's defaults, so either one
   * can be relied on.
   */
  private data class ActionGlobalArticlePagerFragment(
    val position: Int = 0,
    val referrerUrl: String? = null,
    val blogItems: Int = -1,
    val from: String? = null,
    val pushArticleId: String? = null,
    val isDeepLinking: Boolean = false,
    val isFromTeaserLink: Boolean = false,
    val isSingle: String? = null,
    val isOpen: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_articlePagerFragment

    /**
     * A new Bundle is built on every read, so changing the returned Bundle does not affect later
     * reads. Each key must match the argument name the destination reads; a null string is stored
     * under its key as a null value rather than left out.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("position", this.position)
        result.putString("referrerUrl", this.referrerUrl)
        result.putInt("blogItems", this.blogItems)
        result.putString("from", this.from)
        result.putString("pushArticleId", this.pushArticleId)
        result.putBoolean("isDeepLinking", this.isDeepLinking)
        result.putBoolean("isFromTeaserLink", this.isFromTeaserLink)
        result.putString("isSingle", this.isSingle)
        result.putBoolean("isOpen", this.isOpen)
        return result
      }
  }

  /**
   * All four fields are nullable, so navigating with no values at all still produces a Bundle
   * holding four null string entries.
   */
  private data class ActionGlobalAuthorFragment(
    val authorId: String? = null,
    val fromArticleId: String? = null,
    val fromArticleUrl: String? = null,
    val url: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_authorFragment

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

  /**
   * The interests page and the start page take the same single `lastPosition` argument and differ
   * only in their action id.
   */
  private data class ActionGlobalForMeInterestsPage(
    val lastPosition: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_forMeInterestsPage

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("lastPosition", this.lastPosition)
        return result
      }
  }

  /**
   * Unlike most other directions here, these strings are non-null with empty-string defaults, so
   * the destination always finds a String under each key, never null.
   */
  private data class ActionGlobalForMePage(
    val lastClickedTab: String = "",
    val curClickedTab: String = "",
    val fromUrl: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_forMePage

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("lastClickedTab", this.lastClickedTab)
        result.putString("curClickedTab", this.curClickedTab)
        result.putString("fromUrl", this.fromUrl)
        return result
      }
  }

  private data class ActionGlobalForMeStartPage(
    val lastPosition: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_forMeStartPage

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("lastPosition", this.lastPosition)
        return result
      }
  }

  /**
   * Like the ForMePage directions, all three values are non-null and default to empty strings, so
   * every key always holds a String.
   */
  private data class ActionGlobalSearchPageFragment(
    val text: String = "",
    val index: String = "",
    val filter: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_searchPageFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("text", this.text)
        result.putString("index", this.index)
        result.putString("filter", this.filter)
        return result
      }
  }

  private data class ActionGlobalSectionPagerFragment(
    val swipeItems: NavigationItemsList? = null,
    val curUrl: String? = null,
    val position: Int = 0,
    val referrerUrl: String? = null,
    val isMain: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_sectionPagerFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs against the NavigationItemsList class, not the instance, so the branch
        // depends only on which interface that type implements. Parcelable is tried first. If the
        // type implements neither interface, no "swipeItems" entry is written at all. A null list
        // is cast to a null Parcelable or Serializable and stored under the key as null.
        if (Parcelable::class.java.isAssignableFrom(NavigationItemsList::class.java)) {
          result.putParcelable("swipeItems", this.swipeItems as Parcelable?)
        } else if(Serializable::class.java.isAssignableFrom(NavigationItemsList::class.java)) {
          result.putSerializable("swipeItems", this.swipeItems as Serializable?)
        }
        result.putString("curUrl", this.curUrl)
        result.putInt("position", this.position)
        result.putString("referrerUrl", this.referrerUrl)
        result.putBoolean("isMain", this.isMain)
        return result
      }
  }

  /**
   * The static article and story article directions have the same fields and the same keys.
   * Because data-class equality also compares the class, a request of one type never equals a
   * request of the other, even when all their values match.
   */
  private data class ActionGlobalStaticArticleFragment(
    val referrerUrl: String? = null,
    val url: String? = null,
    val articleId: String? = null,
    val fromPush: Boolean = false,
    val isDeepLinking: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_staticArticleFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("referrerUrl", this.referrerUrl)
        result.putString("url", this.url)
        result.putString("articleId", this.articleId)
        result.putBoolean("fromPush", this.fromPush)
        result.putBoolean("isDeepLinking", this.isDeepLinking)
        return result
      }
  }

  private data class ActionGlobalStoryArticleFragment(
    val referrerUrl: String? = null,
    val url: String? = null,
    val articleId: String? = null,
    val fromPush: Boolean = false,
    val isDeepLinking: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_storyArticleFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("referrerUrl", this.referrerUrl)
        result.putString("url", this.url)
        result.putString("articleId", this.articleId)
        result.putBoolean("fromPush", this.fromPush)
        result.putBoolean("isDeepLinking", this.isDeepLinking)
        return result
      }
  }

  /**
   * Both values are nullable and go into the Bundle unchanged, with no check of the URL.
   */
  private data class ActionGlobalWebviewFragment(
    val url: String? = null,
    val title: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_webviewFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
      }
  }

  /**
   * Each factory takes the same parameters and defaults as its direction class and returns it
   * typed as NavDirections, which keeps the private classes hidden from callers.
   */
  companion object {
    /**
     * Only named values need to be given; for example, calling it with just position = 3 gives a
     * Bundle with position 3, blogItems -1, isOpen true, both booleans false and all strings null.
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
    ): NavDirections = ActionGlobalArticlePagerFragment(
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

    fun actionGlobalSearchPageFragment(
      text: String = "",
      index: String = "",
      filter: String = ""
    ): NavDirections = ActionGlobalSearchPageFragment(text, index, filter)

    /**
     * The list is passed through as given; how it is stored depends on the interface check made
     * when the arguments Bundle is read.
     */
    fun actionGlobalSectionPagerFragment(
      swipeItems: NavigationItemsList? = null,
      curUrl: String? = null,
      position: Int = 0,
      referrerUrl: String? = null,
      isMain: Boolean = true
    ): NavDirections = ActionGlobalSectionPagerFragment(swipeItems, curUrl, position, referrerUrl,
        isMain)

    fun actionGlobalForMePage(
      lastClickedTab: String = "",
      curClickedTab: String = "",
      fromUrl: String = ""
    ): NavDirections = ActionGlobalForMePage(lastClickedTab, curClickedTab, fromUrl)

    fun actionGlobalForMeInterestsPage(lastPosition: Int = 0): NavDirections =
        ActionGlobalForMeInterestsPage(lastPosition)

    fun actionGlobalForMeStartPage(lastPosition: Int = 0): NavDirections =
        ActionGlobalForMeStartPage(lastPosition)

    fun actionGlobalAuthorFragment(
      authorId: String? = null,
      fromArticleId: String? = null,
      fromArticleUrl: String? = null,
      url: String? = null
    ): NavDirections = ActionGlobalAuthorFragment(authorId, fromArticleId, fromArticleUrl, url)

    /**
     * ActionOnlyNavDirections supplies an empty arguments Bundle, so this destination gets only
     * the action id.
     */
    fun actionGlobalLastReadFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_lastReadFragment)

    fun actionGlobalWebviewFragment(url: String? = null, title: String? = null): NavDirections =
        ActionGlobalWebviewFragment(url, title)

    /**
     * This works the same way as the last-read action: it sends the action id with no arguments.
     */
    fun actionGlobalReadingListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_readingListFragment)

    /**
     * This takes the same parameters as the story article factory below; the action id alone
     * decides which destination opens.
     */
    fun actionGlobalStaticArticleFragment(
      referrerUrl: String? = null,
      url: String? = null,
      articleId: String? = null,
      fromPush: Boolean = false,
      isDeepLinking: Boolean = false
    ): NavDirections = ActionGlobalStaticArticleFragment(referrerUrl, url, articleId, fromPush,
        isDeepLinking)

    fun actionGlobalStoryArticleFragment(
      referrerUrl: String? = null,
      url: String? = null,
      articleId: String? = null,
      fromPush: Boolean = false,
      isDeepLinking: Boolean = false
    ): NavDirections = ActionGlobalStoryArticleFragment(referrerUrl, url, articleId, fromPush,
        isDeepLinking)

    /**
     * This is one of three argument-free actions here, along with the last-read and reading-list
     * actions.
     */
    fun actionGlobalAgentMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_agentMainFragment)
  }
}
