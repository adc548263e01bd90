/*
 * Keeps local insight categories, stories and images in line with the network and prefetches their
 * images. Fetch paths map the network response through InsightMapper and replace all stored
 * category and story rows. Only fetchAndCacheInsights compares story ids before and after to
 * decide whether images are prefetched. Reads are served as DAO Flows. The story-launch flag lives
 * in Storage.
 */
package com.fensanix.kegel.framework.repository

import com.fensanix.kegel.api.model.RateInsight
import com.fensanix.kegel.api.model.StatusResponse
import com.fensanix.kegel.api.model.ViewedStory
import com.fensanix.kegel.database.entity.insight.AllInsightEntities
import com.fensanix.kegel.database.entity.insight.Category
import com.fensanix.kegel.database.entity.insight.Image
import com.fensanix.kegel.database.entity.insight.InsightDao
import com.fensanix.kegel.database.mapper.InsightMapper
import com.fensanix.kegel.framework.repository.api.NetworkDataSource
import com.fensanix.kegel.framework.repository.image.ImageCacheRepository
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.framework.util.Result
import com.fensanix.kegel.framework.util.mapOnSuccess
import com.fensanix.kegel.framework.util.processSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class InsightRepositoryImpl(
    private val network: NetworkDataSource,
    private val insightDao: InsightDao,
    private val insightMapper: InsightMapper,
    private val imageCacheRepository: ImageCacheRepository,
    private val storage: Storage
) : InsightRepository {

    /**
     * Null and false both become false, so only a stored true gives true.
     */
    override val firstTimeStoryLaunch: Flow<Boolean> = storage.firstTimeStoryLaunchFlow.map { it == true }

    /**
     * Deleting first keeps categories and stories absent from the new data from staying in the
     * table.
     */
    private fun updateInsightsData(data: AllInsightEntities) = with(insightDao) {
        deleteCategoryAndStoryData()
        insertAll(data)
    }

    override suspend fun cacheInsights() {
        imageCacheRepository.cacheAllCovers()
        imageCacheRepository.cacheAllFirst()
    }

    /**
     * Ids are read before the update so they reflect what was stored before this fetch.
     */
    override suspend fun fetchAndCacheInsights() {
        val dbStoryIds = insightDao.getAllStoryIds()
        var notCachedStoryIds = emptyList<Int>()

        network.getInsights().processSuccess {
                // Story ids that occur only once across the database and the response
                notCachedStoryIds = (dbStoryIds + it.data.flatMap { category -> category.stories.map { story -> story.id }.distinct().sorted() }).groupBy { it }
                    .filter { it.value.size == 1 }
                    .flatMap { it.value }
            }.mapOnSuccess { insightMapper.map(it) }.also {
            // On a failed request or mapping, nothing is written and no images are cached.
            if (it is Result.Success<AllInsightEntities>) {
                updateInsightsData(it.data)
                // Example: stored [1, 2, 3] and fetched [2, 3, 4] give [1, 4], so images are
                // cached. An identical id set gives an empty list and skips caching.
                if (notCachedStoryIds.isNotEmpty()) {
                    imageCacheRepository.cacheAllCovers()
                    imageCacheRepository.cacheAllFirst()
                }
            }
        }
    }

    /**
     * Stores the mapped data on success but never caches images.
     */
    override suspend fun fetchInsights(): Result<AllInsightEntities> =
        network.getInsights().mapOnSuccess { insightMapper.map(it) }.processSuccess { updateInsightsData(it) }

    override val categories: Flow<List<Category>> get() = insightDao.getAllInsightsFlow()
    override fun getCategoryById(id: Int): Flow<Category?> = insightDao.getStoriesByCategoryIdFlow(id)
    override fun getStoryImages(storyId: Int): Flow<List<Image>> = insightDao.getStoryImagesFlow(storyId)

    override suspend fun isCategoriesEmpty(): Boolean = insightDao.getAllInsights().isEmpty()

    /**
     * The local viewed mark is written whatever the network result, and the network result is
     * still returned.
     */
    override suspend fun markStoryAsViewed(storyId: Int): Result<StatusResponse> =
        network.markStoryAsViewed(ViewedStory(storyId = storyId.toString()))
            .also { insightDao.markStoryAsViewed(storyId = storyId) }

    override suspend fun rateInsight(categoryId: String, rate: Int): Result<StatusResponse> =
        network.rateInsight(RateInsight(id = categoryId, rate = rate))

    override fun setUserWasTrained() {
        // Clears the flag that firstTimeStoryLaunch reads from Storage.
        storage.firstTimeStoryLaunch = false
    }
}
