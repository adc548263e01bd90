/*
 * Holds the endpoint paths, task tags, retry limit and headers that the task mapper uses. The tags
 * are public so code outside this module can refer to the same task kinds.
 */
@file:JvmName("SexologyProgressTaskMapperKt")

package com.fensanix.kegel.feature.sexology.common.data.mapper

import com.fensanix.kegel.core.networkqueue.data.model.NetworkRequestQueueTask

const val SEXOLOGY_COURSE_COMPLETED_TAG = "sexology-course-completed"
const val SEXOLOGY_SESSION_PROGRESS_TAG = "sexology-session-progress"

internal const val COURSE_COMPLETED_PATH = "/v1/user/course_progress/course_completed"
internal const val SESSION_PROGRESS_PATH = "/v1/user/sexology_session_progress"
private const val API_KEY_HEADER = "api-key"
internal const val MAX_RETRY_ATTEMPTS = 10

/**
 * Built once when the file's values are initialized, then shared by every task.
 */
internal val userProgressHeaders = NetworkRequestQueueTask.DEFAULT_JSON_HEADERS +
    (API_KEY_HEADER to "YOUR_API_KEY")
