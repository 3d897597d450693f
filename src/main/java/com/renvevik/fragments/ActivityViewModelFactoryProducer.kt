/*
 * Supplies the host activity's default view-model factory to a fragment; requireActivity throws if
 * the fragment is detached when invoked.
 */
package com.renvevik.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer(private val owner: Fragment) :
    Function0<ViewModelProvider.Factory> {

    override operator fun invoke(): ViewModelProvider.Factory =
        owner.requireActivity().defaultViewModelProviderFactory
}
