/*
 * Maps each variant of the no-connection screen to the analytics source and error reason
 * constants. Both when expressions cover the sealed class exhaustively, so a new variant will not
 * compile until it is mapped here.
 */
package com.fensanix.kegel.screens.course.nowifi

import com.fensanix.kegel.framework.managers.analytics.constants.NoWiFi

internal fun SexologyNoWifiAction.toSource(): NoWiFi.Source {
    return when(this) {
        SexologyNoWifiAction.MainCourseTab -> NoWiFi.Source.Sexology
        is SexologyNoWifiAction.CourseDetailsLesson -> NoWiFi.Source.CoursesList
    }
}

internal fun SexologyNoWifiAction.toErrorReason(): NoWiFi.ErrorReason {
    return when(this) {
        SexologyNoWifiAction.MainCourseTab -> NoWiFi.ErrorReason.NoCoursesAndPracticesData
        is SexologyNoWifiAction.CourseDetailsLesson -> NoWiFi.ErrorReason.NoCoursesData
    }
}
