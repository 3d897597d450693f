/*
 * Holds the five navigation arguments of the section pager and converts them to and from a Bundle
 * or a SavedStateHandle under fixed string keys. toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle. Each pair must use the same key names, or
 * values are silently dropped and the defaults take over. A missing key always yields the
 * constructor default, so an empty Bundle reads back as (null, null, 0, null, true).
 */
package com.renvevik.fragments.main

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renvevik.objects.NavigationItemsList
import java.io.Serializable

data class SectionPagerFragmentArgs(
  val swipeItems: NavigationItemsList? = null,
  val curUrl: String? = null,
  val position: Int = 0,
  val referrerUrl: String? = null,
  val isMain: Boolean = true
) : NavArgs {
  /**
   * The type checks on NavigationItemsList decide how swipeItems is stored. If it is neither
   * Parcelable nor Serializable, no swipeItems entry is written, and fromBundle will later read
   * null.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(NavigationItemsList::class.java)) {
      result.putParcelable("swipeItems", this.swipeItems as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NavigationItemsList::class.java)) {
      result.putSerializable("swipeItems", this.swipeItems as Serializable?)
    }
    result.putString("curUrl", this.curUrl)
    result.putInt("position", this.position)
    result.putString("referrerUrl", this.referrerUrl)
    result.putBoolean("isMain", this.isMain)
    return result
  }

  /**
   * Mirrors toBundle entry for entry, so a SavedStateHandle built here reads back through
   * fromSavedStateHandle with the same values.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(NavigationItemsList::class.java)) {
      result.set("swipeItems", this.swipeItems as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NavigationItemsList::class.java)) {
      result.set("swipeItems", this.swipeItems as Serializable?)
    }
    result.set("curUrl", this.curUrl)
    result.set("position", this.position)
    result.set("referrerUrl", this.referrerUrl)
    result.set("isMain", this.isMain)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SectionPagerFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal a Parcelable swipeItems of an app
      // class.
      bundle.setClassLoader(SectionPagerFragmentArgs::class.java.classLoader)
      val __swipeItems : NavigationItemsList?
      if (bundle.containsKey("swipeItems")) {
        // A stored swipeItems is accepted only if NavigationItemsList is Parcelable or
        // Serializable; otherwise reading fails with UnsupportedOperationException instead of
        // returning null.
        if (Parcelable::class.java.isAssignableFrom(NavigationItemsList::class.java) ||
                  Serializable::class.java.isAssignableFrom(NavigationItemsList::class.java)) {
          __swipeItems = bundle.get("swipeItems") as NavigationItemsList?
        } else {
          throw UnsupportedOperationException(NavigationItemsList::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __swipeItems = null
      }
      val __curUrl : String?
      if (bundle.containsKey("curUrl")) {
        __curUrl = bundle.getString("curUrl")
      } else {
        __curUrl = null
      }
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
      val __isMain : Boolean
      // The containsKey check is needed because getBoolean falls back to false, while the declared
      // default here is true.
      if (bundle.containsKey("isMain")) {
        __isMain = bundle.getBoolean("isMain")
      } else {
        __isMain = true
      }
      return SectionPagerFragmentArgs(__swipeItems,__curUrl,__position,__referrerUrl,__isMain)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SectionPagerFragmentArgs {
      val __swipeItems : NavigationItemsList?
      if (savedStateHandle.contains("swipeItems")) {
        if (Parcelable::class.java.isAssignableFrom(NavigationItemsList::class.java) ||
                  Serializable::class.java.isAssignableFrom(NavigationItemsList::class.java)) {
          __swipeItems = savedStateHandle.get<NavigationItemsList?>("swipeItems")
        } else {
          throw UnsupportedOperationException(NavigationItemsList::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __swipeItems = null
      }
      val __curUrl : String?
      if (savedStateHandle.contains("curUrl")) {
        __curUrl = savedStateHandle.get<String?>("curUrl")
      } else {
        __curUrl = null
      }
      val __position : Int
      if (savedStateHandle.contains("position")) {
        // A SavedStateHandle can hold null under a key, but a non-null Int cannot take it, so a
        // position that is present but null throws IllegalArgumentException rather than falling
        // back to 0.
        __position = savedStateHandle.get<Int>("position") ?:
            throw IllegalArgumentException("Argument \"position\" of type integer does not support null values")
      } else {
        __position = 0
      }
      val __referrerUrl : String?
      if (savedStateHandle.contains("referrerUrl")) {
        __referrerUrl = savedStateHandle.get<String?>("referrerUrl")
      } else {
        __referrerUrl = null
      }
      val __isMain : Boolean
      if (savedStateHandle.contains("isMain")) {
        // isMain follows the same rule: a stored null throws, and a missing key gives true.
        __isMain = savedStateHandle.get<Boolean>("isMain") ?:
            throw IllegalArgumentException("Argument \"isMain\" of type boolean does not support null values")
      } else {
        __isMain = true
      }
      return SectionPagerFragmentArgs(__swipeItems,__curUrl,__position,__referrerUrl,__isMain)
    }
  }
}
