/*
 * Calls ownerProducer and casts the result to ViewModelStoreOwner, so any other result, including
 * null, throws.
 */
package com.tm.fragments.main

class ReadingListOwnerFromProducer(
    private val ownerProducer: () -> kotlin.Any?
) : kotlin.Function0<androidx.lifecycle.ViewModelStoreOwner> {
    override fun invoke() = ownerProducer() as androidx.lifecycle.ViewModelStoreOwner
}
