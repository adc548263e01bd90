/*
 * Builds navigation actions from the rate-difficulty screen to the message and comment screens as
 * NavDirections. Callers can only use the two companion factories, since the constructor and both
 * implementing data classes are private. Each action pairs a fixed action id with a Bundle made
 * from its fields.
 */
package com.fensanix.kegel.screens.main.difficulty

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class RateDifficultyFragmentDirections private constructor() {
  private data class ActionRateDifficultyFragmentToMessageDifficultyFragment(
    public val isIncreased: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_rateDifficultyFragment_to_messageDifficultyFragment

    /**
     * A new Bundle is made on every read, so changes to a returned Bundle do not alter the action.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isIncreased", this.isIncreased)
        return result
      }
  }

  private data class ActionRateDifficultyFragmentToCommentDifficultyFragment(
    public val isIncreased: Boolean,
    public val feedback: String,
    public val previousDifficultyLevel: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_rateDifficultyFragment_to_commentDifficultyFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isIncreased", this.isIncreased)
        result.putInt("previousDifficultyLevel", this.previousDifficultyLevel)
        result.putString("feedback", this.feedback)
        return result
      }
  }

  companion object {
    public fun actionRateDifficultyFragmentToMessageDifficultyFragment(isIncreased: Boolean):
        NavDirections = ActionRateDifficultyFragmentToMessageDifficultyFragment(isIncreased)

    /**
     * previousDifficultyLevel defaults to 0 when omitted; the parameter order differs from the
     * Bundle's put order, which does not matter because keys identify the values.
     */
    public fun actionRateDifficultyFragmentToCommentDifficultyFragment(
      isIncreased: Boolean,
      feedback: String,
      previousDifficultyLevel: Int = 0,
    ): NavDirections = ActionRateDifficultyFragmentToCommentDifficultyFragment(isIncreased,
        feedback, previousDifficultyLevel)
  }
}
