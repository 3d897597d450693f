/*
 * Handles a tap on the second purchase option. It reads product2 and button2Title from the shared
 * map when tapped, reports the click with the second action's data, passes the product id to
 * PurchaseUtil.purchaseProduct, and marks a PurchaseActivity host with action 2a.
 */
package com.tm.ui

import android.content.Context
import com.android.billingclient.api.PurchasesUpdatedListener
import com.tm.activities.PurchaseActivity
import com.tm.objects.BiData
import com.tm.util.PurchaseUtil
import kotlin.jvm.internal.Ref

class PurchaseBoxSecondProductClick(
    private val purchaseVals: Ref.ObjectRef<HashMap<String, String>>,
    private val context: Context,
    private val articleUrl: String?,
    private val articleId: String?,
    private val biData: BiData?
) : () -> Unit {
    override fun invoke() {
        // The map is read through the ObjectRef at tap time. If product2 is absent, no report is
        // sent and no purchase begins.
        purchaseVals.element["product2"]?.let {
            try {
                sendBuyButtonClickBiAction(
                    context,
                    articleUrl,
                    purchaseVals.element["button2Title"],
                    articleId,
                    it,
                    biData?.bidataJson,
                    biData?.bidataAction2Json
                )
            } catch (e: Exception) {
            }
            // Runs even if reporting threw. The context must implement PurchasesUpdatedListener,
            // because this cast is not guarded.
            PurchaseUtil.purchaseProduct(it, context as PurchasesUpdatedListener, null)
        }
        // Applied for any PurchaseActivity host, whether or not product2 existed.
        if (context is PurchaseActivity) {
            (context as PurchaseActivity).actionOfPurchase = "2a"
        }
    }
}
