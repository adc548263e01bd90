/*
 * Offers one argument-free action to the rate-difficulty screen. The private constructor means
 * callers use only the companion function.
 */
package com.fensanix.kegel.stretching.feedback.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class StretchingFeedbackFragmentDirections private constructor() {
    companion object {
        fun actionStretchingFeedbackFragmentToStretchingRateDifficultyFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_stretchingFeedbackFragment_to_stretchingRateDifficultyFragment)
    }
}
