package com.tm.fragments.main

import android.os.Bundle
import androidx.navigation.NavArgs
import com.tm.objects.NavigationItemsList

/**
 * Arguments of the section pager, under the keys that MainNavGraphDirections writes. A missing key
 * falls back to the constructor default.
 */
data class SectionPagerFragmentArgs(
    val swipeItems: NavigationItemsList? = null,
    val curUrl: String? = null,
    val position: Int = 0,
    val referrerUrl: String? = null,
    val isMain: Boolean = true
) : NavArgs {
    companion object {
        /**
         * JvmStatic lets Java callers reach fromBundle on the class itself.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SectionPagerFragmentArgs {
            // Set before any read so swipeItems can be rebuilt with this app's classes rather than
            // the framework's class loader.
            bundle.setClassLoader(SectionPagerFragmentArgs::class.java.classLoader)
            return SectionPagerFragmentArgs(
                bundle.get("swipeItems") as NavigationItemsList?,
                bundle.getString("curUrl"),
                bundle.getInt("position", 0),
                bundle.getString("referrerUrl"),
                bundle.getBoolean("isMain", true)
            )
        }
    }
}
