/*
 * A no-argument play/pause action that passes the callback the activity's current podcast. The
 * podcast is read fresh on each call and may be null.
 */
package com.tm.ui

import com.tm.activities.NewMainActivity
import com.tm.objects.Article

internal class PodcastBarPlayerPlayPauseAction(
    private val onPlayPause: (Article?) -> Unit,
    private val activity: NewMainActivity,
) : () -> Unit {
    /**
     * The podcast is read when the action is invoked, not when it is built, so later changes to
     * currentPodcast are seen.
     */
    override fun invoke() = onPlayPause(activity.currentPodcast.value)
}
