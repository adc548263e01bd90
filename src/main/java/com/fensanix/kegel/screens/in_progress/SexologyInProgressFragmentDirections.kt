/*
 * Builds the navigation requests for leaving the in-progress screen. Each companion factory wraps
 * its arguments in a private data class that implements NavDirections, pairing a fixed action id
 * with a Bundle that is rebuilt on every read of arguments. Callers see only the NavDirections
 * interface.
 */
package com.fensanix.kegel.screens.in_progress

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

/**
 * The private constructor allows no instances, so only the companion factories are used.
 */
class SexologyInProgressFragmentDirections private constructor() {
    private data class ActionSexologyInProgressFragmentToCourseDetailsFragment(
        val courseOverviewId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_sexologyInProgressFragment_to_courseDetailsFragment

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    // The value is read back from the Bundle under this key string.
                    putString("courseOverviewId", courseOverviewId)
                }
            }
    }

    /**
     * courseId defaults to an empty string when omitted, but an explicit null is also accepted.
     */
    private data class ActionSexologyInProgressFragmentToPracticeOverviewFragment(
        val practiceId: String,
        val courseId: String? = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_sexologyInProgressFragment_to_practiceOverviewFragment

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    // A null courseId is stored under this key as null.
                    putString("courseId", courseId)
                    putString("practiceId", practiceId)
                }
            }
    }

    companion object {
        fun actionSexologyInProgressFragmentToCourseDetailsFragment(courseOverviewId: String): NavDirections {
            return ActionSexologyInProgressFragmentToCourseDetailsFragment(courseOverviewId)
        }

        fun actionSexologyInProgressFragmentToPracticeOverviewFragment(practiceId: String, courseId: String? = ""): NavDirections {
            return ActionSexologyInProgressFragmentToPracticeOverviewFragment(practiceId, courseId)
        }
    }
}
