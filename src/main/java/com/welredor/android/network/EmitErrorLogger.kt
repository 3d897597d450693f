/*
 * Reports a failed connectivity-status emission through the provider's error reporter, passing
 * along the original throwable.
 */
package com.welredor.android.network

internal class EmitErrorLogger(private val receiver: ConnectivityBroadcastReceiver) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        receiver.impl.errorReporter.report("Error emitting connectivity status", it)
    }
}
