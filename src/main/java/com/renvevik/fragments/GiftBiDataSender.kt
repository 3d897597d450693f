/*
 * When the Compose effect that returned it is disposed, reads the BiData stored under
 * "giftBiDataExceeded" and sends its bidataJson, with the article URL and id, through
 * Utils.sendDynamicBiAction.
 */
package com.renvevik.fragments

import androidx.compose.runtime.DisposableEffectResult
import com.renvevik.controller.Preferences
import com.renvevik.objects.BiData
import com.renvevik.util.Utils
import java.lang.reflect.Type

class GiftBiDataSender(
    private val articleUrl: String?,
    private val articleId: String?,
) : DisposableEffectResult {
    override fun dispose() {
        // A missing preference still sends, with a null JSON argument; any Exception from reading
        // or sending is caught so disposal goes on.
        try {
            val type: Type = BiDataTypeToken().type
            val giftBiDataExceeded =
                Preferences.getInstance().getObjectPreference("giftBiDataExceeded", type) as BiData?
            Utils.sendDynamicBiAction(
                giftBiDataExceeded?.bidataJson,
                null,
                "Article",
                articleUrl,
                articleId,
                true
            )
        } catch (e: Exception) {
            // fail silently
        }
    }
}
