/*
 * A single shared callback with no arguments that does nothing.
 */
package com.tm.ui

internal object Type222TeaserEmptyLambda : Function0<Unit> {
    override fun invoke() {}
}
