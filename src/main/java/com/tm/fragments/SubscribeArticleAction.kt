/*
 * Implements a no-argument function that, when called, launches a coroutine in the given scope to
 * log a subscribe event for the sheet's article, open PurchaseActivity with that article's
 * details, and dismiss the sheet.
 */
package com.tm.fragments

import android.content.Context
import android.content.Intent
import com.tm.activities.PurchaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubscribeArticleAction(
    private val coroutineScope: CoroutineScope,
    private val sheet: GiftBottomSheet,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        coroutineScope.launch {
            val articleGuid = sheet.articleId
            // The event is skipped when there is no article id, but the purchase screen still
            // opens.
            if (articleGuid != null) {
                sheet.sendBiSubscribe(articleGuid)
            }
            val intent = Intent(context, PurchaseActivity::class.java)
            intent.putExtra("pageType", "article")
            intent.putExtra("articleId", sheet.articleId)
            intent.putExtra("articleUrl", sheet.articleUrl)
            context.startActivity(intent)
            // The sheet is dismissed only after the purchase screen has been requested.
            sheet.dismiss()
        }
    }
}
