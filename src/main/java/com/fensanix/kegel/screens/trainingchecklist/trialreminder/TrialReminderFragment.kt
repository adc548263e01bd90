/*
 * Shows the trial-started screen with a looping background animation and lets the user turn on a
 * trial reminder or leave. Activating first checks the notification permission, then whether
 * notifications are enabled, and only then asks the view model to start the reminder. Each exit
 * path, whether close, "maybe later" or a reminder being created, goes through navigateBack, which
 * can post a fragment result before returning to the training checklist.
 */
package com.fensanix.kegel.screens.trainingchecklist.trialreminder

import android.Manifest
import android.app.AlertDialog
import android.os.Build
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentTrialReminderBinding
import com.fensanix.kegel.extensions.areGlobalNotificationsEnabled
import com.fensanix.kegel.extensions.checkNotificationPermissionGranted
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.openRequireAppPermission
import com.fensanix.kegel.feature.checklist.common.navigation.model.ChecklistDestination
import com.fensanix.kegel.feature.checklist.common.navigation.router.internal.ChecklistInternalRouter
import com.fensanix.kegel.model.GiftBillingMediaType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TrialReminderFragment :
    BaseFragment<FragmentTrialReminderBinding>(FragmentTrialReminderBinding::class.java) {

    companion object {
        /**
         * Length in milliseconds of one cycle of the looping background animation; a larger value
         * makes the loop slower.
         */
        private const val ANIMATION_DURATION = 14000L
        /**
         * Request key for the result posted by setTrialReminderResult; a listener must use this
         * same key, and since the bundle is empty only the result's arrival carries meaning.
         */
        const val TRIAL_REMINDER_KEY = "TrialReminderKey"
    }

    override var isCanBackPress = false

    private val args: TrialReminderFragmentArgs by navArgs()

    private val router: ChecklistInternalRouter by injectRouterWithNavController()

    /**
     * The gift type from the navigation arguments is passed to the view model's constructor
     * through Koin parameters.
     */
    private val viewModel: TrialReminderViewModel by viewModel {
        parametersOf(args.giftBillingMediaType)
    }

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment starts. If permission is still missing after the request, the user is
     * sent to the settings dialog; if it was granted, nothing else happens until the button is
     * tapped again.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (!requireContext().checkNotificationPermissionGranted()) {
                showSettingsDialog()
            }
        }

    override fun setupView() = with(binding) {
        super.setupView()
        setReminderTitle(args.giftBillingMediaType)
        startBackgroundGlowAnimation()

        closeReminderIV.onClick {
            navigateBack()
        }
        activateReminderBtn.onClick {
            activateReminder()
        }
        maybeLaterBtn.onClick {
            navigateBack()
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        // Every emission counts as a created notification and closes the screen; flowWithLifecycle
        // pauses collection while the view is below STARTED.
        viewModel.notificationCreatedState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                navigateBack()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setReminderTitle(giftBillingMediaType: GiftBillingMediaType) = with(binding) {
        // The day count is passed as a string into the format resource, for example "7" for
        // SEVEN_DAYS_GIFT.
        trialReminderTitle.text = when (giftBillingMediaType) {
            GiftBillingMediaType.SEVEN_DAYS_GIFT -> {
                getString(R.string.your_days_trial_has_started, "7")
            }

            GiftBillingMediaType.THIRTY_DAYS_GIFT -> {
                getString(R.string.your_days_trial_has_started, "30")
            }
        }
    }

    private fun startBackgroundGlowAnimation() = with(binding) {
        val loopRotate = AnimationUtils.loadAnimation(requireContext(), R.anim.loop_rotate)
        loopRotate.interpolator = LinearInterpolator()
        loopRotate.repeatCount = Animation.INFINITE
        loopRotate.duration = ANIMATION_DURATION
        trialReminderBackground.startAnimation(loopRotate)
    }

    private fun navigateBack() {
        // The result is posted before navigation, and only when the caller asked for it through
        // the arguments.
        if (args.isNeedSubscriptionResult) {
            setTrialReminderResult()
        }
        router.navigate(ChecklistDestination.BackToTrainingChecklistScreen)
    }

    private fun activateReminder() {
        if (!requireContext().checkNotificationPermissionGranted()) {
            // Below Android 13 there is no runtime request for POST_NOTIFICATIONS, so a failed
            // check there returns without any visible response.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            return
        }

        // Permission alone is not enough; if notifications are disabled globally, the user is sent
        // to settings instead.
        if (requireContext().areGlobalNotificationsEnabled()) {
            viewModel.startTrialReminder()
        } else {
            showSettingsDialog()
        }
    }

    private fun showSettingsDialog() {
        with(AlertDialog.Builder(requireContext())) {
            setTitle(getString(R.string.reminder_off_button_title))
            setMessage(getString(R.string.reminder_turnOn_Notifications))
            // Opens the app's permission settings and then closes the dialog.
            setPositiveButton(R.string.settings) { dialog, _ ->
                requireContext().openRequireAppPermission()
                dialog.cancel()
            }
            setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.cancel()
            }
            show()
        }
    }

    private fun setTrialReminderResult() {
        setFragmentResult(
            requestKey = TRIAL_REMINDER_KEY,
            result = bundleOf()
        )
    }
}
