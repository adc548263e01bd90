/*
 * Six string constants, one per video topic; five end in _REPOSITORY.
 */
package com.fensanix.kegel.framework.di.qualifier.info

object InfoVideoRepositoryQualifier {

    /**
     * Unlike its siblings, this value ends in _VIDEO_STRATEGY and matches constants in three other
     * objects.
     */
    const val HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY = "HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY"

    const val SEXOLOGY_INFO_REPOSITORY = "SEXOLOGY_INFO_REPOSITORY"

    const val STRETCHING_HOW_IT_WORKS_REPOSITORY = "STRETCHING_HOW_IT_WORKS_REPOSITORY"

    const val STRETCHING_TUTORIAL_REPOSITORY = "STRETCHING_TUTORIAL_REPOSITORY"

    const val MEDITATIONS_HOW_IT_WORKS_REPOSITORY = "MEDITATIONS_HOW_IT_WORKS_REPOSITORY"

    const val INTIMATE_AGE_STORY_REPOSITORY = "INTIMATE_AGE_STORY_REPOSITORY"
}
