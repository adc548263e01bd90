/*
 * Captures List<CourseData> for Gson; it describes the same type as
 * CoursesDataFromStorageListType.
 */
package com.fensanix.kegel.framework.storage

import com.fensanix.kegel.model.sexology.CourseData
import com.google.gson.reflect.TypeToken

class CoursesDataFromStorageAsFlowType :
    TypeToken<List<CourseData>>()
