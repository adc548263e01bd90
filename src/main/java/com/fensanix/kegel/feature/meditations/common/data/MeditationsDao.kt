/*
 * Reads and writes four tables: meditation categories, activities, the links that place activities
 * in categories with a sort index, and per-activity progress. Reads come either as suspend lists
 * or as Flows that re-run when their tables change. The three open @Transaction methods build on
 * the abstract queries. updateAllCachedData wipes and reloads the content tables.
 * upsertActivityProgressList and updateOrCreateActivityProgress read the current progress, combine
 * it with caller logic and write it back within one transaction.
 */
package com.fensanix.kegel.feature.meditations.common.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fensanix.kegel.feature.meditations.common.database.entity.MeditationActivityEntity
import com.fensanix.kegel.feature.meditations.common.database.entity.MeditationActivityProgressEntity
import com.fensanix.kegel.feature.meditations.common.database.entity.MeditationCategoryEntity
import com.fensanix.kegel.feature.meditations.common.database.entity.MeditationCategoryRefActivityEntity
import com.fensanix.kegel.feature.meditations.common.database.model.MeditationActivityWithProgress
import com.fensanix.kegel.feature.meditations.common.database.model.MeditationCategoryWithActivities
import com.fensanix.kegel.feature.meditations.common.database.model.MeditationDB
import kotlinx.coroutines.flow.Flow

/**
 * Cached meditation categories and activities, and the user's progress for each activity. The
 * cached content is replaced as a whole; progress rows are kept apart from it.
 */
@Dao
abstract class MeditationsDao {

    /**
     * Categories in sortingIndex order, each with all its linked activities (with progress) and
     * the position of each activity in the category. Emits again after any change to the four
     * tables.
     */
    @Transaction
    @Query("SELECT * FROM meditation_category ORDER BY sortingIndex ASC")
    abstract fun getAllCategoriesFlow(): Flow<List<MeditationCategoryWithActivities>>

    /**
     * One-shot counterpart of getAllCategoriesFlow, with the same ordering and grouping; a link
     * whose activity row is missing is skipped.
     */
    @Transaction
    @Query("SELECT * FROM meditation_category ORDER BY sortingIndex ASC")
    abstract suspend fun getAllCategories(): List<MeditationCategoryWithActivities>

    /**
     * Activities that were opened at least once, the most recently opened first.
     */
    @Query(
        """SELECT * FROM meditation_activity AS activity
        INNER JOIN meditation_activity_progress AS progress ON progress.activityId = activity.activityId
        WHERE progress.openedTime > 0 ORDER BY progress.openedTime DESC"""
    )
    /**
     * The inner join and the filter leave out any activity with no progress row or with an
     * openedTime of 0 or less.
     */
    abstract fun getSortedActivitiesByOpenedTimeFlow(): Flow<List<MeditationActivityWithProgress>>

    /**
     * The LEFT JOIN keeps an activity that has no progress row and gives it a null progress.
     */
    @Query(
        """SELECT * FROM meditation_activity AS activity
        LEFT JOIN meditation_activity_progress AS progress ON progress.activityId = activity.activityId
        WHERE activity.activityId = :activityId"""
    )
    /**
     * Returns null only when no activity has that id.
     */
    abstract suspend fun getActivityById(activityId: Int): MeditationActivityWithProgress?

    @Query("SELECT * FROM meditation_activity_progress")
    abstract suspend fun getAllActivityProgresses(): List<MeditationActivityProgressEntity>

    /**
     * Returns null when the activity has no progress row yet.
     */
    @Query("SELECT * FROM meditation_activity_progress WHERE activityId = :activityId")
    abstract suspend fun getActivityProgress(activityId: Int): MeditationActivityProgressEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertActivityProgress(entity: MeditationActivityProgressEntity)

    /**
     * REPLACE swaps out a conflicting row whole and never merges fields;
     * upsertActivityProgressList is the way to merge with stored values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertActivityProgressList(entities: List<MeditationActivityProgressEntity>)

    /**
     * Deletes only the progress of the listed activities; the activity rows themselves stay.
     */
    @Query("DELETE FROM meditation_activity_progress WHERE activityId IN (:ids)")
    abstract suspend fun deleteActivityProgressesByIds(ids: List<Int>)

    /**
     * Clears every progress row while leaving the cached content tables untouched.
     */
    @Query("DELETE FROM meditation_activity_progress")
    abstract suspend fun deleteAllActivityProgresses()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertCategories(categories: List<MeditationCategoryEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertActivities(activities: List<MeditationActivityEntity>)

    /**
     * The links refer to rows by categoryId and activityId, and the category readers drop any link
     * whose activity row does not exist.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertCategoryRefActivities(refs: List<MeditationCategoryRefActivityEntity>)

    @Query("DELETE FROM meditation_category_cross_activities")
    abstract suspend fun deleteAllCategoryRefActivities()

    @Query("DELETE FROM meditation_category")
    abstract suspend fun deleteAllCategories()

    @Query("DELETE FROM meditation_activity")
    abstract suspend fun deleteAllActivities()

    /**
     * Replaces the cached categories, activities and their links with [data] in one transaction.
     * Progress rows are left as they are.
     */
    @Transaction
    open suspend fun updateAllCachedData(data: MeditationDB) {
        // Links are deleted before the rows they point to and inserted only after both sides
        // exist.
        deleteAllCategoryRefActivities()
        deleteAllCategories()
        deleteAllActivities()
        // If any insert throws, the transaction rolls back and the previous cache stays in place.
        insertCategories(data.categories)
        insertActivities(data.activities)
        insertCategoryRefActivities(data.categoryRefActivities)
    }

    /**
     * Stores [entities]; for each one, [merge] gets the entity and the stored row with the same
     * activity id (null when there is none) and returns the row to store.
     */
    @Transaction
    open suspend fun upsertActivityProgressList(
        entities: List<MeditationActivityProgressEntity>,
        merge: (
            progressEntity: MeditationActivityProgressEntity,
            localEntity: MeditationActivityProgressEntity?,
        ) -> MeditationActivityProgressEntity,
    ) {
        // All progress rows are read once and keyed by activityId. Example: if activity 1 is
        // stored and entities hold ids 1 and 2, merge gets (e1, stored row 1) and (e2, null). If
        // two entities share an id, the row inserted later replaces the earlier one.
        val localById = getAllActivityProgresses().associateBy { it.activityId }
        insertActivityProgressList(entities.map { merge(it, localById[it.activityId]) })
    }

    /**
     * Applies [updateBlock] to the stored progress of [activityId] (or to [defaultValue] when there
     * is none), stores the result and returns it.
     */
    @Transaction
    open suspend fun updateOrCreateActivityProgress(
        activityId: Int,
        defaultValue: () -> MeditationActivityProgressEntity,
        updateBlock: MeditationActivityProgressEntity.() -> MeditationActivityProgressEntity,
    ): MeditationActivityProgressEntity {
        // Example: when id 7 has no row, defaultValue() builds one, updateBlock changes it, and
        // that result is inserted and returned. The row written is keyed by the activityId of the
        // entity updateBlock returns.
        val updated = (getActivityProgress(activityId) ?: defaultValue()).updateBlock()
        insertActivityProgress(updated)
        return updated
    }
}
