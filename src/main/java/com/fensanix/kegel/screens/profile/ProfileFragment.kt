/*
 * Shows the profile screen: it routes taps on the premium offer, difficulty level, settings and
 * reminder card, and binds view-model data to the layout. setupView installs the click handlers.
 * setupObservers subscribes to LiveData streams and to a lifecycle-gated view-state flow, which
 * handleViewState applies. The reminder card switches between a "set" state and an "edit" state
 * that shows the time and date of the nearest reminder. Both view models come from Koin's lazy
 * viewModel delegate, so they are created on first use inside these callbacks.
 */
package com.fensanix.kegel.screens.profile

import android.text.format.DateUtils
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.databinding.FragmentProfileBinding
import com.fensanix.kegel.extensions.format
import com.fensanix.kegel.extensions.getQuantityStringSafety
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.is24HourLocale
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setTextId
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.screens.profile.common.navigation.model.ProfileDestination
import com.fensanix.kegel.screens.profile.common.navigation.router.external.ProfileExternalFeatureRouter
import com.fensanix.kegel.screens.profile.common.navigation.router.internal.ProfileInternalRouter
import com.fensanix.kegel.screens.profile.reminder.ProfileReminderViewModel
import com.fensanix.kegel.screens.profile.reminder.ReminderActionListener
import java.util.Date
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : BaseFragment<FragmentProfileBinding>(FragmentProfileBinding::class.java) {

    override var navbarState: NavBarState = NavBarState.Visible
    /**
     * The getter builds a new SingleEvent on each access rather than holding one instance.
     */
    override val logScreenShownEvent: AnalyticsData.SingleEvent
        get() = AnalyticsData.SingleEvent("Profile Shown")

    private val viewModel: ProfileViewModel by viewModel()
    private val profileReminderViewModel: ProfileReminderViewModel by viewModel()
    private val externalRouter: ProfileExternalFeatureRouter by injectRouterWithNavController()
    private val internalRouter: ProfileInternalRouter by injectRouterWithNavController()

    override fun setupView() {
        super.setupView()
        binding.profilePremiumView.setOnClickListener {
            log(AnalyticsData.SingleEvent("Offer Button In Profile Tapped"))
            externalRouter.openBilling()

        }
        binding.difficultyContainer.difficultyContainer.setOnClickListener {
            // The tap does nothing while currentDifficulty holds no value yet, so the router is
            // never handed a null level.
            viewModel.currentDifficulty.value?.let { difficultyLevel ->
                externalRouter.openChangeDifficultyLevel(difficultyLevel)
            }
        }
        with(binding.profileToolBar.rightContainer) {
            setOnClickListener {
                internalRouter.navigate(ProfileDestination.SettingsScreen)
            }
        }

        // reminderActionListener is declared further down, but it is a property initialised during
        // construction, so it already exists when setupView runs.
        binding.reminderView.setActionListener(reminderActionListener)
    }

    override fun setupObservers() {
        super.setupObservers()
        viewModel.currentDifficulty.observe(viewLifecycleOwner) {
            binding.difficultyContainer.profileLevelTV.text =
                getString(R.string.level, it.toString())
        }

        viewModel.currentMonthNumber.observe(viewLifecycleOwner) {
            binding.dateLayout.profileMonthTV.text =
                getString(R.string.month) + "  " + it
        }

        viewModel.currentDayNumber.observe(viewLifecycleOwner) {
            // Days left count down from a fixed 31: day 10 gives "21" plus the plural label, and a
            // null day becomes 0 and so shows 31.
            val currentDay = it ?: 0
            binding.dateLayout.profileDaysTV.text =
                "${31 - currentDay} " + requireContext().getQuantityStringSafety(
                    R.plurals.day_left,
                    R.string.day_left_single,
                    R.string.day_left_plural,
                    31 - currentDay
                )
            // The calendar view gets the same day value, including the 0 substituted for null.
            binding.dateLayout.profileCalendar.currentDay = currentDay
        }

        // flowWithLifecycle collects only while the view is at least STARTED and restarts
        // collection when the view returns. The coroutine is tied to the view's lifecycle scope,
        // so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect { handleViewState(it) }
        }

        observe(viewModel.userLoggedIn) {
            // A null or empty value counts as logged out. Any other string is treated as the
            // user's email and shown as text.
            if (it.isNullOrEmpty()) {
                binding.profileCreateOrSignInCL.root.visibility = View.VISIBLE
                binding.profileLoggedInCL.visibility = View.GONE

                // The sign-up and sign-in handlers are set again on every logged-out emission, not
                // once.
                binding.profileCreateOrSignInCL.createAccountCL.onClick {
                    externalRouter.openChooseRegisterType()
                }
                binding.profileCreateOrSignInCL.signinLL.onClick {
                    externalRouter.openSignIn()
                }
            } else {
                binding.profileCreateOrSignInCL.root.visibility = View.GONE
                binding.profileLoggedInCL.visibility = View.VISIBLE
                binding.profileUserEmailTV.text = it
            }
        }

        observe(profileReminderViewModel.nearestReminder) { reminder ->
            with(binding.reminderView) {
                // With a reminder, the edit button and alarm group are shown. Without one, only
                // the set button is shown.
                editButton.isVisible = reminder != null
                alarmGroup.isVisible = reminder != null
                setButton.isVisible = reminder == null

                if (reminder != null) {
                    // The card is made visible only in this branch; the null branch changes only
                    // the message and leaves the card's visibility as it was.
                    isVisible = true
                    setMessage(R.string.schedule_status1)

                    val nearestReminderCalendar = reminder
                    val date = Date(reminder.timeInMillis)

                    // The 12-hour branch also writes the AM/PM marker into clockAmPm before
                    // yielding the "hh:mm" text. In 24-hour mode clockAmPm is left untouched.
                    clockTime.text = if (context.is24HourLocale()) {
                        /* set 24h time format */
                        date.format(TIME_FORMAT_24)
                    } else {
                        /* set 12h time format */
                        clockAmPm.text = date.format(AM_PM_FORMAT)
                        date.format(TIME_FORMAT_12)
                    }

                    clockDescription.text = when {
                        DateUtils.isToday(nearestReminderCalendar.timeInMillis) -> {
                            "${getString(R.string.today)}, ${date.format(DATE_FORMAT_DAY_MONTH_YEAR)}"
                        }
                        // Subtracting one day and asking isToday detects tomorrow: a reminder at
                        // 08:00 tomorrow minus 24 hours falls on today.
                        DateUtils.isToday(nearestReminderCalendar.timeInMillis - DateUtils.DAY_IN_MILLIS) -> {
                            "${getString(R.string.tomorrow)}, ${
                                date.format(
                                    DATE_FORMAT_DAY_MONTH_YEAR
                                )
                            }"
                        }
                        else -> {
                            // Reminders that are neither today nor tomorrow show only the
                            // formatted date, with no label.
                            date.format(DATE_FORMAT_DAY_MONTH_YEAR)
                        }
                    }
                } else setMessage(R.string.schedule_status2)
            }
        }
    }

    /**
     * Only positive flags change the views here. isNeedShowPremiumAd toggles the offer both ways,
     * but a false isNeedShowActiveCalendarState does not hide the badge or reset the label.
     */
    private fun handleViewState(viewState: ProfileViewModel.ViewState) {
        with(viewState) {
            binding.profilePremiumView.visibility =
                if (isNeedShowPremiumAd) View.VISIBLE else View.GONE

            if (isNeedShowActiveCalendarState) {
                with(binding.dateLayout.profilePremiumBadge) { visibility = View.VISIBLE }
                with(binding.dateLayout.profilePremiumStateTV) {
                    setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.white,
                            context?.theme
                        )
                    )
                    setTextId(R.string.active)
                }
            }
        }
    }

    /**
     * Both the edit and set actions open the same workout-reminders screen.
     */
    private val reminderActionListener = object : ReminderActionListener {
        override fun onEditClick() {
            externalRouter.openWorkoutReminders()
        }

        override fun onSetClick() {
            externalRouter.openWorkoutReminders()
        }
    }

    companion object {
        private const val TIME_FORMAT_24 = "HH:mm"
        /**
         * "hh" gives hours 1 to 12, so the AM/PM marker from AM_PM_FORMAT is shown separately in
         * clockAmPm.
         */
        private const val TIME_FORMAT_12 = "hh:mm"
        private const val AM_PM_FORMAT = "aa"
        /**
         * "d MMM yyyy" gives an unpadded day, an abbreviated month name and a four-digit year.
         */
        private const val DATE_FORMAT_DAY_MONTH_YEAR = "d MMM yyyy"
    }
}
