/*
 * Backs the app's main screen. It merges sexology availability and the intimate-age unlock status
 * into a `MainViewState`. It keeps an onboarding-notification flag up to date from workout history
 * and paid state, which `stop` reads to schedule notification workers. It turns navigation
 * business events into one-shot `GoToNextScreen` events and forwards app links and window focus to
 * their publishers. Sexology in-progress behaviour comes from a
 * `SexologyInProgressComponentViewModel` built from constructor arguments.
 */
package com.fensanix.kegel.activities

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.activities.model.MainEvent
import com.fensanix.kegel.activities.model.MainMenuState
import com.fensanix.kegel.activities.model.MainViewState
import com.fensanix.kegel.base.BaseNetworkViewModel
import com.fensanix.kegel.core.addons.domain.usecase.WebSubscriptionStateUseCase
import com.fensanix.kegel.core.app.framework.NavigationBusinessEventAggregator
import com.fensanix.kegel.core.deeplink.domain.publisher.DeeplinkBusinessEventPublisher
import com.fensanix.kegel.core.intimateage.domain.usecase.unlock.SubscribeIntimateAgeUnlockStatusUseCase
import com.fensanix.kegel.core.progress.domain.usecase.StartUpdateWorkoutProgressUseCase
import com.fensanix.kegel.core.window.WindowFocusStatePublisher
import com.fensanix.kegel.core.window.model.WindowFocusState
import com.fensanix.kegel.domain.usecase.notifications.StopOnboardChecklistNotificationsUseCase
import com.fensanix.kegel.domain.usecase.onboarding.LoadOnboardingDataUseCase
import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase
import com.fensanix.kegel.domain.usecase.settings.UserFirstTimeLaunchStateUseCase
import com.fensanix.kegel.domain.usecase.sexology.IsSexologyAvailableUseCase
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManager
import com.fensanix.kegel.framework.managers.onboarding.sheduler.AppNotificationsScheduler
import com.fensanix.kegel.framework.managers.subscription.WebSubscriptionManager
import com.fensanix.kegel.framework.managers.userprogress.UserProgressManager
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.framework.service.caltalia.CaltaLiaService
import com.fensanix.kegel.screens.course.domain.usecase.IsSexologyCategoriesLoadedUseCase
import com.fensanix.kegel.screens.course.domain.usecase.SexologyCategoryDataUseCase
import com.fensanix.kegel.screens.course.domain.usecase.SubscribeSexologyCourseDataUseCase
import com.fensanix.kegel.screens.in_progress.view.SexologyInProgressComponentViewModel
import com.fensanix.kegel.screens.in_progress.view.SexologyInProgressOptions
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.OnboardingFeatureFinishedStateUseCase
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFeatureCompletedStateUseCase
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFunnelEnabledStateUseCase
import com.fensanix.kegel.screens.trainingchecklist.trialreminder.manager.UpdateTrialRemindersManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The three constructor parameters without `val` are passed only to the delegated
 * `SexologyInProgressComponentViewModel`. Calls to `SexologyInProgressOptions` members are
 * forwarded to that instance.
 */
