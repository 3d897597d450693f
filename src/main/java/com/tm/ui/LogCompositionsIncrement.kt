/*
 * Counts invocations by raising a shared mutable integer by one each call.
 */
package com.tm.ui

private class Ref(var value: Int)

private class LogCompositionsIncrement(
    private val ref: Ref
) : () -> Unit {
    override fun invoke() {
        ref.value = ref.value + 1
    }
}
