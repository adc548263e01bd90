/*
 * Shows the Kegel training screen as a single scrolling list of cards and turns taps on those
 * cards and view model signals into navigation. The card list comes from the activity-scoped view
 * model's items stream and goes into a delegate adapter. Each submitted list may also fire a
 * one-time analytics event. Card taps either go straight to the external or internal router, or go
 * through view model methods that check billing first. The view model replies through observed
 * one-shot events and a navigation event flow, and handleEvent maps that flow onto router calls.
 */
package com.fensanix.kegel.screens.main.trainig

import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.common.text.NativeText
import com.fensanix.kegel.databinding.FragmentMyWorkoutBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.subscribeOnBillingFragmentResult
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManager
import com.fensanix.kegel.screens.main.trainig.adapters.getCalendarAdapter
import com.fensanix.kegel.screens.main.trainig.adapters.getCurrentGoalAdapter
import com.fensanix.kegel.screens.main.trainig.adapters.getDifficultyAdapter
import com.fensanix.kegel.screens.main.trainig.adapters.getExercisesAdapter
import com.fensanix.kegel.screens.main.trainig.adapters.getKegelProgressViewAdapter
import com.fensanix.kegel.screens.main.trainig.adapters.getPremiumAdapter
import com.fensanix.kegel.screens.main.trainig.adapters.getProgressTrackerAdapter
import com.fensanix.kegel.screens.main.trainig.adapters.getRemindersAdapter
import com.fensanix.kegel.screens.main.trainig.adapters.getVerticalAdapter
import com.fensanix.kegel.screens.main.trainig.common.navigation.external.KegelTrainingExternalFeatureRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.internal.KegelTrainingInternalRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.model.KegelDestination
import com.fensanix.kegel.screens.main.trainig.data.ExerciseProgressData
import com.fensanix.kegel.screens.main.trainig.data.NavigationEvent
import com.fensanix.kegel.screens.main.trainig.viewmodel.KegelTrainingViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Главный экран тренировок Kegel. Конкретно сами тренировки.
 */
