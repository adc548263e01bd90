/*
 * Declares suspend calls that update one day's progress from an entity and sync user and course
 * progress.
 */
package com.fensanix.kegel.framework.managers.userprogress

import com.fensanix.kegel.database.entity.progress.UserProgressEntity

interface ServerUserProgressManager {
    suspend fun updateDayProgress(userProgressEntity: UserProgressEntity)
    suspend fun syncUserProgress()
    suspend fun syncUserCourseProgress()
}
