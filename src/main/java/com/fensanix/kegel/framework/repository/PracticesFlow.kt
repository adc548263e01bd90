/*
 * Wraps a flow of progress entities as a flow of PracticeStorageData. Each collect call collects
 * the upstream again through a new PracticesCollector, which converts entities as they arrive.
 */
package com.fensanix.kegel.framework.repository

import com.fensanix.kegel.database.entity.sexology.ActivityProgressDataEntity
import com.fensanix.kegel.model.sexology.PracticeStorageData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PracticesFlow(
    private val upstream: Flow<MutableList<ActivityProgressDataEntity>>,
    private val courseRepository: CourseRepositoryImpl
) : Flow<List<PracticeStorageData>> {

    override suspend fun collect(collector: FlowCollector<List<PracticeStorageData>>) {
        upstream.collect(PracticesCollector(collector, courseRepository))
    }
}
