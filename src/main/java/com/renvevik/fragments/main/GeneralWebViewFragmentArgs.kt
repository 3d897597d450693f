/*
 * Holds the two optional string arguments of the web-view screen and converts them to and from a
 * Bundle or SavedStateHandle under the keys "url" and "title". Both fields default to null, and a
 * missing key reads back as null, so a round trip keeps the same values.
 */
package com.renvevik.fragments.main

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GeneralWebViewFragmentArgs(
  val url: String? = null,
  val title: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    result.putString("title", this.title)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("url", this.url)
    result.set("title", this.title)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GeneralWebViewFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = GeneralWebViewFragmentArgs::class.java.classLoader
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
