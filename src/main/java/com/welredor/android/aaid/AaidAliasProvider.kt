/*
 * Looks up the device advertising ID once, on construction, and stores it as an alias through the
 * AliasProvider base, or clears the alias when the user has limited ad tracking. The lookup is
 * asynchronous, so the alias is not yet set when the constructor returns.
 */
package com.welredor.android.aaid

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.welredor.android.identity.AliasProvider
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.IOException

class AaidAliasProvider(private val context: Context) : AliasProvider(TAG) {

    companion object {
        private const val TAG = "aaid"
    }

    init {
        // The lookup blocks, so it runs on the IO scheduler; IO and Play services availability
        // errors are dropped silently, and any other error goes to reportError.
        Single.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context) }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = { error ->
                    when (error) {
                        is IOException,
                        is GooglePlayServicesNotAvailableException,
                        is GooglePlayServicesRepairableException -> {
                            // no-op
                        }
                        else -> reportError(error)
                    }
                },
                onSuccess = { info ->
                    if (info.isLimitAdTrackingEnabled) {
                        clearAlias()
                    } else {
                        setAlias(info.id)
                    }
                }
            )
    }
}
