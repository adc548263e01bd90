/*
 * Declares the relative directory path used for intimate-age video files.
 */
package com.fensanix.kegel.feature.intimateage.common

internal const val INTIMATE_AGE_VIDEO_FILES_DIRECTORY: String = "video_assets/intimate_age"
