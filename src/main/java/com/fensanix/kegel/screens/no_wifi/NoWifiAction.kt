/*
 * Parcelable screen types for the no-connection screen; MainCourseTab carries an empty courseId,
 * while a lesson uses its id.
 */
package com.fensanix.kegel.screens.no_wifi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NoWifiAction(val courseId: String) : Parcelable {
    @Parcelize
    object MainCourseTab : NoWifiAction("")
    @Parcelize
    class CourseDetailsLesson(val id: String, val activityId: String) : NoWifiAction(id)
}
