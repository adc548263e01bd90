/*
 * Two-value marker that tells course data apart from category data.
 */
package com.fensanix.kegel.screens.course

enum class UpdateCoursesDataType {
    COURSES, CATEGORIES
}
