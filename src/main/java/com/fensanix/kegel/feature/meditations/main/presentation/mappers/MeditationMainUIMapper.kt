/*
 * Turns domain meditation categories and activities into presentation models. Each category
 * becomes a MeditationUI.Category, and its activities go through the same per-activity mapping
 * that the list extension uses. Both paths therefore build identical MeditationUICategoryData, and
 * `map` keeps the input order.
 */
package com.fensanix.kegel.feature.meditations.main.presentation.mappers

import com.fensanix.kegel.feature.meditations.common.domain.model.MeditationActivity
import com.fensanix.kegel.feature.meditations.common.domain.model.MeditationCategory
import com.fensanix.kegel.feature.meditations.main.presentation.model.MeditationUI
import com.fensanix.kegel.feature.meditations.main.presentation.model.MeditationUICategoryData

fun List<MeditationCategory>.mapToMeditationUIList(): List<MeditationUI.Category> =
    map { mapToMeditationCategoryUI(it) }

fun List<MeditationActivity>.mapToMeditationActivityUIList(): List<MeditationUICategoryData> =
    map { mapToMeditationUICategoryData(it) }

/**
 * The category name becomes headerTitle. A category with three activities yields three items in
 * the same order.
 */
fun mapToMeditationCategoryUI(category: MeditationCategory) = MeditationUI.Category(
    headerTitle = category.name,
    categoryId = category.id,
    dataList = category.activities.map { mapToMeditationUICategoryData(it) }
)

/**
 * The activity title becomes name, and the other fields are copied unchanged.
 */
fun mapToMeditationUICategoryData(activity: MeditationActivity) = MeditationUICategoryData(
    id = activity.id,
    name = activity.title,
    imageUrl = activity.imageUrl,
    audioUrl = activity.audioUrl,
    duration = activity.duration,
)
