/*
 * Domain model of a meditation category: its id, name and activities.
 */
package com.fensanix.kegel.feature.meditations.common.domain.model

data class MeditationCategory(
    val id: Int,
    val name: String,
    val activities: List<MeditationActivity>,
)
