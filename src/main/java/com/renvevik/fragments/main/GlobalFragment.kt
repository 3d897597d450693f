/*
 * Base fragment that applies the light or dark app theme before creation and gives subclasses a
 * helper that sizes the view with id page_header to a fixed fraction of the screen height,
 * optionally offset below the status bar.
 */
package com.renvevik.fragments.main

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.obradex.R
import com.renvevik.activities.GlobalActivity
import com.renvevik.util.Utils

open class GlobalFragment: Fragment() {


    override fun onCreate(savedInstanceState: Bundle?) {
        // setup style before super.onCreate
        if(Utils.needToActivateDarkMode(requireContext())) {
            requireContext().setTheme(R.style.MyAppThemeDark)
        } else requireContext().setTheme(R.style.MyAppTheme)

        super.onCreate(savedInstanceState)
    }

    /**
     * Expects page_header's parent to be a RelativeLayout; any failure, a cast included, is caught
     * and leaves the header as it was.
     */
    protected fun setHeaderSizeAndPadding(view: View, addStatusBarMargin: Boolean) {

        try {
            val header = view.findViewById<View>(R.id.page_header)
            val statusBarHeight: Int = Utils.getStatusBarHeight(requireContext())
            val goldenRatioRoundedHeight: Int = Math.round(Utils.getScreenHeight(requireContext()) * GlobalActivity.HEADER_HEIGHT_RATIO)

            header?.let {
                var layoutParams = it.layoutParams as RelativeLayout.LayoutParams

                if(addStatusBarMargin) layoutParams.topMargin = statusBarHeight
                layoutParams.height = goldenRatioRoundedHeight
                // Setting the params again is what makes the view request a new layout with the
                // changed sizes.
                header.layoutParams = layoutParams as ViewGroup.LayoutParams
            }
        } catch (e: Exception) {}
    }
}
