/*
 * Holds the event names for course feedback and for refusing practice with another reason.
 */
package com.fensanix.kegel.framework.managers.analytics.constants

object Course {
    const val COURSE_PRACTICE_REFUSE_OTHER_REASON_SENT = "Course Practice Refuse Other Reason Sent"
    const val COURSE_FEEDBACK_SENT = "Course Feedback Sent"

}
