/*
 * Closing handler: finishes the context's Activity, then calls overridePendingTransition right
 * after, so the slide animations apply to that exit.
 */
package com.tm.ui

import android.app.Activity
import android.content.Context
import com.evmevex.R

class PurchaseBoxCloseAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        (context as Activity).finish()
        (context as Activity).overridePendingTransition(
            R.anim.slide_left_in,
            R.anim.slide_right_out
        )
    }
}
