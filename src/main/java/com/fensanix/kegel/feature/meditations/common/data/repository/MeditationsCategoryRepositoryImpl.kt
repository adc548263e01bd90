/*
 * Moves meditation categories between a remote data source and a local DAO. The remote fetch turns
 * its response into domain categories that can be passed to cacheMeditationCategories. The flows
 * and getCategoriesData read stored entities back through the entity mapper.
 */
package com.fensanix.kegel.feature.meditations.common.data.repository

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.meditations.common.data.MeditationsDao
import com.fensanix.kegel.feature.meditations.common.data.datasource.MeditationsCategoryDataSource
import com.fensanix.kegel.feature.meditations.common.data.mapper.mapResponse
import com.fensanix.kegel.feature.meditations.common.database.mapper.MeditationsEntityMapper
import com.fensanix.kegel.feature.meditations.common.domain.model.MeditationActivity
import com.fensanix.kegel.feature.meditations.common.domain.model.MeditationCategory
import com.fensanix.kegel.feature.meditations.common.domain.usecase.MeditationsCategoryRepository
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MeditationsCategoryRepositoryImpl(
    private val meditationsDao: MeditationsDao,
    private val entityMapper: MeditationsEntityMapper,
    private val meditationsCategoryDataSource: MeditationsCategoryDataSource
) : MeditationsCategoryRepository {

    override fun getCategoriesFlow(): Flow<List<MeditationCategory>> =
        meditationsDao.getAllCategoriesFlow().map(entityMapper::toDomain)


    /**
     * Ordering comes from the DAO query; this only converts each emission with toActivityDomain
     * and does not re-sort.
     */
    override fun getActivitiesSortedByOpenedTimeFlow(): Flow<List<MeditationActivity>> =
        meditationsDao.getSortedActivitiesByOpenedTimeFlow().map(entityMapper::toActivityDomain)


    /**
     * Only a success value goes through mapResponse; a Failure from the data source is returned
     * unchanged.
     */
    override suspend fun getMeditationCategories(): Result<List<MeditationCategory>, Failure> =
        meditationsCategoryDataSource.getMeditationCategories()
            .map {
                mapResponse(it)
            }

    /**
     * One-shot read of stored categories, unlike getCategoriesFlow.
     */
    override suspend fun getCategoriesData(): List<MeditationCategory> =
        meditationsDao.getAllCategories()
            .map(entityMapper::toDomain)


    override suspend fun cacheMeditationCategories(categories: List<MeditationCategory>) {
        // All domain categories are converted to entities in one call before the DAO write.
        meditationsDao.updateAllCachedData(entityMapper.fromDomain(categories))
    }

    override suspend fun deleteActivityProgressesByIds(ids: List<Int>) {
        meditationsDao.deleteActivityProgressesByIds(ids)
    }

}
