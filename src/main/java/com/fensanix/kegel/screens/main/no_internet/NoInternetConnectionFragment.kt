/*
 * Shows a retry screen whose view model is built from the screen's two navigation arguments. A tap
 * on the retry button puts the button into its loading state and calls retry.
 * networkAvailableEvent clears the loading state. openOnboardBillingScreenEvent is the only place
 * that sets isCanBackPress to true, which it does just before dispatching back; onCreate sets it
 * to false.
 */
package com.fensanix.kegel.screens.main.no_internet

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentNoIntenetConnectionBinding
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.onClick
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NoInternetConnectionFragment : BaseFragment<FragmentNoIntenetConnectionBinding>(
        FragmentNoIntenetConnectionBinding::class.java
) {

    private val args: NoInternetConnectionFragmentArgs by navArgs()
    /**
     * parametersOf passes action first and argumentSuccessAction second, so this order must match
     * the view model's constructor. args is read lazily, so the view model can only be created
     * once the fragment has its arguments.
     */
    private val viewModel: NoInternetConnectionVM by viewModel { parametersOf(args.action, args.argumentSuccessAction) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCanBackPress = false
    }

    override fun setupView() {
        super.setupView()
        binding.retryBtn.setText(getString(R.string.wifi_btn))
        binding.retryBtn.onClick {
            binding.retryBtn.setLoading(true)
            viewModel.retry()
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        observe(viewModel.networkAvailableEvent) {
            binding.retryBtn.setLoading(false)
        }
        observe(viewModel.openOnboardBillingScreenEvent) {
            isCanBackPress = true
            dispatchBackPressed()
        }
        observe(viewModel.userId) {
            binding.userIdTextView.setUserId(it)
        }
    }
}
