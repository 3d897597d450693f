/*
 * Clickable text span that opens SettingsActivity, names the terms fragment to show there through
 * the loadFragmentClassName extra, and then plays a slide transition.
 */
package com.tm.fragments

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.evmevex.R
import com.tm.activities.SettingsActivity
import com.renvevik.fragments.AgentRegisterFragment

private class TheMarkerTermsSpan(private val fragment: AgentRegisterFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(fragment.requireContext(), SettingsActivity::class.java)
        intent.putExtra(
            "loadFragmentClassName",
            "com.tm.fragments.settings.TermsFragment"
        )
        fragment.startActivity(intent)
        // activity is null when the fragment is detached, and in that case the transition call is
        // skipped.
        fragment.activity?.overridePendingTransition(
            R.anim.slide_right_in,
            R.anim.slide_left_out
        )
    }
}
