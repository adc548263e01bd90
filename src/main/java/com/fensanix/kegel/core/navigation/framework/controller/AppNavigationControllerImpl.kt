/*
 * Shows the screens that ForceNavigationCoordinator says must be forced, in list order, from a
 * coroutine in the activity scope. A list is skipped if it equals the last one fully handled, and
 * it is remembered only when every screen in it was handled. The Plan screen suspends until
 * planFragment is shown, so later screens in the list open on top of it. The intimate-age screens
 * open only from planFragment, by briefly changing the start destination of the nested
 * intimate_age_graph.
 */
package com.fensanix.kegel.core.navigation.framework.controller

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import com.fensanix.kegel.R
import com.fensanix.kegel.core.navigation.framework.ForceNavigationCoordinator
import com.fensanix.kegel.core.navigation.framework.model.AppNavigationFeatureScreen
import com.fensanix.kegel.extensions.getBackStackEntryOrNull
import com.fensanix.kegel.extensions.navigateSafety
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg.Companion.toBundle
import com.fensanix.kegel.feature.intimateage.recap.available.ui.model.IntimateAgeRecapAvailableSourceArg
import com.fensanix.kegel.feature.intimateage.recap.available.ui.model.IntimateAgeRecapAvailableSourceArg.Companion.toBundle
import com.fensanix.kegel.feature.intimateage.recountavailable.ui.model.IntimateAgeRecountOrigin
import com.fensanix.kegel.feature.intimateage.recountavailable.ui.model.IntimateAgeRecountOrigin.Companion.toBundle
import com.fensanix.kegel.feature.intimateage.unlock.ui.model.IntimateAgeUnlockOrigin
import com.fensanix.kegel.feature.intimateage.unlock.ui.model.IntimateAgeUnlockOrigin.Companion.toBundle
import com.fensanix.kegel.framework.navigation.util.navOptionsBottom
import com.fensanix.kegel.framework.navigation.util.getNavOptionsWithClearStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AppNavigationControllerImpl(
    private val navController: NavController,
    private val activityScope: CoroutineScope,
    private val forceNavigationCoordinator: ForceNavigationCoordinator,
) : AppNavigationController {

    /**
     * Compared with equals, so a list equal to the one already shown causes no navigation. Because
     * its first value is empty, an empty list from the coordinator is ignored from the start.
     */
    private var lastNavigatedForceFeatureScreenList = emptyList<AppNavigationFeatureScreen>()

    /**
     * Null when nothing is shown yet, so every id comparison below is then false.
     */
    private val currentDestinationId: Int? get() = navController.currentDestination?.id

    override fun navigateToNextScreen() {
        activityScope.launch {
            val currentForceFeatureScreenList = forceNavigationCoordinator.getForceFeatureScreen()

            // A list that stopped partway was not stored, so the next call with the same list
            // tries it again from the first screen.
            if (currentForceFeatureScreenList == lastNavigatedForceFeatureScreenList) return@launch

            val isFeatureScreenHandled = handleFeatureScreen(currentForceFeatureScreenList)
            if (isFeatureScreenHandled) {
                lastNavigatedForceFeatureScreenList = currentForceFeatureScreenList
            }
        }
    }

    /**
     * Stops at the first screen that returns false, and the screens after it are not tried. An
     * empty list returns true.
     */
    private suspend fun handleFeatureScreen(list: List<AppNavigationFeatureScreen>): Boolean {
        list.forEach {
            val result = handleFeatureScreen(it)
            if (!result) return false
        }

        return true
    }

    /**
     * Returns false only for the intimate-age cases when the current screen is not planFragment.
     * Every other case returns true once its navigation is started.
     */
    private suspend fun handleFeatureScreen(featureScreen: AppNavigationFeatureScreen): Boolean {
        when (featureScreen) {
            is AppNavigationFeatureScreen.Plan -> {
                // Suspends here, so a following screen such as IntimateAgeIntro is checked only
                // once planFragment is current and can pass the planFragment test.
                setupNavGraphIfNeeded(featureScreen.isNeedClearStack, waitId = R.id.planFragment)
            }
            AppNavigationFeatureScreen.Onboarding -> {
                // The onboarding graph is already on the back stack, so it is not opened a second
                // time.
                if (isOnboardingGraph()) return true

                // The clear-stack options are built from the graph's start destination, which
                // setupNavGraphIfNeeded may have set to R.id.main.
                navController.navigate(
                    resId = R.id.onboarding_graph,
                    args = null,
                    navOptions = getNavOptionsWithClearStack(navController.graph.startDestinationId),
                )
            }
            AppNavigationFeatureScreen.Billing -> {
                // Marks this paywall as the session-start type and shows its close control.
                val bundle = bundleOf(
                    "key_close_visibility" to true,
                    "key_billing_screen_type" to "session start paywall"
                )
                navController.navigate(R.id.billingFragment, bundle)
            }
            AppNavigationFeatureScreen.Checklist -> {
                // The checklist sits above the training tab, as from the tab's start button: its
                // stories return to the tab.
                navController.navigate(R.id.vibroTrainingsFragment)
                // Called second so that the checklist is stacked above the training tab.
                navController.navigate(R.id.trainingChecklistFragment)
            }
            AppNavigationFeatureScreen.IntimateAgeIntro -> {
                // Returns the helper's result, so a false here stops the rest of the list.
                return navigateToIntimateAgeForceScreenIfPossible(R.id.intimateAgeIntroStoriesFragment) {
                    navController.navigateSafety(
                        R.id.intimate_age_graph,
                        IntimateAgeFeatureEntryPointArg.AppStart.toBundle()
                    )
                }
            }

            AppNavigationFeatureScreen.IntimateAgeRecap7DaysAvailable -> {
                // The 7-day and 14-day recaps pass the same Plan source argument and differ only
                // in the start fragment.
                return navigateToIntimateAgeForceScreenIfPossible(R.id.intimateAgeRecapSevenDaysAvailableFragment) {
                    navController.navigateSafety(
                        R.id.intimate_age_graph,
                        IntimateAgeRecapAvailableSourceArg.Plan.toBundle()
                    )
                }
            }

            AppNavigationFeatureScreen.IntimateAgeRecap14DaysAvailable -> {
                return navigateToIntimateAgeForceScreenIfPossible(R.id.intimateAgeRecapFourteenDaysAvailableFragment) {
                    navController.navigateSafety(
                        R.id.intimate_age_graph,
                        IntimateAgeRecapAvailableSourceArg.Plan.toBundle()
                    )
                }
            }

            AppNavigationFeatureScreen.IntimateAgeRecap21DaysCongratulations -> {
                // Uses the unlock-origin argument, not the recap source argument.
                return navigateToIntimateAgeForceScreenIfPossible(R.id.intimateAgeUnlockTwentyOneDaysCongratsFragment) {
                    navController.navigateSafety(
                        R.id.intimate_age_graph,
                        IntimateAgeUnlockOrigin.Plan.toBundle()
                    )
                }
            }

            AppNavigationFeatureScreen.IntimateAgeRecount -> {
                return navigateToIntimateAgeForceScreenIfPossible(R.id.intimateAgeRecountAvailableFragment) {
                    navController.navigateSafety(
                        R.id.intimate_age_graph,
                        IntimateAgeRecountOrigin.Plan.toBundle()
                    )
                }
            }

            AppNavigationFeatureScreen.Survey -> {
                // Already on the survey, so it is not opened again.
                val isSurveyFragment = currentDestinationId == R.id.surveyFragment

                if (isSurveyFragment) return true

                navController.navigateSafety(
                    R.id.survey_graph,
                    navOptions = navOptionsBottom
                )
            }
        }

        return true
    }

    // Resets the graph to startDestinationId when needed and suspends until waitId becomes the current destination.
    private suspend fun setupNavGraphIfNeeded(
        isNeedClearStack: Boolean,
        startDestinationId: Int = R.id.main,
        waitId: Int,
    ) {
        // Resumes at once when no reset is needed. Otherwise it stays suspended until waitId is
        // shown, and it never resumes if waitId is never reached.
        return suspendCoroutine { continuation ->
            if (!isNeedClearStack && currentDestinationId != R.id.launchSyncInfoFragment && !isOnboardingGraph()) {
                continuation.resume(Unit)
                return@suspendCoroutine
            }
            val listener = object : NavController.OnDestinationChangedListener {
                override fun onDestinationChanged(
                    controller: NavController,
                    destination: NavDestination,
                    arguments: Bundle?,
                ) {
                    // Removes itself before resuming, so the continuation is resumed only once.
                    // Other destinations are ignored.
                    if (destination.id == waitId) {
                        navController.removeOnDestinationChangedListener(this)
                        continuation.resume(Unit)
                    }
                }
            }

            // Added before the navigation calls so the change cannot be missed. NavController
            // calls a new listener at once with the current destination, so if waitId is already
            // current the coroutine resumes here.
            navController.addOnDestinationChangedListener(listener)
            // Pops down to the root graph but keeps it, which clears every screen above it.
            navController.popBackStack(R.id.app_nav_graph, false)
            navController.navigate(startDestinationId)
            // Set after navigating, so later clear-stack options built from startDestinationId,
            // such as the onboarding case, reset to this destination.
            navController.graph.setStartDestination(startDestinationId)
        }
    }

    private fun isOnboardingGraph(): Boolean {
        // A back stack entry for the onboarding graph means the user is somewhere inside
        // onboarding.
        return navController.getBackStackEntryOrNull(R.id.onboarding_graph) != null
    }

    /**
     * Opens the graph at startId for this one navigation, then restores intimateAgeMainFragment as
     * the start. For example, Recount enters at intimateAgeRecountAvailableFragment, while later
     * plain entries into the graph open the main fragment.
     */
    private fun navigateToIntimateAgeForceScreenIfPossible(startId: Int, navigationAction: () -> Unit): Boolean {
        if (currentDestinationId != R.id.planFragment) {
            return false
        }

        setIntimateAgeGraphStartDestinationId(startId)

        navigationAction()

        setIntimateAgeGraphStartDestinationId(R.id.intimateAgeMainFragment)

        return true
    }

    private fun setIntimateAgeGraphStartDestinationId(startId: Int) {
        // Looks for R.id.main and then intimate_age_graph inside it. If either is missing or is
        // not a NavGraph, nothing changes.
        val mainGraph = navController.graph.findNode(R.id.main) as? NavGraph
        val intimateAgeGraph = mainGraph?.findNode(R.id.intimate_age_graph) as? NavGraph
        intimateAgeGraph?.setStartDestination(startId)
    }
}
