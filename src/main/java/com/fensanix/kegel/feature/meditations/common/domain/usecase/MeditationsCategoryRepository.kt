/*
 * Declares the storage contract for meditation categories. It covers a fallible fetch, plain and
 * streamed reads, caching of a supplied list, activities ordered by opened time, and deleting
 * activity progress by ids.
 */
package com.fensanix.kegel.feature.meditations.common.domain.usecase

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.meditations.common.domain.model.MeditationActivity
import com.fensanix.kegel.feature.meditations.common.domain.model.MeditationCategory
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow

interface MeditationsCategoryRepository {

    /**
     * Errors come back through the Failure side of the Result.
     */
    suspend fun getMeditationCategories(): Result<List<MeditationCategory>, Failure>

    suspend fun getCategoriesData(): List<MeditationCategory>

    fun getCategoriesFlow(): Flow<List<MeditationCategory>>

    suspend fun cacheMeditationCategories(categories: List<MeditationCategory>)

    fun getActivitiesSortedByOpenedTimeFlow(): Flow<List<MeditationActivity>>

    suspend fun deleteActivityProgressesByIds(ids: List<Int>)
}
