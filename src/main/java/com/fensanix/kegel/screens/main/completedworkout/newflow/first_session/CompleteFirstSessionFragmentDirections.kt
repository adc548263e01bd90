/*
 * Builds the three navigation actions that leave the first-session completion screen. One goes to
 * the rate-difficulty screen with no arguments, one goes to the comment-session screen with
 * sessionNumber and rate, and one goes to the register-type chooser with isBack and a
 * SuccessSignAction. The two actions that carry arguments are private data classes, reachable only
 * through the companion factories that return NavDirections. The keys "sessionNumber" and "rate"
 * are the same keys that CommentSessionFragmentArgs.fromBundle reads.
 */
package com.fensanix.kegel.screens.main.completedworkout.newflow.first_session

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.fensanix.kegel.R
import com.fensanix.kegel.screens.signin.SuccessSignAction

import java.io.Serializable

class CompleteFirstSessionFragmentDirections private constructor() {
    private data class ActionCompleteFirstSessionFragmentToCommentSessionFragment(
        val sessionNumber: Int,
        val rate: Int
    ) : NavDirections {
        override val actionId = R.id.action_completeFirstSessionFragment_to_commentSessionFragment

        /**
         * A new Bundle is built on every read, so edits to one returned bundle never reach a later
         * read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("sessionNumber", this.sessionNumber)
                result.putInt("rate", this.rate)
                return result
            }
    }

    private data class ActionCompleteFirstSessionFragmentToChooseRegisterType(
        val isBack: Boolean,
        val action: SuccessSignAction
    ) : NavDirections {
        override val actionId = R.id.action_complete_first_session_fragment_to_choose_register_type

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isBack", this.isBack)
                // The check looks at the declared type, not the instance. Parcelable is tried
                // first and Serializable second; Java enums are Serializable and so take that
                // branch. Any other type throws UnsupportedOperationException when arguments is
                // read, not when the action is created.
                if (!Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
                    if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
                        val serializableAction = this.action
                        result.putSerializable("action", serializableAction as Serializable)
                    } else {
                        throw UnsupportedOperationException(SuccessSignAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    val parcelableAction = this.action
                    result.putParcelable("action", parcelableAction as Parcelable)
                }

                return result
            }
    }

    companion object {
        fun actionCompleteFirstSessionFragmentToRateDifficultyFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_completeFirstSessionFragment_to_rateDifficultyFragment)
        }

        /**
         * The parameter order here is sessionNumber then rate, the reverse of the
         * CommentSessionFragmentArgs constructor, but values travel by key, so the order does not
         * matter.
         */
        fun actionCompleteFirstSessionFragmentToCommentSessionFragment(sessionNumber: Int, rate: Int): NavDirections {
            return ActionCompleteFirstSessionFragmentToCommentSessionFragment(sessionNumber, rate)
        }

        fun actionCompleteFirstSessionFragmentToChooseRegisterType(
            isBack: Boolean,
            action: SuccessSignAction
        ): NavDirections {
            return ActionCompleteFirstSessionFragmentToChooseRegisterType(isBack, action)
        }
    }
}
