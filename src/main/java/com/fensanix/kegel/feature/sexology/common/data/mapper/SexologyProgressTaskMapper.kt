/*
 * Builds the queued POST tasks for the two sexology progress events. Each public method wraps its
 * arguments in a request model, serializes that model to a JSON string with the shared Json
 * instance, and passes the string to buildTask along with the event's endpoint path and tag.
 * buildTask then adds the fixed base URL, the headers and the retry policy from the companion
 * constants file.
 */
package com.fensanix.kegel.feature.sexology.common.data.mapper

import com.fensanix.kegel.common.json.JsonHolder
import com.fensanix.kegel.core.networkqueue.data.model.HttpMethod
import com.fensanix.kegel.core.networkqueue.data.model.NetworkRequestQueueTask
import com.fensanix.kegel.core.networkqueue.data.model.RetryPolicy
import com.fensanix.kegel.feature.sexology.common.data.api.request.SexologyCourseCompletedRequest
import com.fensanix.kegel.feature.sexology.common.data.api.request.SexologySessionProgressRequest
import java.time.OffsetDateTime

class SexologyProgressTaskMapper(
    private val jsonHolder: JsonHolder,
) {

    fun toCourseCompletedTask(
        userId: String,
        courseId: String,
        createdAt: OffsetDateTime,
    ): NetworkRequestQueueTask {
        val body = SexologyCourseCompletedRequest(
            userId = userId,
            courseId = courseId,
            createdAt = createdAt,
        )
        // The body is encoded here, so the task carries a finished string and the queue needs no
        // knowledge of the request classes.
        return buildTask(
            path = COURSE_COMPLETED_PATH,
            tag = SEXOLOGY_COURSE_COMPLETED_TAG,
            body = jsonHolder.json.encodeToString(
                SexologyCourseCompletedRequest.serializer(),
                body,
            ),
        )
    }

    fun toSessionProgressTask(
        userId: String,
        activityId: Int,
        createdAt: OffsetDateTime,
    ): NetworkRequestQueueTask {
        val body = SexologySessionProgressRequest(
            userId = userId,
            activityId = activityId,
            createdAt = createdAt,
        )
        return buildTask(
            path = SESSION_PROGRESS_PATH,
            tag = SEXOLOGY_SESSION_PROGRESS_TAG,
            body = jsonHolder.json.encodeToString(
                SexologySessionProgressRequest.serializer(),
                body,
            ),
        )
    }

    /**
     * Shared by both events, so their tasks differ only in path, tag and body.
     */
    private fun buildTask(
        path: String,
        tag: String,
        body: String,
    ): NetworkRequestQueueTask =
        NetworkRequestQueueTask(
            baseUrl = "https://api.service.example/",
            path = path,
            method = HttpMethod.POST,
            customHeaders = userProgressHeaders,
            body = body,
            retryPolicy = RetryPolicy.Attempts(MAX_RETRY_ATTEMPTS),
            tag = tag,
        )
}
