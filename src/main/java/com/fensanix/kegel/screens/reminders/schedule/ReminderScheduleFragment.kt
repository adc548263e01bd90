/*
 * Runs the screen for creating or editing a weekly reminder schedule with up to three session
 * times, in edit mode when editDays arrives in the navigation arguments. setupView wires the
 * toolbar, delete and save buttons, the tooltip, the three set-alarm placeholders and the weekday
 * picker. setupObservers then turns view-model events into UI changes: alarm cards, day states,
 * dialogs, and timing errors shown on or cleared from the second and third cards. Session cards
 * unlock in order, and the second switch controls whether the third can stay on. Permission
 * requests arrive as a flow that is collected only while the view is started and routed to
 * permission dialogs.
 */
package com.fensanix.kegel.screens.reminders.schedule

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentRemindersScheduleBinding
import com.fensanix.kegel.databinding.ItemRemindersAlarmBinding
import com.fensanix.kegel.databinding.RemindersItemSetAlarmBinding
import com.fensanix.kegel.extensions.getCalendarInstanceByLocale
import com.fensanix.kegel.extensions.currentLocale
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.format
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.is24HourLocale
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.reminders.WorkoutRemindersSharedVM
import com.fensanix.kegel.screens.reminders.common.navigation.model.RemindersDestination
import com.fensanix.kegel.screens.reminders.common.navigation.router.internal.RemindersInternalRouter
import com.fensanix.kegel.screens.reminders.dialog.RemindersAlreadyHasScheduleDialog
import com.fensanix.kegel.screens.reminders.dialog.RemindersDeleteScheduleDialog
import com.fensanix.kegel.screens.reminders.dialog.RemindersTimePickerChooseDialog
import com.fensanix.kegel.screens.reminders.schedule.save.PickedRemindersWarningData
import com.fensanix.kegel.screens.reminders.schedule.save.SavePopupDialog
import com.fensanix.kegel.screens.reminders.schedule.save.SaveRemindersWarningData
import com.fensanix.kegel.views.Day
import com.fensanix.kegel.views.DayState
import com.fensanix.kegel.views.RemindersChooseDayView
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements RemindersChooseDayCallBack, so the weekday picker reports each tap through
 * onDayClick.
 */
