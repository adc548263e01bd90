/*
 * Drives a developer screen whose buttons rewrite app state directly: progress values,
 * intimate-age stages and recaps, the network request queue, reminders and subscription data.
 * Month, day and session are picked with three wrapping Integers cursors. The apply button sends
 * them, with the viewed-exercises checkbox, to DevelopProgressCheatViewModel, which does the
 * rewriting on its io dispatcher. Most other buttons are wired through onLaunch, which starts a
 * coroutine on the view lifecycle scope for each click, on Main unless another dispatcher is
 * given. Recap buttons first write synthetic training days through UserProgressRepository and then
 * navigate, and updateData refreshes the visible progress and web-subscription text.
 */
package com.fensanix.kegel.screens.develop

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.core.addons.domain.repository.AddonsRepository
import com.fensanix.kegel.core.addons.domain.repository.WebSubscriptionRepository
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapType
import com.fensanix.kegel.core.intimateage.domain.repository.recap.IntimateAgeRecapRepository
import com.fensanix.kegel.core.intimateage.domain.repository.recap.IntimateAgeRecapStatusStepRepository
import com.fensanix.kegel.core.intimateage.domain.repository.recount.IntimateAgeRecountStateStatusRepository
import com.fensanix.kegel.core.intimateage.domain.repository.stage.IntimateAgeProgressStageRepository
import com.fensanix.kegel.core.intimateage.domain.repository.userage.IntimateAgeUserAgeRepository
import com.fensanix.kegel.core.networkqueue.data.model.HttpMethod
import com.fensanix.kegel.core.networkqueue.data.model.NetworkRequestQueueTask
import com.fensanix.kegel.core.networkqueue.data.queue.NetworkRequestQueue
import com.fensanix.kegel.database.entity.networkqueue.NetworkQueueDao
import com.fensanix.kegel.database.entity.progress.UserProgressEntity
import com.fensanix.kegel.databinding.FragmentDevelopBinding
import com.fensanix.kegel.extensions.navigateSafety
import com.fensanix.kegel.feature.intimateage.recap.available.ui.model.IntimateAgeRecapAvailableSourceArg
import com.fensanix.kegel.feature.intimateage.recap.available.ui.model.IntimateAgeRecapAvailableSourceArg.Companion.toBundle
import com.fensanix.kegel.feature.sexology.common.data.mapper.SEXOLOGY_COURSE_COMPLETED_TAG
import com.fensanix.kegel.feature.sexology.common.data.mapper.SEXOLOGY_SESSION_PROGRESS_TAG
import com.fensanix.kegel.framework.repository.UserProgressRepository
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.screens.develop.presentation.DevelopProgressCheatViewModel
import com.fensanix.kegel.screens.main.trainig.common.domain.usecase.KegelTrainingWorkoutFailedStateUseCase
import com.fensanix.kegel.screens.reminders.common.domain.repository.RemindersRepository
import com.fensanix.kegel.screens.reminders.manager.RemindersAlarmManager
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistProgressUseCase
import com.fensanix.kegel.utils.now
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Only openRecap reads these three values. Together they give 5 × 3 = 15 sessions for each seeded
 * active week and 1 session for each seeded inactive week.
 */
private const val ACTIVE_RECAP_DAYS = 5
private const val ACTIVE_SESSIONS_PER_DAY = 3
private const val INACTIVE_SESSIONS = 1
/**
 * Every task built by seedNetworkQueue uses this base URL, and each task gives its endpoint
 * separately as path.
 */
private const val QUEUE_BASE_URL = "https://api.service.example/"

/**
 * Developer menu: progress cheat, intimate-age stage and recap switches, network queue seeding,
 * reminders and subscription tools. Reached only through the hidden openCheat entries.
 */
class DevelopFragment : BaseFragment<FragmentDevelopBinding>(FragmentDevelopBinding::class.java) {

    /**
     * Created through Koin's viewModel delegate, so the instance belongs to this fragment and
     * keeps its state across configuration changes.
     */
    private val progressCheatViewModel: DevelopProgressCheatViewModel by viewModel()

