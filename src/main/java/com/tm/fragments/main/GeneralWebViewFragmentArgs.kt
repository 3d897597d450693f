/*
 * Carries the optional url and title for GeneralWebViewFragment. It converts them to and from a
 * Bundle or a SavedStateHandle under the keys "url" and "title", and a missing key reads back as
 * null.
 */
package com.tm.fragments.main

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GeneralWebViewFragmentArgs(
    val url: String? = null,
    val title: String? = null
) : NavArgs {
    /**
     * Both keys are written even when their values are null. Reading them back gives null either
     * way, the same as for an absent key.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("url", this.url)
        result.set("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GeneralWebViewFragmentArgs {
            // The class loader is set before reading, for Bundles that were passed between
            // processes.
            bundle.setClassLoader(GeneralWebViewFragmentArgs::class.java.classLoader)
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
            } else {
                __url = null
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                __title = null
            }
            return GeneralWebViewFragmentArgs(__url, __title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GeneralWebViewFragmentArgs {
            // The stored value is cast to String?, so a value of another type under this key
            // throws ClassCastException.
            val __url : String?
            if (savedStateHandle.contains("url")) {
                __url = savedStateHandle["url"]
            } else {
                __url = null
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
            } else {
                __title = null
            }
            return GeneralWebViewFragmentArgs(__url, __title)
        }
    }
}
