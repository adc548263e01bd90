/*
 * Builds a list item delegate that binds stretching data to its item layout and reports taps to
 * the screen through the supplied callback.
 */
package com.fensanix.kegel.screens.main.trainig.adapters

import com.fensanix.kegel.databinding.ItemKegelStretchingBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.framework.delegate.CreateItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.screens.main.trainig.KegelInteractionEvent
import com.fensanix.kegel.screens.main.trainig.data.StretchingData

fun getStretchingAdapter(
    onClick: (KegelInteractionEvent) -> Unit
): CreateItemBindingDelegate<StretchingData, ItemKegelStretchingBinding> = create(
    layoutItemDelegate = LayoutItemDelegateBinding(
        StretchingData::class.java,
        ItemKegelStretchingBinding::inflate
    )
) {
    // Tapping either the image or the header title sends the same StretchingEvent, so both act as
    // one entry point and no item data is passed along.
    binding.stretchingImage.onClick {
        onClick(KegelInteractionEvent.StretchingEvent)
    }

    binding.headerTitle.onClick {
        onClick(KegelInteractionEvent.StretchingEvent)
    }
}
