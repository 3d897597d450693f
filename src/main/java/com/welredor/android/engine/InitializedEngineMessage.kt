/*
 * Supplies a fixed log text announcing that an engine was initialized.
 */
package com.welredor.android.engine

internal object InitializedEngineMessage : Function0<String> {

    override fun invoke(): String {
        return "Initialized engine..."
    }
}
