/*
 * Runs when the time progress view finishes: it swaps the countdown for the billing container and
 * continue button, shows the close icon only if the navigation argument allows it, then asks the
 * view model to process the billing type.
 */
package com.fensanix.kegel.screens.main.hybridbilling

import androidx.core.view.isVisible

import com.fensanix.kegel.databinding.FragmentHybridDarkBillingBinding
import com.fensanix.kegel.views.TimeProgressTextView

class HybridDarkBillingTimeFinishedCallback(
    private val binding: FragmentHybridDarkBillingBinding,
    private val fragment: HybridDarkBillingFragment
) :
    TimeProgressTextView.TimeProgressTextViewCallBack {

    override fun onFinished() {
        binding.hybridTimeProgressTextView?.isVisible = false
        binding.hybridDarkBillingContainer?.isVisible = true
        binding.hybridDarkBillingCloseIV?.isVisible = fragment.args.closeIconVisibility
        binding.continueButton?.isVisible = true
        fragment.viewModel?.processBillingType()
    }
    
}
