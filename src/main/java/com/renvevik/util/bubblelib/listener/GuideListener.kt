/*
 * Declares a single callback interface whose onDismiss method receives a View argument.
 */
package com.renvevik.util.bubblelib.listener

import android.view.View

interface GuideListener {
    fun onDismiss(view: View)
}