    /**
     * Each dependency is resolved lazily by Koin on first access. Internal rather than private
     * visibility lets other code in the same module reach them too.
     */
    internal val storage: Storage by inject()
    internal val networkQueueDao: NetworkQueueDao by inject()
    internal val networkRequestQueue: NetworkRequestQueue by inject()
    internal val userProgressRepository: UserProgressRepository by inject()
    internal val remindersRepository: RemindersRepository by inject()
    internal val remindersAlarmManager: RemindersAlarmManager by inject()
    internal val intimateAgeRecapRepository: IntimateAgeRecapRepository by inject()
    internal val intimateAgeRecapStatusStepRepository: IntimateAgeRecapStatusStepRepository by inject()
    internal val intimateAgeRecountStateStatusRepository: IntimateAgeRecountStateStatusRepository by inject()
    internal val intimateAgeProgressStageRepository: IntimateAgeProgressStageRepository by inject()
    internal val intimateAgeUserAgeRepository: IntimateAgeUserAgeRepository by inject()
    internal val kegelTrainingWorkoutFailedStateUseCase: KegelTrainingWorkoutFailedStateUseCase by inject()
    internal val checklistProgressUseCase: ChecklistProgressUseCase by inject()
    internal val addonsRepository: AddonsRepository by inject()
    internal val webSubscriptionRepository: WebSubscriptionRepository by inject()

    /**
     * Wrapping cursors behind the plus and minus buttons. Each starts at index 0, so the first
     * values are 1, 1 and 0, which match the selected fields below.
     */
    private val months = Integers(min = 1, max = 12)
    private val days = Integers(min = 1, max = 30)
    private val sessions = Integers(min = 0, max = 3, currentIndex = 0)
    /**
     * Values last picked with the cursors. They start at the cursors' first values and are passed
     * to applyProgressCheat as they are, without being read back from storage.
     */
    private var selectedMonth = 1
    private var selectedDay = 1
    private var selectedSession = 0

    override fun setupView() {
        super.setupView()
        with(binding) {
            // Each click moves a cursor, stores its value and repaints the three labels. Past
            // either end the value wraps, so plus on month 12 gives 1 and minus on session 0 gives
            // 3.
            plusMonth.setOnClickListener { selectedMonth = months.getNextValue(); updateCheatValues() }
            minusMonth.setOnClickListener { selectedMonth = months.getPreviousValue(); updateCheatValues() }
            plusDay.setOnClickListener { selectedDay = days.getNextValue(); updateCheatValues() }
            minusDay.setOnClickListener { selectedDay = days.getPreviousValue(); updateCheatValues() }
            plusSession.setOnClickListener { selectedSession = sessions.getNextValue(); updateCheatValues() }
            minusSession.setOnClickListener { selectedSession = sessions.getPreviousValue(); updateCheatValues() }
            // These buttons change the stored exercises-progress day directly and leave the
            // pending cheat values alone.
            plusProgress.setOnClickListener { changeExercisesProgressDay(1) }
            minusProgress.setOnClickListener { changeExercisesProgressDay(-1) }
            applyProgressCheatBtn.setText(getString(R.string.develop_apply_progress_cheat))
            developCompleteAlmostAllActivitiesBtn.setText(getString(R.string.develop_complete_almost_all_activities))
            // The progress cheat is applied only here, with the cursor values and the checkbox
            // state as they are at the moment of the click.
            applyProgressCheatBtn.setOnClickListener {
                progressCheatViewModel.applyProgressCheat(selectedMonth, selectedDay, selectedSession, markExercisesAsViewedCheckbox.isChecked)
            }

            startTrainingChecklist.setOnClickListener {
                findNavController().navigate(DevelopFragmentDirections.actionDevelopFragmentToTrainingChecklistFragment())
            }
            openSurveyBtn.setOnClickListener {
                findNavController().navigate(DevelopFragmentDirections.actionDevelopFragmentToSurveyFragment())
            }
            // Each button wired with onLaunch starts a new coroutine on every tap, so repeated
            // taps run the action again and the runs may overlap.
            openAllChecklists.onLaunch { setChecklistProgressToThree() }
            showFailBtn.onLaunch { setWorkoutFailedState() }
            showRemindersBtn.onLaunch { saveLastTimeOpenedAndSetNewReminders() }
            developDisableSubscriptionIn1MinBtn.onLaunch { endSubscriptionAfterDelay() }
            // updateData runs after the clearing so the status label shows the data as it is
            // afterwards. Both calls run on Main, which updateData needs because it writes to
            // views.
            deleteWebSubsAndAddonsData.onLaunch { clearAddonsAndWebSubscriptionData(); updateData() }
            // Queue work runs on the IO dispatcher. The seed action switches back to Main for its
            // Toast, because a Toast can't be shown from a background thread.
            clearNetworkQueueBtn.onLaunch(Dispatchers.IO) { clearNetworkQueue() }
            seedNetworkQueueBtn.onLaunch(Dispatchers.IO) {
                seedNetworkQueue()
                launch(Dispatchers.Main) {
                    Toast.makeText(requireContext(), "Network queue seeded", Toast.LENGTH_SHORT).show()
                }
            }

            resetIntimateAgeStatusBtn.onLaunch { setProgressStageNotStarted() }
            IntimateAgeStatusMeasureBtn.onLaunch { setProgressStageInMeasurement() }
            iaSetUnlockAnalyzingBtn.onLaunch { unlockAnalyzingAndClearUserAge() }
            iaSetUnlockMeasureBtn.onLaunch { unlockMeasureFeature() }
            iaSetUnlockSurveyBtn.onLaunch { unlockSurveyFeature() }
            iaSetUnlockedFeatureBtn.onLaunch { setUnlockedFeatureStage() }
            iaResetRecountStateBtn.onLaunch { resetRecountStateStatus() }
            clearIntimateAgeRecapDataBtn.onLaunch { clearRecaps() }
            clearIntimateAgeUserAgeDataBtn.onLaunch { intimateAgeUserAgeRepository.clearUserAge() }
            resetIntimateAgeRecapShownMilestoneBtn.onLaunch { resetRecapStatusStep() }
            // FirstWeek seeds 7 past days and SecondWeek seeds 14, each for either an active or an
            // inactive user.
            iaRecapSevenActiveBtn.onLaunch { openRecap(IntimateAgeRecapType.FirstWeek, isActive = true) }
            iaRecapSevenInactiveBtn.onLaunch { openRecap(IntimateAgeRecapType.FirstWeek, isActive = false) }
            iaRecapFourteenActiveBtn.onLaunch { openRecap(IntimateAgeRecapType.SecondWeek, isActive = true) }
            iaRecapFourteenInactiveBtn.onLaunch { openRecap(IntimateAgeRecapType.SecondWeek, isActive = false) }
        }
        // Fills the progress and status labels once all listeners are set.
        updateData()
    }

