/*
 * Supplies creation extras for a fragment's view models: the given producer's result, or the host
 * activity's defaults when the producer is absent or yields null.
 */
package com.renvevik.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val owner: Fragment
) : Function0<CreationExtras> {

    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: owner.requireActivity().defaultViewModelCreationExtras
}
