/*
 * Maps each story destination to a navigation resource id. PROGRESS_TRACKER_MAIN,
 * PROGRESS_TRACKER_ARE_YOU_READY and IDLE take the default of 0, so they carry no id.
 */
package com.fensanix.kegel.model

import com.fensanix.kegel.R

enum class PFStoryDestination(val screedId: Int = 0) {
    CHECKLIST_STORY(R.id.storyExerciseChecklistFragment),
    CHECKLIST_EXERCISE(R.id.exerciseChecklistFragment),
    EXERCISE_TUTORIAL(R.id.exerciseTutorialFragment),
    CHECKLIST_TRAINING(R.id.trainingChecklistFragment),
    CHECKLIST_TRAINING_FAQ(R.id.mainFaqFragment),
    KEGEL_TRAINING(R.id.vibroTrainingsFragment),
    PROGRESS_TRACKER_MAIN,
    PROGRESS_TRACKER_ARE_YOU_READY,
    PROGRESS_TRACKER_RESULT(R.id.progressTrackerMeasurementFragment),
    IDLE;

    companion object {
        /**
         * Key string used for a destination argument.
         */
        const val PF_STORY_DESTINATION_ARG = "storyDestination"
    }
}
