/*
 * Builds a list item delegate for the fitness card, attaching click listeners once at holder
 * creation.
 */
package com.fensanix.kegel.screens.main.trainig.adapters

import com.fensanix.kegel.databinding.ItemKegelFitnessBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.framework.delegate.CreateItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.screens.main.trainig.KegelInteractionEvent
import com.fensanix.kegel.screens.main.trainig.data.FitnessData

fun getFitnessAdapter(
    onClick: (event: KegelInteractionEvent) -> Unit
): CreateItemBindingDelegate<FitnessData, ItemKegelFitnessBinding> = create(
    LayoutItemDelegateBinding(
        FitnessData::class.java,
        ItemKegelFitnessBinding::inflate
    ),
) {
    // Image and title both emit the same FitnessEvent; unlike the sign-in item, no bound item is
    // checked before forwarding.
    binding.fitnessImage.onClick {
        onClick(KegelInteractionEvent.FitnessEvent)
    }
    binding.headerFitnessTitle.onClick {
        onClick(KegelInteractionEvent.FitnessEvent)
    }
}
