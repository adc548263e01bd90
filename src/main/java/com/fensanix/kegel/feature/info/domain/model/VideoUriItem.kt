/*
 * Holds a video URI and duration, either of which may be absent.
 */
package com.fensanix.kegel.feature.info.domain.model

data class VideoUriItem(
    val videoUri: String?,
    val videoDuration: Long?,
)
