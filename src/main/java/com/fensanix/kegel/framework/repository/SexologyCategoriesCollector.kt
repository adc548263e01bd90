package com.fensanix.kegel.framework.repository

import com.fensanix.kegel.database.entity.sexology.CategoryWithActivityListEntity
import com.fensanix.kegel.database.mapper.SexologyEntityMapper
import com.fensanix.kegel.model.sexology.CategoryData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream list in a single mapper call. An empty list is forwarded as an empty result,
 * not skipped.
 */
class SexologyCategoriesCollector(
    private val collector: FlowCollector<List<CategoryData>>,
    private val mapper: SexologyEntityMapper,
) : FlowCollector<List<CategoryWithActivityListEntity>> {

    override suspend fun emit(value: List<CategoryWithActivityListEntity>) {
        collector.emit(mapper.toDomain(value))
    }
}
