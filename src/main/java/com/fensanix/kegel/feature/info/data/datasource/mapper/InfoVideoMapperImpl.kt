/*
 * Builds video items from only the URL list of the first story in the first data entry.
 */
package com.fensanix.kegel.feature.info.data.datasource.mapper

import com.fensanix.kegel.feature.info.common.model.VideoUrl
import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse
import com.fensanix.kegel.feature.info.domain.model.VideoItem

class InfoVideoMapperImpl(private val videoHostUrl: String) : InfoVideoMapper {
    override fun map(response: InfoVideoResponse): List<VideoItem> {
        // An empty data or stories list, or a null URL list, gives an empty result; otherwise
        // "a/b/clip.mp4" becomes host plus that path, named "clip.mp4".
        return (response.data.firstOrNull()?.stories?.firstOrNull()?.videoListUrl ?: emptyList())
            .map { url ->
                VideoItem(
                    videoUrl = VideoUrl.of("$videoHostUrl$url"),
                    videoName = url.substringAfterLast("/")
                )
            }
    }
}
