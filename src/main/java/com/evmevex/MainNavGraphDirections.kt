/*
 * Builds typed requests for the global actions of a navigation graph. Each companion factory fills
 * in defaults and returns either a private data class or an ActionOnlyNavDirections that carries
 * only an action id. The data classes keep their arguments as fields and pack them into a Bundle
 * under fixed string keys when arguments is read. Code that navigates reads actionId and arguments
 * from the result, so the destination must read back the same keys with the same types. Because
 * these are data classes, two requests with equal fields compare as equal.
 */
package com.evmevex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tm.objects.NavigationItemsList
import java.io.Serializable

/**
 * The private constructor means no instance is ever made; only the companion factories are used.
 */
class MainNavGraphDirections private constructor() {
  companion object {
    /**
     * Every parameter has a default, so a call with no arguments yields position 0, both flags
     * false and all strings null.
     */
    public fun actionGlobalArticlePagerFragment(
      position: Int = 0,
      referrerUrl: String? = null,
      from: String? = null,
      pushArticleId: String? = null,
      isDeepLinking: Boolean = false,
      isFromTeaserLink: Boolean = false,
      isSingle: String? = null
    ): NavDirections = ActionGlobalArticlePagerFragment(
        position,
        referrerUrl,
        from,
        pushArticleId,
        isDeepLinking,
        isFromTeaserLink,
        isSingle
    )

    /**
     * Unlike the other factories, these defaults are empty strings rather than null, so the Bundle
     * always gets non-null text, index and filter.
     */
    public fun actionGlobalSearchPageFragment(
      text: String = "",
      index: String = "",
      filter: String = ""
    ): NavDirections = ActionGlobalSearchPageFragment(
        text,
        index,
        filter
    )

    /**
     * isMain defaults to true, while every other boolean flag in this class defaults to false.
     */
    public fun actionGlobalSectionPagerFragment(
      swipeItems: NavigationItemsList? = null,
      curUrl: String? = null,
      position: Int = 0,
      referrerUrl: String? = null,
      isMain: Boolean = true
    ): NavDirections = ActionGlobalSectionPagerFragment(
        swipeItems,
        curUrl,
        position,
        referrerUrl,
        isMain
    )

    public fun actionGlobalWebviewFragment(url: String? = null, title: String? = null):
        NavDirections = ActionGlobalWebviewFragment(url, title)

    /**
     * Carries no arguments, so the destination gets nothing beyond the action id; the same holds
     * for the last-read action below.
     */
    public fun actionGlobalReadingListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_readingListFragment)

    public fun actionGlobalAuthorFragment(
      authorId: String? = null,
      fromArticleId: String? = null,
      fromArticleUrl: String? = null,
      url: String? = null
    ): NavDirections = ActionGlobalAuthorFragment(
        authorId,
        fromArticleId,
        fromArticleUrl,
        url
    )

    public fun actionGlobalStaticArticleFragment(
      referrerUrl: String? = null,
      url: String? = null,
      articleId: String? = null,
      fromPush: Boolean = false,
      isDeepLinking: Boolean = false
    ): NavDirections = ActionGlobalStaticArticleFragment(
        referrerUrl,
        url,
        articleId,
        fromPush,
        isDeepLinking
    )

    public fun actionGlobalLastReadFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_lastReadFragment)
  }

  /**
   * The nullable fields mirror the factory parameters, so a null url or title is passed on as is.
   */
  private data class ActionGlobalWebviewFragment(
    public val url: String? = null,
    public val title: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_webviewFragment

    /**
     * The getter builds a new Bundle on every read, so changing a returned Bundle does not affect
     * the fields or any later read.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // A null value is still put under its key, so the key exists even when it holds no value.
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
      }
  }

  /**
   * Field order matches the factory's parameter order, which also fixes the order of the
   * data-class component functions.
   */
  private data class ActionGlobalArticlePagerFragment(
    public val position: Int = 0,
    public val referrerUrl: String? = null,
    public val from: String? = null,
    public val pushArticleId: String? = null,
    public val isDeepLinking: Boolean = false,
    public val isFromTeaserLink: Boolean = false,
    public val isSingle: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_articlePagerFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putInt("position", this.position)
        result.putString("referrerUrl", this.referrerUrl)
        result.putString("from", this.from)
        result.putString("pushArticleId", this.pushArticleId)
        result.putBoolean("isDeepLinking", this.isDeepLinking)
        result.putBoolean("isFromTeaserLink", this.isFromTeaserLink)
        // isSingle is a String and is stored with putString, so the receiver must read it as a
        // string, not as a boolean.
        result.putString("isSingle", this.isSingle)
        return result
      }
  }

  private data class ActionGlobalSectionPagerFragment(
    public val swipeItems: NavigationItemsList? = null,
    public val curUrl: String? = null,
    public val position: Int = 0,
    public val referrerUrl: String? = null,
    public val isMain: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_sectionPagerFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The storage method is chosen at runtime from NavigationItemsList's class: Parcelable is
        // checked first, then Serializable. If it is neither, swipeItems is left out of the Bundle
        // entirely. Because the class never changes, every call takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(NavigationItemsList::class.java)) {
          // The cast is to a nullable type, so a null swipeItems is stored as null instead of
          // throwing.
          result.putParcelable("swipeItems", this.swipeItems as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NavigationItemsList::class.java)) {
          result.putSerializable("swipeItems", this.swipeItems as Serializable?)
        }
        result.putString("curUrl", this.curUrl)
        // Position is stored as an Int; the default of 0 is stored when the caller gives none.
        result.putInt("position", this.position)
        result.putString("referrerUrl", this.referrerUrl)
        result.putBoolean("isMain", this.isMain)
        return result
      }
  }

  private data class ActionGlobalSearchPageFragment(
    public val text: String = "",
    public val index: String = "",
    public val filter: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_searchPageFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Each of the three values goes in as a String, never null, because the fields are
        // non-nullable.
        result.putString("text", this.text)
        result.putString("index", this.index)
        result.putString("filter", this.filter)
        return result
      }
  }

  private data class ActionGlobalAuthorFragment(
    public val authorId: String? = null,
    public val fromArticleId: String? = null,
    public val fromArticleUrl: String? = null,
    public val url: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_authorFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // All four author arguments are nullable strings, and each is stored even when it is null.
        result.putString("authorId", this.authorId)
        result.putString("fromArticleId", this.fromArticleId)
        result.putString("fromArticleUrl", this.fromArticleUrl)
        result.putString("url", this.url)
        return result
      }
  }

  private data class ActionGlobalStaticArticleFragment(
    public val referrerUrl: String? = null,
    public val url: String? = null,
    public val articleId: String? = null,
    public val fromPush: Boolean = false,
    public val isDeepLinking: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_staticArticleFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("referrerUrl", this.referrerUrl)
        result.putString("url", this.url)
        result.putString("articleId", this.articleId)
        // Both flags are stored explicitly, so the receiver sees false rather than a missing key
        // when the defaults are used.
        result.putBoolean("fromPush", this.fromPush)
        result.putBoolean("isDeepLinking", this.isDeepLinking)
        return result
      }
  }
}
