/*
 * Converts meditation categories between the domain model and database entities. Writing flattens
 * each category into a category row, its activity rows and link rows that record positions.
 * Reading rebuilds each category, lets the injected sorter order its activities using the loaded
 * sorting indices, then maps each activity together with its optional progress. The list overloads
 * map element by element through the single-item versions.
 */
package com.fensanix.kegel.feature.meditations.common.database.mapper

import com.fensanix.kegel.extensions.orFalse
import com.fensanix.kegel.feature.meditations.common.database.entity.MeditationActivityEntity
import com.fensanix.kegel.feature.meditations.common.database.entity.MeditationCategoryEntity
import com.fensanix.kegel.feature.meditations.common.database.entity.MeditationCategoryRefActivityEntity
import com.fensanix.kegel.feature.meditations.common.database.model.MeditationActivityWithProgress
import com.fensanix.kegel.feature.meditations.common.database.model.MeditationCategoryWithActivities
import com.fensanix.kegel.feature.meditations.common.database.model.MeditationDB
import com.fensanix.kegel.feature.meditations.common.database.sorter.MeditationsActivitiesSorter
import com.fensanix.kegel.feature.meditations.common.domain.model.MeditationActivity
import com.fensanix.kegel.feature.meditations.common.domain.model.MeditationCategory

class MeditationsEntityMapperImpl(
    private val sorter: MeditationsActivitiesSorter,
) : MeditationsEntityMapper {

    /**
     * A category's position in the input becomes its stored index, and each activity's position
     * within its category goes on its link row; e.g. categories A[x, y] and B[z] yield category
     * indices 0 and 1 and links (A,x,0), (A,y,1), (B,z,0).
     */
    override fun fromDomain(categories: List<MeditationCategory>): MeditationDB {
        val categoryEntities = mutableListOf<MeditationCategoryEntity>()
        val activityEntities = mutableListOf<MeditationActivityEntity>()
        val refEntities = mutableListOf<MeditationCategoryRefActivityEntity>()
        categories.forEachIndexed { categoryIndex, category ->
            categoryEntities.add(
                MeditationCategoryEntity(
                    category.id,
                    category.name,
                    categoryIndex,
                )
            )
            // Activities are appended per category with no deduplication, so an activity listed
            // under two categories yields two activity entities with the same id.
            activityEntities.addAll(mapFromMeditationActivityData(category.activities))
            category.activities.forEachIndexed { activityIndex, activity ->
                refEntities.add(
                    MeditationCategoryRefActivityEntity(
                        category.id,
                        activity.id,
                        activityIndex,
                    )
                )
            }
        }

        return MeditationDB(categoryEntities, activityEntities, refEntities)
    }

    private fun mapFromMeditationActivityData(from: List<MeditationActivity>): List<MeditationActivityEntity> {
        return from.map { map(it) }
    }

    /**
     * The domain activity's progress fields are not carried over; only catalog data goes into the
     * entity.
     */
    private fun map(from: MeditationActivity): MeditationActivityEntity {
        return MeditationActivityEntity(
            from.id,
            from.title,
            from.duration,
            from.audioUrl,
            from.imageUrl,
            from.type,
        )
    }

    override fun toDomain(from: List<MeditationCategoryWithActivities>): List<MeditationCategory> {
        return from.map { toDomain(it) }
    }

    /**
     * Activity order comes from the sorter, which is given the loaded sorting indices and
     * activities; the result is mapped in the order the sorter returns it.
     */
    override fun toDomain(from: MeditationCategoryWithActivities): MeditationCategory {
        return MeditationCategory(
            id = from.category.categoryId,
            name = from.category.name,
            activities = sorter
                .sort(from.activityIdRefSortingIndexList, from.activities)
                .let { toActivityDomain(it) },
        )
    }

    /**
     * When no progress is attached, progressTime becomes null and the completion flag is whatever
     * orFalse returns for null.
     */
    override fun toActivityDomain(from: MeditationActivityWithProgress): MeditationActivity {
        return MeditationActivity(
            from.activityId,
            from.title,
            from.duration,
            from.audioUrl,
            from.imageUrl,
            from.type,
            from.meditationActivityProgress?.progressTime,
            from.meditationActivityProgress?.wasCompleted.orFalse(),
        )
    }

    override fun toActivityDomain(from: List<MeditationActivityWithProgress>): List<MeditationActivity> {
        return from.map { toActivityDomain(it) }
    }
}
