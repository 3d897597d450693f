/*
 * Empty composable content held as one object, whose only work is skipping its group.
 */
package com.tm.ui

import androidx.compose.runtime.Composer

internal object PodcastLambda12 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) composer.skipToGroupEnd()
    }
}
