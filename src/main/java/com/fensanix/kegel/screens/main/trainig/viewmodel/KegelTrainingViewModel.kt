/*
 * Builds the card list for the Kegel training screen and routes its buttons to tutorial, billing,
 * checklist and workout flows. Each change of the stored session, day or month reruns a chain of
 * fetches on a background thread. Each fetch posts into its own LiveData, and a MediatorLiveData
 * built in init merges those sources in a fixed order into items. That chain also starts a
 * collector on purchase and web subscription state, which keeps hasActivePurchases current and
 * refreshes the premium, calendar, progress and goal cards. Paid actions go through
 * PostBillingActionHandler; one-shot effects leave through SingleLiveEvent fields and a
 * Channel-backed Flow.
 */
package com.fensanix.kegel.screens.main.trainig.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.base.action.data.PostBillingAction
import com.fensanix.kegel.base.action.handler.PostBillingActionHandler
import com.fensanix.kegel.base.progress.WorkoutProgressViewModel
import com.fensanix.kegel.common.text.NativeText
import com.fensanix.kegel.core.addons.domain.model.WebSubscriptionType
import com.fensanix.kegel.core.addons.domain.usecase.WebSubscriptionStateUseCase
import com.fensanix.kegel.domain.usecase.progress.HasVibroTrainingProgressUseCase
import com.fensanix.kegel.extensions.getCalendarInstanceByLocale
import com.fensanix.kegel.feature.training.presentation.model.KegelTrainingBillingSource
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.exercise.ExerciseManager
import com.fensanix.kegel.framework.managers.exercise.getExerciseStringIdByName
import com.fensanix.kegel.framework.managers.exercise.getLittleImageIdByName
import com.fensanix.kegel.framework.managers.userprogress.UserProgressManager
import com.fensanix.kegel.framework.mappers.ExerciseItemProgressMapper
import com.fensanix.kegel.framework.repository.ProfileRepository
import com.fensanix.kegel.framework.repository.UserProgressRepository
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.model.AllExercisesData
import com.fensanix.kegel.model.ExerciseItem
import com.fensanix.kegel.model.Session
import com.fensanix.kegel.screens.main.trainig.data.AllKegelTrainingExercise
import com.fensanix.kegel.screens.main.trainig.data.CalendarData
import com.fensanix.kegel.screens.main.trainig.data.CurrentGoalState
import com.fensanix.kegel.screens.main.trainig.data.DifficultyData
import com.fensanix.kegel.screens.main.trainig.data.KegelData
import com.fensanix.kegel.screens.main.trainig.data.ExerciseProgressData
import com.fensanix.kegel.screens.main.trainig.data.KegelTrainingExerciseData
import com.fensanix.kegel.screens.main.trainig.data.KegelTrainingExercisesListData
import com.fensanix.kegel.screens.main.trainig.data.NavigationEvent
import com.fensanix.kegel.screens.main.trainig.data.PremiumData
import com.fensanix.kegel.screens.main.trainig.data.ProgressState
import com.fensanix.kegel.screens.main.trainig.data.RemindersData
import com.fensanix.kegel.screens.reminders.common.domain.usecase.UpdateRemindersUseCase
import com.fensanix.kegel.screens.reminders.manager.NearestReminderManager
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFeatureCompletedStateUseCase
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFunnelEnabledStateUseCase
import com.fensanix.kegel.utils.dateNow
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The progress tracker view model is injected rather than owned, and this class only reads its
 * progressTrackerLiveData and asks it for the tracker navigation event.
 */
