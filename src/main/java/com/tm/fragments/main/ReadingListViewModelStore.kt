/*
 * Returns the view model store of the lazily held owner and resolves that owner on first use.
 */
package com.tm.fragments.main

class ReadingListViewModelStore(
    private val ownerLazy: kotlin.Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : kotlin.Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke() = ownerLazy.value.viewModelStore
}
