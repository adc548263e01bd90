/*
 * Builds the RecyclerView item delegates for the insights screen: category rows that each hold a
 * horizontal list of stories, and the story cards inside those lists. Every category delegate
 * installs a nested DelegatesAdapter in its setup block and feeds it the category's stories in its
 * bind block. Taps go out through one callback as InsightClickInteraction values: SeeAll carrying
 * the category id, or OpenStory carrying story id, blocked flag and category id. Top categories
 * use the top card layout and a tinted label bar, while usual categories use the plain card layout
 * on a transparent background.
 */
package com.fensanix.kegel.screens.insights

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ItemInsightBinding
import com.fensanix.kegel.databinding.ItemInsightTopBinding
import com.fensanix.kegel.databinding.ItemInsightVerticalListBinding
import com.fensanix.kegel.databinding.ItemVerticalListBinding
import com.fensanix.kegel.extensions.loadUrl
import com.fensanix.kegel.extensions.setWithLabel
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.model.StoryUI

/**
 * Row for a CategoryUI.Top: the setup block wires the nested adapter and the see-all listeners,
 * then the trailing block fills them from the bound model.
 */
fun getTopInsightVerticalDelegate(
    onItemClick: (InsightClickInteraction) -> Unit
): BindItemBindingDelegate<CategoryUI.Top, ItemInsightVerticalListBinding> = bind(
    create(LayoutItemDelegateBinding(CategoryUI.Top::class.java, ItemInsightVerticalListBinding::inflate)) {
        binding.horizontalRV.adapter = DelegatesAdapter(getTopInsightItemDelegate(onItemClick))
        binding.labelLayout.insightSeeAllTV.setOnClickListener {
            // The listener reads holdItem when tapped, not when set, so it reports the category
            // bound at that moment; a tap before any item is bound is ignored.
            holdItem?.let { onItemClick(InsightClickInteraction.SeeAll(it.categoryId)) }
        }
        binding.labelLayout.insightSeeAllArrow.setOnClickListener {
            holdItem?.let { onItemClick(InsightClickInteraction.SeeAll(it.categoryId)) }
        }
    }
) { uiModel ->
    binding.labelLayout.labelRoot.setBackgroundColor(
        binding.root.resources.getColor(R.color.black_45, null)
    )
    binding.labelLayout.labelTV.text = uiModel.categoryName
    // The cast holds only because the setup block put a DelegatesAdapter of story cards on this
    // list; assigning any other adapter there would make this line throw.
    @Suppress("UNCHECKED_CAST")
    (binding.horizontalRV.adapter as DelegatesAdapter<StoryUI>).submitList(uiModel.stories)
}

/**
 * Builds the same row as getTopInsightVerticalDelegate, with the same layout, listeners and
 * binding.
 */
fun getTopInsightVerticalBindingDelegate(
    onItemClick: (InsightClickInteraction) -> Unit
): BindItemBindingDelegate<CategoryUI.Top, ItemInsightVerticalListBinding> = bind(
    create(LayoutItemDelegateBinding(CategoryUI.Top::class.java, ItemInsightVerticalListBinding::inflate)) {
        binding.horizontalRV.adapter = DelegatesAdapter(getTopInsightItemDelegate(onItemClick))
        binding.labelLayout.insightSeeAllTV.setOnClickListener {
            holdItem?.let { onItemClick(InsightClickInteraction.SeeAll(it.categoryId)) }
        }
        binding.labelLayout.insightSeeAllArrow.setOnClickListener {
            holdItem?.let { onItemClick(InsightClickInteraction.SeeAll(it.categoryId)) }
        }
    }
) { uiModel ->
    binding.labelLayout.labelRoot.setBackgroundColor(
        binding.root.resources.getColor(R.color.black_45, null)
    )
    binding.labelLayout.labelTV.text = uiModel.categoryName
    @Suppress("UNCHECKED_CAST")
    (binding.horizontalRV.adapter as DelegatesAdapter<StoryUI>).submitList(uiModel.stories)
}

/**
 * Row for a CategoryUI.Usual, using the plain story card layout instead of the top one.
 */
