/*
 * Hands a fragment the host activity's view-model store, so view models obtained through it live
 * at activity scope.
 */
package com.renvevik.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(private val owner: Fragment) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = owner.requireActivity().viewModelStore
}
