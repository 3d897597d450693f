/*
 * AdListener subclass that stores a view holder reference and a view, and does nothing when an ad
 * loads.
 */
package com.renvevik.util

import android.view.View
import com.google.android.gms.ads.AdListener
import kotlin.jvm.internal.Ref

class SetupItemViewDfpAdListener(private val viewHolder: Ref.ObjectRef<ViewUtilNew.CoreViewHolder>, private val view: View) : AdListener() {

    override fun onAdLoaded() {
    }
}
