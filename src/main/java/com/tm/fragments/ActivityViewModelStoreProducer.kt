/*
 * Returns the host activity's ViewModelStore, so ViewModels kept through it are scoped to the
 * activity, not the fragment.
 */
package com.tm.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
