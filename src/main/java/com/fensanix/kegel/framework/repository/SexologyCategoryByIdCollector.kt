/*
 * Converts a nullable category entity and forwards it only when it is present. A null upstream
 * value is skipped, so the downstream flow never receives null and stays silent while the category
 * is absent.
 */
package com.fensanix.kegel.framework.repository

import com.fensanix.kegel.database.entity.sexology.CategoryWithActivityListEntity
import com.fensanix.kegel.model.sexology.CategoryData
import kotlinx.coroutines.flow.FlowCollector

class SexologyCategoryByIdCollector(
    private val collector: FlowCollector<CategoryData>,
    private val courseRepository: CourseRepositoryImpl,
) : FlowCollector<CategoryWithActivityListEntity?> {

    override suspend fun emit(value: CategoryWithActivityListEntity?) {
        value?.let { courseRepository.sexologyEntityMapper.toDomain(it) }?.let { collector.emit(it) }
    }
}
