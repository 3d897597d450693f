/*
 * Handles taps on the purchase box's clickable text. Only a tap whose character offset falls
 * inside a span tagged login does anything. Such a tap reports a login action to AnalyticsHub and
 * opens LoginActivity with a fade transition.
 */
package com.tm.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.text.AnnotatedString
import com.evmevex.R
import com.tm.activities.GlobalActivity
import com.tm.activities.LoginActivity
import com.tm.analytics.AnalyticsHub
import com.tm.util.Utils

class PurchaseBoxLoginLinkClick(
    private val annotatedString: AnnotatedString,
    private val articleId: String?,
    private val context: Context
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // Start and end are both the tapped offset, so only login annotations covering that one
        // position match. A tap anywhere else does nothing.
        annotatedString.getStringAnnotations("login", it, it).firstOrNull()?.let {
            val articleId = articleId
            try {
                // pageType is Article when an article id is given; otherwise it is the host's page
                // type, which needs a GlobalActivity. Any failure here is dropped, and the login
                // screen still opens.
                AnalyticsHub.getInstance()?.action(
                    actionType = Utils.BI_ACTION_PURCHASE_LOGIN_TYPE,
                    pageType = articleId?.let { "Article" }
                        ?: (context as GlobalActivity).getPageType(),
                    feature = Utils.BI_FEATURE_ARTICLE_PURCHASE_VERTICAL,
                    area = "Marketing",
                    featureText = context.getString(R.string.purchase_sub_page_bottom_text),
                    campaignId = 243
                )
            } catch (e: Exception) {
            }
            context.startActivity(Intent(context, LoginActivity::class.java))
            (context as Activity).overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }
}
