/*
 * Java-serializable mutable holder for a playback position and play-click count.
 */
package com.renvevik.objects

import java.io.Serializable

data class VideoDetails(
        var position: Long = 0,
        var playClickedTimes: Int = 0,
) : Serializable
