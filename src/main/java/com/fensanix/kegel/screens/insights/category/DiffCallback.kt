/*
 * Lets DiffUtil match StoryUI rows across list versions: identity by storyId and content by
 * equals, so a story that keeps its id but changes is rebound in place instead of being removed
 * and re-inserted.
 */
package com.fensanix.kegel.screens.insights.category

import androidx.recyclerview.widget.DiffUtil
import com.fensanix.kegel.model.StoryUI

/**
 * Stories are the same item when their ids match; a changed preview, label or viewed state
 * rebinds the row.
 */
class DiffCallback : DiffUtil.ItemCallback<StoryUI>() {
    override fun areItemsTheSame(oldItem: StoryUI, newItem: StoryUI): Boolean =
        oldItem.storyId == newItem.storyId

    override fun areContentsTheSame(oldItem: StoryUI, newItem: StoryUI): Boolean =
        oldItem == newItem
}
