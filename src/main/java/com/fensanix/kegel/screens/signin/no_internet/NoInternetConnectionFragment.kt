/*
 * Shows a blocking no-internet screen whose retry button calls the view model, which is built from
 * the navigation args. View model events drive the screen. A success event can pass a retry result
 * back through the fragment result API, and then the screen closes. Error or network-available
 * events stop the button spinner. The onboarding-billing event re-enables back press and
 * dispatches it.
 */
package com.fensanix.kegel.screens.signin.no_internet

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentNoIntenetConnectionBinding
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.onClick
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NoInternetConnectionFragment :
    BaseFragment<FragmentNoIntenetConnectionBinding>(FragmentNoIntenetConnectionBinding::class.java) {
    interface NoInternetConnectionResultCallBack {
        fun onRetryResult(result: RetryActionResult)
    }

    companion object {
        const val REQUEST_KEY = "NoInternetConnectionFragment_key"
        const val RETRY_TYPE_ARG = "retry_type_arg"
    }


    private var resultCallBack: NoInternetConnectionResultCallBack? = null

    private val args: NoInternetConnectionFragmentArgs by navArgs()
    /**
     * The view model gets the retry action and the post-sign-in action from the navigation
     * arguments, in that order.
     */
    private val viewModel: NoInternetConnectionVM by viewModel {
        parametersOf(
            args.action,
            args.argumentSuccessAction
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press is disabled for this screen; only the onboarding-billing event below turns it
        // back on, just before dispatching one.
        isCanBackPress = false
    }

    fun setResultCallBack(callBack: NoInternetConnectionResultCallBack) {
        resultCallBack = callBack
    }

    override fun setupObservers() {
        super.setupObservers()
        with(viewModel) {
            observe(successEvent) {
                // Only a RetryActionResult is sent to the caller under REQUEST_KEY; any other
                // success value just closes the screen.
                if (it is RetryActionResult) {
                    setFragmentResult(REQUEST_KEY, bundleOf(RETRY_TYPE_ARG to it))
                }
                findNavController().navigateUp()
            }

            observe(errorEvent) {
                binding.retryBtn.setLoading(false)
            }
            observe(networkAvailableEvent) { binding.retryBtn.setLoading(false) }
            observe(openOnboardBillingScreenEvent) {
                isCanBackPress = true
                dispatchBackPressed()
            }
            observe(userId) { binding.userIdTextView.setUserId(it) }
        }
    }

    override fun setupView() {
        super.setupView()
        with(binding) {
            retryBtn.setText(getString(R.string.wifi_btn))
            retryBtn.onClick {
                // The spinner shown here is cleared by the error or network-available events; on
                // success the screen closes instead.
                binding.retryBtn.setLoading(true)
                viewModel.retry()
            }
        }
    }
}
