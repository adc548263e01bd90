/*
 * Builds the navigation action from the category screen to a story screen, putting categoryId and
 * storyId into the argument bundle under those keys.
 */
package com.fensanix.kegel.screens.insights.category

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class InsightCategoryFragmentDirections private constructor() {
  companion object {
    fun actionInsightCategoryFragmentToInsightStoryFragment(categoryId: Int, storyId: Int):
        NavDirections = ActionInsightCategoryFragmentToInsightStoryFragment(categoryId, storyId)
  }

  private data class ActionInsightCategoryFragmentToInsightStoryFragment(
    val categoryId: Int,
    val storyId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_insightCategoryFragment_to_insightStoryFragment

    /**
     * Each read builds a new Bundle, so changing one returned bundle does not affect later reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("categoryId", this.categoryId)
      result.putInt("storyId", this.storyId)
      return result
    }
  }
}
