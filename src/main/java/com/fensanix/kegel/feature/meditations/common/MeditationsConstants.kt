/*
 * Folder path string for meditation video files, with no trailing slash.
 */
package com.fensanix.kegel.feature.meditations.common

const val MEDITATIONS_VIDEO_FILES_DIRECTORY = "video_assets/meditations"
