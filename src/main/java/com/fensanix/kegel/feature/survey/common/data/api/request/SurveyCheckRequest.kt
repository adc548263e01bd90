/*
 * Serializable request body with user, device, app and subscription details; multi-word properties
 * map to snake_case JSON keys, others keep their Kotlin names.
 */
package com.fensanix.kegel.feature.survey.common.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SurveyCheckRequest(
    @SerialName("user_id")
    val userId: String,
    @SerialName("os_version")
    val osVersion: String,
    @SerialName("app_version")
    val appVersion: String,
    val language: String,
    val platform: String,
    val progress: String,
    @SerialName("active_subscription")
    val activeSubscription: Boolean,
)
