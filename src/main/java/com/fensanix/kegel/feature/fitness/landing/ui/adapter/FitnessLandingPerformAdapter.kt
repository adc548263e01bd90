/*
 * Builds the delegate for PerformGroinFitness items by inflating ItemFitnessLandingPerformBinding
 * and calling bind() with no block, so no item data or video is set up here.
 */
package com.fensanix.kegel.feature.fitness.landing.ui.adapter

import com.fensanix.kegel.databinding.ItemFitnessLandingPerformBinding
import com.fensanix.kegel.feature.fitness.landing.presentation.model.FitnessLandingUIItem
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind

/**
 * Unlike the video delegates, this one takes no VideoItemBinder and has no attach or detach steps.
 */
fun getFitnessLandingPerformAdapter(): BindItemBindingDelegate<FitnessLandingUIItem.PerformGroinFitness, ItemFitnessLandingPerformBinding> =
    LayoutItemDelegateBinding(
        FitnessLandingUIItem.PerformGroinFitness::class.java,
        ItemFitnessLandingPerformBinding::inflate
    ).bind()
