// Stands in for the older version's payment service, which the sources don't hold: nothing is paid.
package com.tm.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color

/** Colours of the payment screens; the complete-payment button takes its background from here. */
class SDKColors(val mainAreaBlue: Color)

/** Fixed colours of the payment screens, the same in light and dark mode. */
object StaticColors {
    val White = Color.White
    val Grey = Color.Gray
}

/** State of the payment in progress, shared by the payment screens. */
object PaymentModel {
    /**
     * These are plain fields, not Compose state, so changing one does not by itself recompose any
     * screen.
     */
    var isPaymentProcessing = false
    var isLoadingPayments = false
    var hasCoupon = false
    var isAgreeToTerms = false
    var isDifferentCcd = false
}

/**
 * Runs the payment that CompletePaymentButton started. No payment service is joined to this
 * version, so the processing ends at once and nothing is paid.
 */
@Composable
fun ProcessPayment(context: Context, isConfirmFinalPriceProcess: Boolean) {
    // Keyed on the flag, so the effect runs again only when isConfirmFinalPriceProcess changes,
    // and each run just clears processing.
    LaunchedEffect(isConfirmFinalPriceProcess) {
        PaymentModel.isPaymentProcessing = false
    }
}
