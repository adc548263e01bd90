/*
 * Shows the meditations feature's no-connection screen with the nav bar visible, back navigation
 * turned off and no toolbar back button. setupView shows progress before asking the view model to
 * start. setupObservers writes each userId value into the user-id text view. Both methods call
 * super first so the base setup runs before these changes.
 */
package com.fensanix.kegel.feature.meditations.nowifi.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.databinding.FragmentNoWifiBinding
import com.fensanix.kegel.feature.meditations.nowifi.presentation.MeditationsNoWiFiViewModel
import com.fensanix.kegel.nowifi.ui.BaseNoWiFiFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class MeditationsNoWiFiFragment : BaseNoWiFiFragment() {
    override val navbarState: NavBarState = NavBarState.Visible

    override val viewModel: MeditationsNoWiFiViewModel by viewModel()

    override fun setupView() {
        super.setupView()
        isCanBackPress = false
        binding.noWifiToolbar.setBackButtonVisibility(isVisible = false)
        showProgress()
        viewModel.start()
    }

    override fun setupObservers() {
        super.setupObservers()
        with (viewModel) {
            // The view's lifecycle owner is used, not the fragment's, so collection ends when the
            // view is destroyed and binding is not touched afterwards.
            val lifecycleOwner = viewLifecycleOwner
            // Collect only while the view is at least STARTED
            lifecycleOwner.lifecycleScope.launch {
                userId
                    .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect { userId -> binding.userIdTextView.setUserId(userId) }
            }
        }
    }
}
