/*
 * Wraps a list of CourseData in a single data property.
 */
package com.fensanix.kegel.model

import com.fensanix.kegel.model.sexology.CourseData

data class CourseDataApi(val data: List<CourseData>)
