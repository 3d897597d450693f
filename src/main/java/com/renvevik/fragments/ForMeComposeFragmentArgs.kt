/*
 * Holds three string navigation arguments for the compose screen and converts them to and from a
 * Bundle or a SavedStateHandle. Every argument defaults to an empty string, so a missing key in
 * either source yields empty, while a key that is present but holds null throws
 * IllegalArgumentException. Writing and reading use the same three key names, so a round trip
 * through either pair of methods gives back an equal instance.
 */
package com.renvevik.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class, equality and copy cover all three values, so round-tripped instances compare
 * equal by value.
 */
data class ForMeComposeFragmentArgs(
    val lastClickedTab: String = "",
    val curClickedTab: String = "",
    val fromUrl: String = "") : NavArgs {
    /**
     * Writes all three values, empty defaults included, so every key is present in the result.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("lastClickedTab", this.lastClickedTab)
        __result.putString("curClickedTab", this.curClickedTab)
        __result.putString("fromUrl", this.fromUrl)
        return __result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle reads back exactly these entries.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("lastClickedTab", this.lastClickedTab)
        __result.set("curClickedTab", this.curClickedTab)
        __result.set("fromUrl", this.fromUrl)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForMeComposeFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = ForMeComposeFragmentArgs::class.java.classLoader
            val __lastClickedTab : String
            // A present key mapped to null is rejected, while an absent key falls back to empty;
            // for example, a bundle holding only fromUrl = "x" gives two empty tabs and fromUrl
            // "x".
            if (bundle.containsKey("lastClickedTab")) {
                __lastClickedTab = bundle.getString("lastClickedTab") ?:
                        throw IllegalArgumentException("Argument \"lastClickedTab\" is marked as non-null but was passed a null value.")
            } else {
                __lastClickedTab = ""
            }
            val __curClickedTab : String
            if (bundle.containsKey("curClickedTab")) {
                __curClickedTab = bundle.getString("curClickedTab") ?:
                        throw IllegalArgumentException("Argument \"curClickedTab\" is marked as non-null but was passed a null value.")
            } else {
                __curClickedTab = ""
            }
            val __fromUrl : String
            if (bundle.containsKey("fromUrl")) {
                __fromUrl = bundle.getString("fromUrl") ?:
                        throw IllegalArgumentException("Argument \"fromUrl\" is marked as non-null but was passed a null value.")
            } else {
                __fromUrl = ""
            }
            return ForMeComposeFragmentArgs(__lastClickedTab, __curClickedTab,
                    __fromUrl)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ForMeComposeFragmentArgs {
            // Nullable because the handle's lookup may return null; after the check the value is
            // treated as String when passed to the constructor.
            val __lastClickedTab : String?
            if (savedStateHandle.contains("lastClickedTab")) {
                __lastClickedTab = savedStateHandle["lastClickedTab"]
                if (__lastClickedTab == null) {
                    throw IllegalArgumentException("Argument \"lastClickedTab\" is marked as non-null but was passed a null value")
                }
            } else {
                __lastClickedTab = ""
            }
            val __curClickedTab : String?
            if (savedStateHandle.contains("curClickedTab")) {
                __curClickedTab = savedStateHandle["curClickedTab"]
                if (__curClickedTab == null) {
                    throw IllegalArgumentException("Argument \"curClickedTab\" is marked as non-null but was passed a null value")
                }
            } else {
                __curClickedTab = ""
            }
            val __fromUrl : String?
            if (savedStateHandle.contains("fromUrl")) {
                __fromUrl = savedStateHandle["fromUrl"]
                if (__fromUrl == null) {
                    throw IllegalArgumentException("Argument \"fromUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                __fromUrl = ""
            }
            return ForMeComposeFragmentArgs(__lastClickedTab, __curClickedTab,
                    __fromUrl)
        }
    }
}
