/*
 * Holds the four optional strings for the author screen and moves them into and out of a Bundle or
 * a SavedStateHandle under the keys authorId, fromArticleId, fromArticleUrl and url. The two
 * writers store every key even when its value is null, and the two readers fall back to null for
 * any missing key. A value written by one writer and read back by the matching reader therefore
 * gives an equal instance. Being a data class gives value equality and copy, and the NavArgs
 * interface marks it as navigation arguments.
 */
package com.tm.fragments.main

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All four fields default to null, so AuthorFragmentArgs() is valid and equals what the readers
 * build from an empty Bundle or handle.
 */
data class AuthorFragmentArgs(
    val authorId: String? = null,
    val fromArticleId: String? = null,
    val fromArticleUrl: String? = null,
    val url: String? = null
) : NavArgs {
    /**
     * Builds a new Bundle on every call. Null values are still put, so containsKey is true for all
     * four keys afterwards.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("authorId", this.authorId)
        result.putString("fromArticleId", this.fromArticleId)
        result.putString("fromArticleUrl", this.fromArticleUrl)
        result.putString("url", this.url)
        return result
    }

    /**
     * Same key names as toBundle, so fromSavedStateHandle can read back what this writes.
     */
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
            // The class loader is set on the caller's own Bundle, so that Bundle is changed as a
            // side effect.
            bundle.setClassLoader(AuthorFragmentArgs::class.java.classLoader)
            // Each field uses the same pattern: read the key if it is present, otherwise null. For
            // a Bundle holding only authorId="7", the result is AuthorFragmentArgs("7", null,
            // null, null).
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
            // The order must follow the constructor (authorId, fromArticleId, fromArticleUrl,
            // url). All four are String?, so a swap would still compile and silently mix up the
            // values.
            return AuthorFragmentArgs(__authorId, __fromArticleId, __fromArticleUrl, __url)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthorFragmentArgs {
            val __authorId : String?
            if (savedStateHandle.contains("authorId")) {
                __authorId = savedStateHandle.get<String?>("authorId")
            } else {
                __authorId = null
            }
            val __fromArticleId : String?
            if (savedStateHandle.contains("fromArticleId")) {
                __fromArticleId = savedStateHandle.get<String?>("fromArticleId")
            } else {
                __fromArticleId = null
            }
            val __fromArticleUrl : String?
            if (savedStateHandle.contains("fromArticleUrl")) {
                __fromArticleUrl = savedStateHandle.get<String?>("fromArticleUrl")
            } else {
                __fromArticleUrl = null
            }
            val __url : String?
            if (savedStateHandle.contains("url")) {
                __url = savedStateHandle.get<String?>("url")
            } else {
                __url = null
            }
            // Same positional order as in fromBundle, for the same reason.
            return AuthorFragmentArgs(__authorId, __fromArticleId, __fromArticleUrl, __url)
        }
    }
}
