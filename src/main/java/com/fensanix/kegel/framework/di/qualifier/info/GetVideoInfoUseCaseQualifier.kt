/*
 * Six string constants keyed by video topic; five end in _DOWNLOAD, while the first reuses a
 * _VIDEO_STRATEGY value.
 */
package com.fensanix.kegel.framework.di.qualifier.info

object GetVideoInfoUseCaseQualifier {

    /**
     * Its value equals the same-named constants in the prefetch, API loader and repository
     * objects.
     */
    const val HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY = "HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY"

    const val SEXOLOGY_INFO_VIDEO_DOWNLOAD = "SEXOLOGY_INFO_VIDEO_DOWNLOAD"

    const val STRETCHING_HOW_IT_WORKS_VIDEO_DOWNLOAD = "STRETCHING_HOW_IT_WORKS_VIDEO_DOWNLOAD"

    const val STRETCHING_TUTORIAL_VIDEO_DOWNLOAD = "STRETCHING_TUTORIAL_VIDEO_DOWNLOAD"

    const val MEDITATIONS_HOW_IT_WORKS_VIDEO_DOWNLOAD = "MEDITATIONS_HOW_IT_WORKS_VIDEO_DOWNLOAD"

    const val INTIMATE_AGE_STORY_VIDEO_DOWNLOAD = "INTIMATE_AGE_STORY_VIDEO_DOWNLOAD"
}
