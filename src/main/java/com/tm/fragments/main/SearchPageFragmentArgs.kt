/*
 * Holds the search screen's three string arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "text", "index" and "filter". Both readers apply the same rule
 * to each key: a missing key yields an empty string, while a key that is present with a null value
 * throws IllegalArgumentException. Writing and then reading back gives an equal object, since the
 * data class compares its fields.
 */
package com.tm.fragments.main

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class SearchPageFragmentArgs(
  public val text: String = "",
  public val index: String = "",
  public val filter: String = "",
) : NavArgs {
  /**
   * All three keys are always written, so a Bundle built here never makes fromBundle fall back to
   * its defaults.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("text", this.text)
    result.putString("index", this.index)
    result.putString("filter", this.filter)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("text", this.text)
    result.set("index", this.index)
    result.set("filter", this.filter)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SearchPageFragmentArgs {
      bundle.classLoader = SearchPageFragmentArgs::class.java.classLoader
      val __text : String?
      if (bundle.containsKey("text")) {
        __text = bundle.getString("text")
        if (__text == null) {
          throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value.")
        }
      } else {
        __text = ""
      }
      val __index : String?
      if (bundle.containsKey("index")) {
        __index = bundle.getString("index")
        if (__index == null) {
          throw IllegalArgumentException("Argument \"index\" is marked as non-null but was passed a null value.")
        }
      } else {
        __index = ""
      }
      val __filter : String?
      if (bundle.containsKey("filter")) {
        __filter = bundle.getString("filter")
        if (__filter == null) {
          throw IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.")
        }
      } else {
        __filter = ""
      }
      return SearchPageFragmentArgs(__text, __index, __filter)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchPageFragmentArgs {
      val __text : String?
      if (savedStateHandle.contains("text")) {
        __text = savedStateHandle["text"]
        if (__text == null) {
          throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value")
        }
      } else {
        __text = ""
      }
      val __index : String?
      if (savedStateHandle.contains("index")) {
        __index = savedStateHandle["index"]
        if (__index == null) {
          throw IllegalArgumentException("Argument \"index\" is marked as non-null but was passed a null value")
        }
      } else {
        __index = ""
      }
      val __filter : String?
      if (savedStateHandle.contains("filter")) {
        __filter = savedStateHandle["filter"]
        if (__filter == null) {
          throw IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value")
        }
      } else {
        __filter = ""
      }
      return SearchPageFragmentArgs(__text, __index, __filter)
    }
  }
}
