/*
 * Turns each connectivity broadcast into a status emission on the given emitter. The emit runs
 * inside a Completable, so any failure is reported instead of being thrown out of onReceive.
 */
package com.welredor.android.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.reactivex.Completable
import io.reactivex.ObservableEmitter
import io.reactivex.rxkotlin.subscribeBy

/**
 * impl and emitter are read by EmitStatusCallable and EmitErrorLogger when a broadcast arrives.
 */
internal class ConnectivityBroadcastReceiver(
    val impl: NetworkConnectivityProviderImpl,
    val emitter: ObservableEmitter<NetworkConnectivityProvider.Status>
) : BroadcastReceiver() {
    // Re-emits the current status whenever connectivity changes
    override fun onReceive(context: Context?, intent: Intent?) {
        Completable.fromCallable(EmitStatusCallable(this))
            .subscribeBy(onComplete = NoOpAction, onError = EmitErrorLogger(this))
    }
}
