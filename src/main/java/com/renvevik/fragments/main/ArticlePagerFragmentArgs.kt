/*
 * Carries the nine navigation arguments of the article pager as one immutable value and converts
 * it to and from a Bundle or a SavedStateHandle. Both directions use the same string keys. Both
 * readers fall back to the constructor defaults when a key is missing, so a toBundle then
 * fromBundle round trip yields an equal object. The defaults (0, null, -1, false, true) are
 * repeated in the constructor, in both readers and in the directions helper, so changing one means
 * changing all four places. The two readers differ in how they treat a key that is present but
 * holds null.
 */
package com.renvevik.fragments.main

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Being a data class, two instances are equal when all nine fields match. Note that blogItems
 * defaults to -1 while position defaults to 0, and isOpen is the only Boolean that defaults to
 * true.
 */
data class ArticlePagerFragmentArgs(
    val position: Int = 0,
    val referrerUrl: String? = null,
    val blogItems: Int = -1,
    val from: String? = null,
    val pushArticleId: String? = null,
    val isDeepLinking: Boolean = false,
    val isFromTeaserLink: Boolean = false,
    val isSingle: String? = null,
    val isOpen: Boolean = true
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Every key is written, including null for the String fields, so fromBundle later finds
        // each key present and never falls back to a default for this output.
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

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // This uses the same keys as toBundle and sets every one. The String fields may be null,
        // but the Int and Boolean fields are non-null here, so passing the result to
        // fromSavedStateHandle never trips its null checks.
        val result = SavedStateHandle()
        result["position"] = this.position
        result["referrerUrl"] = this.referrerUrl
        result["blogItems"] = this.blogItems
        result["from"] = this.from
        result["pushArticleId"] = this.pushArticleId
        result["isDeepLinking"] = this.isDeepLinking
        result["isFromTeaserLink"] = this.isFromTeaserLink
        result["isSingle"] = this.isSingle
        result["isOpen"] = this.isOpen
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticlePagerFragmentArgs {
            // The class loader is set before the first read because Bundle unparcels its contents
            // lazily on first access.
            bundle.classLoader = ArticlePagerFragmentArgs::class.java.classLoader
            // Every key follows the same pattern: it is read only when containsKey is true,
            // otherwise the constructor default is used. A key that exists but maps to null or to
            // a non-Int value still reads as 0 through getInt, not as the default. For example, a
            // present null for blogItems gives 0 rather than -1.
            val __position : Int
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                __position = 0
            }
            val __referrerUrl : String?
            if (bundle.containsKey("referrerUrl")) {
                __referrerUrl = bundle.getString("referrerUrl")
            } else {
                __referrerUrl = null
            }
            val __blogItems : Int
            if (bundle.containsKey("blogItems")) {
                __blogItems = bundle.getInt("blogItems")
            } else {
                __blogItems = -1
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
            // Like getInt, getBoolean returns false for a present key holding null, so isOpen
            // would become false here rather than its true default.
            val __isOpen : Boolean
            if (bundle.containsKey("isOpen")) {
                __isOpen = bundle.getBoolean("isOpen")
            } else {
                __isOpen = true
            }
            // The arguments are passed by position, so their order must match the constructor's
            // parameter order exactly.
            return ArticlePagerFragmentArgs(
        			__position,
        			__referrerUrl,
        			__blogItems,
        			__from,
        			__pushArticleId,
        			__isDeepLinking,
        			__isFromTeaserLink,
        			__isSingle,
        			__isOpen)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ArticlePagerFragmentArgs {
            // Unlike fromBundle, a present key holding null is rejected for the Int and Boolean
            // fields with IllegalArgumentException instead of turning into 0 or false. A missing
            // key still takes the default; for example, no blogItems entry gives -1.
            val __position : Int?
            if (savedStateHandle.contains("position")) {
                __position = savedStateHandle["position"]
                if (__position == null) {
                    throw IllegalArgumentException("Argument \"position\" of type integer does not support null values")
                }
            } else {
                __position = 0
            }
            // String fields accept a stored null and pass it through unchanged. Only the Int and
            // Boolean fields are checked for null.
            val __referrerUrl : String?
            if (savedStateHandle.contains("referrerUrl")) {
                __referrerUrl = savedStateHandle["referrerUrl"]
            } else {
                __referrerUrl = null
            }
            val __blogItems : Int?
            if (savedStateHandle.contains("blogItems")) {
                __blogItems = savedStateHandle["blogItems"]
                if (__blogItems == null) {
                    throw IllegalArgumentException("Argument \"blogItems\" of type integer does not support null values")
                }
            } else {
                __blogItems = -1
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
            val __isOpen : Boolean?
            if (savedStateHandle.contains("isOpen")) {
                __isOpen = savedStateHandle["isOpen"]
                if (__isOpen == null) {
                    throw IllegalArgumentException("Argument \"isOpen\" of type boolean does not support null values")
                }
            } else {
                __isOpen = true
            }
            // Named arguments make this call independent of the constructor's parameter order.
            return ArticlePagerFragmentArgs(
        			position = __position,
        			referrerUrl = __referrerUrl,
        			blogItems = __blogItems,
        			from = __from,
        			pushArticleId = __pushArticleId,
        			isDeepLinking = __isDeepLinking,
        			isFromTeaserLink = __isFromTeaserLink,
        			isSingle = __isSingle,
        			isOpen = __isOpen)
        }
    }
}