    override fun setupObservers() {
        super.setupObservers()
        // Tied to viewLifecycleOwner rather than to the fragment, so the collection ends when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            collectProgressCheatStateWithLifecycle(
                progressCheatViewModel.uiState,
                viewLifecycleOwner,
                Lifecycle.State.STARTED
            )
        }
    }

    /**
     * Shows the stored progress and the addon and web-subscription state.
     */
    internal fun updateData() {
        // The progress day is read synchronously, while the web subscription is read inside a
        // lifecycle coroutine. A null subscription is shown as none.
        binding.progress.text = userProgressRepository.getCurrentExercisesProgressDay().toString()
        updateCheatValues()
        viewLifecycleOwner.lifecycleScope.launch {
            val webSubscription = webSubscriptionRepository.getWebSubscriptionData()
            binding.webSubsAndAddonsDataStatus.text = "Web subscription: ${webSubscription ?: "none"}"
        }
    }

    /**
     * Reschedules every stored reminder, so the alarms follow the saved open time.
     */
    internal fun setNewReminders() {
        // A null reminders set is treated as empty, so nothing is cancelled or scheduled.
        storage.reminders.orEmpty().forEach { day ->
            remindersAlarmManager.cancel(day)
            remindersAlarmManager.set(day)
        }
    }

    /**
     * Puts one sexology session-progress and one course-completed request into the network queue.
     */
    internal suspend fun seedNetworkQueue() {
        // A single timestamp is taken once and shared by both tasks.
        val createdAt = now().toString()
        // Each spec pairs a path and a tag with a body builder. The builder is called at enqueue
        // time and reads storage.userId at that moment. The two tasks are enqueued one after the
        // other, in this order.
        listOf(
            TaskSpec("/v1/user/sexology_session_progress", SEXOLOGY_SESSION_PROGRESS_TAG) {
                "{\"user_id\":\"${storage.userId}\",\"activity_id\":1,\"created_at\":\"$createdAt\"}"
            },
            TaskSpec("/v1/user/course_progress/course_completed", SEXOLOGY_COURSE_COMPLETED_TAG) {
                "{\"user_id\":\"${storage.userId}\",\"course_id\":1,\"created_at\":\"$createdAt\"}"
            },
        ).forEach { spec ->
            networkRequestQueue.enqueue(
                NetworkRequestQueueTask(
                    baseUrl = QUEUE_BASE_URL,
                    path = spec.path,
                    method = HttpMethod.POST,
                    body = spec.body(),
                    tag = spec.tag,
                )
            )
        }
    }

    /**
     * Opens the intimate-age graph at the seven-day or the fourteen-day recap-available screen,
     * with the Plan source passed as arguments.
     */
    internal fun openRecapAvailableScreen(isFourteenDays: Boolean) {
        val startId = if (isFourteenDays) {
            R.id.intimateAgeRecapFourteenDaysAvailableFragment
        } else {
            R.id.intimateAgeRecapSevenDaysAvailableFragment
        }
        val navController = findNavController()
        // The intimate-age graph is looked up nested inside the main graph. If either lookup or
        // cast fails, the result is null, the start destination stays unchanged, and the
        // navigation still runs.
        val intimateAgeGraph = (navController.graph.findNode(R.id.main) as? NavGraph)
            ?.findNode(R.id.intimate_age_graph) as? NavGraph
        // The start destination is swapped for this one navigation and then restored.
        intimateAgeGraph?.setStartDestination(startId)
        navController.navigateSafety(R.id.intimate_age_graph, IntimateAgeRecapAvailableSourceArg.Plan.toBundle())
        // The start destination is set back to intimateAgeMainFragment whatever it was before the
        // swap.
        intimateAgeGraph?.setStartDestination(R.id.intimateAgeMainFragment)
    }

    /**
     * Writes the training days the recap reads (7 days for the first week, 14 for the second), then
     * opens the recap screen. An active user trains ACTIVE_RECAP_DAYS days a week with
     * ACTIVE_SESSIONS_PER_DAY sessions; an inactive one has INACTIVE_SESSIONS session a week.
     */
    private suspend fun openRecap(type: IntimateAgeRecapType, isActive: Boolean) {
        // SecondWeek seeds 14 days back and any other type seeds 7.
        val weeks = if (type == IntimateAgeRecapType.SecondWeek) 2 else 1
        val today = now()
        // daysAgo starts at 1, so today gets no row. dayOfWeek counts 0..6 backwards from
        // yesterday and repeats each week.
        for (daysAgo in 1..weeks * 7) {
            val dayOfWeek = (daysAgo - 1) % 7
            // Worked example: FirstWeek active writes 3 sessions for daysAgo 1 to 5 and skips 6
            // and 7. SecondWeek inactive writes 1 session only for daysAgo 1 and 8. Skipped days
            // get no row at all.
            val sessionCount = when {
                isActive && dayOfWeek < ACTIVE_RECAP_DAYS -> ACTIVE_SESSIONS_PER_DAY
                !isActive && dayOfWeek == 0 -> INACTIVE_SESSIONS
                else -> continue
            }
            val date = today.minusDays(daysAgo.toLong())
            // realMonth is 0-based (monthValue - 1). currentMonth and currentDay repeat the
            // repository's present values on every row, and currentSession carries the session
            // count.
            userProgressRepository.saveDayWithProgress(
                UserProgressEntity(
                    realYear = date.year,
                    realMonth = date.monthValue - 1,
                    realDay = date.dayOfMonth,
                    currentMonth = userProgressRepository.getCurrentMonthNumber(),
                    currentDay = userProgressRepository.getCurrentDayNumber(),
                    currentSession = sessionCount
                )
            )
        }
        clearRecaps()
        resetRecapStatusStep()
        // Navigation is started last, after every day is written and both reset calls return. It
        // runs in its own Main coroutine on the view lifecycle scope.
        launchMain { openRecapAvailable(type) }
    }

    /**
     * Adds delta to the stored progress day and floors the result at 0, so minus from 0 gives -1,
     * which is coerced to 0. The label then shows the value that was written.
     */
    private fun changeExercisesProgressDay(delta: Int) {
        val value = (userProgressRepository.getCurrentExercisesProgressDay() + delta).coerceAtLeast(0)
        userProgressRepository.setCurrentExercisesProgressDay(value)
        binding.progress.text = value.toString()
    }

    /**
     * Mirrors the three selected values into their labels. Called after every cursor step and from
     * updateData.
     */
    private fun updateCheatValues() {
        binding.month.text = selectedMonth.toString()
        binding.day.text = selectedDay.toString()
        binding.session.text = selectedSession.toString()
    }

    /**
     * Runs block on Main in the view lifecycle scope, so it is cancelled together with the view.
     */
    private fun launchMain(block: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { block() }
    }

    /**
     * Sets a click listener that starts action in a new coroutine on the view lifecycle scope, on
     * Main unless another dispatcher is given. Actions run on IO must switch to Main before
     * touching views or showing UI.
     */
    private fun View.onLaunch(
        dispatcher: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.Main,
        action: suspend CoroutineScope.() -> Unit
    ) = setOnClickListener {
        viewLifecycleOwner.lifecycleScope.launch(dispatcher) { action() }
    }
}
