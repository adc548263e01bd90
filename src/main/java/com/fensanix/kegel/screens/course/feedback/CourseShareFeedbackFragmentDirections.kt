/*
 * Provides the single navigation action from the share-feedback screen to the message-feedback
 * screen; the private constructor leaves the companion factory as the only entry point.
 */
package com.fensanix.kegel.screens.course.feedback

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class CourseShareFeedbackFragmentDirections private constructor() {
    companion object {
        fun actionCourseShareFeedbackToCourseMessageFeedback(): NavDirections =
            ActionOnlyNavDirections(R.id.action_courseShareFeedback_to_courseMessageFeedback)
    }
}
