/*
 * Wraps one activity's progress record as a server course record, a locally stored lesson or a
 * locally stored practice, so a when over it covers every case.
 */
package com.fensanix.kegel.framework.managers.userprogress.activity

import com.fensanix.kegel.api.model.ServerCourseUserProgress
import com.fensanix.kegel.model.sexology.LessonStorageData
import com.fensanix.kegel.model.sexology.PracticeStorageData

sealed class ActivityProgress {

    /**
     * Progress that comes from the server API model.
     */
    data class ServerActivity(
        val progressData: ServerCourseUserProgress
    ) : ActivityProgress()

    data class LocalLesson(
        val progressData: LessonStorageData
    ) : ActivityProgress()

    data class LocalPractice(
        val progressData: PracticeStorageData
    ) : ActivityProgress()
}
