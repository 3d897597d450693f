/*
 * An interaction source that drops every interaction. emit does nothing, tryEmit reports success,
 * and interactions is an empty flow, so collectors never see press or hover events.
 */
package com.renvevik.ui

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class BottomTabNavBarContainerTabsInteractionSource internal constructor() : MutableInteractionSource {
    override suspend fun emit(interaction: Interaction) {}

    override fun tryEmit(interaction: Interaction): Boolean = true

    override val interactions: Flow<Interaction> = emptyFlow()
}
