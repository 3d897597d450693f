/*
 * Supplies CreationExtras for a view model by falling back in order: the producer's extras if the
 * producer exists and returns non-null, else the owner's default extras when the owner implements
 * HasDefaultViewModelProviderFactory, else CreationExtras.Empty.
 */
package com.tm.fragments.main

class ReadingListCreationExtras(
    private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras?)?,
    private val ownerLazy: kotlin.Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : kotlin.Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        return extrasProducer?.invoke()
            ?: (ownerLazy.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
    }
}
