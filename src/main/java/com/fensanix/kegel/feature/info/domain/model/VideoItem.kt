/*
 * Pairs a video's full remote URL with its lookup file name.
 */
package com.fensanix.kegel.feature.info.domain.model

import com.fensanix.kegel.feature.info.common.model.VideoUrl

data class VideoItem(
    val videoUrl: VideoUrl,
    val videoName: String,
)
