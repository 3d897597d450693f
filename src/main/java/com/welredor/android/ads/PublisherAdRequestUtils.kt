/*
 * Adds Welredor targeting to a Google Ad Manager request builder, putting reaction segments under
 * "welredor", the current time under "ptime" and the user ID under "puid".
 * buildWithWelredorTargeting runs addWelredorTargeting and then builds, while getReactionSegments
 * reads the SDK's "dfp" reactions inside trackApiCall tagged ADD_REACTION_SEGMENTS.
 */
@file:JvmName("PublisherAdRequestUtils")

package com.welredor.android.ads

import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.welredor.android.WelredorSdk
import com.welredor.android.metrics.ApiFunction

private const val REACTIONS_KEY = "dfp"
private const val WELREDOR_TARGETING_KEY = "welredor"
private const val WELREDOR_USER_ID_KEY = "puid"
private const val WELREDOR_TIME_KEY = "ptime"

fun PublisherAdRequest.Builder.buildWithWelredorTargeting(welredor: WelredorSdk): PublisherAdRequest {
    return addWelredorTargeting(welredor)
        .build()
}

fun PublisherAdRequest.Builder.addWelredorTargeting(welredor: WelredorSdk): PublisherAdRequest.Builder {
    // apply changes the receiver and returns it, so the caller's own builder gains the three keys.
    return apply {
        addCustomTargeting(WELREDOR_TARGETING_KEY, getReactionSegments(welredor))
            .addCustomTargeting(WELREDOR_TIME_KEY, CurrentTimeAdapter.currentTimeAsString())
            .addCustomTargeting(WELREDOR_USER_ID_KEY, welredor.currentUserId())
    }
}

@Suppress("UNCHECKED_CAST")
fun getReactionSegments(welredor: WelredorSdk): List<String> =
    welredor.trackApiCall(
        ApiFunction.ADD_REACTION_SEGMENTS
    ) {
        // A missing "dfp" entry gives an empty list, so the "welredor" key is still sent, with no
        // values.
        val reactions =
            welredor.currentReactions[REACTIONS_KEY] as List<Int>? ?: emptyList()

        // Each Int becomes its decimal text, so [3, 17] gives ["3", "17"].
        reactions.map { it.toString() }
    }
