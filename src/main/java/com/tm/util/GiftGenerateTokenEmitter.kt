/*
 * Asks the shared offer repository for an article's gift token response and emits that result into
 * this LiveData scope.
 */
package com.tm.util

import android.content.Context
import androidx.lifecycle.LiveDataScope
import com.tm.data.remote.dto.GiftResponse

suspend fun LiveDataScope<GiftResponse?>.emitGiftToken(context: Context, articleId: String) {

    val dto = TeaserLongPressUtil.offerRepository.giftGenerateToken(context, articleId)
    emit(dto)// set a value through live-data emitter
}
