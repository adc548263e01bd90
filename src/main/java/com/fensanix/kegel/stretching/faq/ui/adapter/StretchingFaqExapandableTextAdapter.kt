/*
 * Builds a list delegate for expandable FAQ rows in two stages. The create block attaches one
 * click listener per holder, which reports only the row's current adapter position as an
 * ExpandableText interaction. The bind block runs for each item and draws title, description
 * visibility and arrow rotation purely from item.isExpanded. A click therefore changes nothing on
 * screen by itself; the row only changes when the caller rebinds it with updated items.
 */
package com.fensanix.kegel.stretching.faq.ui.adapter

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.kegel.databinding.ItemStretchingFaqExpandableTextBinding
import com.fensanix.kegel.extensions.getString
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.stretching.faq.presentation.model.ExpandableTextItem
import com.fensanix.kegel.stretching.faq.presentation.model.StretchingFaqInteraction

/**
 * Expanded rows turn the arrow to 90 degrees, and collapsed rows leave it at 0.
 */
private fun getRotationAngle(expanded: Boolean): Float {
    return if (expanded) {
        90f
    } else {
        0f
    }
}

fun getStretchingFAQExpandableAdapter(
    onItemClick: (StretchingFaqInteraction) -> Unit,
    onExpandedItemVisible: (View) -> Unit,
): BindItemBindingDelegate<ExpandableTextItem, ItemStretchingFaqExpandableTextBinding> = bind<ExpandableTextItem, ItemStretchingFaqExpandableTextBinding>(
    create(LayoutItemDelegateBinding(ExpandableTextItem::class.java, ItemStretchingFaqExpandableTextBinding::inflate)) {
        binding.root.setOnClickListener {
            // Clicks are ignored while holdItem is null.
            holdItem ?: return@setOnClickListener
            // absoluteAdapterPosition is RecyclerView.NO_POSITION while the holder's position is
            // unknown, such as during removal, so such clicks are dropped.
            val position = absoluteAdapterPosition
            if (position == RecyclerView.NO_POSITION) {
                return@setOnClickListener
            }

            onItemClick(StretchingFaqInteraction.ExpandableText(position))
        }
    },
) { item ->
    val descriptionView = binding.stretchingFaqTextDescription
    val titleView = binding.stretchingFaqTextTitle
    val arrowView = binding.stretchingFaqTextArrow

    titleView.text = binding.getString(item.title)

    // isVisible = false sets View.GONE, so a collapsed description takes no space.
    descriptionView.isVisible = item.isExpanded
    descriptionView.text = binding.getString(item.contentText)
    arrowView.rotation = getRotationAngle(item.isExpanded)
    if (item.isExpanded) {
        // This runs on every bind of an expanded row, so the callback may get the same view more
        // than once.
        onExpandedItemVisible.invoke(descriptionView)
    }
}
