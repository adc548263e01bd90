/*
 * Room data-access interface for the sexology content tables (categories, activities, steps and
 * category–activity links) and for locally kept practice progress. Content is written as a block
 * by insertAll and cleared as a block by deleteAllData, each in its own transaction. The content
 * inserts use the default abort strategy, so reinserting rows whose keys already exist fails
 * unless the tables were cleared first. Practice rows are upserted, and the list reads return only
 * rows not yet uploaded.
 */
package com.fensanix.kegel.database.entity.sexology

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fensanix.kegel.api.model.CourseState
import kotlinx.coroutines.flow.Flow

@Dao
interface SexologyDao {
    /**
     * Runs as one transaction, so a failure in any of the four inserts rolls back the whole set.
     * The link rows go in last, after the categories and activities they refer to.
     */
    @Transaction
    fun insertAll(data: AllSexologyDataEntity) {
        insertCategories(data.categories)
        insertActivities(data.activities)
        insertActivitySteps(data.steps)
        insertCategoryWithActivities(data.refEntities)
    }

    @Insert
    fun insertCategories(values: List<SexologyCategoryEntity>)
    @Query("DELETE FROM sexology_categories")
    fun deleteAllCategories()

    @Insert
    fun insertActivities(values: List<SexologyActivityEntity>)
    @Query("DELETE FROM sexology_activities")
    fun deleteAllActivities()

    @Insert
    fun insertActivitySteps(values: List<SexologyActivityStepEntity>)
    @Query("DELETE FROM sexology_activity_steps")
    fun deleteAllActivitySteps()

    @Insert
    fun insertCategoryWithActivities(categoryWithActivities: List<SexologyCategoryRefActivityEntity>)
    @Query("DELETE FROM sexology_categories_with_activities")
    fun deleteAllCategoryWithActivities()

    /**
     * Clears all four content tables in one transaction; practice progress in
     * sexology_practices_progress is not touched here.
     */
    @Transaction
    fun deleteAllData() {
        deleteAllCategories()
        deleteAllActivities()
        deleteAllActivitySteps()
        deleteAllCategoryWithActivities()
    }

    /**
     * REPLACE makes this an upsert: a row with the same key is deleted and written again with the
     * new values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPracticeEntity(activityProgressDataEntity: ActivityProgressDataEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPracticeEntities(activityProgressDataEntityList: List<ActivityProgressDataEntity>)

    /**
     * Returns null when no row has this practiceToken, whether or not that row was uploaded.
     */
    @Query("SELECT * FROM sexology_practices_progress WHERE practiceToken = :practiceId")
    fun getPracticeEntity(practiceId: String): ActivityProgressDataEntity?

    @Query("SELECT * FROM sexology_practices_progress WHERE uploaded = 0")
    fun getPracticeEntities(): List<ActivityProgressDataEntity>

    /**
     * Room re-runs the query and emits a new list whenever sexology_practices_progress changes, so
     * observers see rows drop out once they are marked uploaded or deleted.
     */
    @Query("SELECT * FROM sexology_practices_progress WHERE uploaded = 0")
    fun getPracticeEntitiesFlow(): Flow<List<ActivityProgressDataEntity>>

    @Query("DELETE FROM sexology_practices_progress")
    fun deleteAllPracticeEntities()

    /**
     * With an empty idList the IN list matches nothing and no rows are deleted.
     */
    @Query("DELETE FROM sexology_practices_progress WHERE practiceToken IN (:idList)")
    fun deletePracticeEntitiesByIds(idList: List<String>)

    @Transaction
    @Query("SELECT * FROM sexology_categories ORDER BY serverIndex ASC")
    suspend fun getAllCategories(): List<CategoryWithActivityListEntity>

    /**
     * The return type is not nullable, so an unknown activityId has no null result to fall back
     * on.
     */
    @Transaction
    @Query("SELECT * FROM sexology_activities WHERE id = :activityId")
    fun getActivityById(activityId: String): SexologyActivityWithSimpleProgressDataEntity

    @Transaction
    @Query("SELECT * FROM sexology_categories ORDER BY serverIndex ASC")
    fun getAllCategoriesFlow(): Flow<List<CategoryWithActivityListEntity>>

    @Transaction
    @Query("SELECT * FROM sexology_categories where categoryId = :categoryId ORDER BY serverIndex ASC")
    fun getCategoryByIdFlow(categoryId: Int): Flow<CategoryWithActivityListEntity>

    /**
     * Only activities that have progress rows and are linked to one of the given categories are
     * returned; the progress rows are grouped per activity and ordered by their latest
     * lastOpenDate, newest first. Activities never opened have no progress row and are left out.
     */
    @Transaction
    @Query("""SELECT * FROM sexology_activity_progress as progress
        INNER JOIN sexology_activities as activities ON activities.id = progress.activityId
        WHERE progress.activityId IN (SELECT DISTINCT activityId FROM 
        sexology_categories_with_activities WHERE categoryId IN (:categoryIdList))
        GROUP BY activities.id ORDER BY MAX(progress.lastOpenDate) DESC""")
    suspend fun getActivitiesSortedByOpenedTime(
        categoryIdList: List<Int>,
    ): List<SexologyActivityWithSimpleProgressDataEntity>

    /**
     * Sort keys in order: finished and in waitingState first, then unfinished before finished,
     * started before not started, a set currentState before none, then server position and
     * activityId. Example: A finished and waiting, B never started, C started but unfinished gives
     * A, C, B.
     */
    @Transaction
    @Query("""SELECT * FROM sexology_activity_progress as progress
        LEFT JOIN sexology_categories_with_activities as ref ON ref.activityId = progress.activityId
        WHERE progress.activityId IN (SELECT DISTINCT activityId FROM 
        sexology_categories_with_activities WHERE categoryId IN (:categoryIdList))
        GROUP BY progress.activityId ORDER BY
        progress.finished = 1 AND
        progress.currentState = :waitingState DESC,
        progress.finished = 1 ASC,
        progress.started = 1 DESC,
        progress.currentState IS NOT NULL DESC,
        ref.serverIndex ASC, progress.activityId ASC""")
    /**
     * waitingState is bound as a query parameter; callers usually keep the default.
     */
    suspend fun getActivitiesWithProgress(
        categoryIdList: List<Int>,
        waitingState: CourseState = CourseState.WaitingNextStage,
    ): List<SexologyActivityWithSimpleProgressDataEntity>
}
