/*
 * Orders activities for display by first putting them in server-index order, then splitting them
 * by progress state into four groups. It joins the groups as started, opened, not-started,
 * completed, each sorted in its own way. Every activity whose id is in the index list lands in
 * exactly one group, since the state checks do not overlap.
 */
package com.fensanix.kegel.database.mapper.sexology

import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.database.entity.sexology.ActivityIdRefServerIndexEntity
import com.fensanix.kegel.database.entity.sexology.SexologyActivityWithSimpleProgressDataEntity

class SexologyActivitySorterImpl: SexologyActivitySorter {

    override fun sortActivities(
        activityIdWithServerIndexEntities: List<ActivityIdRefServerIndexEntity>,
        activities: List<SexologyActivityWithSimpleProgressDataEntity>
    ): List<SexologyActivityWithSimpleProgressDataEntity> {

        // Ascending serverIndex; an id listed twice yields its activity twice.
        val activityIds = activityIdWithServerIndexEntities
            .sortedBy { it.serverIndex }
            .map { it.activityId }
        // If two activities share an id, the later one in the list is the one kept.
        val activitiesMapById = activities.associateBy { it.activityId }

        // Activities in server order; ids without a matching activity are dropped
        val orderedActivities = activityIds.mapNotNull { id ->
            activitiesMapById[id]
        }
        // Most recent progress date first; no progress counts as 0 and sinks. The sort is stable,
        // so ties keep server order. For example, dates 5 and 9 put the 9 one first.
        val sortedActivities = orderedActivities
            .sortedByDescending { it.localActivitySimpleProgressDataEntity?.date ?: 0L }

        val completedActivities = orderedActivities.filter { activity ->
            activity.localActivitySimpleProgressDataEntity?.state == CourseState.Completed
        }.sortedByDescending {
            it.localActivitySimpleProgressDataEntity?.finishTime ?: 0L
        }

        val startedActivities = sortedActivities.filter { activity ->
            activity.localActivitySimpleProgressDataEntity != null &&
            activity.localActivitySimpleProgressDataEntity?.state != CourseState.Completed &&
                    activity.localActivitySimpleProgressDataEntity?.state != CourseState.Opened &&
                    activity.localActivitySimpleProgressDataEntity?.state != CourseState.ExplanationCompleted
        }

        val openedActivities = sortedActivities.filter { activity ->
            activity.localActivitySimpleProgressDataEntity?.state == CourseState.Opened ||
                activity.localActivitySimpleProgressDataEntity?.state == CourseState.ExplanationCompleted
        }

        // These have no date, so they stay in server order.
        val notStartedActivities = orderedActivities.filter {
            it.localActivitySimpleProgressDataEntity == null
        }

        return startedActivities + openedActivities + notStartedActivities + completedActivities
    }
}
