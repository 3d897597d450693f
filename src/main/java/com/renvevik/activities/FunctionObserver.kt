/*
 * Adapts a plain Kotlin function into a LiveData Observer that passes each changed value straight
 * to it.
 */
package com.renvevik.activities

import androidx.lifecycle.Observer

@Suppress("UNCHECKED_CAST")
internal class FunctionObserver(private val function: (Any?) -> Unit) :
    Observer<Any?> {
   override fun onChanged(value: Any?) = function(value)

   /**
    * Two wrappers are equal only when they hold an equal function, and hashCode follows the same
    * rule.
    */
   override fun equals(other: Any?): Boolean =
       other is FunctionObserver && (function as Function1<*, *>) == (other.function as Function1<*, *>)

   override fun hashCode(): Int = function.hashCode()
}
