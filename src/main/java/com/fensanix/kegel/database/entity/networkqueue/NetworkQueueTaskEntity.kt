/*
 * Stores one queued network request as a Room row in network_queue_tasks. Each row holds the
 * request target, method, headers and query parameters as JSON text, an optional body and a
 * timeout, plus retry state: the policy kind, an optional attempt cap, the attempt count and the
 * epoch-millisecond time of the next try.
 */
package com.fensanix.kegel.database.entity.networkqueue

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id column is the primary key, so no two tasks share an id. The false default for isSuspended
 * applies only when the object is built in Kotlin, not as a SQL column default.
 */
@Entity(tableName = "network_queue_tasks")
data class NetworkQueueTaskEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,

    @ColumnInfo(name = "baseUrl")
    val baseUrl: String,

    @ColumnInfo(name = "path")
    val path: String,

    @ColumnInfo(name = "method")
    val method: String,

    @ColumnInfo(name = "headersJson")
    val headersJson: String,

    @ColumnInfo(name = "body")
    val body: String?,

    @ColumnInfo(name = "queryParamsJson")
    val queryParamsJson: String,

    @ColumnInfo(name = "requestTimeoutMs")
    val requestTimeoutMs: Long,

    @ColumnInfo(name = "retryPolicyType")
    val retryPolicyType: RetryPolicyType,

    @ColumnInfo(name = "retryPolicyMaxAttempts")
    val retryPolicyMaxAttempts: Int?,

    @ColumnInfo(name = "attempt")
    val attempt: Int,

    @ColumnInfo(name = "nextRetryAtEpochMs")
    val nextRetryAtEpochMs: Long,

    @ColumnInfo(name = "createdAtEpochMs")
    val createdAtEpochMs: Long,

    @ColumnInfo(name = "tag")
    val tag: String?,

    @ColumnInfo(name = "isSuspended")
    val isSuspended: Boolean = false
)
