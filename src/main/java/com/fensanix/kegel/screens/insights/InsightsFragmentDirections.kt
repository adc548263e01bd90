/*
 * Builds the navigation actions that leave the insights screen, each pairing a fixed action id
 * with its arguments packed into a Bundle under the names the destination reads.
 */
package com.fensanix.kegel.screens.insights

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

/**
 * The private constructor leaves the companion factories as the only way to get these actions.
 */
class InsightsFragmentDirections private constructor() {
  companion object {
    fun actionInsightsFragmentToInsightStoryFragment(categoryId: Int, storyId: Int):
        NavDirections = ActionInsightsFragmentToInsightStoryFragment(categoryId, storyId)

    fun actionInsightsFragmentToInsightCategoryFragment(categoryId: Int): NavDirections =
        ActionInsightsFragmentToInsightCategoryFragment(categoryId)
  }

  private data class ActionInsightsFragmentToInsightStoryFragment(
    val categoryId: Int,
    val storyId: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_insightsFragment_to_insightStoryFragment

    /**
     * A new Bundle is built on every read; categoryId and storyId are stored as Ints under those
     * exact keys.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("categoryId", this.categoryId)
        result.putInt("storyId", this.storyId)
        return result
      }
  }

  private data class ActionInsightsFragmentToInsightCategoryFragment(
    val categoryId: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_insightsFragment_to_insightCategoryFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("categoryId", this.categoryId)
        return result
      }
  }
}
