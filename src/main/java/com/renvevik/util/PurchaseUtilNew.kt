/*
 * Takes the purchases reported by Google Play billing and picks the first one that has a product
 * id and is in PURCHASED state. It stores that purchase's token and product id in Preferences and
 * sends a subscription request through PurchaseRepository. When the list is null or empty, or no
 * purchase qualifies, the stored googleToken is removed and nothing is sent. Exceptions are logged
 * and swallowed, so nothing is thrown back to the calling coroutine.
 */
package com.renvevik.util

import android.util.Log
import com.android.billingclient.api.Purchase
import com.renvevik.controller.Preferences
import com.renvevik.data.model.AppSubscriptionRequest
import com.renvevik.data.repository.PurchaseRepository
import javax.inject.Inject

class PurchaseUtilNew @Inject constructor(
    private val purchaseRepository: PurchaseRepository
) {
    /**
     * Must be called from a coroutine, and the repository call runs inside it.
     */
    suspend fun checkGooglePurchase(purchaseList: List<Purchase>?) {
        try {
            if (purchaseList == null || purchaseList.isEmpty()) {
                Preferences.getInstance().removeVal("googleToken")
                return
            }
            var googleToken: String? = null
            var productCode: String? = null
            var orderId = ""
            // The first qualifying purchase wins. For example, with a list of [pending A,
            // purchased B], B's token, first sku and orderId are used, and a missing orderId
            // becomes "".
            for (purchase in purchaseList) {
                try {
                    if (purchase?.skus != null && purchase.skus.size > 0) {
                        productCode = purchase.skus?.get(0)
                    }
                    if (purchase != null) {
                        orderId = purchase.orderId ?: ""
                    }
                    val purchaseState = purchase?.purchaseState
                    if (productCode != null && purchaseState == Purchase.PurchaseState.PURCHASED) {
                        googleToken = purchase.purchaseToken
                        break
                    }
                } catch (_: Exception) {
                    Log.e("purchase", "Error")
                }
            }
            if (googleToken == null) {
                Preferences.getInstance().removeVal("googleToken")
                return
            }
            Preferences.getInstance().setStringPreference("googleToken", googleToken)
            Preferences.getInstance().setStringPreference("googleProdName", productCode)
            val isMiniReg: Boolean = Preferences.getInstance().getBooleanPreference("isMiniReg", false)
            // A user who is logged in but flagged isMiniReg is sent as "0", the same as a
            // logged-out user.
            val userId: String = if (Preferences.getInstance().isLoggedIn && !isMiniReg) {
                Preferences.getInstance().userId
            } else {
                "0"
            }
            val osID: String = Preferences.getInstance().deviceAndroidId
            val appSubscriptionTicket: String = Preferences.getInstance().getStringPreference("ticket", "")
            // The purchase token is sent as the receipt. ticketId comes from the "ticket"
            // preference and is empty if that preference is unset.
            val appSubscriptionRequest = AppSubscriptionRequest(
                deviceId = osID,
                orderId = orderId,
                packageName = "com.obradex",
                platform = "ANDROID",
                productId = 243,
                productName = productCode,
                pushToken = "tempPushToken",
                receipt = googleToken,
                ssoId = userId,
                ticketId = appSubscriptionTicket,
            )
            purchaseRepository.appSubscription(request = appSubscriptionRequest)
        } catch (_: Exception) {
            Log.e("purchase", "Error")
        }
    }
}
