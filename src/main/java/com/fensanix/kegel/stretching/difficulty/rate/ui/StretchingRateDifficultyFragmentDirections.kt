/*
 * Builds navigation directions for two destinations reached from the rate-difficulty screen, each
 * carrying an optional RateDifficultyAction. Callers get them only through the companion
 * factories, because the classes and constructor are private. The navigation library then reads
 * actionId and arguments, and each read of arguments builds a fresh Bundle under the "action" key.
 */
package com.fensanix.kegel.stretching.difficulty.rate.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.stretching.difficulty.common.model.RateDifficultyAction
import java.io.Serializable

/**
 * The private constructor leaves this class as a namespace for the companion factories.
 */
class StretchingRateDifficultyFragmentDirections private constructor() {
    /**
     * Being a data class, two directions with equal actions compare equal; actionId sits outside
     * the constructor, so it is not part of equality.
     */
    private data class ActionStretchingRateDifficultyFragmentToStretchingMessageDifficultyFragment(
        val action: RateDifficultyAction?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_stretchingRateDifficultyFragment_to_stretchingMessageDifficultyFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The type check runs on every read of arguments. Parcelable wins if both
                // interfaces apply, and an enum takes the Serializable branch because Java enums
                // are Serializable.
                if (Parcelable::class.java.isAssignableFrom(RateDifficultyAction::class.java)) {
                    // A null action passes through the nullable cast and is stored as a null value
                    // under the key.
                    result.putParcelable("action", this.action as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RateDifficultyAction::class.java)) {
                    result.putSerializable("action", this.action as Serializable?)
                } else {
                    // The failure surfaces when arguments is read, not when the direction is
                    // created.
                    throw UnsupportedOperationException(RateDifficultyAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Uses the same key and encoding as the message direction; only the action id differs.
     */
    private data class ActionStretchingRateDifficultyFragmentToStretchingCommentDifficultyFragment(
        val action: RateDifficultyAction?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_stretchingRateDifficultyFragment_to_stretchingCommentDifficultyFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(RateDifficultyAction::class.java)) {
                    result.putParcelable("action", this.action as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RateDifficultyAction::class.java)) {
                    result.putSerializable("action", this.action as Serializable?)
                } else {
                    throw UnsupportedOperationException(RateDifficultyAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionStretchingRateDifficultyFragmentToStretchingMessageDifficultyFragment(
            action: RateDifficultyAction?,
        ): NavDirections = ActionStretchingRateDifficultyFragmentToStretchingMessageDifficultyFragment(
            action = action
        )

        fun actionStretchingRateDifficultyFragmentToStretchingCommentDifficultyFragment(
            action: RateDifficultyAction?,
        ): NavDirections = ActionStretchingRateDifficultyFragmentToStretchingCommentDifficultyFragment(
            action = action
        )
    }
}
