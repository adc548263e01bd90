/*
 * Builds the list-item delegate for the MainStretchingUI.HowItWorks row and forwards taps on its
 * close and learn-more buttons to the caller as MainStretchingInteraction values. Both listeners
 * are attached once in the create block. The trailing bind block is empty, so no field of the item
 * is written into the views.
 */
package com.fensanix.kegel.stretching.main.ui.adapter

import com.fensanix.kegel.databinding.ItemStretchingMainHowItWorksBinding
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.stretching.main.presentation.model.MainStretchingInteraction
import com.fensanix.kegel.stretching.main.presentation.model.MainStretchingUI

fun getMainStretchingHowItWorksAdapter(onItemClick: (interaction: MainStretchingInteraction) -> Unit): BindItemBindingDelegate<MainStretchingUI.HowItWorks, ItemStretchingMainHowItWorksBinding> =
    bind<MainStretchingUI.HowItWorks, ItemStretchingMainHowItWorksBinding>(
        create(LayoutItemDelegateBinding(
            type = MainStretchingUI.HowItWorks::class.java,
            inflate = ItemStretchingMainHowItWorksBinding::inflate
        )) {
            binding.closeButton.setOnClickListener {
                // A tap is reported only while holdItem is non-null, so taps on a view with no
                // held item are dropped.
                holdItem?.let {
                    onItemClick.invoke(MainStretchingInteraction.HowItWorksClose)
                }
            }
            binding.learnMoreButton.setOnClickListener {
                holdItem?.let {
                    onItemClick.invoke(MainStretchingInteraction.HowItWorksLearnMore)
                }
            }
        }
    ) {
    }
