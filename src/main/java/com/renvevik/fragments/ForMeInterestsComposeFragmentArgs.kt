/*
 * Holds the single integer argument lastPosition and converts it to and from a Bundle or a
 * SavedStateHandle under the key "lastPosition". When the key is absent, both readers fall back to
 * 0, so an empty Bundle gives lastPosition 0.
 */
package com.renvevik.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ForMeInterestsComposeFragmentArgs(
  val lastPosition: Int = 0,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("lastPosition", this.lastPosition)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("lastPosition", this.lastPosition)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForMeInterestsComposeFragmentArgs {
      // The class loader is set before any reads from the bundle.
      bundle.setClassLoader(ForMeInterestsComposeFragmentArgs::class.java.classLoader)
      val __lastPosition : Int
      // An absent key is not an error: it gives 0, the same as the constructor default.
      if (bundle.containsKey("lastPosition")) {
        __lastPosition = bundle.getInt("lastPosition")
      } else {
        __lastPosition = 0
      }
      return ForMeInterestsComposeFragmentArgs(__lastPosition)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ForMeInterestsComposeFragmentArgs {
      val __lastPosition : Int?
      if (savedStateHandle.contains("lastPosition")) {
        __lastPosition = savedStateHandle["lastPosition"]
        // A key that is present but holds null throws, unlike a missing key, because lastPosition
        // cannot be null.
        if (__lastPosition == null) {
          throw IllegalArgumentException("Argument \"lastPosition\" of type integer does not support null values")
        }
      } else {
        __lastPosition = 0
      }
      return ForMeInterestsComposeFragmentArgs(__lastPosition)
    }
  }
}
