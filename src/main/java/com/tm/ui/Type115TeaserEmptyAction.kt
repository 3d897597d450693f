/*
 * Action that does nothing, usable wherever a no-argument callback is required.
 */
package com.tm.ui

private object Type115TeaserEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
