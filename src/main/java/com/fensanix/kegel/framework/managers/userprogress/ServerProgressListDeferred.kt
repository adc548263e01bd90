package com.fensanix.kegel.framework.managers.userprogress

import com.fensanix.kegel.api.model.ServerCourseUserProgress

/**
 * Returns the finished list, not a Deferred, so concurrency needs the caller's own async.
 */
suspend fun ServerUserProgressManagerImpl.serverProgressListDeferred(): List<ServerCourseUserProgress> {
    return getServerCourseProgress()
}
