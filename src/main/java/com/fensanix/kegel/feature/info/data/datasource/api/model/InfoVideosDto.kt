/*
 * Serializable holder whose stories field decodes to a list of InfoVideoDto entries.
 */
package com.fensanix.kegel.feature.info.data.datasource.api.model

import kotlinx.serialization.Serializable

@Serializable
data class InfoVideosDto(
    val stories: List<InfoVideoDto>
)