class MainViewModel(
    private val firstTimeLaunchStateUseCase: UserFirstTimeLaunchStateUseCase,
    private val subscriptionManager: WebSubscriptionManager,
    private val userProgressManager: UserProgressManager,
    private val courseRepository: CourseRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val caltaLiaService: CaltaLiaService,
    private val appNotificationsScheduler: AppNotificationsScheduler,
    private val stopOnboardChecklistNotificationsUseCase: StopOnboardChecklistNotificationsUseCase,
    private val updateTrialRemindersManager: UpdateTrialRemindersManager,
    private val loadOnboardingDataUseCase: LoadOnboardingDataUseCase,
    private val isSexologyAvailableUseCase: IsSexologyAvailableUseCase,
    private val subscribeIntimateAgeUnlockStatusUseCase: SubscribeIntimateAgeUnlockStatusUseCase,
    private val hasActivePurchasesUseCase: HasActivePurchasesUseCase,
    private val webSubscriptionStateUseCase: WebSubscriptionStateUseCase,
    private val checklistFunnelEnabledStateUseCase: ChecklistFunnelEnabledStateUseCase,
    private val checklistFeatureCompletedStateUseCase: ChecklistFeatureCompletedStateUseCase,
    private val onboardingFeatureFinishedStateUseCase: OnboardingFeatureFinishedStateUseCase,
    private val startUpdateWorkoutProgressUseCase: StartUpdateWorkoutProgressUseCase,
    private val notificationManager: KegelNotificationManager,
    private val deeplinkBusinessEventPublisher: DeeplinkBusinessEventPublisher,
    private val navigationBusinessEventAggregator: NavigationBusinessEventAggregator,
    private val appScope: CoroutineScope,
    private val windowFocusStatePublisher: WindowFocusStatePublisher,
    subscribeSexologyCourseDataUseCase: SubscribeSexologyCourseDataUseCase,
    sexologyCategoryDataUseCase: SexologyCategoryDataUseCase,
    isSexologyCategoriesLoadedUseCase: IsSexologyCategoriesLoadedUseCase,
) : BaseNetworkViewModel(),
    SexologyInProgressOptions by SexologyInProgressComponentViewModel(
        courseRepository = courseRepository,
        dispatcherProvider = dispatcherProvider,
        subscribeSexologyCourseDataUseCase = subscribeSexologyCourseDataUseCase,
        sexologyCategoryDataUseCase = sexologyCategoryDataUseCase,
        isSexologyCategoriesLoadedUseCase = isSexologyCategoriesLoadedUseCase
    ) {

    // Each assignment is filtered, so true is stored only when there is no workout history and no
    // paid content. For example, setting true while `hasPaidContent` is true stores false. The
    // collectors below reassign the stored value to reapply the filter, so they can turn a stored
    // true into false but never turn false back into true.
    var shouldShowOnBoardNotifications = false
        set(value) {
            field = value && !hasWorkoutHistoryProgress && !hasPaidContent
        }
    // Set to true by the progress collector once any day's progress exists.
    private var hasWorkoutHistoryProgress = false

    // Capacity 1 lets one event wait in the buffer; a second `send` suspends until a collector
    // takes the first. `receiveAsFlow` hands each event to only one collector.
    private val _mainEvent = Channel<MainEvent>(1)
    val mainEvent: Flow<MainEvent>
        get() = _mainEvent.receiveAsFlow()

    // This is a getter, so each read builds a new `combine` and `stateIn` and returns a fresh
    // `StateFlow`. That flow starts at `MainViewState.init()` and keeps its upstream active for
    // 5000 ms after the last subscriber leaves. The menu state is always `Default`.
    val viewState: StateFlow<MainViewState>
        get() = combine(
            isSexologyAvailableUseCase.sexologyAvailabilityFlow,
            subscribeIntimateAgeUnlockStatusUseCase.invoke()
        ) { hasSexologyAvailableItems, intimateStatus ->
            hasSexologyAvailableItems to intimateStatus
        }
            .map {( hasSexologyItems, intimateStatus) ->
                MainViewState(
                    menuState = MainMenuState.Default,
                    isSexologyFeatureAvailable = hasSexologyItems,
                    isIntimateAgeAvailable = intimateStatus
                )
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = MainViewState.init()
            )

    // Written by `subscribeToUserPaidState` and read by the onboarding flag setter and by `stop`.
    private var hasPaidContent: Boolean = false

    // These four calls launch coroutines that then run concurrently, so launch order does not
    // guarantee which collector updates the flags first.
    init {
        subscribeToUserWorkoutProgress()
        checkTrialReminder()
        subscribeToUserPaidState()
        subscribeToNavigationBusinessEvents()
    }

    private fun checkTrialReminder() {
        viewModelScope.launch(dispatcherProvider.default) {
            updateTrialRemindersManager.start()
        }
    }

    private fun subscribeToUserWorkoutProgress() {
        viewModelScope.launch(dispatcherProvider.io) {
            userProgressManager.getAllDaysProgressFlow().collect { progressState ->
                hasWorkoutHistoryProgress = progressState.isNotEmpty()
                // Self-assignment runs the setter again so the flag reflects the new history
                // value.
                shouldShowOnBoardNotifications = shouldShowOnBoardNotifications
            }
        }
    }

    private fun subscribeToUserPaidState() {
        viewModelScope.launch(dispatcherProvider.io) {
            // `combine` emits only after both flows have emitted once. Content counts as paid if
            // either source is active; for example, no purchases but an active web subscription
            // gives true.
            combine(
                hasActivePurchasesUseCase.activePurchasesAvailabilityFlow,
                webSubscriptionStateUseCase.getWebSubscriptionStateFlow()
            ) { hasPurchases, webSubscriptionState ->
                hasPurchases || webSubscriptionState.isActive
            }.collect {
                // Followed by a self-assignment, so paid content clears the onboarding flag.
                hasPaidContent = it
                shouldShowOnBoardNotifications = shouldShowOnBoardNotifications
            }
        }
    }

    private fun subscribeToNavigationBusinessEvents() {
        viewModelScope.launch {
            navigationBusinessEventAggregator.observe()
                .collect {
                    // The aggregator's payload is ignored, and every emission becomes
                    // `GoToNextScreen`. If the channel buffer is full, `send` suspends and pauses
                    // collection from the aggregator.
                    _mainEvent.send(MainEvent.GoToNextScreen)
                }
        }
    }

    private fun checkWebUserSubscriptionState() {
        viewModelScope.launch(dispatcherProvider.io) {
            subscriptionManager.updateSubscriptionState()
        }
    }

    // The workout-progress update runs in its own coroutine, while `refreshUserData` is called
    // directly on the caller's thread.
    fun start() {
        viewModelScope.launch {
            startUpdateWorkoutProgressUseCase.invoke()
        }
        caltaLiaService.refreshUserData()
        checkWebUserSubscriptionState()
        loadOnboardingData()
    }

    fun stop(isNotOnBoardDestination: Boolean) {
        // Launched in `appScope` instead of `viewModelScope`, so scheduling can still finish if
        // this view model is cleared while the app stops.
        appScope.launch(dispatcherProvider.main) {
            // On a first launch nothing is marked or scheduled.
            if (firstTimeLaunchStateUseCase.isFirstTimeLaunch()) {
                return@launch
            }

            if (isNotOnBoardDestination) {
                // Onboarding is marked finished only when leaving for a non-onboarding destination
                // while the checklist is still incomplete.
                if (!isChecklistCompleted()) {
                    onboardingFeatureFinishedStateUseCase.ensureOnboardingStateAsFinishedFromOnboarding()
                }
            }

            val checklistEnabled = shouldShowChecklistNotifications()
            // Example: checklist notifications allowed, destination not onboarding, and no paid
            // content gives true; any paid content gives false.
            val manualShouldShowOnBoardNotifications =
                checklistEnabled && isNotOnBoardDestination && !hasPaidContent

            // `shouldShowChecklistNotifications` requires the onboarding flag to be false, while
            // `shouldShowNotifications` requires it to be true. As long as the flag does not
            // change between the two reads, at most one argument is true.
            appNotificationsScheduler.scheduleStartNotificationWorker(
                shouldShowNotifications = checklistFunnelEnabledStateUseCase.isChecklistFunnelEnabled() && shouldShowOnBoardNotifications,
                shouldShowChecklistNotifications = manualShouldShowOnBoardNotifications
            )
        }
    }

    // Cancels pending onboarding checklist notifications and removes default and checklist
    // notifications already shown.
    fun onAppResumed() {
        stopNotifications()
        clearRequiredNotifications()
    }

    private fun stopNotifications() {
        stopOnboardChecklistNotificationsUseCase()
    }

    private fun clearRequiredNotifications() {
        notificationManager.clearDefaultNotifications()
        notificationManager.clearOnboardingChecklistNotifications()
    }

    // True only when the funnel is enabled, the onboarding flag is false, and the checklist is not
    // completed. For example, enabled, flag false and incomplete gives true; a completed checklist
    // gives false.
    suspend fun shouldShowChecklistNotifications(): Boolean {
        val isProductFunnelAllowedToShow = checklistFunnelEnabledStateUseCase.isChecklistFunnelEnabled()
        return isProductFunnelAllowedToShow &&
                !shouldShowOnBoardNotifications &&
                !isChecklistCompleted()

    }

    // Nothing is published when the intent has no data URI or the `deep_link_sub5` query parameter
    // is absent.
    fun handleAppLink(intent: Intent) {
        intent.data?.getQueryParameter("deep_link_sub5")?.let { sub5Value ->
            viewModelScope.launch {
                deeplinkBusinessEventPublisher.onAppLinkReceived(sub5Value)
            }
        }
    }

    // Maps the boolean onto the two `WindowFocusState` values for subscribers of the publisher.
    fun onWindowFocusChanged(hasFocus: Boolean) {
        windowFocusStatePublisher.publishFocusState(
            if (hasFocus) {
                WindowFocusState.Focused
            } else {
                WindowFocusState.Unfocused
            }
        )
    }

    private suspend fun isChecklistCompleted(): Boolean {
        return checklistFeatureCompletedStateUseCase.isChecklistCompleted()
    }

    private fun loadOnboardingData() {
        viewModelScope.launch {
            // Onboarding data is loaded only on the first launch; the same check in `stop` skips
            // scheduling on that launch.
            if (firstTimeLaunchStateUseCase.isFirstTimeLaunch()) {
                loadOnboardingDataUseCase()
            }
        }
    }
}
