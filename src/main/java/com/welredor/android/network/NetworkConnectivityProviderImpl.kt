/*
 * Exposes device connectivity as a shared Observable of WIFI, MOBILE or NOT_CONNECTED. The first
 * subscription runs the create block, which registers a ConnectivityBroadcastReceiver, arranges to
 * unregister it on dispose, and emits the current status. Each later broadcast re-reads the status
 * through getCurrentStatus. All subscribers share one registration, which is torn down when the
 * last one leaves.
 */
package com.welredor.android.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import arrow.core.getOrElse
import arrow.core.toOption
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.network.NetworkConnectivityProvider.Status.MOBILE
import com.welredor.android.network.NetworkConnectivityProvider.Status.NOT_CONNECTED
import com.welredor.android.network.NetworkConnectivityProvider.Status.WIFI
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers

internal class NetworkConnectivityProviderImpl(
    context: Context,
    internal val errorReporter: ErrorReporter
) : NetworkConnectivityProvider {

    internal val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * replay(1).refCount() shares one upstream among subscribers and gives late subscribers the
     * last status. It disposes the upstream, and so unregisters the receiver, when the subscriber
     * count drops to zero. distinctUntilChanged turns WIFI, WIFI, MOBILE into WIFI, MOBILE.
     */
    override val observable: Observable<NetworkConnectivityProvider.Status> =
        Observable
            .create<NetworkConnectivityProvider.Status> { emitter ->

                val receiver = createBroadcastReceiver(emitter)

                context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

                // Runs on dispose, and an unregister failure is reported rather than thrown.
                emitter.setCancellable {
                    try {
                        context.unregisterReceiver(receiver)
                    } catch (e: Exception) {
                        errorReporter.report("Error unregistering receiver", e)
                    }
                }

                // Initial emission so subscribers get a status without waiting for a broadcast,
                // skipped if disposal already happened.
                if (!emitter.isDisposed) {
                    emitter.onNext(getCurrentStatus(connectivityManager))
                }
            }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.single())
            .replay(1)
            .refCount()
            .observeOn(Schedulers.io())

    private fun createBroadcastReceiver(emitter: ObservableEmitter<NetworkConnectivityProvider.Status>): BroadcastReceiver =
        ConnectivityBroadcastReceiver(this, emitter)

    /**
     * A null active network gives NOT_CONNECTED and TYPE_WIFI gives WIFI. Any other type, such as
     * ethernet, is reported as MOBILE.
     */
    internal fun getCurrentStatus(connectivityManager: ConnectivityManager): NetworkConnectivityProvider.Status =
        connectivityManager.activeNetworkInfo.toOption()
            .map { if (it.type != ConnectivityManager.TYPE_WIFI) MOBILE else WIFI }
            .getOrElse { NOT_CONNECTED }
}
