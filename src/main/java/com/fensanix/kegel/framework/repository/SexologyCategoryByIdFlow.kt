/*
 * Turns a flow of nullable category entities into a flow of CategoryData. Each collect runs the
 * upstream through a new SexologyCategoryByIdCollector, which uses the repository's mapper and
 * drops null entries.
 */
package com.fensanix.kegel.framework.repository

import com.fensanix.kegel.database.entity.sexology.CategoryWithActivityListEntity
import com.fensanix.kegel.model.sexology.CategoryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SexologyCategoryByIdFlow(
    private val upstream: Flow<CategoryWithActivityListEntity?>,
    private val courseRepository: CourseRepositoryImpl,
) : Flow<CategoryData> {

    override suspend fun collect(collector: FlowCollector<CategoryData>) {
        upstream.collect(SexologyCategoryByIdCollector(collector, courseRepository))
    }
}
