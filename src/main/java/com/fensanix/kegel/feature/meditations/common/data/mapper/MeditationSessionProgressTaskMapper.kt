/*
 * Packages a session progress event for the network request queue. The three inputs become a
 * request object, which is serialized with the shared JsonHolder's Json and paired with the path,
 * tag and retry limit declared in the same package.
 */
package com.fensanix.kegel.feature.meditations.common.data.mapper

import com.fensanix.kegel.common.json.JsonHolder
import com.fensanix.kegel.core.networkqueue.data.model.HttpMethod
import com.fensanix.kegel.core.networkqueue.data.model.NetworkRequestQueueTask
import com.fensanix.kegel.core.networkqueue.data.model.RetryPolicy
import com.fensanix.kegel.feature.meditations.common.data.api.request.MeditationSessionProgressRequest
import java.time.OffsetDateTime

/**
 * Converts a meditation session progress event into a queued [NetworkRequestQueueTask]
 * whose body is the JSON-serialized [MeditationSessionProgressRequest].
 */
internal class MeditationSessionProgressTaskMapper(
    private val jsonHolder: JsonHolder,
) {

    fun toSessionProgressTask(
        userId: String,
        activityId: Int,
        createdAt: OffsetDateTime,
    ): NetworkRequestQueueTask {
        // Arguments are positional, so their order must match the request constructor's parameter
        // order.
        val request = MeditationSessionProgressRequest(
            userId,
            activityId,
            createdAt
        )
        // Nothing is sent here; the returned task only describes the call, with a retry limit of
        // MAX_RETRY_ATTEMPTS given through RetryPolicy.Attempts.
        return NetworkRequestQueueTask(
            baseUrl = "https://api.backend.example/",
            path = MEDITATION_SESSION_PROGRESS_PATH,
            method = HttpMethod.POST,
            customHeaders = NetworkRequestQueueTask.DEFAULT_JSON_HEADERS + ("api-key" to "YOUR_API_KEY"),
            body = jsonHolder.json.encodeToString(
                serializer = MeditationSessionProgressRequest.serializer(),
                value = request
            ),
            tag = MEDITATION_SESSION_PROGRESS_TAG,
            retryPolicy = RetryPolicy.Attempts(maxAttempts = MAX_RETRY_ATTEMPTS),
        )
    }
}
