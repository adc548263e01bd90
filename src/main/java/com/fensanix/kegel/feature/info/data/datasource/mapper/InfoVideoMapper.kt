/*
 * Declares how an info-video response is turned into the domain's list of video items.
 */
package com.fensanix.kegel.feature.info.data.datasource.mapper

import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse
import com.fensanix.kegel.feature.info.domain.model.VideoItem

interface InfoVideoMapper {
    fun map(response: InfoVideoResponse): List<VideoItem>
}
