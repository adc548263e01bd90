/*
 * Six string constants, each equal to its own name and all distinct. Wherever they serve as lookup
 * keys, each one picks out a separate entry, so no two may share a value.
 */
package com.fensanix.kegel.framework.di.qualifier.videodownloadmanager

object VideoDownloadManagerQualifier {
    const val HOW_TO_FIND_MUSCLES_VIDEO_DOWNLOAD_MANAGER: String = "HOW_TO_FIND_MUSCLES_VIDEO_DOWNLOAD_MANAGER"
    const val INTIMATE_AGE_STORY_DOWNLOAD_MANAGER: String = "INTIMATE_AGE_STORY_DOWNLOAD_MANAGER"
    const val DEFAULT_VIDEO_DOWNLOAD_MANAGER: String = "DEFAULT_VIDEO_DOWNLOAD_MANAGER"
    const val FITNESS_VIDEO_DOWNLOAD_MANAGER: String = "FITNESS_VIDEO_DOWNLOAD_MANAGER"
    const val MEDITATIONS_VIDEO_DOWNLOAD_MANAGER: String = "MEDITATIONS_VIDEO_DOWNLOAD_MANAGER"
    const val STRETCHING_VIDEO_DOWNLOAD_MANAGER: String = "STRETCHING_VIDEO_DOWNLOAD_MANAGER"
}
