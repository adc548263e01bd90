/*
 * Shared base for the no-connection screen. A retry tap puts the button into its loading state and
 * asks the subclass's viewModel to retry. The viewModel's events then drive the screen: an error
 * ends the button's loading state, a close event runs a hook and navigates back, and a loading
 * flow swaps the message for a progress view. Subclasses supply the viewModel and may override
 * doBeforeClose.
 */
package com.fensanix.kegel.nowifi.ui

import android.view.View
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentNoWifiBinding
import com.fensanix.kegel.extensions.collectWhenStarted
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.nowifi.presentation.BaseNoWiFiViewModel

abstract class BaseNoWiFiFragment :
    BaseFragment<FragmentNoWifiBinding>(FragmentNoWifiBinding::class.java) {
    abstract val viewModel: BaseNoWiFiViewModel

    override fun setupView() {
        with(binding) {
            super.setupView()
            retryBtn.setText(getString(R.string.wifi_btn))
            retryBtn.onClick {
                // The button keeps showing loading until errorEvent or closeScreenEvent turns it
                // off.
                retryBtn.setLoading(true)
                viewModel.retry()
            }
            noWifiToolbar.backButton.onClick {
                goBack()
            }
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        viewModel.run {
            observe(errorEvent) {
                binding.retryBtn.setLoading(false)
            }
            observe(closeScreenEvent) {
                // The hook runs before the back press is enabled and before goBack, so subclasses
                // act while the screen is still shown.
                doBeforeClose()
                binding.retryBtn.setLoading(false)
                isCanBackPress = true
                goBack()
            }
            // When true, only the progress view is shown. When false, the icon, texts and button
            // come back.
            collectWhenStarted(showLoadingEvent) {
                when {
                    it -> showProgress()
                    else -> hideProgress()
                }
            }
        }
    }


    /**
     * showProgress and hideProgress set the same five views to opposite visibilities.
     */
    protected fun showProgress() {
        with(binding) {
            progressView.visibility = View.VISIBLE
            noInternetIV.visibility = View.GONE
            titleTV.visibility = View.GONE
            descriptionTV.visibility = View.GONE
            retryBtn.visibility = View.GONE
        }
    }

    protected fun hideProgress() {
        with(binding) {
            progressView.visibility = View.GONE
            noInternetIV.visibility = View.VISIBLE
            titleTV.visibility = View.VISIBLE
            descriptionTV.visibility = View.VISIBLE
            retryBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Empty by default and called only from the close event.
     */
    protected open fun doBeforeClose(){}
}
