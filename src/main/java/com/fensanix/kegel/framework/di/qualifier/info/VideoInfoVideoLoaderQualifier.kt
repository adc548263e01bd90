/*
 * Five compile-time string constants, each equal to its name; one stretching entry here stands
 * where other objects list separate tutorial and how-it-works keys.
 */
package com.fensanix.kegel.framework.di.qualifier.info

object VideoInfoVideoLoaderQualifier {

    const val HOW_TO_FIND_MUSCLES_VIDEO_LOADER = "HOW_TO_FIND_MUSCLES_VIDEO_LOADER"

    const val DEFAULT_VIDEO_LOADER = "DEFAULT_VIDEO_LOADER"

    const val STRETCHING_VIDEO_LOADER = "STRETCHING_VIDEO_LOADER"

    const val MEDITATIONS_VIDEO_LOADER = "MEDITATIONS_VIDEO_LOADER"

    const val INTIMATE_AGE_STORY_VIDEO_LOADER = "INTIMATE_AGE_STORY_VIDEO_LOADER"
}
