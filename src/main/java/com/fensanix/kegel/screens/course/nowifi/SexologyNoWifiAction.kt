/*
 * A sealed, parcelable set of reasons for opening the no-connection screen: the main course tab,
 * or a lesson identified by course and activity ids.
 */
package com.fensanix.kegel.screens.course.nowifi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SexologyNoWifiAction : Parcelable {

    @Parcelize
    object MainCourseTab : SexologyNoWifiAction()

    @Parcelize
    data class CourseDetailsLesson(
        val courseId: String,
        val activityId: String,
    ) : SexologyNoWifiAction()
}