fun getInsightVerticalDelegate(
    onItemClick: (InsightClickInteraction) -> Unit
): BindItemBindingDelegate<CategoryUI.Usual, ItemVerticalListBinding> = bind(
    create(LayoutItemDelegateBinding(CategoryUI.Usual::class.java, ItemVerticalListBinding::inflate)) {
        // The inner card takes only OpenStory callbacks, so this row's callback receives OpenStory
        // from its cards and SeeAll only from the label.
        binding.horizontalRV.adapter = DelegatesAdapter(getInsightItemDelegate(onItemClick))
        binding.labelLayout.insightSeeAllTV.setOnClickListener {
            holdItem?.let { onItemClick(InsightClickInteraction.SeeAll(it.categoryId)) }
        }
        binding.labelLayout.insightSeeAllArrow.setOnClickListener {
            holdItem?.let { onItemClick(InsightClickInteraction.SeeAll(it.categoryId)) }
        }
    }
) { uiModel ->
    binding.labelLayout.labelTV.text = uiModel.categoryName
    // Every bind hides the dark backing view and clears the list background, so a usual row shows
    // no tint.
    binding.blackBackView.visibility = View.GONE
    binding.horizontalRV.setBackgroundColor(Color.TRANSPARENT)
    @Suppress("UNCHECKED_CAST")
    (binding.horizontalRV.adapter as DelegatesAdapter<StoryUI>).submitList(uiModel.stories)
}

/**
 * Builds the same row as getInsightVerticalDelegate.
 */
fun getInsightVerticalBindingDelegate(
    onItemClick: (InsightClickInteraction) -> Unit
): BindItemBindingDelegate<CategoryUI.Usual, ItemVerticalListBinding> = bind(
    create(LayoutItemDelegateBinding(CategoryUI.Usual::class.java, ItemVerticalListBinding::inflate)) {
        binding.horizontalRV.adapter = DelegatesAdapter(getInsightItemDelegate(onItemClick))
        binding.labelLayout.insightSeeAllTV.setOnClickListener {
            holdItem?.let { onItemClick(InsightClickInteraction.SeeAll(it.categoryId)) }
        }
        binding.labelLayout.insightSeeAllArrow.setOnClickListener {
            holdItem?.let { onItemClick(InsightClickInteraction.SeeAll(it.categoryId)) }
        }
    }
) { uiModel ->
    binding.labelLayout.labelTV.text = uiModel.categoryName
    binding.blackBackView.visibility = View.GONE
    binding.horizontalRV.setBackgroundColor(Color.TRANSPARENT)
    @Suppress("UNCHECKED_CAST")
    (binding.horizontalRV.adapter as DelegatesAdapter<StoryUI>).submitList(uiModel.stories)
}

/**
 * Card for one story in a top row.
 */
fun getTopInsightItemDelegate(
    onItemClick: (InsightClickInteraction) -> Unit
): BindItemBindingDelegate<StoryUI, ItemInsightTopBinding> = bind(
    create(LayoutItemDelegateBinding(StoryUI::class.java, ItemInsightTopBinding::inflate)) {

        binding.root.setOnClickListener {
            // Blocked stories still send the click; the isBlocked flag travels with it and the
            // receiver decides what happens.
            holdItem?.let { onItemClick(InsightClickInteraction.OpenStory(it.storyId, it.isBlocked, it.categoryId)) }
        }

    }
) { uiModel ->
    binding.categoryDescriptionTV.text = uiModel.description
    binding.categoryImageIV.loadUrl(uiModel.previewUrl, uiModel.isViewed)
    // The lock icon is shown exactly when the story is blocked.
    binding.categoryLockIV.isVisible = uiModel.isBlocked
    binding.categoryLabelIV.setWithLabel(uiModel.label)
    // The label and the viewed marker are driven by the same flag, so exactly one is visible: an
    // unviewed story shows its label, and a viewed one shows the marker.
    binding.categoryLabelIV.isVisible = !uiModel.isViewed
    binding.categoryViewedView.isVisible = uiModel.isViewed
}

/**
 * Card for one story in a usual row. It has the same bindings as the top card but uses the views
 * of ItemInsightBinding.
 */
fun getInsightItemDelegate(
    onStoryClick: (InsightClickInteraction.OpenStory) -> Unit
): BindItemBindingDelegate<StoryUI, ItemInsightBinding> = bind(
    create(LayoutItemDelegateBinding(StoryUI::class.java, ItemInsightBinding::inflate)) {

        binding.root.setOnClickListener {
            holdItem?.let { item ->
                onStoryClick(InsightClickInteraction.OpenStory(item.storyId, item.isBlocked, item.categoryId))
            }
        }

    }
) { uiModel ->
    binding.storyDescriptionTV.text = uiModel.description
    binding.storyImageIV.loadUrl(uiModel.previewUrl, uiModel.isViewed)
    binding.storyLockIV.isVisible = uiModel.isBlocked
    binding.storyLabelIV.setWithLabel(uiModel.label)
    binding.storyLabelIV.isVisible = !uiModel.isViewed
    // As on the top card, viewedView and storyLabelIV never show together.
    binding.viewedView.isVisible = uiModel.isViewed
}
