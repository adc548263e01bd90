/*
 * Declares the two-way conversion between domain meditation categories and their database form:
 * one call builds every row needed for storage, and overloads turn loaded categories or
 * activities, singly or as lists, back into domain objects.
 */
package com.fensanix.kegel.feature.meditations.common.database.mapper

import com.fensanix.kegel.feature.meditations.common.database.model.MeditationActivityWithProgress
import com.fensanix.kegel.feature.meditations.common.database.model.MeditationCategoryWithActivities
import com.fensanix.kegel.feature.meditations.common.database.model.MeditationDB
import com.fensanix.kegel.feature.meditations.common.domain.model.MeditationActivity
import com.fensanix.kegel.feature.meditations.common.domain.model.MeditationCategory

interface MeditationsEntityMapper {

    /**
     * Takes the whole category list at once; in the implementation shown, list order becomes the
     * stored positions.
     */
    fun fromDomain(categories: List<MeditationCategory>): MeditationDB

    fun toDomain(from: List<MeditationCategoryWithActivities>): List<MeditationCategory>

    fun toDomain(from: MeditationCategoryWithActivities): MeditationCategory

    fun toActivityDomain(from: MeditationActivityWithProgress): MeditationActivity

    fun toActivityDomain(from: List<MeditationActivityWithProgress>): List<MeditationActivity>
}
