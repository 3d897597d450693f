/*
 * Wraps a finance asset and a click handler, passing that asset to the handler on every
 * invocation.
 */
package com.tm.ui

import com.tm.objects.FinanceAsset

private class FinanceRowClickAction(
    private val financeAsset: FinanceAsset,
    private val onFinanceRowClick: (FinanceAsset) -> Unit
) : () -> Unit {
    override fun invoke() {
        onFinanceRowClick(financeAsset)
    }
}
