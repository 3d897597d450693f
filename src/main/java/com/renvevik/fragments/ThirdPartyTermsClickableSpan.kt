/*
 * Makes a span of text open the privacy policy link through a view intent limited to the Chrome
 * package. Any exception on launch, such as no matching activity when that package is missing, is
 * logged under the fragment's tag and otherwise ignored.
 */
package com.renvevik.fragments

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import com.obradex.R

internal class ThirdPartyTermsClickableSpan(private val fragment: AgentRegisterFragment) : ClickableSpan() {

    override fun onClick(textView: View) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(fragment.getString(R.string.privacy_policy_link))
            intent.`package` = "com.android.chrome"
            fragment.startActivity(intent)
        } catch (e: Exception) {
            Log.e(AgentRegisterFragment.TAG, e.message, e)
        }
    }
}
