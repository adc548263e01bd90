/*
 * Exposes category entities as lists of CategoryData. Collecting it collects the upstream once per
 * call and routes every emission through a SexologyCategoriesCollector that holds the mapper
 * supplied at construction.
 */
package com.fensanix.kegel.framework.repository

import com.fensanix.kegel.database.entity.sexology.CategoryWithActivityListEntity
import com.fensanix.kegel.database.mapper.SexologyEntityMapper
import com.fensanix.kegel.model.sexology.CategoryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SexologyCategoriesFlow(
    private val upstream: Flow<List<CategoryWithActivityListEntity>>,
    private val mapper: SexologyEntityMapper,
) : Flow<List<CategoryData>> {

    override suspend fun collect(collector: FlowCollector<List<CategoryData>>) {
        upstream.collect(SexologyCategoriesCollector(collector, mapper))
    }
}
