/*
 * Holds the five navigation arguments for the story article screen and converts them to and from a
 * Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write each field under its own
 * name, and the companion readers look up the same keys, so the key strings must stay identical on
 * both sides. When a reader finds a key missing, it keeps the constructor's default, so any subset
 * of keys still yields a complete object.
 */
package com.renvevik.fragments.main

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StoryArticleFragmentArgs(
    val referrerUrl: String? = null,
    val url: String? = null,
    val articleId: String? = null,
    val fromPush: Boolean = false,
    val isDeepLinking: Boolean = false
) : NavArgs {
    /**
     * Writes all five keys even when a string is null, so fromBundle later finds each key present
     * and reads back null.
     */
    public fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("referrerUrl", this.referrerUrl)
        __result.putString("url", this.url)
        __result.putString("articleId", this.articleId)
        __result.putBoolean("fromPush", this.fromPush)
        __result.putBoolean("isDeepLinking", this.isDeepLinking)
        return __result
    }

    /**
     * Uses the same keys as toBundle and stores null strings as entries rather than skipping them.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("referrerUrl", this.referrerUrl)
        __result.set("url", this.url)
        __result.set("articleId", this.articleId)
        __result.set("fromPush", this.fromPush)
        __result.set("isDeepLinking", this.isDeepLinking)
        return __result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): StoryArticleFragmentArgs {
            // Sets the loader before the first read, because reading a Bundle unpacks its contents
            // with that class loader.
            bundle.setClassLoader(StoryArticleFragmentArgs::class.java.classLoader)
            var referrerUrl : String? = null
            if (bundle.containsKey("referrerUrl")) {
                referrerUrl = bundle.getString("referrerUrl")
            }

            var url : String? = null
            if (bundle.containsKey("url")) {
                url = bundle.getString("url")
            }

            var articleId : String? = null
            if (bundle.containsKey("articleId")) {
                articleId = bundle.getString("articleId")
            }

            // Example: a Bundle holding only url = "x" gives StoryArticleFragmentArgs(null, "x",
            // null, false, false).
            var fromPush : Boolean = false
            if (bundle.containsKey("fromPush")) {
                fromPush = bundle.getBoolean("fromPush")
            }

            var isDeepLinking : Boolean = false
            if (bundle.containsKey("isDeepLinking")) {
                isDeepLinking = bundle.getBoolean("isDeepLinking")
            }
            return StoryArticleFragmentArgs(referrerUrl, url, articleId, fromPush, isDeepLinking)
        }

        /**
         * Unlike fromBundle, this reader rejects a stored null for a boolean instead of turning it
         * into false.
         */
        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoryArticleFragmentArgs {
            var referrerUrl : String? = null
            if (savedStateHandle.contains("referrerUrl")) {
                referrerUrl = savedStateHandle.get<String?>("referrerUrl")
            }

            var url : String? = null
            if (savedStateHandle.contains("url")) {
                url = savedStateHandle.get<String?>("url")
            }

            var articleId : String? = null
            if (savedStateHandle.contains("articleId")) {
                articleId = savedStateHandle.get<String?>("articleId")
            }

            var fromPush : Boolean = false
            if (savedStateHandle.contains("fromPush")) {
                // A present key holding null throws IllegalArgumentException, while an absent key
                // keeps false.
                fromPush = savedStateHandle.get<Boolean?>("fromPush")
                    ?: throw IllegalArgumentException("Argument \"fromPush\" of type boolean does not support null values")
            }

            var isDeepLinking : Boolean = false
            if (savedStateHandle.contains("isDeepLinking")) {
                isDeepLinking = savedStateHandle.get<Boolean?>("isDeepLinking")
                    ?: throw IllegalArgumentException("Argument \"isDeepLinking\" of type boolean does not support null values")
            }
            return StoryArticleFragmentArgs(referrerUrl, url, articleId, fromPush, isDeepLinking)
        }
    }
}