class ReminderScheduleFragment :
    BaseFragment<FragmentRemindersScheduleBinding>(
        FragmentRemindersScheduleBinding::class.java
    ), RemindersChooseDayView.RemindersChooseDayCallBack {

    /**
     * Scoped to this fragment, while sharedViewModel is scoped to the activity, so the tooltip
     * flag and isNeedShowDone are shared with the other reminder screens.
     */
    private val viewModel: ReminderScheduleViewModel by viewModel()
    /**
     * A non-null editDays puts the screen in edit mode.
     */
    private val args: ReminderScheduleFragmentArgs by navArgs()
    private val sharedViewModel: WorkoutRemindersSharedVM by activityViewModel()

    private val internalRouter: RemindersInternalRouter by injectRouterWithNavController()

    /**
     * Read by triggerShakeAnimation: the first timing error after a pick only unchecks the switch
     * and sets this flag; later errors shake. Every time the picker returns a time, the flag is
     * reset to false.
     */
    private var isNeedShake = false

    /**
     * Runs in edit mode or create mode depending on args.editDays. The setup helpers then run in a
     * fixed order, and setupAlarmSwitchesListeners comes last.
     */
    override fun setupView() {
        super.setupView()
        val editDays = args.editDays
        val titleToolbarText = if (editDays != null) {
            getString(R.string.edit_your_schedule_title)
        } else {
            getString(R.string.add_schedule)
        }
        binding.remindersScheduleToolbar.setShowText(titleToolbarText)

        if (editDays != null) {
            // Edit mode: the view model gets the days being edited and the delete button appears.
            // Save starts enabled here rather than waiting for enableSaveButtonEvent.
            viewModel.editAlarm(editDays)

            binding.remindersScheduleDeleteBtn.visibility = View.VISIBLE

            // Deletion happens only after the user confirms in the dialog. The tag used here must
            // match the one in the lookup below, or a rebuilt dialog keeps no callback.
            binding.remindersScheduleDeleteBtn.onClick {
                RemindersDeleteScheduleDialog {
                    viewModel.deleteAlarm()
                }.show(childFragmentManager, "RemindersDeleteScheduleDialog")
            }
            // A delete dialog that the fragment manager rebuilt has no callback, so it gets it again.
            (childFragmentManager.findFragmentByTag("RemindersDeleteScheduleDialog") as? RemindersDeleteScheduleDialog)
                ?.delete = { viewModel.deleteAlarm() }

            binding.remindersScheduleSaveBtn.isEnabled = true
        }

        binding.remindersScheduleToolbar.backButton.onClick {
            dispatchBackPressed()
        }
        binding.remindersScheduleSaveBtn.onClick {
            // The tooltip flag is read twice: once to set the shared isNeedShowDone, and again as
            // the argument to checkPermissionsAndSaveReminders.
            if (sharedViewModel.isTooltipEnabled()) {
                sharedViewModel.isNeedShowDone = true
            }
            viewModel.checkPermissionsAndSaveReminders(sharedViewModel.isTooltipEnabled())
        }

        setupToolTip()
        setupEmptyReminders()
        setupEmptyWeek()
        setupChooseDaysView()
        setupBottomGradient()
        setupAlarmSwitchesListeners()
    }

    /**
     * In tooltip mode the back button is hidden, and handleOnBackPressed then also ignores system
     * back until Continue is tapped.
     */
    private fun setupToolTip() {
        if (sharedViewModel.isTooltipEnabled()) {
            binding.remindersScheduleToolbar.backButton.visibility = View.GONE
            viewModel.prepareTooltipReminders()
        }
        binding.remindersScheduleTooltipView.apply {
            visibility = if (sharedViewModel.isTooltipEnabled()) View.VISIBLE else View.GONE
            // Continue hides the tooltip and shows the back button again, which also lets system
            // back work again.
            onContinueClick = {
                binding.remindersScheduleTooltipView.visibility = View.GONE
                binding.remindersScheduleToolbar.backButton.visibility = View.VISIBLE
            }
        }
    }

    private fun setupChooseDaysView() {
        binding.remindersScheduleChooseDaysView.setRemindersChooseDayCallBack(this)
    }

    /**
     * Sessions 2 and 3 start disabled. Session 1 opens the picker directly, with a debounce.
     * Sessions 2 and 3 instead ask the view model to calculate a suggested time, which comes back
     * through openNextSessionTimePicker.
     */
    private fun setupEmptyReminders() {
        binding.setFirstAlarm.titleTV.text = getString(R.string.workoutComplete_sessionOneTitle)
        binding.setSecondAlarm.titleTV.text = getString(R.string.workoutComplete_sessionTwoTitle)
        binding.setThirdAlarm.titleTV.text = getString(R.string.session_3_optional)

        triggerSetAlarmViewState(binding.setSecondAlarm, false)
        triggerSetAlarmViewState(binding.setThirdAlarm, false)

        binding.setFirstAlarm.root.setDebounceClick {
            openTimePicker(SESSION_NUMBER_1)
        }
        binding.setSecondAlarm.root.onClick {
            viewModel.calculateNextReminderTime(SESSION_NUMBER_2)
        }
        binding.setThirdAlarm.root.onClick {
            viewModel.calculateNextReminderTime(SESSION_NUMBER_3)
        }
    }

    /**
     * The listener removes itself on the first global layout, so the view is measured once per
     * call; the method is called again after each timing error. Content height is the container
     * height plus the vertical padding. Example: scroll view 800 px, container 760 px with padding
     * 24 + 24 gives 808 > 800, so both gradients show.
     */
    private fun setupBottomGradient() {
        binding.remindersScheduleNestedScrollView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.remindersScheduleNestedScrollView.viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )

                    val scrollViewHeight = binding.remindersScheduleNestedScrollView.height
                    val contentHeight =
                        binding.remindersScheduleLinearContainer.height + binding.remindersScheduleNestedScrollView.paddingTop + binding.remindersScheduleNestedScrollView.paddingBottom
                    val isScrollable = scrollViewHeight < contentHeight

                    binding.remindersScheduleTopGradient.isVisible = isScrollable
                    binding.remindersScheduleBottomGradient.isVisible = isScrollable
                }
            })
    }

    /**
     * time is null for a new session and holds the card's millis when the user re-edits one. On a
     * result, the shake flag is reset, the view model stores the time, and then the card is drawn.
     */
    private fun openTimePicker(sessionNumber: Int, time: Long? = null) {
        RemindersTimePickerChooseDialog.newInstance(sessionNumber, time).show(childFragmentManager) { hours, minutes ->
            isNeedShake = false
            viewModel.setReminder(hours, minutes, sessionNumber)
            showAlarm(hours, minutes, sessionNumber)
        }
    }

    // Show and set the time for the alarms added by the user
    private fun showAlarm(
        h: Int,
        m: Int,
        sessionNumber: Int
    ) {
        // Only the hour and minute are changed; the other calendar fields stay as the instance had
        // them. The millis value is captured by the click lambdas below, so reopening a card's
        // picker starts at its current time.
        val cal: Calendar = getCalendarInstanceByLocale()
        cal.set(Calendar.HOUR_OF_DAY, h)
        cal.set(Calendar.MINUTE, m)
        val millis = cal.timeInMillis
        when (sessionNumber) {
            SESSION_NUMBER_1 -> {
                binding.setFirstAlarm.root.visibility = View.GONE
                // Session 1 is drawn without a switch (switchVisible false), so it cannot be
                // turned off on this screen.
                setAlarm(binding.firstAlarm, millis, SESSION_NUMBER_1, false)
                binding.firstAlarm.root.setDebounceClick {
                    openTimePicker(SESSION_NUMBER_1, millis)
                }
            }

            SESSION_NUMBER_2 -> {
                binding.setSecondAlarm.root.visibility = View.GONE
                setAlarm(binding.secondAlarm, millis, SESSION_NUMBER_2)
                // This click handler sits on the same switch as the checked listener from
                // setupAlarmSwitchesListeners. Turning session 2 off disables the third
                // placeholder and forces the third card off and unswitchable, so session 3 cannot
                // stay active without session 2.
                binding.secondAlarm.remindersAlarmSwitch.onClick {
                    val isChecked = binding.secondAlarm.remindersAlarmSwitch.isChecked
                    viewModel.toggleAlarm(SESSION_NUMBER_2, isChecked)
                    toggleActiveAlarmViewState(
                        binding.secondAlarm, isChecked, R.color.white_25, R.color.white_10, R.drawable.bg_rounded_16_dark_45
                    )
                    triggerSetAlarmViewState(binding.setThirdAlarm, isChecked)
                    if (!isChecked) {
                        binding.thirdAlarm.root.isEnabled = false
                        binding.thirdAlarm.remindersAlarmSwitch.isChecked = false
                        binding.thirdAlarm.remindersAlarmSwitch.isEnabled = false
                        toggleActiveAlarmViewState(
                            binding.thirdAlarm, false, R.color.white_25, R.color.white_10, R.drawable.bg_rounded_16_dark_45
                        )
                    }
                }
                // Tapping the card body reopens the picker with this session's time.
                binding.secondAlarm.root.setDebounceClick {
                    openTimePicker(SESSION_NUMBER_2, millis)
                }
            }

            SESSION_NUMBER_3 -> {
                binding.setThirdAlarm.root.visibility = View.GONE
                setAlarm(binding.thirdAlarm, millis, SESSION_NUMBER_3)
                // Turning the third switch on or off also enables or disables the card's body, so
                // its time picker can only open while the session is on.
                binding.thirdAlarm.remindersAlarmSwitch.onClick {
                    val isChecked = binding.thirdAlarm.remindersAlarmSwitch.isChecked
                    viewModel.toggleAlarm(SESSION_NUMBER_3, isChecked)
                    binding.thirdAlarm.root.isEnabled = isChecked
                    toggleActiveAlarmViewState(
                        binding.thirdAlarm, isChecked, R.color.white_25, R.color.white_10, R.drawable.bg_rounded_16_dark_45
                    )
                }
                binding.thirdAlarm.root.setDebounceClick {
                    openTimePicker(SESSION_NUMBER_3, millis)
                }
            }
        }
    }

    /**
     * The binding parameter shadows the fragment's binding in this method. 24-hour locales show
     * for example "14:05" and hide the AM/PM view. Other locales show "02:05" with "PM" in the
     * separate AM/PM view.
     */
    private fun setAlarm(
        binding: ItemRemindersAlarmBinding, millis: Long, sessionNumber: Int, switchVisible: Boolean = true
    ) {
        val date = Date(millis)
        val is24HourLocale = requireContext().is24HourLocale()
        with(binding) {
            root.visibility = View.VISIBLE
            remindersAlarmSwitch.isVisible = switchVisible
            remindersAlarmAmPm.isVisible = !is24HourLocale
            // The session number fills the format argument of session_x_edit.
            remindersAlarmTV.text = getString(R.string.session_x_edit, sessionNumber)
            remindersAlarmTime.text = if (is24HourLocale) {
                date.format("HH:mm")
            } else {
                this.remindersAlarmAmPm.text = date.format("aa")
                date.format("hh:mm")
            }
        }
    }

    /**
     * The locale's first weekday decides the picker's layout. For example, Locale.US gives Sunday,
     * so Monday is not first there.
     */
    private fun setupEmptyWeek() {
        val weekFields = WeekFields.of(currentLocale)
        with(binding.remindersScheduleChooseDaysView) {
            if (weekFields.firstDayOfWeek == DayOfWeek.MONDAY) {
                setIsMondayFirstDayOfWeek(true)
            } else {
                setIsMondayFirstDayOfWeek(false)
            }
        }
    }

    /**
     * Each observer maps one view-model event onto views. The save-popup callback is reattached in
     * the middle of this method, alongside the observers.
     */
    override fun setupObservers() {
        super.setupObservers()
        with(viewModel) {
            observe(enableSessionEvent) {
                if (it == SESSION_NUMBER_2) triggerSetAlarmViewState(binding.setSecondAlarm, true)
                if (it == SESSION_NUMBER_3) triggerSetAlarmViewState(binding.setThirdAlarm, true)
            }
            observe(enableSaveButtonEvent) {
                binding.remindersScheduleSaveBtn.isEnabled = it
            }
            // Days used by other schedules are marked ALREADY_IN_USE. When there are none (null or
            // empty), the picker plays its animation, which onDayClick cancels on the first tap.
            observe(savedAlarmsEvent) { savedDays ->
                savedDays?.forEach { day ->
                    binding.remindersScheduleChooseDaysView.updateDayState(day, DayState.ALREADY_IN_USE)
                }
                if (savedDays.isNullOrEmpty()) {
                    binding.remindersScheduleChooseDaysView.startAnimation()
                }
            }
            observe(closeScreenEvent) {
                dispatchBackPressed()
            }
            observe(backToRemindersScreenEvent) {
                sharedViewModel.setIsTooltipEnabled(false)
                isCanBackPress = true
                navigateUp()
            }
            // Only a false result from the dialog undoes the selection: the day is deselected in
            // the view model and marked ALREADY_IN_USE again. A true result changes nothing here.
            observe(showAlreadyHasScheduleDialogEvent) { day ->
                RemindersAlreadyHasScheduleDialog { isSelected ->
                    if (!isSelected) {
                        viewModel.updateWithDay(day, isSelected)
                        binding.remindersScheduleChooseDaysView.updateDayState(day, DayState.ALREADY_IN_USE)
                    }
                }.show(childFragmentManager)
            }
            // setupEmptyWeek runs again for every edited day, before that day is marked ENABLED.
            observe(editAlarmsEvent) { editDays ->
                editDays?.forEach { day ->
                    setupEmptyWeek()
                    binding.remindersScheduleChooseDaysView.updateDayState(day, DayState.ENABLED)
                }
            }
            observe(updateDayEvent) {
                binding.remindersScheduleChooseDaysView.updateDayState(it, DayState.ALREADY_IN_USE)
            }
            // Each pair carries hours and minutes, converted to Int. Showing an edited session
            // also unlocks the next session's placeholder.
            observe(showFirstEditAlarmsEvent) {
                showAlarm(it.first.toInt(), it.second.toInt(), SESSION_NUMBER_1)
                triggerSetAlarmViewState(binding.setSecondAlarm, true)
            }
            observe(showSecondEditAlarmsEvent) {
                showAlarm(it.first.toInt(), it.second.toInt(), SESSION_NUMBER_2)
                triggerSetAlarmViewState(binding.setThirdAlarm, true)
            }
            observe(showThirdEditAlarmsEvent) {
                showAlarm(it.first.toInt(), it.second.toInt(), SESSION_NUMBER_3)
            }
            observe(openSavePopupEvent) {
                openSavePopup(it)
            }
            // A save popup that the fragment manager rebuilt has no callback, so it gets it again.
            (childFragmentManager.findFragmentByTag(SavePopupDialog.TAG) as? SavePopupDialog)?.save = { saveDays, deleteDays ->
                viewModel.saveAlarmChanges(sharedViewModel.isTooltipEnabled(), saveDays, deleteDays)
            }
            // Session 2 errors mark the second card and lock the third. Session 3 errors clear the
            // second card and mark the third. The Passed cases clear errors. OnlyDisableSession2
            // only greys the second card, using the default disabled look. The gradients are
            // measured again afterwards because the error rows change the content height.
            observe(showPickedTimeErrorEvent) {
                when (it) {
                    is PickedRemindersWarningData.EarlierSession2,
                    is PickedRemindersWarningData.TheSameTimeSession2,
                    is PickedRemindersWarningData.SmallTimeBetweenSession2 -> {
                        showAlarmErrorForSecondAndThird(it)
                    }

                    is PickedRemindersWarningData.EarlierSession3,
                    is PickedRemindersWarningData.TheSameTimeSession3,
                    is PickedRemindersWarningData.SmallTimeBetweenSession3 -> {
                        hideAlarmErrorForSecond()
                        showAlarmErrorForThird(it)
                    }

                    is PickedRemindersWarningData.PassedSession2 -> {
                        hideAlarmErrorForSecondAndThird()
                    }

                    is PickedRemindersWarningData.PassedSession3 -> {
                        hideAlarmErrorForThird()
                    }

                    is PickedRemindersWarningData.PassedAllSession -> {
                        hideAlarmErrorForSecondAndThird()
                    }

                    PickedRemindersWarningData.OnlyDisableSession2 -> {
                        toggleActiveAlarmViewState(binding.secondAlarm, false)
                    }
                }
                setupBottomGradient()
            }
            // first is the session number and second is the suggested time in millis, passed as
            // the picker's starting time.
            observe(openNextSessionTimePicker) {
                openTimePicker(it.first.toInt(), it.second)
            }
        }

        // flowWithLifecycle pauses collection below STARTED, so permission dialogs open only while
        // the view is at least started. Each event kind goes to its own dialog destination.
        val openGrantPermissionScreenEvent = viewModel.openGrantPermissionScreenEvent
        viewLifecycleOwner.lifecycleScope.launch {
            openGrantPermissionScreenEvent
                .flowWithLifecycle(
                    lifecycle = viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.STARTED
                ).collect {
                    when (it) {
                        ReminderScheduleViewModel.GrantPermissionEvent.Notifications -> {
                            internalRouter.navigate(RemindersDestination.OpenNotificationOffDialog)
                        }
                        ReminderScheduleViewModel.GrantPermissionEvent.ExactAlarms -> {
                            internalRouter.navigate(RemindersDestination.ExactAlarmPermissionDialog)
                        }
                    }
                }
        }
    }

    /**
     * While the tooltip is active, its button is enabled only if at least one day is selected, and
     * it is disabled again when the last day is cleared.
     */
    override fun onDayClick(day: Day, isSelected: Boolean) {
        viewModel.updateWithDay(day, isSelected)
        binding.remindersScheduleChooseDaysView.cancelAnimation()
        if (sharedViewModel.isTooltipEnabled() && viewModel.isAnyDaySelected()) {
            binding.remindersScheduleTooltipView.enableButton()
        } else if (sharedViewModel.isTooltipEnabled() && !viewModel.isAnyDaySelected()) {
            binding.remindersScheduleTooltipView.disableButton()
        }
    }

    /**
     * Disabled placeholders also turn off their root view, so their click handlers do not fire.
     * The enabled look has a white title and an untinted image; the disabled look tints both
     * slate_grey_50.
     */
    private fun triggerSetAlarmViewState(
        alarmBinding: RemindersItemSetAlarmBinding, isEnabled: Boolean
    ) {
        with(alarmBinding) {
            root.isEnabled = isEnabled
            descriptionTV.isEnabled = isEnabled
            if (isEnabled) {
                //Enabled State
                val white = ColorStateList.valueOf(resources.getColor(R.color.white, null))
                root.setBackgroundResource(R.drawable.bg_dark_rounded_16)
                image.imageTintList = null
                titleTV.setTextColor(white)
            } else {
                //Disabled State
                val disableTintList = ColorStateList.valueOf(resources.getColor(R.color.slate_grey_50, null))
                root.setBackgroundResource(R.drawable.bg_dark_20_rounded_16)
                image.imageTintList = disableTintList
                titleTV.setTextColor(disableTintList)
            }
        }
    }

    /**
     * Marks the second card as failing, shows the message from the warning, unchecks its switch
     * through triggerShakeAnimation, and locks session 3 so it cannot be left active while session
     * 2 is invalid.
     */
    private fun showAlarmErrorForSecondAndThird(pickedTimeError: PickedRemindersWarningData) {
        binding.secondAlarm.apply {
            dataContainer.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_gray_rounded_top_16
            )
            remindersAlarmErrorContainer.isVisible = true
            errorAlarmIV.isVisible = true
            remindersAlarmErrorTipTV.text = pickedTimeError.getTitleString(context)
            toggleActiveAlarmViewState(this, false)
            triggerShakeAnimation(this)

            triggerSetAlarmViewState(binding.setThirdAlarm, false)

            binding.thirdAlarm.apply {
                root.isEnabled = false
                remindersAlarmErrorContainer.isVisible = false
                remindersAlarmSwitch.isChecked = false
                remindersAlarmSwitch.isEnabled = false
                toggleActiveAlarmViewState(
                    this,
                    false,
                    R.color.white_25,
                    R.color.white_10,
                    R.drawable.bg_rounded_16_dark_45
                )
            }
        }
    }

    /**
     * The third switch stays enabled, so the user can turn it back on. Turning it on runs
     * checkThirdAlarmTime again through onChecked.
     */
    private fun showAlarmErrorForThird(pickedTimeError: PickedRemindersWarningData) {
        binding.thirdAlarm.apply {
            dataContainer.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_gray_rounded_top_16
            )
            remindersAlarmErrorContainer.isVisible = true
            errorAlarmIV.isVisible = true
            remindersAlarmSwitch.isEnabled = true
            remindersAlarmErrorTipTV.text = pickedTimeError.getTitleString(context)
            toggleActiveAlarmViewState(this, false)
            triggerShakeAnimation(this)
        }
    }

    /**
     * After the second card is cleared, the third card is made clickable, checked and switchable
     * again.
     */
    private fun hideAlarmErrorForSecondAndThird() {
        hideAlarmErrorForSecond()

        binding.thirdAlarm.apply {
            root.isEnabled = true
            dataContainer.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_rounded_16_dark_45
            )
            remindersAlarmErrorContainer.isVisible = false
            // Setting isChecked to true fires the checked listener from onChecked, but only if the
            // switch was off, so this can run checkThirdAlarmTime again.
            remindersAlarmSwitch.isChecked = true
            remindersAlarmSwitch.isEnabled = true
            errorAlarmIV.isVisible = false
            toggleActiveAlarmViewState(this, true)
        }
    }

    /**
     * Clears the error on the second card and turns its switch back on, which can run
     * checkSecondAlarmTime through onChecked. The third card's body becomes clickable, but its
     * switch stays disabled.
     */
    private fun hideAlarmErrorForSecond() {
        binding.secondAlarm.apply {
            dataContainer.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_rounded_16_dark_45
            )
            remindersAlarmErrorContainer.isVisible = false
            remindersAlarmSwitch.isChecked = true
            errorAlarmIV.isVisible = false
            toggleActiveAlarmViewState(this, true)
            binding.thirdAlarm.apply {
                root.isEnabled = true
                remindersAlarmSwitch.isEnabled = false
            }
        }
    }

    private fun hideAlarmErrorForThird() {
        binding.thirdAlarm.apply {
            dataContainer.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_rounded_16_dark_45
            )
            remindersAlarmErrorContainer.isVisible = false
            remindersAlarmSwitch.isChecked = true
            errorAlarmIV.isVisible = false
            toggleActiveAlarmViewState(this, true)
        }
    }

    /**
     * The enabled look uses white text and bg_rounded_16_dark_45. The disabled look uses
     * disabledColorRes and disabledDrawable. Callers that lock a session pass white_25 and the
     * dark background; error paths keep the defaults.
     */
    private fun toggleActiveAlarmViewState(
        alarmBinding: ItemRemindersAlarmBinding,
        isEnabled: Boolean,
        @ColorRes disabledColorRes: Int = R.color.white_50,
        @ColorRes disabledColorRes2: Int = R.color.white_25,
        @DrawableRes disabledDrawable: Int = R.drawable.bg_gray_rounded_top_16
    ) {
        with(alarmBinding) {
            remindersAlarmTV.isEnabled = isEnabled
            if (isEnabled) {
                //Enabled State
                val tintList = ColorStateList.valueOf(resources.getColor(R.color.white, null))
                dataContainer.setBackgroundResource(R.drawable.bg_rounded_16_dark_45)
                remindersAlarmTime.setTextColor(tintList)
                remindersAlarmAmPm.setTextColor(tintList)
            } else {
                //Disabled State
                val disableTintList = ColorStateList.valueOf(resources.getColor(disabledColorRes, null))
                dataContainer.setBackgroundResource(disabledDrawable)
                remindersAlarmTime.setTextColor(disableTintList)
                remindersAlarmAmPm.setTextColor(disableTintList)
            }
        }
    }

    /**
     * The popup is shown under SavePopupDialog.TAG, the tag that setupObservers uses to reattach
     * the save callback after the popup is rebuilt. Edit does nothing here.
     */
    private fun openSavePopup(popupData: SaveRemindersWarningData) {
        val popup = SavePopupDialog.newInstance(
            popupData, save = { saveDays, deleteDays ->
                viewModel.saveAlarmChanges(sharedViewModel.isTooltipEnabled(), saveDays, deleteDays)
            }, edit = {}
        )
        popup.show(childFragmentManager, SavePopupDialog.TAG)
    }

    /**
     * Turning a switch on asks the view model to check that session's time. Any problem comes back
     * through showPickedTimeErrorEvent.
     */
    private fun setupAlarmSwitchesListeners() {
        onChecked(binding.secondAlarm) {
            viewModel.checkSecondAlarmTime {
            }
        }
        onChecked(binding.thirdAlarm) {
            viewModel.checkThirdAlarmTime()
        }
    }

    /**
     * Only the change to checked runs doOnCheck; unchecking does nothing. The listener also fires
     * when code sets isChecked to true.
     */
    private fun onChecked(alarmBinding: ItemRemindersAlarmBinding, doOnCheck: () -> Unit) {
        with(alarmBinding) {
            remindersAlarmSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    doOnCheck.invoke()
                }
            }
        }
    }

    // The first error after picking a time only unchecks the switch; later ones shake the error views
    private fun triggerShakeAnimation(alarmBinding: ItemRemindersAlarmBinding) {
        // One Animation instance drives both views. Its end callback unchecks the switch, so the
        // switch turns off only after the shake has finished.
        with(alarmBinding) {
            if (isNeedShake) {
                val animShake = AnimationUtils.loadAnimation(
                    context, R.anim.view_shake
                )
                animShake.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        remindersAlarmSwitch.isChecked = false
                    }
                })
                errorAlarmIV.startAnimation(animShake)
                remindersAlarmErrorTipTV.startAnimation(animShake)
            } else {
                isNeedShake = true
                remindersAlarmSwitch.isChecked = false
            }
        }
    }

    // Back navigation is blocked while the tooltip hides the toolbar back button
    override fun handleOnBackPressed(onBackPressedCallback: OnBackPressedCallback) {
        // Back is handled only while the toolbar back button is visible.
        if (binding.remindersScheduleToolbar.backButton.visibility == View.VISIBLE) {
            super.handleOnBackPressed(onBackPressedCallback)
        }
    }

    /**
     * Session numbers 1 to 3 are passed to the view model, the dialogs and the card strings, and
     * are matched when events come back.
     */
    companion object {
        private const val SESSION_NUMBER_1 = 1
        private const val SESSION_NUMBER_2 = 2
        private const val SESSION_NUMBER_3 = 3
    }
}
