/*
 * Holds the five arguments of the static article screen and converts them to and from a Bundle and
 * a SavedStateHandle under matching string keys. The to- methods write every field, nulls
 * included. The companion's readers give a missing key its declared default: null for the three
 * strings, false for the two flags. The readers differ only on a key that is present but null:
 * fromBundle has no null boolean to see, while fromSavedStateHandle throws
 * IllegalArgumentException for a null flag.
 */
package com.renvevik.fragments.main

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StaticArticleFragmentArgs(
    val referrerUrl: String? = null,
    val url: String? = null,
    val articleId: String? = null,
    val fromPush: Boolean = false,
    val isDeepLinking: Boolean = false
) : NavArgs {
    /**
     * These keys must stay identical to the ones fromBundle reads, or values come back as
     * defaults.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("referrerUrl", this.referrerUrl)
        result.putString("url", this.url)
        result.putString("articleId", this.articleId)
        result.putBoolean("fromPush", this.fromPush)
        result.putBoolean("isDeepLinking", this.isDeepLinking)
        return result
    }

    /**
     * Every key is set, null strings included, so the matching reader finds each key present.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("referrerUrl", this.referrerUrl)
        result.set("url", this.url)
        result.set("articleId", this.articleId)
        result.set("fromPush", this.fromPush)
        result.set("isDeepLinking", this.isDeepLinking)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StaticArticleFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents with
            // this class's loader.
            bundle.classLoader = StaticArticleFragmentArgs::class.java.classLoader
            val __referrerUrl : String?
            if (bundle.containsKey("referrerUrl")) {
                __referrerUrl = bundle.getString("referrerUrl")
            } else {
                __referrerUrl = null
            }
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
            } else {
                __url = null
            }
            val __articleId : String?
            if (bundle.containsKey("articleId")) {
                __articleId = bundle.getString("articleId")
            } else {
                __articleId = null
            }
            val __fromPush : Boolean
            // A missing key falls back to false. So does a key holding a non-boolean value,
            // because getBoolean then returns its default.
            if (bundle.containsKey("fromPush")) {
                __fromPush = bundle.getBoolean("fromPush")
            } else {
                __fromPush = false
            }
            val __isDeepLinking : Boolean
            if (bundle.containsKey("isDeepLinking")) {
                __isDeepLinking = bundle.getBoolean("isDeepLinking")
            } else {
                __isDeepLinking = false
            }
            return StaticArticleFragmentArgs(__referrerUrl, __url, __articleId, __fromPush,
                    __isDeepLinking)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                StaticArticleFragmentArgs {
            val __referrerUrl : String?
            if (savedStateHandle.contains("referrerUrl")) {
                __referrerUrl = savedStateHandle["referrerUrl"]
            } else {
                __referrerUrl = null
            }
            val __url : String?
            if (savedStateHandle.contains("url")) {
                __url = savedStateHandle["url"]
            } else {
                __url = null
            }
            val __articleId : String?
            if (savedStateHandle.contains("articleId")) {
                __articleId = savedStateHandle["articleId"]
            } else {
                __articleId = null
            }
            // Declared nullable because a handle can map a present key to null. The check below
            // turns that into an error instead of passing null to a non-null parameter. For
            // example, a handle with "fromPush" set to null throws, while a handle without that
            // key yields false.
            val __fromPush : Boolean?
            if (savedStateHandle.contains("fromPush")) {
                __fromPush = savedStateHandle["fromPush"]
                if (__fromPush == null) {
                    throw IllegalArgumentException("Argument \"fromPush\" of type boolean does not support null values")
                }
            } else {
                __fromPush = false
            }
            val __isDeepLinking : Boolean?
            if (savedStateHandle.contains("isDeepLinking")) {
                __isDeepLinking = savedStateHandle["isDeepLinking"]
                if (__isDeepLinking == null) {
                    throw IllegalArgumentException("Argument \"isDeepLinking\" of type boolean does not support null values")
                }
            } else {
                __isDeepLinking = false
            }
            // Both flags are smart-cast to Boolean here, since each path either assigned false or
            // threw on null.
            return StaticArticleFragmentArgs(__referrerUrl, __url, __articleId, __fromPush,
                    __isDeepLinking)
        }
    }
}
