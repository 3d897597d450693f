/*
 * Carries four optional string arguments for an author screen and converts them to and from a
 * Bundle or a SavedStateHandle. The writers and readers use the same four literal keys, so a key
 * renamed on one side silently reads back as null on the other. A key that is missing on read
 * yields null, which matches each property's default, so AuthorFragmentArgs() written out and read
 * back compares equal.
 */
package com.renvevik.fragments.main

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All four properties may be null, and as a data class two instances holding the same strings are
 * equal.
 */
data class AuthorFragmentArgs(
  val authorId: String? = null,
  val fromArticleId: String? = null,
  val fromArticleUrl: String? = null,
  val url: String? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    // Each key is written even when its value is null, so the bundle always holds all four keys.
    val result = Bundle()
    result.putString("authorId", this.authorId)
    result.putString("fromArticleId", this.fromArticleId)
    result.putString("fromArticleUrl", this.fromArticleUrl)
    result.putString("url", this.url)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("authorId", this.authorId)
    result.set("fromArticleId", this.fromArticleId)
    result.set("fromArticleUrl", this.fromArticleUrl)
    result.set("url", this.url)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AuthorFragmentArgs {
      // The class loader is set before the first read so that the bundle unparcels its contents
      // with this class's loader.
      bundle.classLoader = AuthorFragmentArgs::class.java.classLoader
      val __authorId : String?
      if (bundle.containsKey("authorId")) {
        __authorId = bundle.getString("authorId")
      } else {
        __authorId = null
      }
      val __fromArticleId : String?
      if (bundle.containsKey("fromArticleId")) {
        __fromArticleId = bundle.getString("fromArticleId")
      } else {
        __fromArticleId = null
      }
      val __fromArticleUrl : String?
      if (bundle.containsKey("fromArticleUrl")) {
        __fromArticleUrl = bundle.getString("fromArticleUrl")
      } else {
        __fromArticleUrl = null
      }
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
      } else {
        __url = null
      }
      return AuthorFragmentArgs(__authorId, __fromArticleId, __fromArticleUrl, __url)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthorFragmentArgs {
      val __authorId : String?
      if (savedStateHandle.contains("authorId")) {
        __authorId = savedStateHandle["authorId"]
      } else {
        __authorId = null
      }
      val __fromArticleId : String?
      if (savedStateHandle.contains("fromArticleId")) {
        __fromArticleId = savedStateHandle["fromArticleId"]
      } else {
        __fromArticleId = null
      }
      val __fromArticleUrl : String?
      if (savedStateHandle.contains("fromArticleUrl")) {
        __fromArticleUrl = savedStateHandle["fromArticleUrl"]
      } else {
        __fromArticleUrl = null
      }
      val __url : String?
      if (savedStateHandle.contains("url")) {
        __url = savedStateHandle["url"]
      } else {
        __url = null
      }
      return AuthorFragmentArgs(__authorId, __fromArticleId, __fromArticleUrl, __url)
    }
  }
}
