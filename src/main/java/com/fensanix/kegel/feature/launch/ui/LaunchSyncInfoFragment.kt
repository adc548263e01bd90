/*
 * Drives the launch sync screen. It forwards the error panel's retry and contact-support taps to
 * the view model, then collects three flows while the view is at least STARTED: one-shot intent
 * events, view state and system insets. View state toggles either the loading progress bar or the
 * error panel. Insets set the root margins according to the state current at that moment. A start
 * event writes a true result into the current back stack entry.
 */
package com.fensanix.kegel.feature.launch.ui

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.base.insets.model.Insets
import com.fensanix.kegel.databinding.FragmentLaunchSyncInfoBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.sendContactSupportEmail
import com.fensanix.kegel.feature.launch.presentation.LaunchSyncInfoViewModel
import com.fensanix.kegel.feature.launch.presentation.model.ScreenState
import com.fensanix.kegel.feature.launch.presentation.model.ViewState
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val DEFAULT_SCREEN_MARGIN = 0

class LaunchSyncInfoFragment :
    BaseFragment<FragmentLaunchSyncInfoBinding>(FragmentLaunchSyncInfoBinding::class.java) {

    companion object {
        /**
         * Key under which continueMainAppFlow stores true in the current back stack entry's saved
         * state handle.
         */
        const val LAUNCH_SYNC_INFO_RESULT_KEY = "LAUNCH_SYNC_INFO_RESULT_KEY"
    }

    private val viewModel: LaunchSyncInfoViewModel by viewModel()
    private val insetsSubscriber: InsetsSubscriber by inject()

    /**
     * Runs the base setup first, then wires the buttons; each tap only calls the view model, which
     * emits whatever state or event follows.
     */
    override fun setupView() = with(binding) {
        super.setupView()
        launchError.launchSyncErrorTryAgainButton.onClick { viewModel.retry() }
        launchError.launchSyncErrorContactSupportContainer.onClick { viewModel.contactSupport() }
    }

    override fun setupObservers() {
        super.setupObservers()

        // Each collection is tied to viewLifecycleOwner, so flowWithLifecycle stops collecting
        // below STARTED, resubscribes on each return to STARTED, and ends with the view's
        // lifecycle scope.
        val eventOwner = viewLifecycleOwner
        eventOwner.lifecycleScope.launch {
            viewModel.intentEvent
                .flowWithLifecycle(eventOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleEvent(it) }
        }

        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            viewModel.viewState
                .flowWithLifecycle(stateOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleViewState(it) }
        }

        val insetsOwner = viewLifecycleOwner
        insetsOwner.lifecycleScope.launch {
            insetsSubscriber.insets
                .flowWithLifecycle(insetsOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleInsets(it) }
        }
    }

    private fun handleViewState(viewState: ViewState) = with(binding) {
        when (val screenState = viewState.state) {
            is ScreenState.Loading -> {
                // Only the progress bar is touched here; the error panel's visibility and the root
                // margins are left unchanged.
                launchProgressBar.visibility = if (screenState.isProgressVisible) View.VISIBLE else View.GONE
            }

            is ScreenState.Error -> showError(screenState)
        }
    }

    private fun handleEvent(event: LaunchSyncInfoViewModel.IntentEvent) {
        when (event) {
            is LaunchSyncInfoViewModel.IntentEvent.OpenMail -> openEmail(event.userId)
            LaunchSyncInfoViewModel.IntentEvent.StartCommonApp -> continueMainAppFlow()
        }
    }

    private fun showError(errorState: ScreenState.Error) = with(binding) {
        // Margins are reset here as well as in handleInsets, because a switch to Error does not
        // re-emit insets and could otherwise leave the negative Loading margins in place.
        updateScreenMargins(0, 0)
        launchError.root.visibility = View.VISIBLE

        launchError.launchSyncErrorUserId.text = getString(R.string.user_id_arg, errorState.userId)
        // The button group and the spinner are mutually exclusive: isProgressVisible true gives
        // group GONE and spinner VISIBLE, and false gives the reverse.
        launchError.launchSyncErrorTryButtonGroup.visibility = if (errorState.isProgressVisible) View.GONE else View.VISIBLE
        launchError.launchSyncErrorProgress.visibility = if (errorState.isProgressVisible) View.VISIBLE else View.GONE
    }

    private fun handleInsets(insets: Insets) {
        // Reads the state's current value instead of waiting for a state emission, so the margins
        // follow whichever state is active when the insets arrive.
        when (viewModel.viewState.value.state) {
            is ScreenState.Loading -> {
                // Negative margins extend the root under the system bars; for example, a 24 px
                // status bar and a 48 px navigation bar give top -24 and bottom -48.
                updateScreenMargins(
                    top = -insets.statusBar.height,
                    bottom = -insets.navigationBar.height
                )
            }
            is ScreenState.Error -> {
                updateScreenMargins(0, 0)
            }
        }
    }

    private fun updateScreenMargins(top: Int, bottom: Int) {
        // updateLayoutParams casts the root's params to FrameLayout.LayoutParams, so the root must
        // sit in a FrameLayout; reassigning the params triggers a new layout.
        binding.root.updateLayoutParams<FrameLayout.LayoutParams> {
            topMargin = top
            bottomMargin = bottom
        }
    }

    private fun openEmail(userId: String) {
        // Passes the support address and the info text from string resources, plus the user id, to
        // the sendContactSupportEmail extension.
        requireContext().sendContactSupportEmail(
            getString(R.string.contact_email),
            getString(R.string.connection_error_sub_info),
            userId
        )
    }

    private fun continueMainAppFlow() {
        // The safe calls make this a silent no-op when there is no current entry or saved state
        // handle.
        findNavController().currentBackStackEntry?.savedStateHandle?.set(LAUNCH_SYNC_INFO_RESULT_KEY, true)
    }
}
