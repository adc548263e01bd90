/*
 * Runs the onboarding step where the user picks a main goal from two options, then moves on to a
 * paywall. Setup fills in both option cards, preselects the first one, and wires the clicks so
 * that exactly one card is marked at a time. The continue button logs the choice, saves it in the
 * activity-scoped onboarding view model, and asks the screen's own view model for the next screen
 * using the billing type. That view model answers with a navigation event, which the collector
 * started in setupObservers turns into a paywall destination.
 */
package com.fensanix.kegel.screens.onboarding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentOnboardingSelectGoalBinding
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setTextId
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.framework.storage.Storage.MainGoal
import com.fensanix.kegel.screens.onboarding.select.presentation.model.OnboardingSelectGoalViewModel
import com.fensanix.kegel.screens.onboarding.select.presentation.model.SelectGoalNavigationEvent
import com.fensanix.kegel.activities.OnboardingViewModel
import com.fensanix.kegel.base.billing.BaseBillingViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingSelectGoalFragment :
    BaseFragment<FragmentOnboardingSelectGoalBinding>(FragmentOnboardingSelectGoalBinding::class.java) {

    override val logScreenShownEvent: AnalyticsData.SingleEvent =
        AnalyticsData.SingleEvent(
            "Select Main Goal Shown",
        )

    /**
     * Navigation arguments; only isBackEnabled is read, to decide whether the toolbar back button
     * is shown.
     */
    private val args by navArgs<OnboardingSelectGoalFragmentArgs>()
    /**
     * Koin's activityViewModel scopes this to the host activity, so the saved goal is held where
     * other onboarding screens under the same activity can read it.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModel()
    private val billingViewModel: BaseBillingViewModel by viewModel()
    private val onboardingSelectGoalViewModel: OnboardingSelectGoalViewModel by viewModel()

    /**
     * Starts as SexLife to match the preselection in setupView, so the continue button always has
     * a goal to log and save.
     */
    private var selectedGoal = MainGoal.SexLife

    override fun setupObservers() {
        super.setupObservers()

        // flowWithLifecycle collects only while the view is at least STARTED and stops below that,
        // so navigation is not attempted while the screen is in the background.
        viewLifecycleOwner.lifecycleScope.launch {
            onboardingSelectGoalViewModel.event
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { event -> handleNavigation(event) }
        }
    }

    override fun setupView() {
        super.setupView()

        binding.onboardingGoalToolbar.setBackButtonVisibility(args.isBackEnabled)
        binding.onboardingGoalToolbar.backButton.onClick {
            dispatchBackPressed()
        }

        binding.onboardingGoalItemSexLife.itemOnboardingGoalTitleTV.setTextId(R.string.improve_sex_life)
        binding.onboardingGoalItemSexLife.itemOnboardingGoalTitleDescriptionTV.setTextId(R.string.improve_sex_life_description)
        // Preselecting here puts the card state and selectedGoal in agreement before any click.
        selectItem(MainGoal.SexLife)

        binding.onboardingGoalItemHealth.itemOnboardingGoalTitleTV.setTextId(R.string.improve_health)
        binding.onboardingGoalItemHealth.itemOnboardingGoalTitleDescriptionTV.setTextId(R.string.improve_health_description)

        binding.onboardingGoalItemSexLife.itemOnboardingGoalContainer.setOnClickListener {
            selectItem(MainGoal.SexLife)
        }
        binding.onboardingGoalItemHealth.itemOnboardingGoalContainer.setOnClickListener {
            selectItem(MainGoal.Health)
        }
        // The order is log, save, then request navigation, so the goal is stored before any
        // resulting navigation event.
        binding.onboardingGoalButton.setOnClickListener {
            log(
                AnalyticsData.GoalSelectedEvent(
                    "Goal Selected",
                    selectedGoal.logEventName,
                ),
            )

            onboardingViewModel.saveMainGoal(selectedGoal)
            onboardingSelectGoalViewModel.showNextScreen(billingViewModel.gettBillingType())
        }
    }

    /**
     * Each event type maps to its matching paywall destination, always built with the argument
     * true.
     */
    private fun handleNavigation(event: SelectGoalNavigationEvent) {
        when (event) {
            is SelectGoalNavigationEvent.NonCloseBilling -> {
                goTo(Destination.Paywall.NonCloseBilling(true))
            }
            is SelectGoalNavigationEvent.NonCloseDarkBilling -> {
                goTo(Destination.Paywall.NonCloseDarkBilling(true))
            }
            is SelectGoalNavigationEvent.NonCloseHybridDarkBilling -> {
                goTo(Destination.Paywall.NonCloseHybridDarkBilling(true))
            }
        }
    }

    /**
     * Redraws both cards first, then records the goal that the continue button will use.
     */
    private fun selectItem(item: MainGoal) {
        when (item) {
            MainGoal.SexLife -> triggerItemSelection(isSexLifeSelected = true)
            MainGoal.Health -> triggerItemSelection(isHealthSelected = true)
        }

        selectedGoal = item
    }

    /**
     * Both flags default to false, so a caller names only the chosen one and the other card is
     * cleared. For example, selectItem(Health) passes isHealthSelected = true, which leaves every
     * SexLife view unselected and unchecked.
     */
    private fun triggerItemSelection(
        isSexLifeSelected: Boolean = false,
        isHealthSelected: Boolean = false,
    ) {
        binding.onboardingGoalItemSexLife.apply {
            // The container's selected state and the radio button's checked state are set together
            // so the card and its radio button always show the same choice.
            itemOnboardingGoalContainer.isSelected = isSexLifeSelected
            itemOnboardingGoalRB.isSelected = isSexLifeSelected
            itemOnboardingGoalRB.isChecked = isSexLifeSelected
        }
        binding.onboardingGoalItemHealth.apply {
            itemOnboardingGoalContainer.isSelected = isHealthSelected
            itemOnboardingGoalRB.isSelected = isHealthSelected
            itemOnboardingGoalRB.isChecked = isHealthSelected
        }
    }
}
