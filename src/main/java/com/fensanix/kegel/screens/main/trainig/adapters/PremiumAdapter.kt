/*
 * Creates a delegate for the premium row that only inflates the layout and turns a tap anywhere on
 * it into a PremiumEvent. It has no bind step, and the event carries no item data.
 */
package com.fensanix.kegel.screens.main.trainig.adapters

import com.fensanix.kegel.databinding.ItemKegelPremiumBinding
import com.fensanix.kegel.framework.delegate.CreateItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.screens.main.trainig.KegelInteractionEvent
import com.fensanix.kegel.screens.main.trainig.data.PremiumData

fun getPremiumAdapter(
    onClick: (KegelInteractionEvent) -> Unit
): CreateItemBindingDelegate<PremiumData, ItemKegelPremiumBinding> =
    LayoutItemDelegateBinding(
        PremiumData::class.java,
        ItemKegelPremiumBinding::inflate
    ).create {
        // Only react once an item has been bound to this holder
        itemView.setOnClickListener {
            // holdItem is only null-checked here; its value is not passed on.
            holdItem?.let {
                onClick(KegelInteractionEvent.PremiumEvent)
            }
        }
    }
