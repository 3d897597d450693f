/*
 * Base fragment that picks a dark or light theme before it is created. It also gives subclasses a
 * helper that sizes the page header and section header background to a share of the screen height,
 * with an optional status-bar top margin.
 */
package com.tm.fragments.main

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.evmevex.R
import com.tm.activities.GlobalActivity
import com.tm.util.Utils

public open class GlobalFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set on the context before super.onCreate, so views inflated afterwards use
        // it.
        if (Utils.needToActivateDarkMode(requireContext())) {
            requireContext().setTheme(R.style.MyAppThemeDark)
        } else {
            requireContext().setTheme(R.style.MyAppTheme)
        }
        super.onCreate(savedInstanceState)
    }
    protected fun setHeaderSizeAndPadding(view: View, addStatusBarMargin: Boolean) {
        try {
            val pageHeader = view.findViewById<View>(R.id.page_header)
            val sectionHeaderBg = view.findViewById<View>(R.id.section_header_bg)

            val statusBarHeight: Int = Utils.getStatusBarHeight(requireContext())

            // determine a total height for the header:
            val height: Int = Math.round(
                Utils.getScreenHeight(requireContext())
                        * GlobalActivity.HEADER_HEIGHT_RATIO
            )

            // edit the margins and height of both headers:
            if (pageHeader != null) {
                // The cast assumes a RelativeLayout parent. Any other parent throws, the empty
                // catch swallows the exception, and the section header background is then left
                // unchanged as well.
                val params = pageHeader.layoutParams as RelativeLayout.LayoutParams

                // add status bar height to top margin when requested:
                if (addStatusBarMargin) {
                    params.topMargin = statusBarHeight
                }

                params.height = height
                // Assigning layoutParams back is what makes the view request a new layout with the
                // changed margin and height.
                pageHeader.layoutParams = params
            }
            if (sectionHeaderBg != null) {
                val params = sectionHeaderBg.layoutParams as RelativeLayout.LayoutParams

                // add status bar height to top margin when requested:
                if (addStatusBarMargin) {
                    params.topMargin = statusBarHeight
                }

                params.height = height
                sectionHeaderBg.layoutParams = params
            }
        } catch (ignored: Exception) {
        }
    }
}
