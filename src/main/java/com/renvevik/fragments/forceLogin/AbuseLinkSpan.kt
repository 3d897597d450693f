/*
 * Turns a piece of text into a tappable link that records an analytics action and then posts a
 * JSON request with the fragment's email to the URL in the reset_password_url_new_service string
 * resource. It reads the email, the activity and string resources from the MainLoginFragment it is
 * given. It relies on that fragment also implementing INetworkListener, because the cast to that
 * interface is what receives the network result.
 */
package com.renvevik.fragments.forceLogin

import android.text.style.ClickableSpan
import android.view.View

import com.obradex.R
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.interfaces.INetworkListener
import com.renvevik.util.NewSsoUtil
import com.renvevik.util.Utils

import org.json.JSONObject

class AbuseLinkSpan(
    private val abuseLinkText: String,
    private val fragment: MainLoginFragment
) : ClickableSpan() {

    override fun onClick(view: View) {
        // Any exception from the analytics call is swallowed, so a tracking failure cannot stop
        // the request sent below.
        try {
            AnalyticsHub.getInstance()?.action(
                null,
                null,
                Utils.BI_ACTION_REGISTRATION_WALL_LOGIN_ABUSE_SEND_MAIL_TYPE,
                null,
                null,
                null,
                null,
                null,
                abuseLinkText,
                "Registration Wall",
                "Login",
                "Marketing",
                null,
                null,
                null,
                null,
                null,
                "registration_wall",
                null,
                null,
                null,
                "Abuse",
                null,
                null,
                null,
                null
            )
        } catch (_: Exception) {
        }

        val ssoJSON = JSONObject()
        // If a put fails, the request is still sent with whatever fields were added.
        try {
            ssoJSON.put("site", "10")
            ssoJSON.put("userMail", fragment.email)
        } catch (e: Exception) {
        }
        NewSsoUtil.sendSimpleJsonRequest(
            fragment.activity,
            fragment as INetworkListener,
            fragment.getString(R.string.reset_password_url_new_service),
            ssoJSON,
            1,
            fragment.getString(R.string.sso_updating_message)
        )
    }
}
