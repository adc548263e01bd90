/*
 * Matches the prefetch strategy object string for string: six constants, each value identical to
 * its name and to its counterpart there, so either object's constant yields the same key.
 */
package com.fensanix.kegel.framework.di.qualifier.info

object InfoVideoApiLoaderStrategyQualifier {

    const val HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY = "HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY"

    const val SEXOLOGY_INFO_VIDEO_STRATEGY = "SEXOLOGY_INFO_VIDEO_STRATEGY"

    const val STRETCHING_HOW_IT_WORKS_VIDEO_STRATEGY = "STRETCHING_HOW_IT_WORKS_VIDEO_STRATEGY"

    const val STRETCHING_TUTORIAL_VIDEO_STRATEGY = "STRETCHING_TUTORIAL_VIDEO_STRATEGY"

    const val MEDITATIONS_HOW_IT_WORKS_VIDEO_STRATEGY = "MEDITATIONS_HOW_IT_WORKS_VIDEO_STRATEGY"

    const val INTIMATE_AGE_STORY_VIDEO_STRATEGY = "INTIMATE_AGE_STORY_VIDEO_STRATEGY"
}
