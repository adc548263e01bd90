/*
 * Adapts a downstream collector of storage data: each emitted list of progress entities is mapped
 * element by element through the repository's sexologyEntityMapper, so an empty list is passed on
 * as an empty list.
 */
package com.fensanix.kegel.framework.repository

import com.fensanix.kegel.database.entity.sexology.ActivityProgressDataEntity
import com.fensanix.kegel.model.sexology.PracticeStorageData
import kotlinx.coroutines.flow.FlowCollector

class PracticesCollector(
    private val collector: FlowCollector<List<PracticeStorageData>>,
    private val courseRepository: CourseRepositoryImpl
) : FlowCollector<MutableList<ActivityProgressDataEntity>> {

    override suspend fun emit(value: MutableList<ActivityProgressDataEntity>) {
        val mapper = courseRepository.sexologyEntityMapper
        collector.emit(value.map { mapper.toDomain(it) })
    }
}
