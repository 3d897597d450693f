/*
 * Clickable text span that opens the privacy policy link with a view intent limited to a single
 * browser package.
 */
package com.tm.fragments

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import com.evmevex.R
import com.renvevik.fragments.AgentRegisterFragment

private class ThirdPartyTermsSpan(private val fragment: AgentRegisterFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(fragment.getString(R.string.privacy_policy_link))
            // Limiting the intent to this package makes startActivity throw when that browser is
            // not installed. The catch logs the exception, and the click then does nothing.
            intent.setPackage("com.android.chrome")
            fragment.startActivity(intent)
        } catch (exception: Exception) {
            Log.e(AgentRegisterFragment.TAG, exception.message, exception)
        }
    }
}
