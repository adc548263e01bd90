/*
 * Shows the workout reminders list, lets the user add a reminder or open an existing one for
 * editing, and, in tooltip mode after a training session, swaps the toolbar for Done or Close
 * actions that end the training flow. The isTooltip argument is written in onAttach to an
 * activity-scoped shared view model, so this state and the isNeedShowDone and isSkipShown flags
 * outlive this fragment instance. The screen's own view model publishes the alarm list and
 * navigation events, which setupObservers turns into layout changes and router calls. In tooltip
 * mode, back presses and the close button lead to finishTrainingFlow, except that a pending Done
 * is first cleared by back.
 */
package com.fensanix.kegel.screens.reminders.workout

import android.app.NotificationManager
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentWorkoutRemindersBinding
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.toDp
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import com.fensanix.kegel.screens.main.trainig.common.navigation.controller.KegelTrainingFinishVibroTrainingNavigationController
import com.fensanix.kegel.screens.main.trainig.common.navigation.external.KegelTrainingExternalFeatureRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.internal.KegelTrainingInternalRouter
import com.fensanix.kegel.screens.reminders.WorkoutRemindersSharedVM
import com.fensanix.kegel.screens.reminders.common.navigation.model.RemindersDestination
import com.fensanix.kegel.screens.reminders.common.navigation.router.internal.RemindersInternalRouter
import com.fensanix.kegel.screens.reminders.dialog.RemindersDontWantSetDialog
import com.fensanix.kegel.views.Days
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WorkoutRemindersFragment :
    BaseFragment<FragmentWorkoutRemindersBinding>(FragmentWorkoutRemindersBinding::class.java) {

    private val workoutRemindersFragmentArgs by navArgs<WorkoutRemindersFragmentArgs>()

    private val viewModel: WorkoutRemindersViewModel by viewModel()
    /**
     * Activity-scoped, so the isTooltip parameter only matters when the activity's instance is
     * first created; later fragments get the existing instance and its current flags.
     */
    private val sharedViewModel: WorkoutRemindersSharedVM by activityViewModel {
        parametersOf(workoutRemindersFragmentArgs.isTooltip)
    }

    private val internalRouter by injectRouterWithNavController<RemindersInternalRouter>()
    private val kegelExternalRouter by injectRouterWithNavController<KegelTrainingExternalFeatureRouter>()
    private val kegelInternalRouter by injectRouterWithNavController<KegelTrainingInternalRouter>()
    /**
     * Resolved lazily on first use and built from both kegel routers, so it can move out of the
     * reminders screens and into the training screens.
     */
    private val kegelTrainingFinishVibroTrainingNavigationController by inject<KegelTrainingFinishVibroTrainingNavigationController> {
        parametersOf(kegelExternalRouter, kegelInternalRouter)
    }

    /**
     * Built once per fragment instance. Tapping an alarm turns tooltip mode off before navigating,
     * and its days are copied into a fresh Days object for the schedule screen.
     */
    private val workoutRemindersAdapter: DelegatesAdapter<WorkoutRemindersAlarm> by lazy {
        DelegatesAdapter(
            getWorkoutRemindersAlarmDelegate {
                sharedViewModel.setIsTooltipEnabled(false)
                internalRouter.navigate(RemindersDestination.OpenReminderScheduleScreen(Days().apply { addAll(it) }))
            }
        )
    }

    // --------------------------------------------------------------------------------------------
    // --------------------------------------- LC-------------------------------------------------
    // --------------------------------------------------------------------------------------------
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before setupView and oneTimeExecute, which both read the tooltip flag set
        // here.
        val isTooltip = workoutRemindersFragmentArgs.isTooltip
        sharedViewModel.setIsTooltipEnabled(isTooltip)
        if (isTooltip) sharedViewModel.saveRemindersAfterSessionWasShown()
    }

    override fun setupView() {
        super.setupView()

        // While Done is pending the back arrow is hidden, so the right-hand Done is the only way
        // out in the toolbar.
        binding.workoutRemindersToolbar.backButton.isVisible = !sharedViewModel.isNeedShowDone

        // There are three cases: a pending Done shows a green Done button; an empty list in
        // tooltip mode shows a close button; otherwise no right-hand action is set here.
        if (sharedViewModel.isNeedShowDone) {
            binding.workoutRemindersToolbar.setRightBtnText(getString(R.string.done_short).uppercase())
            binding.workoutRemindersToolbar.setRightBtnTextColor(requireContext().getColor(R.color.green))
            binding.workoutRemindersToolbar.rightContainer.onClick {
                sharedViewModel.isNeedShowDone = false
                kegelTrainingFinishVibroTrainingNavigationController.finishTrainingFlow()
            }
        } else if (viewModel.isRemindersEmpty && sharedViewModel.isTooltipEnabled()) {
            binding.workoutRemindersToolbar.showCloseButton()
            binding.workoutRemindersToolbar.rightContainer.onClick {
                sharedViewModel.isNeedShowDone = false
                // isSkipShown lives on the shared view model, so the first tap shows the dialog
                // and any later tap, even from a recreated fragment, finishes the flow directly.
                if (sharedViewModel.isSkipShown) {
                    kegelTrainingFinishVibroTrainingNavigationController.finishTrainingFlow()
                } else {
                    sharedViewModel.isSkipShown = true
                    showDontWantSetRemindersDialog()
                }
            }
        }
        binding.workoutRemindersToolbar.backButton.setOnClickListener { dispatchBackPressed() }
        // A "don't want to set" dialog that the fragment manager rebuilt has no action, so it gets
        // it again.
        (childFragmentManager.findFragmentByTag(RemindersDontWantSetDialog.TAG) as? RemindersDontWantSetDialog)
            ?.skipAction = { kegelTrainingFinishVibroTrainingNavigationController.finishTrainingFlow() }

        // The current notification state goes to the view model, whose showNotificationOffDialog
        // and showScheduleScreen events are handled in setupObservers.
        binding.workoutRemindersAddButton.root.onClick {
            viewModel.addSchedule(requireContext().areNotificationsEnabled())
        }
        setupAdapter()
    }

    override fun oneTimeExecute() {
        super.oneTimeExecute()
        // In tooltip mode a schedule is added straight away with notifications treated as enabled,
        // whatever their real state.
        sharedViewModel.takeIf { it.isTooltipEnabled() }?.run {
            viewModel.addSchedule(true)
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        observe(viewModel.showNotificationOffDialog) {
            internalRouter.navigate(RemindersDestination.OpenNotificationOffDialog)
        }
        observe(viewModel.showScheduleScreen) {
            internalRouter.navigate(RemindersDestination.OpenReminderScheduleScreen(null))
        }
        // Two or more alarms show the gradient and hide the pro tip; fewer show the pro tip. For
        // example, one alarm shows the pro tip and no gradient, so the two are never visible
        // together.
        observe(viewModel.alarms) { alarmsList ->
            triggerSetRemindersTitleVisibility(alarmsList.isEmpty())
            binding.workoutRemindersProTipContainer.isVisible = alarmsList.size < 2
            binding.profileReminderGradient.isVisible = alarmsList.size >= 2
            workoutRemindersAdapter.submitList(alarmsList)
        }
    }

    private fun setupAdapter() {
        binding.workoutRemindersRecycler.adapter = workoutRemindersAdapter
        binding.workoutRemindersRecycler.itemAnimator = null
    }

    /**
     * visibility is true when the list is empty. The title then sits 35% down with a blank
     * toolbar, a wrap-content scroll view and a 16dp button margin. Otherwise the title goes to
     * the top, the toolbar shows the reminder title, and the scroll view gets height 0, which in
     * ConstraintLayout fills the space between its constraints.
     */
    private fun triggerSetRemindersTitleVisibility(visibility: Boolean) {
        with(binding) {
            workoutRemindersSetReminders.isVisible = visibility

            if (visibility) {
                applyTitleBias(this, 0.35f)

                workoutRemindersToolbar.setShowText("")

                workoutRemindersNestedScrollView.updateLayoutParams<ConstraintLayout.LayoutParams> { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                workoutRemindersAddButton.root.updateLayoutParams<LinearLayout.LayoutParams> {
                    // If the fragment has no context, the margin falls back to 0.
                    topMargin = context?.toDp(16) ?: 0
                }
            } else {
                applyTitleBias(this, 0f)

                workoutRemindersToolbar.setShowText(getString(R.string.reminder_title))

                workoutRemindersNestedScrollView.updateLayoutParams<ConstraintLayout.LayoutParams> { height = 0 }
                workoutRemindersAddButton.root.updateLayoutParams<LinearLayout.LayoutParams> {
                    topMargin = context?.toDp(8) ?: 0
                }
            }
        }
    }

    /**
     * Cloning first keeps every other constraint of the container, so only the title's vertical
     * bias changes when the set is applied back.
     */
    private fun applyTitleBias(binding: FragmentWorkoutRemindersBinding, bias: Float) {
        ConstraintSet().apply {
            clone(binding.workoutRemindersContainer)
            setVerticalBias(R.id.workoutRemindersTitleTV, bias)
            applyTo(binding.workoutRemindersContainer)
        }
    }

    // Notifications count as enabled only if the app and the given channel are not muted
    private fun Context.areNotificationsEnabled(channelId: String = "KEGEL_CHANNEL_NAME"): Boolean {
        // A missing channel gives a null importance, which is not IMPORTANCE_NONE, so it counts as
        // enabled as long as app-level notifications are on.
        return NotificationManagerCompat.from(this).areNotificationsEnabled() && !(
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .getNotificationChannel(channelId)?.importance == NotificationManager.IMPORTANCE_NONE
            )
    }

    private fun showDontWantSetRemindersDialog() {
        // This skip action lives only on this dialog instance; setupView attaches it again to a
        // dialog that the fragment manager has rebuilt.
        RemindersDontWantSetDialog.show(childFragmentManager) {
            kegelTrainingFinishVibroTrainingNavigationController.finishTrainingFlow()
        }
    }

    /**
     * In tooltip mode the first back with a pending Done only clears that flag, and a later back
     * finishes the training flow. Outside tooltip mode the base class handles back.
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        if (sharedViewModel.isTooltipEnabled()) {
            if (sharedViewModel.isNeedShowDone) {
                sharedViewModel.isNeedShowDone = false
            } else {
                kegelTrainingFinishVibroTrainingNavigationController.finishTrainingFlow()
            }
        } else {
            super.handleOnBackPressed(callback)
        }
    }
}
