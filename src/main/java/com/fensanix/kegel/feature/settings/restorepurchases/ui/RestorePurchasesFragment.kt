/*
 * Shows the restore-purchases screen and switches it among a main view, a no-Wi-Fi view and a
 * server-error view as the view model's state changes. setupView wires the back, retry and
 * contact-support buttons of both fallback views. setupObservers collects the view model's view
 * state and one-off events only while the view is at least STARTED. Each state first picks the
 * screen to show, then pushes the no-Wi-Fi and error sub-states into their views. Closing posts an
 * empty fragment result under RESULT_LISTENER_KEY before popping the back stack, so a listener
 * registered for that key is told the screen closed.
 */
package com.fensanix.kegel.feature.settings.restorepurchases.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.databinding.FragmentRestorePurchasesBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.sendContactSupportEmail
import com.fensanix.kegel.extensions.switchViewsAnimated
import com.fensanix.kegel.feature.settings.restorepurchases.dialog.ui.RestorePurchaseDialogCallback
import com.fensanix.kegel.feature.settings.restorepurchases.dialog.ui.RestorePurchasesDialog
import com.fensanix.kegel.feature.settings.restorepurchases.presentation.RestorePurchasesViewModel
import com.fensanix.kegel.feature.settings.restorepurchases.presentation.model.ErrorState
import com.fensanix.kegel.feature.settings.restorepurchases.presentation.model.Event
import com.fensanix.kegel.feature.settings.restorepurchases.presentation.model.ScreenState
import com.fensanix.kegel.feature.settings.restorepurchases.presentation.model.ViewState
import com.fensanix.kegel.framework.managers.analytics.constants.NoWiFi
import com.fensanix.kegel.nowifi.view.controller.initNoWiFiAnalytics
import com.fensanix.kegel.nowifi.view.model.NoWiFiViewState
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class RestorePurchasesFragment : BaseFragment<FragmentRestorePurchasesBinding>(
    FragmentRestorePurchasesBinding::class.java
), RestorePurchaseDialogCallback {

    private val viewModel: RestorePurchasesViewModel by viewModel()

    override fun setupView() {
        super.setupView()
        setupNoWiFi()
        setupError()
    }

    /**
     * Back closes the screen directly, without going through the view model. Retry asks the view
     * model to run the web subscription update again.
     */
    private fun setupNoWiFi() = with(binding.restorePurchasesNoWiFiView) {
        this@RestorePurchasesFragment.initNoWiFiAnalytics(this, NoWiFi.Source.RestorePurchases)
        backButton.isVisible = true
        backButton.onClick { close() }
        setOnRetryLister { viewModel.updateWebSubscription() }
    }

    /**
     * Try again triggers the same update as the no-Wi-Fi retry. Contact support goes through the
     * view model, which answers with an OpenEmail event handled in handleEvent.
     */
    private fun setupError() = with(binding.restorePurchasesError) {
        launchSyncErrorDescription.text = getString(R.string.server_error_body)
        launchSyncErrorBackButton.run {
            isVisible = true
            onClick { close() }
        }
        launchSyncErrorTryAgainButton.onClick { viewModel.updateWebSubscription() }
        launchSyncErrorContactSupportContainer.onClick { viewModel.contactSupport() }
    }

    override fun setupObservers() {
        super.setupObservers()
        // Each collect suspends its coroutine, so the two flows need separate coroutines to run
        // side by side. flowWithLifecycle stops collecting when the view drops below STARTED and
        // resumes on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleViewState(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.event
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleEvent(it) }
        }
    }

    /**
     * Main leaves whichever view is visible untouched. The sub-states are applied on every
     * emission, so a hidden fallback view is already up to date when it slides in.
     */
    internal fun handleViewState(state: ViewState) {
        when (state.screenState) {
            ScreenState.Main -> {}
            ScreenState.NoWiFi -> showNoWiFi()
            ScreenState.Error -> showError()
            ScreenState.Finish -> finishFlow()
        }
        handleNoWiFiState(state.noWiFiViewState)
        handleErrorState(state.errorState)
    }

    /**
     * The early return keeps a repeated NoWiFi emission from replaying the animation. If the main
     * view is hidden, the error view is taken as the one on screen; for example, Error then NoWiFi
     * slides the error view out to the left and the no-Wi-Fi view in from the right.
     */
    private fun showNoWiFi(): Unit = with(binding) {
        if (restorePurchasesNoWiFiView.isVisible) return
        val currentVisibleScreen = when {
            restorePurchasesMain.isVisible -> restorePurchasesMain
            else -> restorePurchasesError.root
        }
        switchViewsAnimated(
            currentVisibleScreen,
            restorePurchasesNoWiFiView,
            R.anim.fragment_exit_to_left,
            R.anim.fragment_enter_from_right,
        )
    }

    /**
     * This mirrors showNoWiFi: if the main view is hidden, the no-Wi-Fi view is taken as the
     * visible one to animate out.
     */
    private fun showError(): Unit = with(binding) {
        if (restorePurchasesError.root.isVisible) return
        val currentVisibleScreen = when {
            restorePurchasesMain.isVisible -> restorePurchasesMain
            else -> restorePurchasesNoWiFiView
        }
        switchViewsAnimated(
            currentVisibleScreen,
            restorePurchasesError.root,
            R.anim.fragment_exit_to_left,
            R.anim.fragment_enter_from_right,
        )
    }

    /**
     * Finish resets without animation: both fallback views and the progress bar are hidden and the
     * main view is shown.
     */
    private fun finishFlow() = with(binding) {
        restorePurchasesError.root.isVisible = false
        restorePurchasesNoWiFiView.isVisible = false
        restorePurchasesProgressBar.isVisible = false
        restorePurchasesMain.isVisible = true
    }

    private fun handleNoWiFiState(state: NoWiFiViewState) = with(binding) {
        restorePurchasesNoWiFiView.updateViewState(state)
    }

    /**
     * While loading, the try-again button group is hidden and a progress indicator takes its
     * place.
     */
    private fun handleErrorState(state: ErrorState) = with(binding.restorePurchasesError) {
        launchSyncErrorUserId.text = getString(R.string.user_id_arg, state.userId)
        launchSyncErrorTryButtonGroup.isVisible = !state.isLoading
        launchSyncErrorProgress.isVisible = state.isLoading
    }

    internal fun handleEvent(event: Event) = when (event) {
        Event.CloseScreen -> close()
        Event.ShowEverythingIsUpToDate -> showEverythingIsUpToDateDialog()
        is Event.OpenEmail -> openEmail(event.userId)
    }

    private fun showEverythingIsUpToDateDialog() {
        // The dialog tag must match the lookup in onViewStateRestored, so the callback can be
        // reattached after recreation.
        RestorePurchasesDialog.newInstance().also { dialog ->
            setDoneCallback(dialog)
            dialog.show(childFragmentManager, "RestorePurchasesDialog")
        }
    }

    private fun openEmail(userId: String) {
        requireContext().sendContactSupportEmail(
            emailAddress = getString(R.string.contact_email),
            subject = getString(R.string.connection_error),
            text = getString(R.string.user_id_restore_purchases_arg, userId),
        )
    }

    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        viewModel.onBackPressed()
    }

    /**
     * A dialog restored under the same tag gets this fragment set as its callback again. If no
     * dialog is found, the as? cast yields null and setDoneCallback does nothing.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            val dialog = childFragmentManager.findFragmentByTag("RestorePurchasesDialog")
            setDoneCallback(dialog as? RestorePurchasesDialog)
        }
    }

    private fun close() {
        setFragmentResult(RESULT_LISTENER_KEY, bundleOf())
        parentFragmentManager.popBackStack()
    }

    /**
     * Dismissing the up-to-date dialog ends the whole screen.
     */
    override fun onDismissed() {
        close()
    }

    private fun setDoneCallback(fragment: RestorePurchasesDialog?) {
        fragment?.setCallback(this)
    }

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    companion object {
        /**
         * A parent listens under this key to learn that the screen closed; the result bundle is
         * always empty.
         */
        const val RESULT_LISTENER_KEY = "RestorePurchasesFragment_result_listener_key"
        const val TAG = "RestorePurchasesFragment"

        fun newInstance() = RestorePurchasesFragment()
    }
}
