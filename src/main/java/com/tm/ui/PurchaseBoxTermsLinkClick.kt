/*
 * Handles a tap on the terms link. It reports the tap to AnalyticsHub, then opens SettingsActivity
 * with a slide transition, passing the terms fragment's class name as an extra.
 */
package com.tm.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.evmevex.R
import com.tm.activities.GlobalActivity
import com.tm.activities.SettingsActivity
import com.tm.analytics.AnalyticsHub
import com.tm.util.Utils

class PurchaseBoxTermsLinkClick(
    private val articleId: String?,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Page type is Article when an article id exists, else the page type of the GlobalActivity
        // host. Any error is ignored.
        try {
            AnalyticsHub.getInstance()?.action(
                actionType = Utils.BI_ACTION_PURCHASE_CONDITIONS_TYPE,
                pageType = articleId?.let { "Article" }
                    ?: (context as GlobalActivity).getPageType(),
                feature = Utils.BI_FEATURE_ARTICLE_PURCHASE_VERTICAL,
                area = "Marketing",
                featureText = context.getString(R.string.clickable_terms),
                campaignId = 243
            )
        } catch (e: Exception) {
        }
        // Kept in its own try so a failed report does not stop navigation. A failed launch or
        // Activity cast is ignored rather than crashing.
        try {
            context.startActivity(
                Intent(context, SettingsActivity::class.java).putExtra(
                    "loadFragmentClassName",
                    "com.tm.fragments.settings.TermsFragment"
                )
            )
            (context as Activity).overridePendingTransition(
                R.anim.slide_right_in,
                R.anim.slide_left_out
            )
        } catch (e: Exception) {
        }
    }
}
