/*
 * Shows a no-connection screen whose behaviour is set by the NoWifiAction passed in navigation
 * arguments, which also parameterizes the view model. A retry tap shows a spinner on the button
 * and calls the view model; error and close events clear that spinner, and close also navigates
 * back. Loading events swap the progress view with the error content. For MainCourseTab, loading
 * starts at once, back is blocked, and the navbar stays visible.
 */
package com.fensanix.kegel.screens.no_wifi

import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.databinding.FragmentNoWifiBinding
import com.fensanix.kegel.extensions.collectWhenStarted
import com.fensanix.kegel.extensions.onClick
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Suppress("TooManyFunctions")
class NoWifiFragment : BaseFragment<FragmentNoWifiBinding>(FragmentNoWifiBinding::class.java) {

    private val noWifiFragmentArgs by navArgs<NoWifiFragmentArgs>()

    /**
     * Lazy, so the nav args are read on first access and passed to Koin as the view model's
     * parameter.
     */
    internal val viewModel: NoWifiViewModel by viewModel {
        parametersOf(noWifiFragmentArgs.screenType)
    }


    /**
     * Exact mirror of showProgress; keep both in step if views are added.
     */
    private fun hideProgress() {
        with(binding) {
            progressView.isVisible = false
            noInternetIV.isVisible = true
            titleTV.isVisible = true
            descriptionTV.isVisible = true
            retryBtn.isVisible = true
        }
    }

    private fun showProgress() {
        with(binding) {
            progressView.isVisible = true
            noInternetIV.isVisible = false
            titleTV.isVisible = false
            descriptionTV.isVisible = false
            retryBtn.isVisible = false
        }
    }

    /**
     * Derived from the args on every read, and writes are ignored, so the screen type alone
     * decides: a lesson hides the navbar.
     */
    override var navbarState: NavBarState
        get() = if (noWifiFragmentArgs.screenType is NoWifiAction.CourseDetailsLesson) {
            NavBarState.Invisible
        } else {
            NavBarState.Visible
        }
        set(value) = Unit

    override fun setupObservers() {
        super.setupObservers()
        // An error only resets the button spinner; the screen stays open.
        observe(viewModel.errorEvent) {
            binding.retryBtn.setLoading(false)
        }
        observe(viewModel.closeScreenEvent) {
            binding.retryBtn.setLoading(false)
            // Back press is allowed from here on, including MainCourseTab, where setupView left it
            // false.
            isCanBackPress = true
            goBack()
        }
        // Collected only while started; true hides the error content behind the progress view.
        collectWhenStarted(viewModel.showLoadingEvent) { showLoading ->
            if (showLoading) {
                showProgress()
            } else {
                hideProgress()
            }
        }
        observe(viewModel.userId) { binding.userIdTextView.setUserId(it) }
    }

    override fun setupView() {
        super.setupView()
        isCanBackPress = noWifiFragmentArgs.screenType is NoWifiAction.CourseDetailsLesson
        with(binding) {
            retryBtn.text = getString(R.string.wifi_btn)
            retryBtn.onClick {
                // The spinner set here is cleared by errorEvent or closeScreenEvent.
                retryBtn.setLoading(true)
                viewModel.retry()
            }
            noWifiToolbar.setBackButtonVisibility(noWifiFragmentArgs.screenType is NoWifiAction.CourseDetailsLesson)
            // The main tab starts loading without a tap and shows progress until showLoadingEvent
            // emits false.
            if (noWifiFragmentArgs.screenType is NoWifiAction.MainCourseTab) {
                viewModel.startSexologyFlow()
                showProgress()
            }
            noWifiToolbar.backButton.onClick {
                goBack()
            }
        }
    }
}
