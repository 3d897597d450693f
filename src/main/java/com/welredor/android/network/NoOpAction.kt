/*
 * Empty completion callback, for subscriptions that only handle errors.
 */
package com.welredor.android.network

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
