/*
 * Creates the list delegate that draws FAQ entries as expandable rows. create attaches one click
 * listener to each row when its holder is built, and the listener reports the row's adapter
 * position. bind then redraws the title, description and arrow from item.isExpanded. The expanded
 * state therefore lives in the items, and a click only shows a change once the adapter rebinds
 * that row with an updated item.
 */
package com.fensanix.kegel.feature.meditations.faq.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.kegel.databinding.ItemMeditationFaqExpandableTextBinding
import com.fensanix.kegel.extensions.getString
import com.fensanix.kegel.feature.meditations.faq.presentation.model.ExpandableTextItem
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create

fun getMeditationFAQExpandableAdapter(
    onItemClick: (Int) -> Unit,
    onExpandedItemVisible: (View) -> Unit
): BindItemBindingDelegate<ExpandableTextItem, ItemMeditationFaqExpandableTextBinding> =
    LayoutItemDelegateBinding(
        ExpandableTextItem::class.java,
        ItemMeditationFaqExpandableTextBinding::inflate
    ).create {
        binding.root.setOnClickListener {
            holdItem?.let {
                // Ignore clicks while the holder is not bound to an adapter position
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(position)
                }
            }
        }
    }.bind { item ->
        with(binding) {
            meditationFaqTextTitle.text = getString(item.title)
            // GONE rather than INVISIBLE, so a collapsed row takes no space for its description.
            meditationFaqTextDescription.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
            meditationFaqTextDescription.text = getString(item.contentText)
            meditationFaqTextArrow.rotation = getRotationAngle(item.isExpanded)
            // This runs on every bind of an expanded item, including rebinds after scrolling, not
            // only on the first expansion.
            if (item.isExpanded) {
                onExpandedItemVisible(meditationFaqTextDescription)
            }
        }
    }

/**
 * Each bind sets the rotation explicitly, so a recycled view never keeps the previous row's arrow
 * angle.
 */
private fun getRotationAngle(isExpanded: Boolean) = if (isExpanded) 90f else 0f
