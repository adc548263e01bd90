/*
 * The feature calls these methods when a course or session finishes. Each one fills in the user id
 * and the current time and queues the matching progress request on the app-wide scope, without
 * blocking the caller.
 */
package com.fensanix.kegel.feature.sexology.common.data.notifier

import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.feature.sexology.common.data.datasource.SexologyProgressNetworkDataSource
import com.fensanix.kegel.framework.managers.analytics.crashlytics.CrashlyticsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SexologyProgressNotifier(
    private val progressDataSource: SexologyProgressNetworkDataSource,
    private val userIdProvider: UserIdProvider,
    private val timeProvider: TimeProvider,
    private val crashlyticsLogger: CrashlyticsLogger,
    private val appScope: CoroutineScope,
) {
    fun notifyCourseCompleted(courseId: String) {
        // Fire and forget: the call returns at once, and the user id and timestamp are read inside
        // the coroutine.
        appScope.launch {
            progressDataSource.enqueueCourseCompleted(
                userId = userIdProvider.getUserId(),
                courseId = courseId,
                createdAt = timeProvider.nowWithOffset,
            )
        }
    }

    fun notifySessionCompleted(activityIdString: String) {
        // Session ids arrive as strings. For example, "12" becomes 12, while "12a" gives null, is
        // reported to Crashlytics and queues nothing.
        val activityId = activityIdString.toIntOrNull()
        if (activityId == null) {
            crashlyticsLogger.recordException(
                IllegalArgumentException(
                    "Non-numeric sexology activity id: $activityIdString",
                ),
            )
            return
        }
        appScope.launch {
            progressDataSource.enqueueSessionProgress(
                userId = userIdProvider.getUserId(),
                activityId = activityId,
                createdAt = timeProvider.nowWithOffset,
            )
        }
    }
}
