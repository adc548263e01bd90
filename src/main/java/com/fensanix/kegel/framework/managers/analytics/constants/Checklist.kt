/*
 * Groups the challenge checklist and tutorial story event names with enums for tutorial step,
 * video file and story labels.
 */
package com.fensanix.kegel.framework.managers.analytics.constants

object Checklist {
    const val CHALLENGE_CHECKLIST_SHOWN = "Challenge Checklist Shown"
    const val CHALLENGE_CHECKLIST_PROGRESS = "Challenge Checklist Progress"
    /**
     * The exact spacing, including the double space, is part of these two event names.
     */
    const val TUTORIAL_STORY_STARTED = "Tutorial  Story Started"
    const val TUTORIAL_STORY_COMPLETED = "Tutorial  Story Completed"
    const val TUTORIAL_STORY_CLOSED = "Tutorial Story Closed"
    const val DO_NOT_SKIP_BAR_SHOWN = "Don't skip Bar Shown"

    /**
     * None of the enums in this object override toString, so their text form is the constant name.
     * Read the property to get the label, e.g. SALES.videoName is "sales_2_4.mp4".
     */
    enum class TutorialStep(val stepName: String) {
        EXPLAINER("Explainer")
    }

    enum class VideoName(val videoName: String) {
        EXPLAINER_TWO("explainer_2_2.mp4"),
        SALES("sales_2_4.mp4"),
        ;
    }

    enum class StoryName(val storyName: String) {
        VIDEO_EXPLAINER("Video Explainer"),
        VIDEO_SALES("Video Sales")
    }
}
