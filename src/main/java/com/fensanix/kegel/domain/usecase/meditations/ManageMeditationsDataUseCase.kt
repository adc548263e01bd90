/*
 * Keeps the locally stored meditation categories in step with freshly fetched ones and can also
 * download activity images into a local cache. updateData fetches, then handleResult compares the
 * result with the first emission of the cached categories flow. If they differ, it deletes
 * progress for activities that were dropped, stores the new list and optionally caches images.
 * cacheImages uses only the stored list.
 */
package com.fensanix.kegel.domain.usecase.meditations

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.meditations.common.domain.model.MeditationCategory
import com.fensanix.kegel.feature.meditations.common.domain.usecase.MeditationsCategoryRepository
import com.fensanix.kegel.framework.managers.ResourceManager
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import kotlinx.coroutines.flow.first

class ManageMeditationsDataUseCase(
    private val meditationsRepository: MeditationsCategoryRepository,
    private val resourceManager: ResourceManager,
) {

    suspend fun updateData(isNeedCacheImages: Boolean = false): Result<Unit, Failure> =
        meditationsRepository.getMeditationCategories()
            .andThen {
                handleResult(it, isNeedCacheImages)
                // A fetch failure passes through andThen unchanged; a successful fetch always ends
                // in Ok(Unit), even when nothing changed.
                Ok(Unit)
            }

    suspend fun cacheImages() {
        // Caches images for every stored activity regardless of the flag used by updateData.
        val categoryList = getMediationCategories()
        cacheAllCategoriesImagesIfNeeded(categoryList, true)
    }

    private suspend fun getMediationCategories(): List<MeditationCategory> =
        meditationsRepository.getCategoriesFlow().first()

    private suspend fun handleResult(
        serverData: List<MeditationCategory>,
        isNeedCacheImages: Boolean,
    ) {
        val cachedData = getMediationCategories()
        // zip stops at the shorter list, so the size check below is required; cached [A, B]
        // against server [A] gives one matching pair, but the sizes differ, so syncing continues.
        val isSameItems = cachedData.zip(serverData)
            .all { (cachedItem, serverItem) -> cachedItem == serverItem }
        if (serverData.size == cachedData.size && isSameItems) return

        removeUnavailableActivityProgresses(cachedData, serverData)
        meditationsRepository.cacheMeditationCategories(serverData)
        cacheAllCategoriesImagesIfNeeded(serverData, isNeedCacheImages)
    }

    private suspend fun removeUnavailableActivityProgresses(
        cachedMeditationCategory: List<MeditationCategory>,
        fetchedMeditationCategory: List<MeditationCategory>,
    ) {
        val cachedActivityIds = cachedMeditationCategory.flatMap { category ->
            category.activities.map { it.id }
        }.toSet()
        val fetchedActivityIds = fetchedMeditationCategory.flatMap { category ->
            category.activities.map { it.id }
        }.toSet()
        // Ids present before but not fetched now; cached {1, 2, 3} and fetched {2, 3, 4} delete
        // only [1], and no removals yield an empty list.
        val idsToDelete = (cachedActivityIds - fetchedActivityIds).toList()
        meditationsRepository.deleteActivityProgressesByIds(idsToDelete)
    }

    private suspend fun cacheAllCategoriesImagesIfNeeded(
        categoryList: List<MeditationCategory>,
        isNeedCacheImages: Boolean,
    ) {
        if (isNeedCacheImages) {
            val activityList = categoryList.flatMap { it.activities }
            for (activity in activityList) {
                val activityImageUrl = activity.imageUrl
                // Skips URLs already cached, so repeated calls do not download the same image
                // again.
                if (!resourceManager.isImageCached(activityImageUrl)) {
                    resourceManager.cacheImage(activityImageUrl)
                }
            }
        }
    }
}
