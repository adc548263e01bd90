/*
 * Room data access for the cached insight catalogue: categories, stories, their images and the
 * category–story links. Most reads come in pairs, a one-shot call and a Flow twin that Room
 * re-runs and re-emits whenever a table it reads changes. Writes use REPLACE inserts or
 * primary-key updates, and insertAll and deleteCategoryAndStoryData group several writes into one
 * transaction. The one-shot methods are not suspend, so callers must run them off the main thread.
 */
package com.fensanix.kegel.database.entity.insight

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface InsightDao {
    @Transaction
    @Query("SELECT * FROM ${CategoryEntity.TABLE_NAME}")
    fun getAllInsights(): List<Category>

    @Transaction
    @Query("SELECT * FROM ${CategoryEntity.TABLE_NAME}")
    fun getAllInsightsFlow(): Flow<List<Category>>

    @Transaction
    @Query("SELECT * FROM ${CategoryEntity.TABLE_NAME} WHERE ${CategoryEntity.COLUMN_ID} = :categoryId")
    fun getStoriesByCategoryId(categoryId: Int): Category?

    @Transaction
    @Query("SELECT * FROM ${CategoryEntity.TABLE_NAME} WHERE ${CategoryEntity.COLUMN_ID} = :categoryId")
    fun getStoriesByCategoryIdFlow(categoryId: Int): Flow<Category?>

    @Transaction
    @Query("SELECT * FROM ${StoryEntity.TABLE_NAME} WHERE ${StoryEntity.COLUMN_ID} = :id")
    fun getStoryByIdFlow(id: Int): Flow<Story?>

    @Transaction
    @Query("SELECT * FROM ${StoryEntity.TABLE_NAME} WHERE ${StoryEntity.COLUMN_ID} = :id")
    fun getStoryById(id: Int): Story?

    @Transaction
    @Query("SELECT * FROM ${StoryEntity.TABLE_NAME} WHERE ${StoryEntity.COLUMN_ID} = :storyId")
    fun getStoryEntityById(storyId: Int): StoryEntity?

    @Transaction
    @Query("SELECT * FROM ${StoryEntity.TABLE_NAME}")
    fun getAllStoryIds(): List<Int>

    @Query("SELECT * FROM ${CategoryEntity.TABLE_NAME}")
    fun getAllCategoryEntities(): List<CategoryEntity>

    @Query("SELECT * FROM ${CategoryEntity.TABLE_NAME}")
    fun getAllCategoryEntitiesFlow(): Flow<List<CategoryEntity>>

    @Query("SELECT * FROM ${CategoryEntity.TABLE_NAME} WHERE ${CategoryEntity.COLUMN_ID} = :id")
    fun getCategoryEntityById(id: Int): CategoryEntity

    @Query("SELECT * FROM ${CategoryEntity.TABLE_NAME} WHERE ${CategoryEntity.COLUMN_ID} = :id")
    fun getCategoryEntityyByIdFlow(id: Int): Flow<CategoryEntity?>

    @Query("SELECT ${StoryEntity.COLUMN_COVER} FROM ${StoryEntity.TABLE_NAME} WHERE ${StoryEntity.COLUMN_ID} = :storyId")
    fun getCoversByStoryId(storyId: Int): String

    @Query("SELECT ${StoryEntity.COLUMN_COVER} FROM ${StoryEntity.TABLE_NAME}")
    fun getAllCovers(): List<String>

    /**
     * For each story, picks the image row with the smallest rowid. Example: rows rowid 1 (story
     * 5), 2 (story 5), 3 (story 7) yield the URLs of rows 1 and 3. A REPLACE insert deletes and
     * re-adds a clashing row with a new rowid, so a rewritten image can lose first place;
     * updateImage keeps the rowid.
     */
    @Query("SELECT ${ImageEntity.COLUMN_IMAGE_URL} FROM ${ImageEntity.TABLE_NAME} WHERE rowid IN (SELECT MIN(rowid) FROM ${ImageEntity.TABLE_NAME} GROUP BY ${ImageEntity.COLUMN_STORY_ID})")
    fun getAllFirstImages(): List<Image>

    @Query("SELECT ${ImageEntity.COLUMN_IMAGE_URL} FROM ${ImageEntity.TABLE_NAME}")
    fun getAllImages(): List<Image>

    @Query("SELECT ${ImageEntity.COLUMN_IMAGE_URL} FROM ${ImageEntity.TABLE_NAME} WHERE ${ImageEntity.COLUMN_STORY_ID} = :storyId LIMIT 1")
    fun getFirstImage(storyId: Int): Image?

    @Query("SELECT ${ImageEntity.COLUMN_IMAGE_URL} FROM ${ImageEntity.TABLE_NAME} WHERE ${ImageEntity.COLUMN_STORY_ID} = :storyId LIMIT 1")
    fun getFirstImageFlow(storyId: Int): Flow<Image?>

    @Query("SELECT ${ImageEntity.COLUMN_IMAGE_URL} FROM ${ImageEntity.TABLE_NAME} WHERE ${ImageEntity.COLUMN_STORY_ID} = :storyId")
    fun getStoryImages(storyId: Int): List<Image>

    @Query("SELECT ${ImageEntity.COLUMN_IMAGE_URL} FROM ${ImageEntity.TABLE_NAME} WHERE ${ImageEntity.COLUMN_STORY_ID} = :storyId")
    fun getStoryImagesFlow(storyId: Int): Flow<List<Image>>

    /**
     * Matches the full composite key, so at most one row comes back; null when that image is not
     * stored.
     */
    @Query("SELECT ${ImageEntity.COLUMN_IMAGE_URL} FROM ${ImageEntity.TABLE_NAME} WHERE ${ImageEntity.COLUMN_STORY_ID} = :storyId AND ${ImageEntity.COLUMN_IMAGE_ID} = :id")
    fun getImageById(storyId: Int, id: Int): Image?

    @Query("SELECT ${ImageEntity.COLUMN_IMAGE_URL} FROM ${ImageEntity.TABLE_NAME} WHERE ${ImageEntity.COLUMN_STORY_ID} = :storyId AND ${ImageEntity.COLUMN_IMAGE_ID} = :id")
    fun getImageByIdFlow(storyId: Int, id: Int): Flow<Image?>

    /**
     * REPLACE resolves a primary-key clash by deleting the stored row and inserting the new one,
     * so repeated syncs overwrite rather than fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStories(values: List<StoryEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategories(values: List<CategoryEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertImages(values: List<ImageEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertImage(value: ImageEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategoriesStories(values: List<CategoryStoryCrossRefEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategoryStory(value: CategoryStoryCrossRefEntity)

    @Query("DELETE FROM ${CategoryEntity.TABLE_NAME}")
    fun deleteCategories()

    @Query("DELETE FROM ${StoryEntity.TABLE_NAME}")
    fun deleteStories()

    @Query("DELETE FROM ${CategoryStoryCrossRefEntity.TABLE_NAME}")
    fun deleteCategoryStoryCrossRefs()

    /**
     * Parents go in before children: categories and stories first, then the images and cross
     * references that point at them by foreign key. Everything runs in one transaction, so a
     * failure in any list rolls back the whole batch.
     */
    @Transaction
    fun insertAll(data: AllInsightEntities) {
        insertCategories(data.categories)
        insertStories(data.stories)
        insertImages(data.images)
        insertCategoriesStories(data.categoriesInsightsCross)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategory(value: CategoryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStory(value: StoryEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateImage(value: ImageEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateStory(value: StoryEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCategory(value: CategoryEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCategoryStory(value: CategoryStoryCrossRefEntity)

    /**
     * Clears categories, stories and cross references in one transaction. Images are not deleted
     * directly here; they depend on the CASCADE declared on ImageEntity for their story.
     */
    @Transaction
    fun deleteCategoryAndStoryData() {
        deleteCategories()
        deleteStories()
        deleteCategoryStoryCrossRefs()
    }

    /**
     * Writes only on change. Example: stored (story 3, image 1, url A); passing url A does
     * nothing, url B updates that row, and (story 3, image 2) with no stored row is inserted. The
     * transaction makes the check and the write one atomic step.
     */
    @Transaction
    fun updateOrInsertImageIfNeed(value: ImageEntity) {
        val localImage = getImageById(value.storyId, value.imageId)
        if (localImage != null) {
            if (value.imageUrl != localImage.imageUrl) {
                updateImage(value.copy())
            }
        } else {
            insertImage(value)
        }
    }

    /**
     * Reads the stored story and writes back a copy with isViewed set; an unknown id leaves the
     * table unchanged.
     */
    @Transaction
    fun markStoryAsViewed(storyId: Int) {
        val localStory = getStoryEntityById(storyId)
        if (localStory != null) {
            updateStory(localStory.copy(isViewed = true))
        }
    }

}
