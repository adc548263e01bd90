/*
 * Contract for putting meditation activities in order, using the activities together with the
 * entries that give each activity id a sorting index.
 */
package com.fensanix.kegel.feature.meditations.common.database.sorter

import com.fensanix.kegel.feature.meditations.common.database.model.MeditationActivityIdRefSortingIndex
import com.fensanix.kegel.feature.meditations.common.database.model.MeditationActivityWithProgress

interface MeditationsActivitiesSorter {
    /**
     * Returns the activities in their final display order.
     */
    fun sort(
        activityIdWithSortingIndexEntities: List<MeditationActivityIdRefSortingIndex>,
        activities: List<MeditationActivityWithProgress>,
    ): List<MeditationActivityWithProgress>
}
