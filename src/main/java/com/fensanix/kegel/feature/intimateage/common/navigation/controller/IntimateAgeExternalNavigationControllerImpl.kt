/*
 * Opens the intimate age feature on whichever screen the screen handler reports, inside the nested
 * intimate age navigation graph. navigateToIntimateAge returns at once and launches the work on
 * the app scope. openIntimateAge then switches to the main-immediate dispatcher and picks a branch
 * for the reported screen. Each branch rewrites the nested graph's start destination and navigates
 * to the graph's id. Many branches then set the start back to the main fragment, so the order set,
 * navigate, reset matters because the start destination is state kept on the shared graph.
 */
package com.fensanix.kegel.feature.intimateage.common.navigation.controller

import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import com.fensanix.kegel.R
import com.fensanix.kegel.feature.intimateage.recap.available.ui.model.IntimateAgeRecapAvailableSourceArg.Companion.toBundle
import com.fensanix.kegel.feature.intimateage.unlock.ui.model.IntimateAgeUnlockOrigin.Companion.toBundle
import com.fensanix.kegel.feature.intimateage.recountavailable.ui.model.IntimateAgeRecountOrigin.Companion.toBundle
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg.Companion.toBundle
import com.fensanix.kegel.core.navigation.framework.controller.intimateage.IntimateAgeExternalNavigationController
import com.fensanix.kegel.feature.intimateage.common.navigation.handlers.IntimateAgeFeatureScreenHandler
import com.fensanix.kegel.feature.intimateage.common.navigation.handlers.model.IntimateAgeFeatureScreen
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.feature.intimateage.measurement.ui.model.IntimateAgeMeasureSourceArg
import com.fensanix.kegel.feature.intimateage.recap.available.ui.model.IntimateAgeRecapAvailableSourceArg
import com.fensanix.kegel.feature.intimateage.recountavailable.ui.model.IntimateAgeRecountOrigin
import com.fensanix.kegel.feature.intimateage.unlock.ui.model.IntimateAgeUnlockOrigin
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.navigation.util.createBottomBarNavOptions
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IntimateAgeExternalNavigationControllerImpl(
    private val wrapper: NavigationWrapper,
    private val intimateAgeFeatureScreenHandler: IntimateAgeFeatureScreenHandler,
    private val appScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
) : IntimateAgeExternalNavigationController {

    /**
     * Callers get no result or completion signal; the handler call and the navigation run later in
     * a coroutine on the app scope, not in the caller's scope.
     */
    override fun navigateToIntimateAge(source: IntimateAgeFeatureEntryPointArg) {
        appScope.launch {
            val screen = intimateAgeFeatureScreenHandler.handle()
            openIntimateAge(screen, source)
        }
    }

    /**
     * Switches to the provider's main-immediate dispatcher because every branch touches the
     * navigation graph and back stack.
     */
    private suspend fun openIntimateAge(
        screen: IntimateAgeFeatureScreen,
        source: IntimateAgeFeatureEntryPointArg,
    ) = withContext(dispatcherProvider.mainImmediate) {
        when (screen) {
            // Intro and Survey leave the changed start destination in place, so the graph keeps it
            // until another branch sets a new one.
            IntimateAgeFeatureScreen.Intro -> {
                changeStartDestination(R.id.intimateAgeIntroStoriesFragment)
                goToIntimateAge(source)
            }

            IntimateAgeFeatureScreen.Survey -> {
                changeStartDestination(R.id.intimateAgeIntroQuizFragment)
                goToIntimateAge(source)
            }

            // Only this branch takes its measure source from the incoming entry point, through
            // toMeasureSourceArg; the helper leaves the start on the measurement intro.
            IntimateAgeFeatureScreen.Measurement -> {
                goToIntimateAgeMeasurementIntro(
                    source = source,
                    measureSourceArg = toMeasureSourceArg(source),
                )
            }

            // Ignores the incoming source and always sends Congrats with PlanWidget. The start is
            // reset only after navigating, so the screen already pushed stays while later graph
            // entries open the main fragment.
            IntimateAgeFeatureScreen.UnlockMeasure -> {
                goToIntimateAgeMeasurementIntro(
                    source = IntimateAgeFeatureEntryPointArg.Congrats,
                    measureSourceArg = IntimateAgeMeasureSourceArg.PlanWidget,
                )
                changeStartDestination(R.id.intimateAgeMainFragment)
            }

            // Uses the bottom-bar options instead of the default navOptions that the other
            // goToIntimateAge calls use.
            IntimateAgeFeatureScreen.Timer -> {
                changeStartDestination(R.id.intimateAgeMainFragment)
                goToIntimateAge(
                    source = source,
                    options = createBottomBarNavOptions(),
                )
            }

            // The recap argument comes from the entry point; for example, Plan becomes PlanWidget
            // and VibroTraining becomes AfterTraining.
            IntimateAgeFeatureScreen.TimerRecapSeven -> {
                changeStartDestination(R.id.intimateAgeRecapSevenDaysAvailableFragment)
                wrapper.navigateSafety(
                    resId = R.id.intimate_age_graph,
                    args = toRecapAvailableSource(source).toBundle(),
                    navOptions = navOptions,
                )
                changeStartDestination(R.id.intimateAgeMainFragment)
            }

            IntimateAgeFeatureScreen.TimerRecapFourteen -> {
                changeStartDestination(R.id.intimateAgeRecapFourteenDaysAvailableFragment)
                wrapper.navigateSafety(
                    resId = R.id.intimate_age_graph,
                    args = toRecapAvailableSource(source).toBundle(),
                    navOptions = navOptions,
                )
                changeStartDestination(R.id.intimateAgeMainFragment)
            }

            // Both screens share the twenty-one-days congrats destination and always pass the
            // PlanWidget unlock origin, whatever the source.
            IntimateAgeFeatureScreen.UnlockSurvey,
            IntimateAgeFeatureScreen.TimerFinalSurvey,
                -> {
                changeStartDestination(R.id.intimateAgeUnlockTwentyOneDaysCongratsFragment)
                wrapper.navigateSafety(
                    resId = R.id.intimate_age_graph,
                    args = IntimateAgeUnlockOrigin.PlanWidget.toBundle(),

                    navOptions = navOptions,
                )
                changeStartDestination(R.id.intimateAgeMainFragment)
            }

            // Both analyzing cases navigate with no argument bundle.
            IntimateAgeFeatureScreen.UnlockAnalyzing,
            IntimateAgeFeatureScreen.AgeRecountAnalyzing,
                -> {
                changeStartDestination(R.id.intimateAgeAnalyzingFragment)
                wrapper.navigateSafety(R.id.intimate_age_graph, navOptions = navOptions)
                changeStartDestination(R.id.intimateAgeMainFragment)
            }

            // The only branch that changes the back stack before navigating; the helper below sets
            // the start destination directly.
            IntimateAgeFeatureScreen.Unlocked -> {
                returnToPlanAndOpenIntimateAgeMain()
            }

            // Always passes the PlanWidget recount origin, whatever the source.
            IntimateAgeFeatureScreen.AgeRecountSurvey -> {
                changeStartDestination(R.id.intimateAgeRecountAvailableFragment)
                wrapper.navigateSafety(
                    resId = R.id.intimate_age_graph,
                    args = IntimateAgeRecountOrigin.PlanWidget.toBundle(),

                    navOptions = navOptions,
                )
                changeStartDestination(R.id.intimateAgeMainFragment)
            }

            // Like UnlockMeasure, but the fixed source is AgeRecount.
            IntimateAgeFeatureScreen.AgeRecountMeasure -> {
                goToIntimateAgeMeasurementIntro(
                    source = IntimateAgeFeatureEntryPointArg.AgeRecount,
                    measureSourceArg = IntimateAgeMeasureSourceArg.PlanWidget,
                )
                changeStartDestination(R.id.intimateAgeMainFragment)
            }
        }
    }

    /**
     * The when is used as a value, so every entry point must be covered; Congrats and AgeRecount
     * both map to MainScreen.
     */
    private fun toRecapAvailableSource(
        source: IntimateAgeFeatureEntryPointArg,
    ) = when (source) {
        IntimateAgeFeatureEntryPointArg.AppStart -> IntimateAgeRecapAvailableSourceArg.Plan
        IntimateAgeFeatureEntryPointArg.Plan -> IntimateAgeRecapAvailableSourceArg.PlanWidget
        IntimateAgeFeatureEntryPointArg.VibroTraining -> {
            IntimateAgeRecapAvailableSourceArg.AfterTraining
        }
        IntimateAgeFeatureEntryPointArg.Congrats -> IntimateAgeRecapAvailableSourceArg.MainScreen
        IntimateAgeFeatureEntryPointArg.AgeRecount -> IntimateAgeRecapAvailableSourceArg.MainScreen
    }

    // Sets which screen the nested intimate age graph opens on when it is navigated to.
    private fun changeStartDestination(@IdRes destinationId: Int) {
        // If the main graph lookup returns null, or the nested node is missing or not a NavGraph,
        // nothing changes, and the next navigation opens whatever start destination the graph
        // already had.
        val navGraph = wrapper.findNodeIdGraph(R.id.main)
            ?.findNode(R.id.intimate_age_graph) as? NavGraph
        navGraph?.setStartDestination(destinationId)
    }

    /**
     * Sends the entry point as the graph's arguments. By default it uses the shared navOptions
     * value.
     */
    private fun goToIntimateAge(
        source: IntimateAgeFeatureEntryPointArg,
        options: NavOptions = navOptions,
    ) = wrapper.navigateSafety(
        R.id.intimate_age_graph,
        source.toBundle(),
        options,
    )

    /**
     * Sets the start to the measurement intro before navigating, and leaves it there; callers that
     * want the main fragment as the later start reset it themselves.
     */
    private fun goToIntimateAgeMeasurementIntro(
        source: IntimateAgeFeatureEntryPointArg,
        measureSourceArg: IntimateAgeMeasureSourceArg,
    ) {
        changeStartDestination(R.id.intimateAgeTakeMeasurementIntroFragment)
        // The keys "source" and "measureSource" must match the names the measurement intro screen
        // reads. bundleOf picks how to store each value from its runtime type.
        wrapper.navigateSafety(
            resId = R.id.intimate_age_graph,
            args = bundleOf(
                "source" to source,
                "measureSource" to measureSourceArg,
            ),
            navOptions = navOptions,
        )
    }

    /**
     * Only VibroTraining maps to AfterTraining; every other entry point, including Plan, gives
     * PlanWidget.
     */
    private fun toMeasureSourceArg(source: IntimateAgeFeatureEntryPointArg) = when (source) {
        IntimateAgeFeatureEntryPointArg.AppStart,
        IntimateAgeFeatureEntryPointArg.Congrats,
        IntimateAgeFeatureEntryPointArg.AgeRecount,
            -> IntimateAgeMeasureSourceArg.PlanWidget
        IntimateAgeFeatureEntryPointArg.Plan -> IntimateAgeMeasureSourceArg.PlanWidget
        IntimateAgeFeatureEntryPointArg.VibroTraining -> IntimateAgeMeasureSourceArg.AfterTraining
    }

    /**
     * Repeats the lookup used by changeStartDestination, so a failed lookup likewise leaves the
     * start unchanged.
     */
    private fun returnToPlanAndOpenIntimateAgeMain() {
        val intimateAgeGraph = wrapper.findNodeIdGraph(R.id.main)
            ?.findNode(R.id.intimate_age_graph) as? NavGraph
        intimateAgeGraph?.setStartDestination(R.id.intimateAgeMainFragment)
        // Pops back to planFragment and keeps it (inclusive is false), so the graph opened next
        // sits right above the plan screen.
        wrapper.popBackStack(R.id.planFragment, inclusive = false)
        wrapper.navigateSafety(
            R.id.intimate_age_graph,
            navOptions = createBottomBarNavOptions(),
        )
    }
}
