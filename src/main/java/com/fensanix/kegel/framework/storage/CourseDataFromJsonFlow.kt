/*
 * Adapts an upstream flow of stored values into course lists: collecting forwards to upstream
 * through CourseDataFromJsonCollector, so decoding runs in the collecting coroutine, once per
 * upstream value.
 */
package com.fensanix.kegel.framework.storage

import com.fensanix.kegel.model.sexology.CourseData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow that decodes each upstream JSON string into List<CourseData> when collected.
 */
class CourseDataFromJsonFlow(private val upstream: Flow<Any?>): Flow<List<CourseData>> {
    override suspend fun collect(collector: FlowCollector<List<CourseData>>) {
        // Every collect call gets its own decoding wrapper around the given collector.
        upstream.collect(CourseDataFromJsonCollector(collector))
    }
}
