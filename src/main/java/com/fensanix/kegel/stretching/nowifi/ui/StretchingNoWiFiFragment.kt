/*
 * This is the stretching version of the no-connection screen. It gets its view model from Koin and
 * shows the toolbar back button. Before closing, it tells the screen that opened it through a
 * fragment result.
 */
package com.fensanix.kegel.stretching.nowifi.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.fensanix.kegel.databinding.FragmentNoWifiBinding
import com.fensanix.kegel.nowifi.ui.BaseNoWiFiFragment
import com.fensanix.kegel.stretching.nowifi.presentation.StretchingNoWiFiViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class StretchingNoWiFiFragment : BaseNoWiFiFragment() {
    override val viewModel: StretchingNoWiFiViewModel by viewModel()

    override fun setupView() {
        super.setupView()
        (binding as FragmentNoWifiBinding).noWifiToolbar.setBackButtonVisibility(true)
    }

    override fun doBeforeClose() {
        // The bundle is empty, so listeners on this key only learn that the screen closed.
        setFragmentResult(KEY_STRETCHING_NO_WIFI, bundleOf())
    }

    companion object {
        const val KEY_STRETCHING_NO_WIFI = "KEY_STRETCHING_NO_WIFI"
    }
}
