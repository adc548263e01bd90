/*
 * Serializable response holding video URLs, read from the field named images.
 */
package com.fensanix.kegel.feature.info.data.datasource.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InfoVideoDto(
    @SerialName("images")
    val videoListUrl: List<String>,
)
