/*
 * Wraps a function as a lifecycle Observer that forwards each onChanged value to it, while
 * equality and hashing are taken from the wrapped function.
 */
package com.tm.fragments.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts given function into an Observer instance.
 */
private class FunctionObserverAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Adapters around the same function therefore compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
