/*
 * Declares access to insight content. Suspend calls fetch from the network, write local storage or
 * cache images, and Flows observe stored categories, story images and the first-story-launch flag.
 */
package com.fensanix.kegel.framework.repository

import com.fensanix.kegel.api.model.StatusResponse
import com.fensanix.kegel.database.entity.insight.AllInsightEntities
import com.fensanix.kegel.database.entity.insight.Category
import com.fensanix.kegel.database.entity.insight.Image
import com.fensanix.kegel.framework.util.Result
import kotlinx.coroutines.flow.Flow

interface InsightRepository {

    val firstTimeStoryLaunch: Flow<Boolean>

    suspend fun fetchInsights(): Result<AllInsightEntities>

    suspend fun fetchAndCacheInsights()

    val categories: Flow<List<Category>>

    /**
     * The nullable type allows null when no stored category has this id.
     */
    fun getCategoryById(id: Int): Flow<Category?>

    fun getStoryImages(storyId: Int): Flow<List<Image>>

    suspend fun isCategoriesEmpty(): Boolean

    suspend fun markStoryAsViewed(storyId: Int): Result<StatusResponse>

    suspend fun rateInsight(categoryId: String, rate: Int): Result<StatusResponse>

    suspend fun cacheInsights()

    fun setUserWasTrained()
}
