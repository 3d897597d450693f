package com.welredor.android.network

import java.util.concurrent.Callable

// Emits the current connectivity status unless the emitter has already been disposed
internal class EmitStatusCallable(private val receiver: ConnectivityBroadcastReceiver) : Callable<Unit> {
    override fun call() {
        // A broadcast can arrive after the last subscriber left; emitting then is skipped.
        if (!receiver.emitter.isDisposed) {
            receiver.emitter.onNext(receiver.impl.getCurrentStatus(receiver.impl.connectivityManager))
        }
    }
}
