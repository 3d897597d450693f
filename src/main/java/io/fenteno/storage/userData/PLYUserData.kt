/*
 * Groups a user's attribute list with string-keyed maps of screen, placement and campaign entities
 * into one serializable record, each collection empty by default.
 */
package io.fenteno.storage.userData

import kotlinx.serialization.Serializable

@Serializable
data class PLYUserData(
    val userAttributes: List<PLYUserAttribute> = mutableListOf(),
    val screens: Map<String, PLYScreenEntity> = mutableMapOf(),
    val placements: Map<String, PLYPlacementEntity> = mutableMapOf(),
    val campaigns: Map<String, PLYCampaignEntity> = mutableMapOf(),
)
