/*
 * Converts the single lastPosition navigation argument between a typed object and either a Bundle
 * or a SavedStateHandle. Both writers store the value under the key "lastPosition", which the
 * matching readers look up, so a round trip keeps the value. A missing key falls back to 0.
 */
package com.renvevik.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ForMeStartComposeFragmentArgs(
  val lastPosition: Int = 0,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("lastPosition", this.lastPosition)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("lastPosition", this.lastPosition)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForMeStartComposeFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = ForMeStartComposeFragmentArgs::class.java.classLoader
      val __lastPosition : Int
      // If the key is missing, the value falls back to 0. For example, an empty Bundle yields
      // lastPosition 0.
      if (bundle.containsKey("lastPosition")) {
        __lastPosition = bundle.getInt("lastPosition")
      } else {
        __lastPosition = 0
      }
      return ForMeStartComposeFragmentArgs(__lastPosition)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ForMeStartComposeFragmentArgs {
      val __lastPosition : Int?
      if (savedStateHandle.contains("lastPosition")) {
        __lastPosition = savedStateHandle["lastPosition"]
        // A key that is present but holds null throws an exception, whereas an absent key quietly
        // defaults to 0.
        if (__lastPosition == null) {
          throw IllegalArgumentException("Argument \"lastPosition\" of type integer does not support null values")
        }
      } else {
        __lastPosition = 0
      }
      return ForMeStartComposeFragmentArgs(__lastPosition)
    }
  }
}
