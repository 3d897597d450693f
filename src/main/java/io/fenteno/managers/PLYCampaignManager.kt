/*
 * Decides which campaigns a trigger should launch and starts that trigger's actions for them.
 * processEvent picks the first matching trigger, processTrigger keeps the trigger's campaigns that
 * pass every eligibility rule, and executeActions calls start once per action. The rules are date
 * range, exposure window, impression cap and frequency cap. They read display history from
 * PLYUserDataStorage and the session count from PLYSessionManager.
 */
package io.fenteno.managers

import androidx.lifecycle.DefaultLifecycleObserver
import io.fenteno.common.PLYCoroutineScope
import io.fenteno.common.start
import io.fenteno.ext.PLYEvent
import io.fenteno.ext.PLYLogger
import io.fenteno.models.ExposureUnit
import io.fenteno.models.FrequencyUnit
import io.fenteno.models.ImpressionUnit
import io.fenteno.models.PLYCampaign
import io.fenteno.models.PLYTrigger
import io.fenteno.storage.userData.PLYUserDataStorage
import io.fenteno.views.presentation.models.Action
import io.fenteno.views.toDate
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import java.util.Date

object PLYCampaignManager : PLYCoroutineScope, DefaultLifecycleObserver {

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the others.
     */
    override val job: CompletableJob = SupervisorJob()

    suspend fun processEvent(event: PLYEvent, triggers: List<PLYTrigger>, campaigns: List<PLYCampaign>) {
        // Only app start events are matched against triggers
        val eventTriggers = triggers
            .filter { event is PLYEvent.AppStarted }
            .firstOrNull { it.event == event.name }

        // Only the first trigger with a matching event name is processed; later matches are
        // ignored.
        eventTriggers?.let {
            PLYLogger.d("Trigger matched for event: ${event.name}")
            processTrigger(it, campaigns)
        }
    }

    suspend fun processTrigger(trigger: PLYTrigger, campaigns: List<PLYCampaign>) {
        // A trigger without an event name starts no actions, because that name is passed on to
        // each action.
        val event = trigger.event ?: return

        val eligibleCampaigns = campaigns
            .asSequence()
            .filter { it.publicId in trigger.campaignsId }
            .filter { isEligibleForCampaign(it) }
            .toList()

        // When no campaign passes, no action is started.
        if (eligibleCampaigns.isEmpty()) return


        executeActions(event = event, actions = trigger.actions, campaigns = eligibleCampaigns)
    }

    suspend fun executeActions(event: String, actions: List<Action>, campaigns: List<PLYCampaign>) {
        // Each action receives the ids of all eligible campaigns together, not one call per
        // campaign.
        actions.forEach { action ->
            start(action, event, campaigns.map { it.publicId })
        }
    }

    fun isEligibleForCampaign(campaign: PLYCampaign, currentDate: Date = Date()): Boolean {
        val campaignEntity = PLYUserDataStorage.getCampaignEntity(campaign.publicId)
        // Without stored history the campaign counts as never displayed.
        val displayCount = campaignEntity?.displayCount ?: 0

        // Checks short-circuit in this order, so the first failing rule rejects the campaign.
        if (!isCampaignStatusActive(campaign, currentDate)) return false
        if (!isWithinExposureWindow(campaign, currentDate)) return false
        if (!isWithinImpressionCap(campaign, displayCount)) return false
        if (!isWithinFrequencyCap(campaign, currentDate)) return false

        return true
    }

    internal fun isCampaignStatusActive(campaign: PLYCampaign, currentDate: Date): Boolean {
        val startDate = campaign.startDate?.toDate()
        val endDate = campaign.endDate?.toDate()

        return when {
            // Both bounds are inclusive, and a campaign with neither date is never active.
            startDate != null && endDate != null -> currentDate.time in startDate.time..endDate.time
            startDate == null && endDate != null -> currentDate.time <= endDate.time
            startDate != null && endDate == null -> currentDate.time >= startDate.time
            else -> false
        }
    }

    internal fun isWithinExposureWindow(campaign: PLYCampaign, currentDate: Date): Boolean {
        val campaignEntity = PLYUserDataStorage.getCampaignEntity(campaign.publicId)
        // A campaign with no recorded first display, or no window, is not limited here.
        val firstDisplayDate = campaignEntity?.firstDisplayDate?.toDate() ?: return true
        val exposureWindow = campaign.exposureWindow ?: return true

        return when (exposureWindow.unit) {
            ExposureUnit.SECONDS -> {
                // Example: a 60 second window opened at t ms ends at t + 60000 ms inclusive; times
                // before the first display also fall outside.
                val windowEnd = firstDisplayDate.time + (exposureWindow.value * 1000)
                currentDate.time in firstDisplayDate.time..windowEnd
            }
        }
    }

    internal fun isWithinFrequencyCap(campaign: PLYCampaign, currentDate: Date): Boolean {
        // A campaign with no stored entity, or no cap, is never frequency-limited.
        val campaignEntity = PLYUserDataStorage.getCampaignEntity(campaign.publicId) ?: return true
        val frequencyCap = campaign.frequencyCap ?: return true

        return when (frequencyCap.unit) {
            FrequencyUnit.APP_SESSIONS -> {
                val lastSessionNumber = campaignEntity.lastSessionNumber
                val sessionsSinceLastDisplay = PLYSessionManager.numberOfAppSessions - lastSessionNumber
                // Example: cap 3, current session 10, last shown in session 8 gives 2 sessions
                // since, so the campaign is rejected.
                frequencyCap.value <= sessionsSinceLastDisplay
            }

            FrequencyUnit.SECONDS -> {
                // Elapsed seconds are truncated by integer division, and a campaign never
                // displayed gets Long.MAX_VALUE so it always passes.
                val lastDisplay = campaignEntity.lastDisplayDate?.toDate()?.let {
                    (currentDate.time - it.time) / 1000
                } ?: Long.MAX_VALUE
                frequencyCap.value <= lastDisplay
            }
        }
    }

    internal fun isWithinImpressionCap(campaign: PLYCampaign, displayCount: Int): Boolean {
        return campaign.impressionCap?.let { cap ->
            when (cap.unit) {
                ImpressionUnit.DISPLAYS -> {
                    // The comparison is strict: with a cap of 3, three displays already block a
                    // fourth.
                    displayCount < cap.value
                }
            }
        } ?: true
    }
}
