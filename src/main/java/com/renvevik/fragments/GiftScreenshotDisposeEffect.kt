/*
 * On disposal, reads a BiData object stored under a fixed preference key and reports its JSON
 * through Utils.sendDynamicBiAction with the article's URL and ID.
 */
package com.renvevik.fragments

import androidx.compose.runtime.DisposableEffectResult
import com.renvevik.controller.Preferences
import com.renvevik.objects.BiData
import com.renvevik.util.Utils

// Sends the stored BI action for the article when the screen is disposed
class GiftScreenshotDisposeEffect(
  private val articleUrl: String,
  private val articleId: String
) : DisposableEffectResult {
  override fun dispose() {
    // Any Exception from reading or sending is caught and dropped, so none escapes dispose.
    try {
      val giftType = BiDataTypeToken().type
      val biData: BiData? = Preferences.getInstance().getObjectPreference("giftScreenshotScreenBiData", giftType) as BiData?
      val biJson = biData?.bidataJson
      // When no BiData is stored, biJson is null and is still passed on.
      Utils.sendDynamicBiAction(biJson, null, "Article", articleUrl, articleId, true)
    } catch (ignore: Exception) {

    }
  }
}