class KegelTrainingViewModel(
    private val userProgressRepository: UserProgressRepository,
    private val profileRepository: ProfileRepository,
    private val exerciseManager: ExerciseManager,
    private val userProgressManager: UserProgressManager,
    private val exerciseItemProgressMapper: ExerciseItemProgressMapper,
    private val storage: Storage,
    private val nearestReminderManager: NearestReminderManager,
    private val updateRemindersUseCase: UpdateRemindersUseCase,
    private val webSubscriptionStateUseCase: WebSubscriptionStateUseCase,
    private val userPurchaseRepository: UserPurchaseRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val postBillingActionHandler: PostBillingActionHandler,
    private val hasVibroTrainingProgressUseCase: HasVibroTrainingProgressUseCase,
    private val checklistFeatureCompletedStateUseCase: ChecklistFeatureCompletedStateUseCase,
    private val checklistFunnelEnabledStateUseCase: ChecklistFunnelEnabledStateUseCase,
    private val kegelTrainingProgressTrackerViewModel: KegelTrainingProgressTrackerViewModel,
) : WorkoutProgressViewModel(storage, exerciseManager) {

    /**
     * Month, day and session numbers are cached here by fetchCommonData and read later by
     * fetchExerciseProgress, fetchCalendar and the session start code. They stay 0 until the first
     * fetch runs.
     */
    private var currentSessionNumber: Int = 0
    private var currentExerciseGoalNameId: Int? = null
    private var currentMonth: Int = 0
    private var currentDay: Int = 0
    /**
     * Written only by the purchase collector, so it reads false until that collector's first
     * emission. The web subscription state is always checked beside it.
     */
    private var hasActivePurchases: Boolean = false

    /**
     * Each SingleLiveEvent carries a one-shot UI effect, and values are set with postValue because
     * they come from background coroutines.
     */
    private val _startSessionEvent = SingleLiveEvent<Int>()
    val startSessionEvent: LiveData<Int> = _startSessionEvent
    private val _sendAchievedEvent = SingleLiveEvent<NativeText>()
    val sendAchievedEvent: LiveData<NativeText> = _sendAchievedEvent
    private val _discoverNewExerciseEvent = SingleLiveEvent<IntArray>()
    val discoverNewExerciseEvent: LiveData<IntArray> = _discoverNewExerciseEvent
    private val _showOpenedExerciseEvent = SingleLiveEvent<Int>()
    val showOpenedExerciseEvent: LiveData<Int> = _showOpenedExerciseEvent
    private val _showBeforeStartEvent = SingleLiveEvent<Unit>()
    val showBeforeStartEvent: LiveData<Unit> = _showBeforeStartEvent

    /**
     * Guards fetchExerciseProgress: while it reads true, a further call returns at once without
     * posting anything.
     */
    private var isFetchingProgress = AtomicBoolean(false)

    /**
     * One source per card. The merger in init ignores null from the goal, session, difficulty and
     * calendar sources, while a null from the exercises or premium source removes that card.
     */
    private val goalLiveData = MutableLiveData<Any>()
    private val yourSessionProgressLiveData = MutableLiveData<Any>()
    private val allExercisesViewStateLiveData = MutableLiveData<KegelTrainingExercisesListData>()
    private val premiumViewStateLiveData = MutableLiveData<Any>()
    private val difficultyViewStateLiveData = MutableLiveData<Any>()
    private val calendarViewStateLiveData = MutableLiveData<Any>()

    /**
     * The ordered list of card models shown by the screen, assigned once in init.
     */
    val items: MediatorLiveData<List<Any>>
    /**
     * Created with the default constructor, so a send suspends until a collector receives the
     * event.
     */
    private val _event = Channel<NavigationEvent>()

    private val _showChecklistScreenEvent = SingleLiveEvent<Unit>()
    val showChecklistScreenEvent: LiveData<Unit> = _showChecklistScreenEvent

    /**
     * Progress day snapshot taken at construction. A goal card asks for its progress animation
     * only when the current progress day differs from it.
     */
    private var lasProgressDay: Int = 0
    /**
     * Goal state at construction, so the achieved event in the general goal branch fires only for
     * a goal reached after this view model was created.
     */
    private var wasAchieved: Boolean = false

    /**
     * Every signal from sessionLiveData reruns the whole fetch chain on the IO dispatcher.
     */
    private val updateObserver = Observer<Unit> {
        viewModelScope.launch(Dispatchers.IO) {
            fetchData()
        }
    }

    /**
     * Merges the three storage flows into one Unit signal. distinctUntilChanged keeps a repeated
     * equal value in any flow from starting another fetch.
     */
    private val sessionLiveData =
        MediatorLiveData<Unit>().apply {
            addSource(storage.currentSessionFlow.asLiveData().distinctUntilChanged()) { value = Unit }
            addSource(storage.currentDayFlow.asLiveData().distinctUntilChanged()) { value = Unit }
            addSource(storage.currentMonthFlow.asLiveData().distinctUntilChanged()) { value = Unit }
        }

    /**
     * A getter, so each read builds a new LiveData. Non-null epoch milliseconds become a Calendar
     * from getCalendarInstanceByLocale, and null stays null.
     */
    private val nearestReminder: LiveData<Calendar?>
        get() = nearestReminderManager.nearestReminder
            .asLiveData(Dispatchers.IO)
            .map { mils ->
                mils?.let {
                    val calendar = getCalendarInstanceByLocale()
                    calendar.timeInMillis = it
                    calendar
                }
            }

    /**
     * receiveAsFlow hands each event to just one collector, and an event is not replayed to later
     * collectors.
     */
    val event: Flow<NavigationEvent>
        get() = _event.receiveAsFlow()

    init {
        // The latest value of each source is kept in local variables captured by combineData, so
        // any single emission rebuilds the whole list from all of them.
        items = MediatorLiveData<List<Any>>().apply {
            var goal: Any? = null
            var yourSession: Any? = null
            var allExercises: KegelTrainingExercisesListData? = null
            var premium: Any? = null
            var remindersData: Any? = null
            var difficultyData: Any? = null
            var calendarData: Any? = null
            var progressTracker1: Any? = null
            var progressTracker2: Any? = null

            // listOfNotNull keeps this order and drops missing cards. With only goal, exercises
            // and calendar set, the list is goal, exercises, calendar.
            fun combineData() {
                value = listOfNotNull(
                    goal,
                    yourSession,
                    allExercises,
                    progressTracker1,
                    premium,
                    remindersData,
                    difficultyData,
                    calendarData,
                    progressTracker2
                )
            }

            // Goal and session sources skip null, so a card, once shown, stays until a new
            // non-null value replaces it.
            addSource(goalLiveData) {
                if (it != null) {
                    goal = it
                    combineData()
                }
            }
            addSource(yourSessionProgressLiveData) {
                if (it != null) {
                    yourSession = it
                    combineData()
                }
            }
            // Exercises and premium are stored even when null. collectPurchaseState posts null
            // premium for paying users, which removes the premium card.
            addSource(allExercisesViewStateLiveData) {
                allExercises = it
                combineData()
            }
            addSource(premiumViewStateLiveData) {
                premium = it
                combineData()
            }
            // Every reminder emission, a null Calendar included, is wrapped in RemindersData, so
            // the reminders card is present after the first emission.
            addSource(nearestReminder) {
                remindersData = RemindersData(it)
                combineData()
            }
            addSource(difficultyViewStateLiveData) {
                if (it != null) {
                    difficultyData = it
                    combineData()
                }
            }
            addSource(calendarViewStateLiveData) {
                if (it != null) {
                    calendarData = it
                    combineData()
                }
            }
            // The tracker is placed after the exercises list or at the end, depending on the subscription type
            addSource(kegelTrainingProgressTrackerViewModel.progressTrackerLiveData) { (type, uiData) ->
                when (type) {
                    WebSubscriptionType.Default -> {
                        progressTracker2 = null
                        progressTracker1 = uiData
                    }
                    WebSubscriptionType.Mental -> {
                        progressTracker1 = null
                        progressTracker2 = uiData
                    }
                }
                combineData()
            }
        }

        // Snapshots used by loadCurrentGoalData to decide animation and the achieved event.
        lasProgressDay = userProgressRepository.getCurrentExercisesProgressDay()
        wasAchieved = storage.isCurrentGoalAchieved
        // A ViewModel has no lifecycle owner, so the observer is attached forever and must be
        // removed in onCleared. The signal also fires on the first emissions, which triggers the
        // first fetch.
        sessionLiveData.observeForever(updateObserver)
    }

    /**
     * Opening a tutorial is a paid action; without a subscription the billing screen for exercises
     * is shown.
     */
    fun openExercise(exerciseNameId: Int) {
        invokeIfHasAnySubscription(PostBillingAction.with {
            sendNavigationEvent(NavigationEvent.OpenExerciseTutorial(exerciseNameId))
        }, KegelTrainingBillingSource.Exercise)
    }

    fun openAllExercise() {
        sendNavigationEvent(NavigationEvent.OpenAllExercises)
    }

    /**
     * Runs or defers the action through PostBillingActionHandler. When the handler answers
     * Skipped, the billing screen matching the source is opened; when it answers Executed nothing
     * more happens here.
     */
    private fun invokeIfHasAnySubscription(
        action: PostBillingAction,
        source: KegelTrainingBillingSource
    ) {
        viewModelScope.launch {
            when (postBillingActionHandler.invokeOrDefer(action)) {
                PostBillingActionHandler.SubscriptionActionInvocationResult.Executed -> Unit
                PostBillingActionHandler.SubscriptionActionInvocationResult.Skipped -> when (source) {
                    KegelTrainingBillingSource.Workout -> sendNavigationEvent(NavigationEvent.BillingWorkout)
                    KegelTrainingBillingSource.Exercise -> sendNavigationEvent(NavigationEvent.BillingExercise)
                    KegelTrainingBillingSource.Tracker -> sendNavigationEvent(NavigationEvent.BillingTracker)
                }
            }
        }
    }

    /**
     * Asks the handler to process the actions it holds as deferred, such as one queued by
     * invokeIfHasAnySubscription.
     */
    fun processBillingPostAction() {
        viewModelScope.launch {
            postBillingActionHandler.processDeferred()
        }
    }

    /**
     * Sending inside a new coroutine keeps callers from suspending on the rendezvous channel until
     * the screen collects.
     */
    private fun sendNavigationEvent(event: NavigationEvent) {
        viewModelScope.launch {
            _event.send(event)
        }
    }

    /**
     * fetchCommonData must run first, because the calendar, progress and session code read the
     * month, day and session numbers it caches.
     */
    private suspend fun fetchData() {
        fetchCommonData()
        fetchCurrentLevel()
        fetchCalendar()
        fetchAllExercises()
        collectPurchaseState()
    }

    /**
     * Combines purchase and web subscription flows, so a change in either one reruns this block
     * with the latest pair.
     */
    private fun collectPurchaseState() {
        viewModelScope.launch(dispatcherProvider.io) {
            combine(
                userPurchaseRepository.hasActivePurchasesFlow,
                webSubscriptionStateUseCase.getWebSubscriptionStateFlow(),
                ::Pair
            ).collect { (hasActivePurchase, webSubscriptionState) ->
                hasActivePurchases = hasActivePurchase
                // Web subscription type is not checked here; any active web subscription counts as
                // premium.
                val isPremium = hasActivePurchase || webSubscriptionState.isActive
                // A premium user gets no premium item; it is only posted when it differs from the
                // one currently held.
                val premiumData = if (isPremium) null else PremiumData(isPremium)
                if (premiumViewStateLiveData.value != premiumData) {
                    premiumViewStateLiveData.postValue(premiumData)
                }
                // hasActivePurchases is written just above, so fetchCalendar sees the new purchase
                // state.
                fetchCalendar()
                fetchExerciseProgress()
                loadCurrentGoalData()
            }
        }
    }

    /**
     * Reads straight from the repository and caches values for later fetches in this chain.
     */
    private fun fetchCommonData() {
        currentMonth = userProgressRepository.getCurrentMonthNumber()
        currentDay = userProgressRepository.getCurrentDayNumber()
        currentSessionNumber = userProgressRepository.getCurrentSessionNumber()
    }

    private fun fetchGoal() {
        loadCurrentGoalData()
    }

    /**
     * Only the first four exercises are shown, followed by a card that opens the full list.
     */
    private suspend fun fetchAllExercises() {
        val isFirstSessionState = !hasVibroTrainingProgressUseCase()
        val userProgress = userProgressRepository.getCurrentExercisesProgressDay()
        val exercises = with(exerciseItemProgressMapper) {
            // The mapper receives the current progress day and whether vibro training has no
            // progress yet; its output can be open or progress exercises.
            AllExercisesData.exercises.take(4).map(userProgress, isFirstSessionState)
        }.map {
                when (it) {
                    is ExerciseItem.OpenExercise -> getOpenedExercise(it)
                    is ExerciseItem.ProgressExercise -> {
                        // A progress exercise opens once the progress day reaches its threshold.
                        // With maxProgress 3 and progress 5 it is open; with maxProgress 7 it
                        // stays closed and shows 5 of 7.
                        if (it.maxProgress <= userProgress)
                            getOpenedExercise(it)
                        else
                            getClosedExercise(it)
                    }
                }
            }.toMutableList<KegelData>()
        // The all-exercises card is always last.
        exercises.add(AllKegelTrainingExercise())


        allExercisesViewStateLiveData.postValue(KegelTrainingExercisesListData(exercises))
    }

    /**
     * Called when the screen resumes. It marks the session as ended, lets the progress manager
     * process progress, and refreshes cards that may have changed while away.
     */
    fun resume() {
        viewModelScope.launch(Dispatchers.IO) {
            setSessionEnd()
            userProgressManager.processCurrentUserProgress()
            val difficultyLevel = profileRepository.getCurrentDifficultyLevel()

            // Compares the stored difficulty level with the one in the difficulty card, using 0
            // when no card exists, and refetches level and progress only when they differ.
            if (difficultyLevel != (items.value?.filterIsInstance<DifficultyData>()?.getOrNull(0)?.currentDifficultyLevel
                    ?: 0)
            ) {
                fetchCurrentLevel()
                fetchExerciseProgress()
            }
            fetchCalendar()
            // From session 2 on, progress is refetched on every resume so the countdown to the
            // next session stays current.
            if (userProgressRepository.getCurrentSessionNumber() >= 2) fetchExerciseProgress()
            nearestReminderManager.update()
        }
    }

    private fun getOpenedExercise(exercise: ExerciseItem): KegelTrainingExerciseData {
        return KegelTrainingExerciseData(
            exercise.nameId,
            true,
            image = exercise.bigImage,
            maxProgress = 0
        )
    }

    private fun getClosedExercise(exercise: ExerciseItem.ProgressExercise): KegelTrainingExerciseData {
        return KegelTrainingExerciseData(
            exercise.nameId,
            false,
            image = exercise.bigImage,
            maxProgress = exercise.maxProgress,
            currentProgress = exercise.currentProgress
        )
    }

    /**
     * Builds the session progress card from the cached month, day and session: session duration,
     * progress state and time to the next free session.
     */
    private fun fetchExerciseProgress() {
        if (isFetchingProgress.get()) return
        isFetchingProgress = AtomicBoolean(true)
        val session = userProgressRepository.getSession(
            currentMonth,
            currentDay,
            currentSessionNumber
        )
        val duration = getSessionDuration(session)
        // Sessions 1 and 2 show "00:00". Later sessions show hours and minutes until the next
        // midnight.
        val nextFreeSession = if (currentSessionNumber <= 2) {
            "00:00"
        } else {
            val currentMilSec = LocalDateTime.now()
            val nextSessionDate = dateNow.plusDays(1).atTime(0, 0)

            // Both times get the same UTC offset, so it cancels and the difference is plain
            // wall-clock time. At 21:30 it is 150 minutes.
            val diff =
                nextSessionDate.atOffset(ZoneOffset.UTC).toInstant().toEpochMilli() -
                        currentMilSec.atOffset(ZoneOffset.UTC).toInstant().toEpochMilli()
            // Minutes are taken modulo 60. At 21:30 the text is "2:30"; at 21:55 it is "2:5".
            TimeUnit.MILLISECONDS.toHours(diff).toString() +
                    ":" + (TimeUnit.MILLISECONDS.toMinutes(diff) % 60).toString()
        }
        // Month, day and session numbers here are read fresh from the repository, while the
        // progress state uses the cached session number.
        val data = KegelTrainingViewState.ExerciseProgressViewState(
            ExerciseProgressData(
                userProgressRepository.getCurrentMonthNumber(),
                userProgressRepository.getCurrentDayNumber(),
                userProgressRepository.getCurrentSessionNumber(),
                duration,
                ProgressState.getStateBySessionNumber(currentSessionNumber),
                nextFreeSession
            )
        )
        // Only the inner ExerciseProgressData is posted, not the view state wrapper.
        yourSessionProgressLiveData.postValue(data.data)
        isFetchingProgress = AtomicBoolean(false)
    }


    private fun fetchCurrentLevel() {
        difficultyViewStateLiveData.postValue(
            DifficultyData(profileRepository.getCurrentDifficultyLevel())
        )
    }

    /**
     * Reposts the calendar card only if none is shown, its active flag no longer matches the
     * subscription state, or its day differs from the repository's current day. Any exception
     * leaves the card unchanged.
     */
    private suspend fun fetchCalendar() {
        val hasActiveSubscription =
            hasActivePurchases || webSubscriptionStateUseCase.isWebSubscriptionActive()
        try {
            val previousRemindersData = items.value
                ?.filterIsInstance<CalendarData>()
                ?.getOrNull(0)
            if (previousRemindersData == null || previousRemindersData.isActive != hasActiveSubscription || previousRemindersData.currentDay != userProgressRepository.getCurrentDayNumber()) {
                calendarViewStateLiveData.postValue(
                    CalendarData(
                        currentDay = currentDay,
                        month = currentMonth,
                        isActive = hasActiveSubscription
                    )
                )
            }
        } catch (exception: Exception) {
            // ignored
        }
    }

    /**
     * Chooses which exercise the goal card targets and whether it is achieved, and posts the
     * achieved event when a goal has just been reached.
     */
    private fun loadCurrentGoalData() {
        viewModelScope.launch(dispatcherProvider.io) {
            val progress = userProgressRepository.getCurrentExercisesProgressDay()
            val isVibroExerciseStarted = hasVibroTrainingProgressUseCase()
            val isFirstSessionGoalState = !isVibroExerciseStarted
            val exerciseSessions = AllExercisesData.exercises
                .filterIsInstance<ExerciseItem.ProgressExercise>()
            // With a last threshold of 30, progress 31 posts nothing and progress 30 posts nothing
            // unless the goal is achieved, so the final goal stays shown only while it counts as
            // achieved.
            if (progress >= exerciseSessions.last().maxProgress && (progress > exerciseSessions.last().maxProgress || !storage.isCurrentGoalAchieved)) {
                return@launch
            }
            when {
                // Vibro training has not started: the goal is the first progress exercise with
                // progress fixed at 1, and its name id is remembered for the next branch.
                isFirstSessionGoalState -> {
                    val exerciseSession = exerciseSessions[0]
                    currentExerciseGoalNameId = exerciseSession.nameId
                    goalLiveData.postValue(
                        CurrentGoalState(
                            isFrontClamp = isFirstSessionGoalState,
                            isAchieved = userProgressRepository.isCurrentGoalAchieved(),
                            exerciseNameId = exerciseSession.nameId,
                            exerciseImageId = getLittleImageIdByName(exerciseSession.nameId),
                            isNeedAnimateProgress = lasProgressDay != userProgressRepository.getCurrentExercisesProgressDay(),
                            maxProgress = exerciseSession.maxProgress,
                            currentProgress = if (isVibroExerciseStarted.not()) 1 else userProgressRepository.getCurrentExercisesProgressDay(),
                            oldProgress = (userProgressRepository.getCurrentExercisesProgressDay() - 1).takeIf { it >= 0 }
                                ?: 0
                        )
                    )
                }
                // First day and first session: the first exercise is shown as achieved. The event
                // fires only if that exercise was the remembered goal; a null remembered id is
                // compared as 0.
                userProgressRepository.getAllDaysProgress().size == 1 && currentSessionNumber == 1 -> {
                    val exerciseSession = exerciseSessions[0]
                    if (exerciseSession.nameId == currentExerciseGoalNameId ?: 0) {
                        _sendAchievedEvent.postValue(NativeText.Resource(exerciseSession.nameId))
                    }
                    goalLiveData.postValue(
                        CurrentGoalState(
                            isFrontClamp = true,
                            isAchieved = true,
                            exerciseNameId = exerciseSession.nameId,
                            exerciseImageId = getLittleImageIdByName(exerciseSession.nameId),
                            isNeedAnimateProgress = lasProgressDay != userProgressRepository.getCurrentExercisesProgressDay(),
                            maxProgress = exerciseSession.maxProgress,
                            currentProgress = if (isVibroExerciseStarted.not()) 1 else userProgressRepository.getCurrentExercisesProgressDay(),
                            oldProgress = (userProgressRepository.getCurrentExercisesProgressDay() - 1).takeIf { it >= 0 }
                                ?: 0
                        )
                    )
                }
                else -> {
                    // Drops the first exercise from the list filterIsInstance returned. For
                    // thresholds 3, 7, 14, 30 the candidates are 7, 14, 30.
                    val availableExercises = (exerciseSessions as MutableList<ExerciseItem.ProgressExercise>).apply {
                        removeAt(0)
                    }
                    val exerciseSession =
                        availableExercises.firstOrNull {
                            // An achieved goal is the exercise whose threshold equals progress, so
                            // progress 14 picks 14. Otherwise it is the next threshold above
                            // progress, so 9 picks 14. If none matches, the last exercise is used.
                            if (storage.isCurrentGoalAchieved) {
                                it.maxProgress == progress
                            } else {
                                it.maxProgress > progress
                            }
                        }
                            ?: exerciseSessions.last()
                    // The event fires only for a goal that was not already achieved when this view
                    // model was created.
                    if (storage.isCurrentGoalAchieved && !wasAchieved) {
                        _sendAchievedEvent.postValue(NativeText.Resource(exerciseSession.nameId))
                    }
                    goalLiveData.postValue(
                        CurrentGoalState(
                            isAchieved = storage.isCurrentGoalAchieved,
                            exerciseNameId = exerciseSession.nameId,
                            exerciseImageId = getLittleImageIdByName(exerciseSession.nameId),
                            isNeedAnimateProgress = lasProgressDay != userProgressRepository.getCurrentExercisesProgressDay(),
                            maxProgress = exerciseSession.maxProgress,
                            currentProgress = userProgressRepository.getCurrentExercisesProgressDay(),
                            oldProgress = (userProgressRepository.getCurrentExercisesProgressDay() - 1).takeIf { it >= 0 }
                                ?: 0
                        )
                    )
                }
            }
        }
    }


    /**
     * Converts the session's total exercise time to the card's duration. A value above 60 is
     * divided by 60 with truncation, so 150 gives 2; 60 or less gives 1, so the result is never
     * below 1.
     */
    private fun getSessionDuration(session: Session): Int {
        val duration = exerciseManager.getExercisesTime(
            fetchExerciseData(session.exercises),
            format = 1000L
        ).toInt()
        return if (duration > 60) {
            duration / 60
        } else 1
    }

    /**
     * The session start runs only once the handler executes the action; otherwise the workout
     * billing screen opens.
     */
    fun checkBillingAndStartWorkoutSession() {
        invokeIfHasAnySubscription(
            PostBillingAction.with { startWorkoutSession() },
            KegelTrainingBillingSource.Workout
        )
    }

    /**
     * Same billing gate, with the tracker view model supplying the navigation event.
     */
    fun checkBillingAndTakeProgressTrackerMeasurement() {
        invokeIfHasAnySubscription(PostBillingAction.with {
            sendNavigationEvent(kegelTrainingProgressTrackerViewModel.getOpenTrackerNavigationEvent())
        }, KegelTrainingBillingSource.Tracker)
    }

    /**
     * Decides what starting a workout shows. Checks run in order: checklist funnel, billing for
     * users with progress but no subscription, the before-start screen for users with no progress,
     * and then the session itself.
     */
    private suspend fun startWorkoutSession() {
        withContext(dispatcherProvider.io) {
            val hasTrainingProgress = hasVibroTrainingProgressUseCase()
            // When the checklist funnel is enabled, it decides everything and the checks below are
            // not reached.
            if (checklistFunnelEnabledStateUseCase.isChecklistFunnelEnabled()) {
                startChecklistFunnel(hasTrainingProgress)
                return@withContext
            }
            // A user with training progress needs a purchase or an active web subscription; a user
            // with none goes on to the before-start screen below.
            if (!hasActivePurchases && !webSubscriptionStateUseCase.isWebSubscriptionActive() && hasTrainingProgress) {
                sendNavigationEvent(NavigationEvent.BillingWorkout)
                return@withContext
            }
            // The first workout goes through the before-start screen, with or without a
            // subscription.
            if (!hasTrainingProgress) {
                _showBeforeStartEvent.postValue(Unit)
                return@withContext
            }
            if (!hasActivePurchases && !webSubscriptionStateUseCase.isWebSubscriptionActive()) {
                sendNavigationEvent(NavigationEvent.BillingWorkout)
                return@withContext
            }
            val session = userProgressRepository.getSession(
                currentMonth,
                currentDay,
                currentSessionNumber
            )
            // Rest steps are not exercises, so they never count as new.
            val exercises = session.exercises.filter { it != "Rest" }
            // Exercises from the inherited hasNewExercises are marked as tentatively discovered
            // before the event, so the discovery screen gets their string ids while the session
            // start waits.
            val newExercises = hasNewExercises(exercises)
            addExercisesAsTempDiscovered(newExercises)
            // Either the discovery screen or the session start is posted, never both.
            if (newExercises.isNotEmpty()) {
                val newExercisesIds = newExercises.map { name ->
                    getExerciseStringIdByName(name)
                }.toIntArray()
                _discoverNewExerciseEvent.postValue(newExercisesIds)
            } else {
                _startSessionEvent.postValue(userProgressRepository.getCurrentSessionNumber())
            }
        }
    }

    /**
     * Funnel flow for starting a workout. Without a purchase or active web subscription it always
     * opens billing, whatever the progress.
     */
    private suspend fun startChecklistFunnel(hasTrainingProgress: Boolean) {
        val isChecklistCompleted = checklistFeatureCompletedStateUseCase.isChecklistCompleted()
        // Progress with no subscription opens billing here, and the next check covers every
        // remaining user without one.
        if (!hasActivePurchases && !webSubscriptionStateUseCase.isWebSubscriptionActive() && hasTrainingProgress) {
            sendNavigationEvent(NavigationEvent.BillingWorkout)
            return
        }
        if ((hasActivePurchases || webSubscriptionStateUseCase.isWebSubscriptionActive()).not()) {
            sendNavigationEvent(NavigationEvent.BillingWorkout)
            return
        }
        // A user with no progress and an unfinished checklist is sent to the checklist screen
        // first; everyone else starts the session.
        if (isChecklistCompleted.not() && hasTrainingProgress.not()) {
            _showChecklistScreenEvent.postValue(Unit)
        } else if (isChecklistCompleted || hasTrainingProgress) {
            val session = userProgressRepository.getSession(
                currentMonth,
                currentDay,
                currentSessionNumber
            )
            // Besides rest, Trembling and Holding are also left out of the new-exercise check in
            // this flow.
            val exercises = session.exercises.filter {
                it != "Rest" &&
                        it != "Trembling" &&
                        it != "Holding"
            }
            val newExercises = hasNewExercises(exercises)
            addExercisesAsTempDiscovered(newExercises)
            if (newExercises.isNotEmpty()) {
                val newExercisesIds = newExercises.map { name ->
                    getExerciseStringIdByName(name)
                }.toIntArray()
                _discoverNewExerciseEvent.postValue(newExercisesIds)
            } else {
                _startSessionEvent.postValue(userProgressRepository.getCurrentSessionNumber())
            }
        }
    }

    /**
     * Clears the stored flag that marks a session as running; resume calls it before processing
     * progress.
     */
    private fun setSessionEnd() {
        storage.isSessionGoingNow = false
    }

    /**
     * Refreshes reminders on the IO dispatcher once the screen is created.
     */
    fun onScreenCreated() {
        viewModelScope.launch(dispatcherProvider.io) {
            updateRemindersUseCase()
        }
    }

    /**
     * Removes the forever observer so later session, day or month changes no longer start fetches
     * after the view model is gone.
     */
    override fun onCleared() {
        sessionLiveData.removeObserver(updateObserver)
        super.onCleared()
    }
}
