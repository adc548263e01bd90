/*
 * Represents a tap that opens either a course or a practice, identified by its id.
 */
package com.fensanix.kegel.screens.in_progress

sealed interface InProgressClickInteraction {
    class OpenCourse(val courseId: String) : InProgressClickInteraction
    class OpenPractice(val practiceId: String) : InProgressClickInteraction
}
