/*
 * Adapts a plain (Any?) -> Unit function to an androidx Observer whose equality and hash follow
 * the wrapped function, so two wrappers around one lambda compare equal.
 */
package com.renvevik.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function
}
