/*
 * Returns the fragment it was constructed with on every call.
 */
package com.tm.fragments.main

class ReadingListOwnFragment(
    private val fragment: androidx.fragment.app.Fragment
) : kotlin.Function0<androidx.fragment.app.Fragment> {
    override fun invoke() = fragment
}
