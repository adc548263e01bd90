/*
 * Maps each NoWifiAction to the NoWiFi error reason and source constants: MainCourseTab gives
 * NoCoursesAndPracticesData with Sexology, and CourseDetailsLesson gives NoCoursesData with
 * CoursesList.
 */
package com.fensanix.kegel.screens.no_wifi

import com.fensanix.kegel.framework.managers.analytics.constants.NoWiFi

fun NoWifiAction.toErrorReason(): NoWiFi.ErrorReason {
    return when (this) {
        NoWifiAction.MainCourseTab -> NoWiFi.ErrorReason.NoCoursesAndPracticesData
        is NoWifiAction.CourseDetailsLesson -> NoWiFi.ErrorReason.NoCoursesData
    }
}

fun NoWifiAction.toSource(): NoWiFi.Source {
    return when (this) {
        NoWifiAction.MainCourseTab -> NoWiFi.Source.Sexology
        is NoWifiAction.CourseDetailsLesson -> NoWiFi.Source.CoursesList
    }
}
