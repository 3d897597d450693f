/*
 * Shared, stateless callback whose invoke has no effect.
 */
package com.tm.ui

internal object MenuBottomSheetNoOp : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
