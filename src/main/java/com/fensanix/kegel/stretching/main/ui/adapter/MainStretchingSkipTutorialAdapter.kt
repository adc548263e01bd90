/*
 * Supplies a list delegate for the auto-skip-tutorial row: the create block attaches the switch
 * click listener once per inflated view, and the bind block sets the switch's checked state from
 * each item's isEnabled.
 */
package com.fensanix.kegel.stretching.main.ui.adapter

import com.fensanix.kegel.databinding.ItemStretchingMainSkipTutorialBinding
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.stretching.main.presentation.model.MainStretchingInteraction
import com.fensanix.kegel.stretching.main.presentation.model.MainStretchingUI

fun getMainStretchingSkipTutorialAdapter(
    onItemClick: (MainStretchingInteraction) -> Unit,
): BindItemBindingDelegate<MainStretchingUI.AutoSkipTutorial, ItemStretchingMainSkipTutorialBinding> =
    LayoutItemDelegateBinding(
        MainStretchingUI.AutoSkipTutorial::class.java,
        ItemStretchingMainSkipTutorialBinding::inflate,
    ).create {
        binding.autoSkipSwitch.setOnClickListener {
            // Clicks are dropped while no item is held, and the callback gets only the
            // interaction, not the switch's new checked state.
            holdItem?.let { onItemClick(MainStretchingInteraction.AutoSkipTutorial) }
        }
    }.bind { data ->
        binding.autoSkipSwitch.isChecked = data.isEnabled
    }
