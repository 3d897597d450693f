/*
 * Supplies a fixed log text announcing that an engine was created.
 */
package com.welredor.android.engine

internal object CreatedEngineMessage : Function0<String> {

    override fun invoke(): String {
        return "Created engine..."
    }
}
