package com.fensanix.kegel.core.networkqueue.data.mapper

import com.fensanix.kegel.common.json.JsonHolder
import com.fensanix.kegel.core.networkqueue.data.model.HttpMethod
import com.fensanix.kegel.core.networkqueue.data.model.NetworkTask
import com.fensanix.kegel.core.networkqueue.data.model.RetryPolicy
import com.fensanix.kegel.database.entity.networkqueue.NetworkQueueTaskEntity
import com.fensanix.kegel.database.entity.networkqueue.RetryPolicyType
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

internal class NetworkQueueTaskEntityMapper(
    private val jsonHolder: JsonHolder,
) {

    /**
     * Only RetryPolicy.Attempts writes a max-attempt count; NoRetry and UntilSuccess store null
     * there. For example, Attempts(3) becomes type Attempts with a count of 3.
     */
    fun toEntity(task: NetworkTask): NetworkQueueTaskEntity = NetworkQueueTaskEntity(
        id = task.id,
        baseUrl = task.baseUrl,
        path = task.path,
        method = task.method.name,
        headersJson = jsonHolder.json.encodeToString(
            MapSerializer(String.serializer(), String.serializer()),
            task.headers,
        ),
        body = task.body,
        queryParamsJson = jsonHolder.json.encodeToString(
            MapSerializer(String.serializer(), String.serializer()),
            task.queryParams,
        ),
        requestTimeoutMs = task.requestTimeoutMs,
        retryPolicyType = task.retryPolicy.toType(),
        retryPolicyMaxAttempts = (task.retryPolicy as? RetryPolicy.Attempts)?.maxAttempts,
        attempt = task.attempt,
        nextRetryAtEpochMs = task.nextRetryAtEpochMs,
        createdAtEpochMs = task.createdAtEpochMs,
        tag = task.tag,
    )

    /**
     * This throws if the stored method name is not exactly an HttpMethod constant, because valueOf
     * is case-sensitive. It also throws if either JSON column does not decode to a
     * string-to-string object.
     */
    fun toDomain(entity: NetworkQueueTaskEntity): NetworkTask = NetworkTask(
        id = entity.id,
        baseUrl = entity.baseUrl,
        path = entity.path,
        method = HttpMethod.valueOf(entity.method),
        headers = jsonHolder.json.decodeFromString(
            MapSerializer(String.serializer(), String.serializer()),
            entity.headersJson,
        ),
        body = entity.body,
        queryParams = jsonHolder.json.decodeFromString(
            MapSerializer(String.serializer(), String.serializer()),
            entity.queryParamsJson,
        ),
        requestTimeoutMs = entity.requestTimeoutMs,
        retryPolicy = retryPolicyFromEntity(
            type = entity.retryPolicyType,
            maxAttempts = entity.retryPolicyMaxAttempts,
        ),
        attempt = entity.attempt,
        nextRetryAtEpochMs = entity.nextRetryAtEpochMs,
        createdAtEpochMs = entity.createdAtEpochMs,
        tag = entity.tag,
    )

    /**
     * The when has no else branch, so adding a RetryPolicy subtype stops this from compiling until
     * the new subtype is mapped to a type.
     */
    private fun RetryPolicy.toType(): RetryPolicyType = when (this) {
        is RetryPolicy.NoRetry -> RetryPolicyType.NoRetry
        is RetryPolicy.Attempts -> RetryPolicyType.Attempts
        is RetryPolicy.UntilSuccess -> RetryPolicyType.UntilSuccess
    }

    private fun retryPolicyFromEntity(
        type: RetryPolicyType,
        maxAttempts: Int?,
    ): RetryPolicy = when (type) {
        RetryPolicyType.NoRetry -> RetryPolicy.NoRetry
        // A row with type Attempts but a null count throws IllegalArgumentException here, instead
        // of picking some limit.
        RetryPolicyType.Attempts -> RetryPolicy.Attempts(requireNotNull(maxAttempts))
        RetryPolicyType.UntilSuccess -> RetryPolicy.UntilSuccess
    }
}
