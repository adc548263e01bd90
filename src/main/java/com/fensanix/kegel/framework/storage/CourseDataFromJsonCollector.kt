/*
 * Decodes each upstream value as JSON with a new Gson and the generic type from
 * CoursesDataFromStorageAsFlowType, then emits the List<CourseData>; malformed JSON makes Gson
 * throw into the collecting coroutine.
 */
package com.fensanix.kegel.framework.storage

import com.fensanix.kegel.model.sexology.CourseData
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class CourseDataFromJsonCollector(private val downstream: FlowCollector<List<CourseData>>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a String, and not null, throws ClassCastException. Gson gives null
        // for null input.
        return downstream.emit(Gson().fromJson(value as String?, CoursesDataFromStorageAsFlowType().type))
    }
}
