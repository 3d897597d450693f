/*
 * Receives SMS Retriever broadcasts and passes the result to a listener set from outside. A
 * SUCCESS status hands over the consent intent taken from the extras, and a TIMEOUT status reports
 * failure.
 */
package com.renvevik.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * this class will check the status of message, and will notify its listener respectively.
 */
class SmsBroadcastReceiver : BroadcastReceiver() {
    /**
     * Must be assigned before any broadcast arrives, or onReceive throws.
     */
    lateinit var smsBroadcastReceiverListener: SmsBroadcastReceiverListener
    override fun onReceive(context: Context?, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent.extras
            // The extras and status are forced non-null, so a matching broadcast without them
            // throws a NullPointerException.
            val status = extras!![SmsRetriever.EXTRA_STATUS] as Status?

            when (status!!.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // From API 33, the typed getParcelable is used, and older versions use the
                    // deprecated form; either way, a missing extra is passed on as null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val consentIntent =
                            extras.getParcelable<Intent?>(
                                SmsRetriever.EXTRA_CONSENT_INTENT,
                                Intent::class.java
                            )
                        smsBroadcastReceiverListener.onSuccess(consentIntent)
                    } else {
                        @Suppress("DEPRECATION")
                        val consentIntent =
                            extras.getParcelable<Intent?>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        smsBroadcastReceiverListener.onSuccess(consentIntent)
                    }

                }

                // Status codes other than SUCCESS and TIMEOUT reach no branch and are ignored.
                CommonStatusCodes.TIMEOUT -> // Waiting for SMS timed out
                    smsBroadcastReceiverListener.onFailure()

            }
        }
    }

    /**
     * onSuccess receives the consent intent, which may be null; onFailure carries no details.
     */
    interface SmsBroadcastReceiverListener {
        fun onFailure()
        fun onSuccess(intent: Intent?)
    }
}
