/*
 * Captures List<CourseData> for Gson parsing; its type equals that of
 * CoursesDataFromStorageAsFlowType.
 */
package com.fensanix.kegel.framework.storage

import com.fensanix.kegel.model.sexology.CourseData
import com.google.gson.reflect.TypeToken

class CoursesDataFromStorageListType :
    TypeToken<List<CourseData>>()
