package com.tm.data.model

import com.google.gson.reflect.TypeToken
import com.tm.controller.Preferences
import com.tm.objects.BiData
import com.tm.util.JSONParserUtil
import com.tm.util.Utils
import java.lang.reflect.Type

/**
 * The older resubscribe screens run on the current version's view model; the two members below
 * are the ones only they call.
 */
typealias ResubscribeViewModel = com.renvevik.viewmodel.ResubscribeViewModel

/**
 * The preference key of the BI data the post-expiry button sends: "biToSendId" of the
 * post-expiry strings, null when absent.
 */
val ResubscribeViewModel.resubscribePostExpiryBiToSendId: String?
    get() = try {
        // A missing preference defaults to an empty JSON object, so the result is null rather than
        // an error.
        JSONParserUtil.getMapFromJson(Preferences.getInstance().getStringPreference("resubscribePostExpiry", "{}"))?.get("biToSendId")
    } catch (e: Exception) {
        null
    }

/**
 * Sends the BI data stored under biToSendId as an action: action 2 sends its second action,
 * any other its first. Nothing is sent when no data is stored under the id.
 */
fun ResubscribeViewModel.sendBiData(action: Int, biToSendId: String?, pageType: String?) {
    // Every failure is caught here, so callers never learn whether the event went out.
    try {
        val type: Type = object : TypeToken<BiData>() {}.type

        // When nothing is stored under the id, this returns before anything is sent.
        val biData = Preferences.getInstance().getObjectPreference(biToSendId, type) as BiData? ?: return
        // Only 2 selects the second action. 1, 0 or any other value sends the first.
        val actionJson = if (action == 2) biData.bidataAction2Json else biData.bidataAction1Json
        Utils.sendDynamicBiAction(biData.bidataJson, actionJson, pageType, null, null, false)
    } catch (e: Exception) {
    }
}
