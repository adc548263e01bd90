/*
 * Prefixes each video path from the first data item's first story with a fixed host.
 */
package com.fensanix.kegel.framework.mappers

import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse

class VideoMapperImpl: VideoMapper {

    override fun map(response: InfoVideoResponse): List<String> =
        response.data[0].stories[0].videoListUrl.map { "https://videos.example" + it }

}
