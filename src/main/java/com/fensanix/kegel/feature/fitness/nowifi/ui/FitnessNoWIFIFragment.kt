/*
 * Fitness variant of the no-connection fragment that uses the fitness view model, shows the
 * toolbar back button, and signals the caller through an empty fragment result before closing.
 */
package com.fensanix.kegel.feature.fitness.nowifi.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.fensanix.kegel.databinding.FragmentNoWifiBinding
import com.fensanix.kegel.feature.fitness.nowifi.presentation.FitnessNoWIFIViewModel
import com.fensanix.kegel.nowifi.ui.BaseNoWiFiFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class FitnessNoWIFIFragment : BaseNoWiFiFragment() {

    override val viewModel: FitnessNoWIFIViewModel by viewModel()

    override fun setupView() {
        // Base setup runs first, and the cast assumes the base binding is a FragmentNoWifiBinding.
        super.setupView()
        (binding as FragmentNoWifiBinding).noWifiToolbar.setBackButtonVisibility(true)
    }

    override fun doBeforeClose() {
        setFragmentResult(KEY_FITNESS_NO_WIFI, bundleOf())
    }

    companion object {
        const val KEY_FITNESS_NO_WIFI = "KEY_FITNESS_NO_WIFI"
    }
}
