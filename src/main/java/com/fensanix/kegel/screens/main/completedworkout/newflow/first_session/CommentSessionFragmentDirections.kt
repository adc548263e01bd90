/*
 * Supplies the one action from the comment-session screen to the rate-difficulty screen, which
 * passes no arguments.
 */
package com.fensanix.kegel.screens.main.completedworkout.newflow.first_session

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.fensanix.kegel.R

class CommentSessionFragmentDirections private constructor() {
    companion object {
        fun actionCommentSessionFragmentToRateDifficultyFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_commentSessionFragment_to_rateDifficultyFragment)
        }
    }
}
