/*
 * Builds two RecyclerView item delegates for an FAQ list: image entries and expandable text
 * entries. Each pairs a create block, which sets the row's click listener, with a bind block that
 * fills the views from the item. Clicks become KegelFaqInteraction values passed to the caller's
 * onItemClick callback. The listeners read holdItem when the click happens, so they act on
 * whichever item is bound at that moment.
 */
package com.fensanix.kegel.feature.main.faq.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.kegel.databinding.ItemKegelFaqExpandableBinding
import com.fensanix.kegel.databinding.ItemKegelFaqImageBinding
import com.fensanix.kegel.extensions.getString
import com.fensanix.kegel.extensions.loadDrawable
import com.fensanix.kegel.feature.main.faq.presentation.model.KegelFaqInteraction
import com.fensanix.kegel.feature.main.faq.presentation.model.MainFaqUI
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create

/**
 * A click emits an Image interaction carrying the bound item's faqNavigation.
 */
fun getMainFAQImageAdapter(
    onItemClick: (KegelFaqInteraction) -> Unit
): BindItemBindingDelegate<MainFaqUI.FaqImageItem, ItemKegelFaqImageBinding> {
    return bind<MainFaqUI.FaqImageItem, ItemKegelFaqImageBinding>(
        create<MainFaqUI.FaqImageItem, ItemKegelFaqImageBinding>(
            layoutItemDelegate = LayoutItemDelegateBinding(
                type = MainFaqUI.FaqImageItem::class.java,
                inflate = ItemKegelFaqImageBinding::inflate
            ),
            block = {
                // Clicks are forwarded only while an item is bound and the holder is still in the adapter
                binding.root.setOnClickListener {
                    // The create block runs without a concrete item, so the item is looked up here
                    // at click time.
                    holdItem?.let { item ->
                        if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                            onItemClick(KegelFaqInteraction.Image(item.faqNavigation))
                        }
                    }
                }
            }
        ),
        block = { item ->
            with(binding) {
                kegelFaqImage.loadDrawable(item.image)
                kegelFaqImageTitle.text = getString(item.title)
                kegelFaqImageDescription.text = getString(item.contentText)
            }
        }
    )
}

/**
 * A click reports the row's adapter position rather than the item. The caller must map that index
 * back to the list it submitted.
 */
fun getMainFAQExpandableAdapter(
    onItemClick: (KegelFaqInteraction) -> Unit
): BindItemBindingDelegate<MainFaqUI.ExpandableTextItem, ItemKegelFaqExpandableBinding> {
    return bind<MainFaqUI.ExpandableTextItem, ItemKegelFaqExpandableBinding>(
        create<MainFaqUI.ExpandableTextItem, ItemKegelFaqExpandableBinding>(
            layoutItemDelegate = LayoutItemDelegateBinding(
                type = MainFaqUI.ExpandableTextItem::class.java,
                inflate = ItemKegelFaqExpandableBinding::inflate
            ),
            block = {
                // Clicks are forwarded only while an item is bound and the holder is still in the adapter
                binding.root.setOnClickListener {
                    holdItem?.let {
                        val position = absoluteAdapterPosition
                        if (position != RecyclerView.NO_POSITION) {
                            // absoluteAdapterPosition is the row's position in the RecyclerView's
                            // top-level adapter.
                            onItemClick(KegelFaqInteraction.ExpandableText(position))
                        }
                    }
                }
            }
        ),
        block = { item ->
            with(binding) {
                kegelFaqTextTitle.text = getString(item.title)
                // GONE rather than INVISIBLE, so a collapsed row takes no space for its
                // description.
                kegelFaqTextDescription.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
                kegelFaqTextDescription.text = getString(item.contentText)
                // The arrow turns with isExpanded. For example, an expanded item gets 90 degrees
                // and a collapsed one gets 0.
                kegelFaqTextArrow.rotation = getRotationAngle(item.isExpanded)
            }
        }
    )

}

/**
 * Only two angles are produced, so the arrow has no intermediate state.
 */
private fun getRotationAngle(isExpanded: Boolean): Float {
    return if (isExpanded) 90F else 0F
}
