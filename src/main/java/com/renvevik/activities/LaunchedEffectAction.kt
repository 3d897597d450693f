/*
 * Runs NewMainActivity's launch steps in order: it logs the intent extras, handles any dynamic
 * link or push message in the intent, starts the breaking-news check and may reset
 * dfpHpLoadUrlState.
 */
package com.renvevik.activities

import com.renvevik.util.NewSsoUtil
import com.renvevik.util.Utils

internal class LaunchedEffectAction(private val activity: NewMainActivity) {
    fun invoke() {
        try {
            NewSsoUtil.sendKibanaLogRequest(activity, "INFO", "NewMainActivity LaunchedEffect : intent = " + activity.intent.extras)
        } catch (ex: Exception) {
            // a failed log request must not stop the launch handling
        }
        activity.checkIfDynamicLink(activity.intent)
        activity.checkIfPushMessage(activity.intent, false)
        activity.startBreakingNewsCheck()
        // The reset to an empty string happens only with no product and toShowDfp set, and only
        // when the value is null or not already empty.
        if (!Utils.hasProduct() && activity.toShowDfp &&
            (activity.dfpHpLoadUrlState.value == null || !activity.dfpHpLoadUrlState.value.equals(""))
        ) {
            activity.dfpHpLoadUrlState.value = ""
        }
    }
}
