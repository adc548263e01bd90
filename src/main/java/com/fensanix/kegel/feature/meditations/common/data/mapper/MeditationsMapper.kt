/*
 * Flattens a categories response into domain categories that each hold their full activity
 * objects. In the response, categories list only activity ids, while the activities themselves sit
 * in one shared list.
 */
package com.fensanix.kegel.feature.meditations.common.data.mapper

import com.fensanix.kegel.feature.meditations.common.data.api.response.MeditationActivityApi
import com.fensanix.kegel.feature.meditations.common.data.api.response.MeditationCategoriesResponse
import com.fensanix.kegel.feature.meditations.common.data.api.response.MeditationCategoryApi
import com.fensanix.kegel.feature.meditations.common.domain.model.MeditationActivity
import com.fensanix.kegel.feature.meditations.common.domain.model.MeditationCategory

internal fun mapResponse(response: MeditationCategoriesResponse): List<MeditationCategory> {
    val data = response.data
    return data.categories.map { category ->
        mapCategory(category, data.activities)
    }
}

private fun mapCategory(
    category: MeditationCategoryApi,
    activitiesList: List<MeditationActivityApi>,
): MeditationCategory {
    return MeditationCategory(
        id = category.id,
        name = category.name,
        activities = mapActivitiesByCategory(
            activitiesList = activitiesList,
            activitiesIds = category.activityIds,
        ),
    )
}

private fun mapActivitiesByCategory(
    activitiesList: List<MeditationActivityApi>,
    activitiesIds: List<Int>,
): List<MeditationActivity> {
    // Order follows the category's activityIds, duplicates included. first throws
    // NoSuchElementException if an id has no activity, and when ids repeat in the list the
    // earliest match wins. Each lookup scans the whole list, so cost grows as ids times
    // activities.
    return activitiesIds.map { id ->
        mapActivity(activitiesList.first { it.id == id })
    }
}

/**
 * The audio URL comes from the nested assets object rather than from the activity itself.
 */
private fun mapActivity(activity: MeditationActivityApi): MeditationActivity {
    return MeditationActivity(
        id = activity.id,
        title = activity.title,
        duration = activity.duration,
        audioUrl = activity.assets.audioUrl,
        imageUrl = activity.imageUrl,
        type = activity.type,
        null,
        false,
    )
}
