/*
 * Holds the navigation arguments for the article pager and converts them to and from a `Bundle`
 * and a `SavedStateHandle`. Every key is a literal string repeated in all four conversion methods,
 * so renaming an argument means changing all of them together. Any key missing on read gets the
 * constructor default: 0 for `position`, null for the strings, and false for the flags. Writing
 * with `toBundle` or `toSavedStateHandle` and reading back with the matching `from` method returns
 * an equal instance.
 */
package com.tm.fragments.main

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The default values here are the same ones the readers fall back to, so an empty `Bundle` yields
 * `ArticlePagerFragmentArgs()`.
 */
data class ArticlePagerFragmentArgs(
    val position: Int = 0,
    val referrerUrl: String? = null,
    val from: String? = null,
    val pushArticleId: String? = null,
    val isDeepLinking: Boolean = false,
    val isFromTeaserLink: Boolean = false,
    val isSingle: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Every argument is written, including nulls and defaults, so the readers always find each
        // key.
        result.putInt("position", this.position)
        result.putString("referrerUrl", this.referrerUrl)
        result.putString("from", this.from)
        result.putString("pushArticleId", this.pushArticleId)
        result.putBoolean("isDeepLinking", this.isDeepLinking)
        result.putBoolean("isFromTeaserLink", this.isFromTeaserLink)
        // `isSingle` is stored as a string, not a boolean, and must be read back with `getString`.
        result.putString("isSingle", this.isSingle)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Values are boxed here, so a null string is stored under its key rather than leaving the
        // key out.
        result.set("position", this.position)
        result.set("referrerUrl", this.referrerUrl)
        result.set("from", this.from)
        result.set("pushArticleId", this.pushArticleId)
        result.set("isDeepLinking", this.isDeepLinking)
        result.set("isFromTeaserLink", this.isFromTeaserLink)
        result.set("isSingle", this.isSingle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticlePagerFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any values are read
            // from it.
            bundle.classLoader = ArticlePagerFragmentArgs::class.java.classLoader
            val __position : Int
            // Example: a bundle holding only `position=3` gives `ArticlePagerFragmentArgs(3, null,
            // null, null, false, false, null)`.
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                __position = 0
            }
            val __referrerUrl : String?
            if (bundle.containsKey("referrerUrl")) {
                // A key that is present with a null value yields null, the same as an absent key.
                __referrerUrl = bundle.getString("referrerUrl")
            } else {
                __referrerUrl = null
            }
            val __from : String?
            if (bundle.containsKey("from")) {
                __from = bundle.getString("from")
            } else {
                __from = null
            }
            val __pushArticleId : String?
            if (bundle.containsKey("pushArticleId")) {
                __pushArticleId = bundle.getString("pushArticleId")
            } else {
                __pushArticleId = null
            }
            val __isDeepLinking : Boolean
            if (bundle.containsKey("isDeepLinking")) {
                // `getBoolean` returns false if the stored value is not a boolean, so a bad value
                // reads the same as a missing key.
                __isDeepLinking = bundle.getBoolean("isDeepLinking")
            } else {
                __isDeepLinking = false
            }
            val __isFromTeaserLink : Boolean
            if (bundle.containsKey("isFromTeaserLink")) {
                __isFromTeaserLink = bundle.getBoolean("isFromTeaserLink")
            } else {
                __isFromTeaserLink = false
            }
            val __isSingle : String?
            if (bundle.containsKey("isSingle")) {
                __isSingle = bundle.getString("isSingle")
            } else {
                __isSingle = null
            }
            return ArticlePagerFragmentArgs(__position, __referrerUrl, __from, __pushArticleId,
                    __isDeepLinking, __isFromTeaserLink, __isSingle)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ArticlePagerFragmentArgs {
            // Declared nullable because reading from `SavedStateHandle` can return null even when
            // the key exists.
            val __position : Int?
            if (savedStateHandle.contains("position")) {
                __position = savedStateHandle["position"]
                // Unlike the `Bundle` reader, a present key holding null for a primitive argument
                // throws instead of falling back to the default.
                if (__position == null) {
                    throw IllegalArgumentException("Argument \"position\" of type integer does not support null values")
                }
            } else {
                __position = 0
            }
            val __referrerUrl : String?
            if (savedStateHandle.contains("referrerUrl")) {
                // String arguments accept a stored null without error.
                __referrerUrl = savedStateHandle["referrerUrl"]
            } else {
                __referrerUrl = null
            }
            val __from : String?
            if (savedStateHandle.contains("from")) {
                __from = savedStateHandle["from"]
            } else {
                __from = null
            }
            val __pushArticleId : String?
            if (savedStateHandle.contains("pushArticleId")) {
                __pushArticleId = savedStateHandle["pushArticleId"]
            } else {
                __pushArticleId = null
            }
            val __isDeepLinking : Boolean?
            if (savedStateHandle.contains("isDeepLinking")) {
                __isDeepLinking = savedStateHandle["isDeepLinking"]
                // The same null rejection applies to both boolean flags.
                if (__isDeepLinking == null) {
                    throw IllegalArgumentException("Argument \"isDeepLinking\" of type boolean does not support null values")
                }
            } else {
                __isDeepLinking = false
            }
            val __isFromTeaserLink : Boolean?
            if (savedStateHandle.contains("isFromTeaserLink")) {
                __isFromTeaserLink = savedStateHandle["isFromTeaserLink"]
                if (__isFromTeaserLink == null) {
                    throw IllegalArgumentException("Argument \"isFromTeaserLink\" of type boolean does not support null values")
                }
            } else {
                __isFromTeaserLink = false
            }
            val __isSingle : String?
            if (savedStateHandle.contains("isSingle")) {
                __isSingle = savedStateHandle["isSingle"]
            } else {
                __isSingle = null
            }
            // Each value is already non-null here, so the `?:` fallbacks only match the
            // constructor's non-null parameter types and never change a value.
            return ArticlePagerFragmentArgs(__position ?: 0, __referrerUrl, __from, __pushArticleId,
                    __isDeepLinking ?: false, __isFromTeaserLink ?: false, __isSingle)
        }
    }
}
