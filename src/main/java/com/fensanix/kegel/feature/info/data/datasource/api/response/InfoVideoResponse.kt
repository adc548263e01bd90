/*
 * Serializable response whose data field holds a list of InfoVideosDto, each with its own stories
 * list.
 */
package com.fensanix.kegel.feature.info.data.datasource.api.response

import com.fensanix.kegel.feature.info.data.datasource.api.model.InfoVideosDto
import kotlinx.serialization.Serializable

@Serializable
data class InfoVideoResponse(val data: List<InfoVideosDto>)
