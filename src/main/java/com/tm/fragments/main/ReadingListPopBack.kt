/*
 * Pops the back stack of the NavController found from the stored ComposeView.
 */
package com.tm.fragments.main

import androidx.navigation.findNavController

internal class ReadingListPopBack(
    private val view: androidx.compose.ui.platform.ComposeView
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        view.findNavController().popBackStack()
    }
}
