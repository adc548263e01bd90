/*
 * Defines the list delegate for GoodFlow entries. It matches items by class and inflates their
 * layout through view binding; with no bind, attach or detach block, nothing item-specific is
 * written to the views.
 */
package com.fensanix.kegel.feature.fitness.landing.ui.adapter

import com.fensanix.kegel.databinding.ItemFitnessLandingGoodFlowBinding
import com.fensanix.kegel.feature.fitness.landing.presentation.model.FitnessLandingUIItem
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind

fun getFitnessLandingGoodFlowAdapter(): BindItemBindingDelegate<FitnessLandingUIItem.GoodFlow, ItemFitnessLandingGoodFlowBinding> = bind(
    LayoutItemDelegateBinding(
        FitnessLandingUIItem.GoodFlow::class.java,
        ItemFitnessLandingGoodFlowBinding::inflate
    )
)
