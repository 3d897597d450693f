package com.tm.ui

import androidx.compose.runtime.Composer

/**
 * A stateless singleton, so one shared instance can stand in for every empty slot.
 */
internal object PodcastLambda4 : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Empty slot content; only skips its group when nothing changed.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
