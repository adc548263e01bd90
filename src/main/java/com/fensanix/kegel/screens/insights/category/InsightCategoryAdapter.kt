/*
 * Shows stories as RecyclerView rows, diffing list updates through DiffCallback. Each holder binds
 * a story's preview, description, paid icon, label and viewed marker, and reports a tap as an
 * OpenStory interaction built from the item at the holder's position.
 */
package com.fensanix.kegel.screens.insights.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.kegel.databinding.ItemInsightCategoryBinding
import com.fensanix.kegel.extensions.doOnSafeAdapterPosition
import com.fensanix.kegel.extensions.loadUrl
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setWithLabel
import com.fensanix.kegel.model.StoryUI
import com.fensanix.kegel.screens.insights.InsightClickInteraction

class InsightCategoryAdapter(private val onClickAction: (InsightClickInteraction) -> Unit) :
    ListAdapter<StoryUI, InsightCategoryAdapter.InsightCategoryHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsightCategoryHolder {
        val binding = ItemInsightCategoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return InsightCategoryHolder(binding)
    }

    override fun onBindViewHolder(holder: InsightCategoryHolder, position: Int) {
        val ui = getItem(position)
        holder.bind(ui)
    }

    inner class InsightCategoryHolder(
        val binding: ItemInsightCategoryBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder, and the item is read at tap time via
            // doOnSafeAdapterPosition, so a recycled holder opens the story it currently shows.
            itemView.onClick {
                doOnSafeAdapterPosition { pos ->
                    val item = getItem(pos)
                    onClickAction.invoke(
                        InsightClickInteraction.OpenStory(
                            item.storyId,
                            item.isBlocked,
                            item.categoryId
                        )
                    )
                }
            }
        }

        fun bind(data: StoryUI) = with(binding) {
            // loadUrl also receives isViewed, so the preview can render differently once the story
            // has been viewed.
            insightCategoryItemIV.loadUrl(data.previewUrl, data.isViewed)
            insightCategoryItemTV.text = data.description
            insightCategoryItemPaidIV.isVisible = data.isBlocked
            insightCategoryItemLabelTV.setWithLabel(data.label)
            // Both visibility flags are set on every bind, so a recycled row keeps no state from a
            // previous story.
            insightCategoryViewedView.isVisible = data.isViewed
        }
    }
}
