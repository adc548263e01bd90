/*
 * Holds fixed string labels for analytics events, grouped by name prefix: training-session
 * lifecycle, lesson and standalone-practice ratings, lesson, standalone-practice and challenge
 * feedback, and the manual pop-up. It also holds short button, reason and action values. As const
 * val members of an object, each value is inlined at compile time wherever it is referenced, so
 * editing one string changes the text at every use.
 */
package com.fensanix.kegel.framework.managers.analytics.constants

object WorkoutInProgress {
    /**
     * The seven training-session labels share the KEGEL_TRAINING_ prefix; capitalization differs
     * between them, and each value is used exactly as typed.
     */
    const val KEGEL_TRAINING_STARTED = "Kegel Training Started"
    const val KEGEL_TRAINING_IN_PROGRESS = "Kegel training in progress"
    const val KEGEL_TRAINING_PAUSED = "Kegel Training paused"
    const val KEGEL_TRAINING_CLOSED = "Kegel Training Closed"
    const val KEGEL_TRAINING_EXIT_POPUP_SHOWN = "Kegel Training Exit Pop-up Shown"
    const val KEGEL_TRAINING_COMPLETED = "Kegel Training Completed"
    const val KEGEL_TRAINING_REWIND = "Kegel Training Rewind"

    /**
     * Rate, feedback and pop-up labels pair a Shown event with the Sent, Skipped or button-Tapped
     * outcome that follows it.
     */
    const val LESSON_RATE_SHOWN = "Lesson Rate Shown"
    const val LESSON_RATE_SENT = "Lesson Rate Sent"

    const val STANDALONE_PRACTICE_RATE_SHOWN = "Standalone Practice Rate Shown"
    const val STANDALONE_PRACTICE_RATE_SENT = "Standalone Practice Rate Sent"
    const val STANDALONE_PRACTICE_FEEDBACK_SHOWN = "Standalone Practice Feedback Shown"
    const val STANDALONE_PRACTICE_FEEDBACK_SKIPPED = "Standalone Practice Feedback Skipped"
    const val STANDALONE_PRACTICE_FEEDBACK_SENT = "Standalone Practice Feedback Sent"

    const val LESSON_FEEDBACK_SHOWN = "Lesson Feedback Shown"
    const val LESSON_FEEDBACK_SKIPPED = "Lesson Feedback Skipped"
    const val LESSON_FEEDBACK_SENT = "Lesson Feedback Sent"

    const val MANUAL_POPUP_SHOWN = "Manual Pop-up Shown"
    const val MANUAL_POPUP_BUTTON_TAPPED = "Manual Pop-up button Tapped"

    const val CHALLENGE_SESSION_FEEDBACK_SHOWN = "Challenge Session Feedback Shown"
    const val CHALLENGE_SESSION_FEEDBACK_SKIPPED = "Challenge Session Feedback Skipped"
    const val CHALLENGE_SESSION_FEEDBACK_SENT = "Challenge Session Feedback Sent"

    /**
     * Unlike the title-style event labels above, these two are button captions.
     */
    const val BUTTON_OK = "Ok"
    const val BUTTON_WATCH_TUTORIAL = "Watch Tutorial"

    /**
     * Lowercase single words, apparently meant as values rather than event names.
     */
    const val REASON_TERMINATED = "terminated"
    const val REASON_CLOSED = "closed"

    const val ACTION_NEXT = "next"
    const val ACTION_BACK = "back"
}
