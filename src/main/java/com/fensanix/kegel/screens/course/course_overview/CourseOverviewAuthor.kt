/*
 * Course overview list entry that carries one author's data for the author row.
 */
package com.fensanix.kegel.screens.course.course_overview

import com.fensanix.kegel.model.sexology.CourseAuthorData

class CourseOverviewAuthor(val author: CourseAuthorData) : CourseOverviewData