class KegelTrainingFragment : BaseFragment<FragmentMyWorkoutBinding>(
    FragmentMyWorkoutBinding::class.java,
) {

    /**
     * Scoped to the activity, so the same instance and its state survive recreation of this
     * fragment's view.
     */
    private val viewModel: KegelTrainingViewModel by activityViewModel()

    private val notificationManager: KegelNotificationManager by inject()
    /**
     * Both routers are bound to this fragment's nav controller. The external one opens screens
     * through dedicated open calls, and the internal one navigates to KegelDestination values.
     */
    private val externalRouter: KegelTrainingExternalFeatureRouter by injectRouterWithNavController()
    private val internalRouter: KegelTrainingInternalRouter by injectRouterWithNavController()

    override var navbarState: NavBarState = NavBarState.Invisible

    /**
     * No edge-to-edge handling from the base class, so status and navigation bar space is applied
     * by hand in subscribeInsets.
     */
    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None
    private val insetsSubscriber: InsetsSubscriber by inject()

    /**
     * Shared tap handler for several card adapters. Both goal and tutorial taps open the same
     * tutorial destination, anchored on vibroTrainingsFragment with withStep false. Events not
     * listed here, such as StartSessionEvent, fall to else and do nothing.
     */
    private val eventHandler: (KegelInteractionEvent) -> Unit by lazy {
        fun(event: KegelInteractionEvent) {
            when (event) {
                is KegelInteractionEvent.AchievedCurrentGoalEvent -> {
                    internalRouter.navigate(
                        KegelDestination.KegelToExerciseTutorialScreen(
                            exerciseNameId = event.exerciseNameId,
                            screenId = R.id.vibroTrainingsFragment,
                            withStep = false,
                        ),
                    )
                }

                is KegelInteractionEvent.ExerciseTutorialEvent -> {
                    internalRouter.navigate(
                        KegelDestination.KegelToExerciseTutorialScreen(
                            exerciseNameId = event.exerciseNameId,
                            screenId = R.id.vibroTrainingsFragment,
                            withStep = false,
                        ),
                    )
                }

                // ProgressTrackerMain and ProgressTrackerMeasurement are matched by equality,
                // without is, so they are single objects rather than classes with data.
                KegelInteractionEvent.ProgressTrackerMain -> {
                    externalRouter.openProgressTrackerMain()
                }
                KegelInteractionEvent.ProgressTrackerMeasurement -> {
                }

                is KegelInteractionEvent.DifficultyEvent -> {
                    externalRouter.openChangeDifficultyLevel(event.level)
                }

                is KegelInteractionEvent.ReminderEvent -> {
                    externalRouter.openWorkoutReminders()
                }

                is KegelInteractionEvent.PremiumEvent -> {
                    externalRouter.openPremiumBannerBilling()
                }

                is KegelInteractionEvent.AllExercisesEvent -> {
                    internalRouter.navigate(KegelDestination.AllExercisesScreen)
                }

                else -> Unit
            }
        }
    }

    /**
     * Lazy on the fragment, not the view, so the same adapter and its current list are reused when
     * the view is destroyed and created again. The delegates are the card types the view model's
     * items list may contain.
     */
    private val kegelAdapter: DelegatesAdapter<Any> by lazy {
        DelegatesAdapter(
            getCurrentGoalAdapter(eventHandler),
            getKegelProgressViewAdapter { event ->
                if (event is KegelInteractionEvent.StartSessionEvent) {
                    // Only the start-session tap is handled for this card. It is logged first,
                    // then the view model checks billing and decides what follows.
                    logger.log(AnalyticsData.SingleEvent("Start session button tapped"))
                    viewModel.checkBillingAndStartWorkoutSession()
                }
            },
            getExercisesAdapter(eventHandler),
            getVerticalAdapter { event ->
                when (event) {
                    is KegelInteractionEvent.AllExercisesEvent -> viewModel.openAllExercise()
                    is KegelInteractionEvent.ExerciseTutorialEvent -> viewModel.openExercise(event.exerciseNameId)
                    else -> Unit
                }
            },
            getPremiumAdapter(eventHandler),
            getRemindersAdapter(eventHandler),
            getDifficultyAdapter(eventHandler),
            getCalendarAdapter(),
            getProgressTrackerAdapter { event ->
                val isMeasurementEvent = event is KegelInteractionEvent.ProgressTrackerMeasurement
                // A measurement tap goes through the view model's billing check, unlike the other
                // tracker card taps, which go straight to routers.
                if (isMeasurementEvent) {
                    viewModel.checkBillingAndTakeProgressTrackerMeasurement()
                }

                // Apart from measurement, this branch repeats eventHandler's routing, so a change
                // to one card's navigation may need the same change in both places.
                if (isMeasurementEvent.not()) {
                    when (event) {
                        is KegelInteractionEvent.PremiumEvent -> externalRouter.openPremiumBannerBilling()
                        is KegelInteractionEvent.DifficultyEvent -> externalRouter.openChangeDifficultyLevel(event.level)
                        is KegelInteractionEvent.AllExercisesEvent -> internalRouter.navigate(
                            KegelDestination.AllExercisesScreen,
                        )

                        is KegelInteractionEvent.AchievedCurrentGoalEvent -> internalRouter.navigate(
                            KegelDestination.KegelToExerciseTutorialScreen(
                                exerciseNameId = event.exerciseNameId,
                                screenId = R.id.vibroTrainingsFragment,
                                withStep = false,
                            ),
                        )

                        is KegelInteractionEvent.ExerciseTutorialEvent -> internalRouter.navigate(
                            KegelDestination.KegelToExerciseTutorialScreen(
                                exerciseNameId = event.exerciseNameId,
                                screenId = R.id.vibroTrainingsFragment,
                                withStep = false,
                            ),
                        )

                        is KegelInteractionEvent.ReminderEvent -> externalRouter.openWorkoutReminders()

                        KegelInteractionEvent.ProgressTrackerMain -> externalRouter.openProgressTrackerMain()

                        else -> Unit
                    }
                }
            },
        )
    }

    /**
     * Makes the new-exercise-achieved event fire at most once per fragment instance, even if the
     * view model emits it several times.
     */
    private var isAchievedLogged = false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Called on every view creation, including when returning from the back stack, not only on
        // the first one.
        viewModel.onScreenCreated()
    }

    override fun setupView() {
        super.setupView()
        subscribeInsets()
        binding.kegelTrainingRV.also { rv ->
            rv.adapter = kegelAdapter
            // Without an item animator, submitList updates redraw cards without change animations.
            rv.itemAnimator = null
        }
        setupToolbar()
    }

    private fun setupViewCheatClick(view: View): Unit = externalRouter.openCheat()

    /**
     * Collection runs in the view lifecycle scope, so it stops when the view is destroyed. While
     * the view is at least CREATED, each insets value pads the root top by the status bar height
     * and the list bottom by the navigation bar height.
     */
    private fun subscribeInsets(): Job = with(binding) {
        val lifecycleOwner = viewLifecycleOwner
        val insetsFlow = insetsSubscriber.insets
        lifecycleOwner.lifecycleScope.launch {
            insetsFlow
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .collect { insets ->
                    root.updatePadding(top = insets.statusBar.height)
                    kegelTrainingRV.updatePadding(bottom = insets.navigationBar.height)
                }
        }
    }

    /**
     * The right container opens the FAQ, and the back button navigates up from this fragment.
     */
    private fun setupToolbar() = with(binding.trainingsToolBar) {
        setBackButtonVisibility(true)
        rightContainer.onClick { externalRouter.openFAQ() }
        backButton.onClick {
            this@KegelTrainingFragment.navigateUp()
        }
    }

    override fun onResume() {
        super.onResume()
        // Lets the view model refresh each time the screen comes back to the foreground.
        viewModel.resume()
    }

    override fun setupObservers() {
        super.setupObservers()
        // The items value is force-unwrapped, so a null emission would throw. After each list is
        // submitted it is scanned for screen-shown analytics.
        observe(viewModel.items) { itemsData ->
            kegelAdapter.submitList(itemsData!!)
            sendLogEventIfNeed(itemsData)
        }
        observe(viewModel.showBeforeStartEvent) {
            // Pending reminder notifications are cleared before the before-you-start screen, a
            // workout or the discover screen opens.
            clearRemindersNotifications()
            externalRouter.openBeforeYouStart()
        }
        observe(viewModel.startSessionEvent) { viewModel ->
            clearRemindersNotifications()
            internalRouter.navigate(KegelDestination.WorkoutScreen(viewModel))
        }
        observe(viewModel.discoverNewExerciseEvent) { viewModel ->
            clearRemindersNotifications()
            internalRouter.navigate(KegelDestination.DiscoverNewScreen(viewModel))
        }
        observe(viewModel.showOpenedExerciseEvent) { viewModel ->
            internalRouter.navigate(KegelDestination.ExerciseTutorialScreen(viewModel))
        }
        // The achieved exercise arrives as NativeText and is resolved to a string only when
        // logged.
        observe(viewModel.sendAchievedEvent, ::sendNewExerciseAchievedAnalytics)
        observe(viewModel.showChecklistScreenEvent) {
            externalRouter.openChecklist()
        }
        // Collection pauses when the view drops below STARTED and starts again on return, so
        // navigation is not attempted from a stopped screen.
        val lifecycleOwner = viewLifecycleOwner
        val eventFlow = viewModel.event
        lifecycleOwner.lifecycleScope.launch {
            eventFlow
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { event -> handleEvent(event) }
        }
        // When a billing screen reports back, the view model carries on with the action that
        // needed billing.
        subscribeOnBillingFragmentResult(true) {
            viewModel.processBillingPostAction()
        }
    }

    /**
     * BillingWorkout and BillingTracker both open the training billing screen, while
     * BillingExercise opens the all-exercises billing screen.
     */
    private fun handleEvent(event: NavigationEvent) {
        when (event) {
            NavigationEvent.BillingExercise -> externalRouter.openAllExercisesBilling()
            NavigationEvent.BillingWorkout -> externalRouter.openKegelTrainingBilling()
            NavigationEvent.BillingTracker -> externalRouter.openKegelTrainingBilling()

            is NavigationEvent.OpenExerciseTutorial -> {
                internalRouter.navigate(
                    KegelDestination.KegelToExerciseTutorialScreen(
                        exerciseNameId = event.exerciseNameId,
                        screenId = R.id.vibroTrainingsFragment,
                        withStep = false,
                    ),
                )
            }

            NavigationEvent.OpenAllExercises -> internalRouter.navigate(KegelDestination.AllExercisesScreen)
            NavigationEvent.OpenTrackerAreYouReady -> externalRouter.openProgressTrackerAreYouReady()
            NavigationEvent.OpenTrackerBeforeYouStart -> externalRouter.openProgressTrackerBeforeYouStart()
            NavigationEvent.OpenTrackerStartMeasurement -> externalRouter.openProgressTrackerStartMeasurement()
        }
    }

    /**
     * Every ExerciseProgressData in the list calls the analytics method, but its guard lets only
     * the first call log.
     */
    private fun sendLogEventIfNeed(itemsData: List<Any>) {
        itemsData.forEach { data ->
            if (data is ExerciseProgressData) {
                sendKegelTrainingShownAnalytics(data.month, data.day, data.session)
            }
        }
    }

    private fun sendKegelTrainingShownAnalytics(month: Int, day: Int, session: Int) {
        // The flag is set before logging, so later list submissions skip this. For example, month
        // 1, day 3 and session 2 are sent once as the strings "1", "3" and "2".
        if (isScreenShownLogged.not()) {
            isScreenShownLogged = true
            log(
                AnalyticsData.KegelTrainingShow(
                    "Kegel Training Shown",
                    month.toString(),
                    day.toString(),
                    session.toString(),
                ),
            )
        }
    }

    private fun sendNewExerciseAchievedAnalytics(exercise: NativeText) {
        // The exercise name is resolved with requireContext, which throws if the fragment is no
        // longer attached.
        if (!isAchievedLogged) {
            log(
                AnalyticsData.NewExerciseAchievedEvent(
                    eventName = "New exercise achieved",
                    exerciseName = exercise.getString(requireContext()),
                ),
            )
            isAchievedLogged = true
        }
    }

    private fun clearRemindersNotifications() {
        // If the fragment has no context, for example after detaching, notifications are left as
        // they are and nothing is thrown.
        context?.let { notificationManager.clearRemindersNotifications(it) }
    }
}
