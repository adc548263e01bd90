/*
 * Screen with one button whose taps ask the Koin-provided view model to clear how-it-works
 * progress; the listener is attached from setupView.
 */
package com.fensanix.kegel.feature.meditations.cheat

import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentMeditationsCheatBinding
import com.fensanix.kegel.extensions.onClick
import org.koin.androidx.viewmodel.ext.android.viewModel

class MeditationsCheatFragment :
    BaseFragment<FragmentMeditationsCheatBinding>(FragmentMeditationsCheatBinding::class.java) {

    private val viewModel by viewModel<MeditationsCheatViewModel>()

    override fun setupView() {
        super.setupView()
        bindButtons()
    }

    private fun bindButtons() {
        // Each tap launches a separate background job, so repeated taps repeat the repository
        // call.
        binding.clearHowItWorksProgress.onClick {
            viewModel.clearHowItWorksProgress()
        }
    }
}
