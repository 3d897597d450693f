/*
 * Makes a span of text open the settings activity, passing the terms fragment class name as an
 * extra, then requests a slide transition. The transition is applied only if the fragment still
 * has an activity, and requireContext throws if the fragment is detached when the span is tapped.
 */
package com.renvevik.fragments

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.obradex.R
import com.renvevik.activities.SettingsActivity

internal class MarkerTermsClickableSpan(private val fragment: AgentRegisterFragment) : ClickableSpan() {

    override fun onClick(textView: View) {
        Intent(fragment.requireContext(), SettingsActivity::class.java).run {
            putExtra("loadFragmentClassName", "com.tm.fragments.settings.TermsFragment")
            fragment.startActivity(this)
            fragment.activity?.overridePendingTransition(
                R.anim.slide_right_in,
                R.anim.slide_left_out
            )
        }
    }
}
