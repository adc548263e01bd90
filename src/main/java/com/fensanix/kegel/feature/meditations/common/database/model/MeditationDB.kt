/*
 * Holds the three flat lists built by fromDomain: categories carrying their list position,
 * activities from every category in input order, and category-to-activity links holding each
 * activity's position inside its category.
 */
package com.fensanix.kegel.feature.meditations.common.database.model

import com.fensanix.kegel.feature.meditations.common.database.entity.MeditationActivityEntity
import com.fensanix.kegel.feature.meditations.common.database.entity.MeditationCategoryEntity
import com.fensanix.kegel.feature.meditations.common.database.entity.MeditationCategoryRefActivityEntity

data class MeditationDB(
    val categories: List<MeditationCategoryEntity>,
    val activities: List<MeditationActivityEntity>,
    val categoryRefActivities: List<MeditationCategoryRefActivityEntity>
)
