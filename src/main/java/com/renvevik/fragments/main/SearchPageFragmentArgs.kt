/*
 * Carries the search page's three string arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "text", "index" and "filter". Each reader treats a missing key
 * and a null value differently: a missing key yields the empty string, while a key present with
 * null throws IllegalArgumentException. Writing with toBundle and reading with fromBundle returns
 * an equal object, since all three keys are always written.
 */
package com.renvevik.fragments.main

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SearchPageFragmentArgs(
    val text: String = "",
    val index: String = "",
    val filter: String = "",
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("text", this.text)
        result.putString("index", this.index)
        result.putString("filter", this.filter)
        return result
    }

    /**
     * Puts the same three keys as toBundle, so fromSavedStateHandle on the result restores equal
     * values.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("text", this.text)
        result.set("index", this.index)
        result.set("filter", this.filter)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchPageFragmentArgs {
            bundle.setClassLoader(SearchPageFragmentArgs::class.java.classLoader)
            // Example: a bundle holding only text = "news" gives SearchPageFragmentArgs("news",
            // "", ""), while one holding text mapped to null throws.
            val __text : String?
            if (bundle.containsKey("text")) {
                // getString also returns null when the key holds a value that is not a String, so
                // such a value fails the same check.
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
            // The null checks above let these String? locals be passed to the non-null constructor
            // parameters.
            return SearchPageFragmentArgs(__text, __index, __filter)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SearchPageFragmentArgs {
            val __text : String?
            if (savedStateHandle.contains("text")) {
                // Here a value of another type fails the String cast with ClassCastException
                // instead of reading as null as the Bundle path does.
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
