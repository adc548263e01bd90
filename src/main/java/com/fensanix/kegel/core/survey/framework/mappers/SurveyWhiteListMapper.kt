/*
 * Turns whitelist entries into navigation destination ids, so the whitelist checker can compare
 * them with the id of the screen being shown. Each entry maps to exactly one fragment id from the
 * app's resources, and mapping a list keeps its order and duplicates.
 */
package com.fensanix.kegel.core.survey.framework.mappers

import com.fensanix.kegel.R
import com.fensanix.kegel.core.survey.data.model.WhiteListItem

/**
 * The when is an expression, so every WhiteListItem case must appear here or the code will not
 * compile; a new entry needs its fragment id added.
 */
internal fun WhiteListItem.mapToDestinationId(): Int = when (this) {
    WhiteListItem.PLAN -> R.id.planFragment
    WhiteListItem.STRETCHING_MAIN -> R.id.mainStretchingFragment
    WhiteListItem.KEGEL_MAIN -> R.id.vibroTrainingsFragment
    WhiteListItem.FITNESS_MAIN -> R.id.fitnessMainFragment
    WhiteListItem.MEDITATION_MAIN -> R.id.meditationMainFragment
    WhiteListItem.PROFILE_MAIN -> R.id.profileFragment
    WhiteListItem.STRETCHING_RATE -> R.id.stretchingRateFragment
    WhiteListItem.STRETCHING_FEEDBACK -> R.id.stretchingFeedbackFragment
    WhiteListItem.STRETCHING_RATE_DIFFICULTY -> R.id.stretchingRateDifficultyFragment
    WhiteListItem.STRETCHING_COMMENT_DIFFICULTY -> R.id.stretchingCommentDifficultyFragment
    WhiteListItem.STRETCHING_MESSAGE_DIFFICULTY -> R.id.stretchingMessageDifficultyFragment
    WhiteListItem.FITNESS_RATE -> R.id.fitnessRateFragment
    WhiteListItem.FITNESS_FEEDBACK -> R.id.fitnessFeedbackFragment
    WhiteListItem.FITNESS_RATE_DIFFICULTY -> R.id.fitnessRateDifficultyFragment
    WhiteListItem.FITNESS_COMMENT_DIFFICULTY -> R.id.fitnessCommentDifficultyFragment
    WhiteListItem.FITNESS_MESSAGE_DIFFICULTY -> R.id.fitnessMessageDifficultyFragment
    // Kegel workout entries map to ids without a kegel prefix, e.g. KEGEL_WORKOUT_RATE_DIFFICULTY
    // gives R.id.rateDifficultyFragment, unlike the stretching and fitness entries.
    WhiteListItem.KEGEL_WORKOUT_RATE_DIFFICULTY -> R.id.rateDifficultyFragment
    WhiteListItem.KEGEL_WORKOUT_COMMENT_DIFFICULTY -> R.id.commentDifficultyFragment
    WhiteListItem.KEGEL_WORKOUT_MESSAGE_DIFFICULTY -> R.id.messageDifficultyFragment
    WhiteListItem.KEGEL_WORKOUT_COMPLETE_FIRST -> R.id.completeFirstSessionFragment
    WhiteListItem.KEGEL_WORKOUT_COMPLETE_SECOND -> R.id.completeSecondSessionFragment
    WhiteListItem.KEGEL_WORKOUT_COMPLETE_THIRD -> R.id.completeThirdSessionFragment
    WhiteListItem.FAIL_WORKOUT_PROGRESS_POPUP -> R.id.kegelTrainingFailFragment
    WhiteListItem.REMINDERS_WERE_DISABLED_POPUP -> R.id.remindersWereDisabledFragment
}

/**
 * Keeps order and length: [PLAN, PROFILE_MAIN] gives [R.id.planFragment, R.id.profileFragment],
 * and an empty list gives an empty one, so then no screen matches.
 */
internal fun List<WhiteListItem>.mapToDestinationIdList(): List<Int> = map { it.mapToDestinationId() }
