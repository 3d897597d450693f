/*
 * Function object that dismisses the given gift sheet when invoked.
 */
package com.tm.fragments

internal class GiftBottomSheetSubscribeDismiss(private val sheet: GiftBottomSheet) : Function0<Unit> {
    override fun invoke() {
        sheet.dismiss()
    }
}
