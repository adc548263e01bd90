/*
 * Runs a branching, screen-by-screen practice as a state machine over RewriteScenarioActions. Init
 * loads the practice from local storage and posts the first screen. Each later call to
 * showNextStep picks the next action from the current one, and sometimes from a yes/no answer,
 * then posts that action's step data with a step number and a progress value. After the last
 * action it marks the practice finished locally and emits either the rate-screen event or the
 * close event. currentActions is set inside the init coroutine, so showNextStep must not run
 * before that coroutine has assigned it.
 */
package com.fensanix.kegel.screens.course.practice.rewrite_scenario

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.screens.course.UploadPracticeDataDelegate
import com.fensanix.kegel.screens.course.UploadPracticeDataDelegateImpl
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The UploadPracticeDataDelegate members are forwarded to an UploadPracticeDataDelegateImpl built
 * from the same course and practice ids and the same storage and mapping dependencies that this
 * class uses.
 */
class RewriteScenarioPracticeViewModel(
    val courseId: String,
    val practiceId: String,
    val courseRepository: CourseRepository,
    private val rewriteScenarioManager: RewriteScenarioManager,
    private val serverUserProgressRepository: ServerUserProgressRepository,
    private val courseProgressMapper: UserCourseProgressMapper,
    private val sexologyLocalDataProvider: SexologyLocalDataProvider,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel(),
    UploadPracticeDataDelegate
    by UploadPracticeDataDelegateImpl(
        courseId,
        practiceId,
        dispatcherProvider,
        sexologyLocalDataProvider,
        serverUserProgressRepository,
        courseProgressMapper
    ) {

    // Holds the action now on screen; showNextStep switches on it to choose the next one. Reading
    // it before initPracticeData assigns it throws UninitializedPropertyAccessException.
    private lateinit var currentActions: RewriteScenarioActions
    // Null at the start of each numbered step, after increaseCurrentStep. Inside step 1 it is a
    // multiple of FIRST_STEP_PROGRESS_PART, and STEP_1_RECALL_ONE_MORE also reads it to tell its
    // first visit from its second.
    private var currentProgress: Int? = null

    // Producers run on Dispatchers.IO, so every event in this class is sent with postValue rather
    // than a main-thread set.
    private val _showStepEvent = SingleLiveEvent<RewriteScenarioStepData>()
    val showStepEvent: LiveData<RewriteScenarioStepData> = _showStepEvent

    private val _closePracticeEvent = SingleLiveEvent<Unit>()
    val closePracticeEvent: LiveData<Unit> = _closePracticeEvent
    private val _openRateScreenEvent = SingleLiveEvent<Unit>()
    val openRateScreenEvent: LiveData<Unit> = _openRateScreenEvent

    // Starts at 1 to match the literal 1 posted for the first screen; only increaseCurrentStep
    // changes it.
    private var currentStepNumber = 1

    // Stay empty until the practice is first completed in showNextStep, which fills them just
    // before posting openRateScreenEvent or closePracticeEvent.
    internal var courseName: String = ""
    internal var practiceName: String = ""

    init {
        initPracticeData()
    }

    private fun initPracticeData() {
        // The first screen is posted with no animation, step 1 and progress 0, while the
        // currentProgress field itself stays null until the next screen.
        viewModelScope.launch(Dispatchers.IO) {
            val practice = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
            rewriteScenarioManager.setPractice(practice)
            currentActions = RewriteScenarioActions.STEP_1_PART_1_SCREEN_1
            _showStepEvent.postValue(
                RewriteScenarioStepData(
                    rewriteScenarioManager.getStepDataByAction(currentActions),
                    false,
                    1,
                    0
                )
            )
            // Reopening a practice that is already finished but not in the Opened state writes
            // Opened back to local storage first, then uploads, so the server receives the edited
            // state.
            if (practice.state != CourseState.Opened && practice.isFinished) {
                sexologyLocalDataProvider.savePracticeWithEdit(courseId, practiceId) {
                    it.state = CourseState.Opened
                }
                uploadPracticeToServer()
            }
        }
    }

    // Reads currentStepNumber and currentProgress at post time, so callers must update them before
    // calling, as every branch of showNextStep does.
    private fun showCurrentStep(newCurrentStep: RewriteScenarioActions) {
        currentActions = newCurrentStep
        _showStepEvent.postValue(
            RewriteScenarioStepData(
                rewriteScenarioManager.getStepDataByAction(currentActions),
                isNeedAnimation = true,
                currentStepNumber,
                currentProgress
            )
        )
    }

    // isPositive only matters on the question screens, and they test it with == true, so both the
    // default null and false take the "no" branch. Every branch returns early except STEP_9, which
    // falls through to the completion logic below.
    fun showNextStep(isPositive: Boolean? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            val practice: PracticeStorageData

            // The read of practice after this when only compiles because every path that does not
            // return assigns it. Any new RewriteScenarioActions entry therefore needs its own
            // branch here.
            when (currentActions) {
                RewriteScenarioActions.STEP_1_PART_1_SCREEN_1 -> {
                    // Step 1 advances by 76 per screen. The first pass gives 76, 152 and 228
                    // before reaching the recall question, and 912 (76 × 12) is the highest value
                    // step 1 reaches.
                    currentProgress = FIRST_STEP_PROGRESS_PART
                    showCurrentStep(RewriteScenarioActions.STEP_1_PART_1_SCREEN_2)
                    return@launch
                }

                RewriteScenarioActions.STEP_1_PART_1_SCREEN_2 -> {
                    currentProgress = FIRST_STEP_PROGRESS_PART * 2
                    showCurrentStep(RewriteScenarioActions.STEP_1_PART_1_SCREEN_3)
                    return@launch
                }

                RewriteScenarioActions.STEP_1_PART_1_SCREEN_3 -> {
                    currentProgress = FIRST_STEP_PROGRESS_PART * 3
                    showCurrentStep(RewriteScenarioActions.STEP_1_RECALL_ONE_MORE)
                    return@launch
                }

                RewriteScenarioActions.STEP_1_PART_2_SCREEN_1 -> {
                    currentProgress = FIRST_STEP_PROGRESS_PART * 5
                    showCurrentStep(RewriteScenarioActions.STEP_1_PART_2_SCREEN_2)
                    return@launch
                }

                RewriteScenarioActions.STEP_1_PART_2_SCREEN_2 -> {
                    currentProgress = FIRST_STEP_PROGRESS_PART * 6
                    showCurrentStep(RewriteScenarioActions.STEP_1_PART_2_SCREEN_3)
                    return@launch
                }

                RewriteScenarioActions.STEP_1_PART_2_SCREEN_3 -> {
                    currentProgress = FIRST_STEP_PROGRESS_PART * 7
                    showCurrentStep(RewriteScenarioActions.STEP_1_RECALL_ONE_MORE)
                    return@launch
                }

                RewriteScenarioActions.STEP_1_PART_3_SCREEN_1 -> {
                    currentProgress = FIRST_STEP_PROGRESS_PART * 9
                    showCurrentStep(RewriteScenarioActions.STEP_1_PART_3_SCREEN_2)
                    return@launch
                }

                RewriteScenarioActions.STEP_1_PART_3_SCREEN_2 -> {
                    currentProgress = FIRST_STEP_PROGRESS_PART * 10
                    showCurrentStep(RewriteScenarioActions.STEP_1_PART_3_SCREEN_3)
                    return@launch
                }

                RewriteScenarioActions.STEP_1_PART_3_SCREEN_3 -> {
                    currentProgress = FIRST_STEP_PROGRESS_PART * 11
                    showCurrentStep(RewriteScenarioActions.STEP_1_DO_YOU_HAVE_AT_LEAST_2_SITUATION)
                    return@launch
                }

                // This screen is reached twice. Arriving from PART_1_SCREEN_3 leaves progress at
                // 228 (76 × 3), which takes the else branch. Arriving from PART_2_SCREEN_3 leaves
                // it at 532 (76 × 7), which takes this branch. Changing the multipliers above
                // breaks this check.
                RewriteScenarioActions.STEP_1_RECALL_ONE_MORE -> {
                    if (currentProgress != FIRST_STEP_PROGRESS_PART * 3) {
                        // Second visit: progress becomes 608 (76 × 8). Yes goes to part 3 of step
                        // 1, and no goes to the same-trigger question.
                        currentProgress = FIRST_STEP_PROGRESS_PART * 8
                        if (isPositive == true) {
                            showCurrentStep(RewriteScenarioActions.STEP_1_PART_3_SCREEN_1)
                            return@launch
                        } else {
                            showCurrentStep(RewriteScenarioActions.STEP_1_DO_YOU_HAVE_THE_SAME_TRIGGER)
                            return@launch
                        }
                    } else {
                        // First visit: progress becomes 304 (76 × 4). Yes goes to part 2, and no
                        // skips straight to variant 3, the only route into that variant.
                        currentProgress = FIRST_STEP_PROGRESS_PART * 4
                        if (isPositive == true) {
                            showCurrentStep(RewriteScenarioActions.STEP_1_PART_2_SCREEN_1)
                            return@launch
                        } else {
                            showCurrentStep(RewriteScenarioActions.STEP_1_PART_4_VARIANT_3)
                            return@launch
                        }
                    }
                }

                // This question and the same-trigger question below both set progress to 912. Both
                // send yes to variant 1 and no to variant 2.
                RewriteScenarioActions.STEP_1_DO_YOU_HAVE_AT_LEAST_2_SITUATION -> {
                    currentProgress = FIRST_STEP_PROGRESS_PART * 12
                    if (isPositive == true) {
                        showCurrentStep(RewriteScenarioActions.STEP_1_PART_4_VARIANT_1)
                        return@launch
                    } else {
                        showCurrentStep(RewriteScenarioActions.STEP_1_PART_4_VARIANT_2)
                        return@launch
                    }
                }

                RewriteScenarioActions.STEP_1_DO_YOU_HAVE_THE_SAME_TRIGGER -> {
                    currentProgress = FIRST_STEP_PROGRESS_PART * 12
                    if (isPositive == true) {
                        showCurrentStep(RewriteScenarioActions.STEP_1_PART_4_VARIANT_1)
                        return@launch
                    } else {
                        showCurrentStep(RewriteScenarioActions.STEP_1_PART_4_VARIANT_2)
                        return@launch
                    }
                }

                // Each step-1 ending leads to the step-2 opening with the same variant number.
                // increaseCurrentStep clears progress, so that opening screen is posted with null
                // progress and step number 2.
                RewriteScenarioActions.STEP_1_PART_4_VARIANT_1 -> {
                    increaseCurrentStep()
                    showCurrentStep(RewriteScenarioActions.STEP_2_PART_1_VARIANT_1)
                    return@launch
                }
                RewriteScenarioActions.STEP_1_PART_4_VARIANT_2 -> {
                    increaseCurrentStep()
                    showCurrentStep(RewriteScenarioActions.STEP_2_PART_1_VARIANT_2)
                    return@launch
                }
                RewriteScenarioActions.STEP_1_PART_4_VARIANT_3 -> {
                    increaseCurrentStep()
                    showCurrentStep(RewriteScenarioActions.STEP_2_PART_1_VARIANT_3)
                    return@launch
                }
                // All three step-2 openings converge on STEP_2_PART_2. Step 2's later screens show
                // 333 and then 666, set as literals rather than from the constants.
                RewriteScenarioActions.STEP_2_PART_1_VARIANT_1 ->{
                    currentProgress = 333
                    showCurrentStep(RewriteScenarioActions.STEP_2_PART_2)
                    return@launch
                }
                RewriteScenarioActions.STEP_2_PART_1_VARIANT_2 -> {
                    currentProgress = 333
                    showCurrentStep(RewriteScenarioActions.STEP_2_PART_2)
                    return@launch
                }
                RewriteScenarioActions.STEP_2_PART_1_VARIANT_3 -> {
                    currentProgress = 333
                    showCurrentStep(RewriteScenarioActions.STEP_2_PART_2)
                    return@launch
                }
                RewriteScenarioActions.STEP_2_PART_2 -> {
                    currentProgress = 666
                    showCurrentStep(RewriteScenarioActions.STEP_2_PART_3)
                    return@launch
                }
                // Leaving step 2 moves to step 3 with progress reset to null.
                RewriteScenarioActions.STEP_2_PART_3 -> {
                    increaseCurrentStep()
                    showCurrentStep(RewriteScenarioActions.STEP_3_PART_1)
                    return@launch
                }
                // Steps 3 to 8 each have two screens: the first is posted with null progress and
                // the second with HALF_OF_PROGRESS (500).
                RewriteScenarioActions.STEP_3_PART_1 -> {
                    currentProgress = HALF_OF_PROGRESS
                    showCurrentStep(RewriteScenarioActions.STEP_3_PART_2)
                    return@launch
                }
                RewriteScenarioActions.STEP_3_PART_2 -> {
                    increaseCurrentStep()
                    showCurrentStep(RewriteScenarioActions.STEP_4_PART_1)
                    return@launch
                }
                RewriteScenarioActions.STEP_4_PART_1 -> {
                    currentProgress = HALF_OF_PROGRESS
                    showCurrentStep(RewriteScenarioActions.STEP_4_PART_2)
                    return@launch
                }
                RewriteScenarioActions.STEP_4_PART_2 -> {
                    increaseCurrentStep()
                    showCurrentStep(RewriteScenarioActions.STEP_5_PART_1)
                    return@launch
                }
                RewriteScenarioActions.STEP_5_PART_1 -> {
                    currentProgress = HALF_OF_PROGRESS
                    showCurrentStep(RewriteScenarioActions.STEP_5_PART_2)
                    return@launch
                }
                RewriteScenarioActions.STEP_5_PART_2 -> {
                    increaseCurrentStep()
                    showCurrentStep(RewriteScenarioActions.STEP_6_PART_1)
                    return@launch
                }
                RewriteScenarioActions.STEP_6_PART_1 -> {
                    currentProgress = HALF_OF_PROGRESS
                    showCurrentStep(RewriteScenarioActions.STEP_6_PART_2)
                    return@launch
                }
                RewriteScenarioActions.STEP_6_PART_2 -> {
                    increaseCurrentStep()
                    showCurrentStep(RewriteScenarioActions.STEP_7_PART_1)
                    return@launch
                }
                RewriteScenarioActions.STEP_7_PART_1 -> {
                    currentProgress = HALF_OF_PROGRESS
                    showCurrentStep(RewriteScenarioActions.STEP_7_PART_2)
                    return@launch
                }
                RewriteScenarioActions.STEP_7_PART_2 -> {
                    increaseCurrentStep()
                    showCurrentStep(RewriteScenarioActions.STEP_8_PART_1)
                    return@launch
                }
                RewriteScenarioActions.STEP_8_PART_1 -> {
                    currentProgress = HALF_OF_PROGRESS
                    showCurrentStep(RewriteScenarioActions.STEP_8_PART_2)
                    return@launch
                }
                // STEP_9 is the last screen, and it carries step number 9 after the eight
                // increments made by increaseCurrentStep.
                RewriteScenarioActions.STEP_8_PART_2 -> {
                    increaseCurrentStep()
                    showCurrentStep(RewriteScenarioActions.STEP_9)
                    return@launch
                }
                // Reloads the practice from storage so isFinished reflects the current saved
                // state, not the copy read in init.
                RewriteScenarioActions.STEP_9 -> {
                    practice = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
                }
            }

            // A repeat run of an already finished practice just closes and changes nothing in
            // storage.
            if (practice.isFinished) {
                _closePracticeEvent.postValue(Unit)
            } else {
                // Rate screen is shown only when the practice is finished for the first time
                var openRateScreen = true

                // The edit marks the stored practice finished. If its wasFinished is already true,
                // openRateScreen becomes false and the screen closes instead.
                sexologyLocalDataProvider.savePracticeWithEdit(courseId, practiceId) {
                    it.markPracticeAsFinished()
                    openRateScreen = !it.wasFinished
                }

                // Searches every step of every week of the course for the id equal to practiceId.
                // A missing step gives an empty practiceName, and missing course data leaves both
                // names unchanged.
                sexologyLocalDataProvider.getCourseData(courseId)?.let {
                    courseName = it.name
                    practiceName = it.weeks.map { it.steps }.flatten().find { it.id == practiceId }?.title.orEmpty()
                }

                if (openRateScreen) {
                    _openRateScreenEvent.postValue(Unit)
                } else {
                    _closePracticeEvent.postValue(Unit)
                }
            }
        }
    }

    // Clearing progress here makes the first screen of each new numbered step post null progress.
    private fun increaseCurrentStep() {
        currentProgress = null
        currentStepNumber++
    }

    // Drives the "yes" branch of whichever question screen is current; on other screens the answer
    // is ignored.
    fun continueWithPositiveChose() {
        showNextStep(true)
    }

    // Passes false, which the question branches treat the same as no answer at all.
    fun continueWithNegativeChose() {
        showNextStep(false)
    }

    fun shownPreviousStep() {

    }

    companion object {
        /**
         * FIRST_STEP_PROGRESS_PART is multiplied by 1 to 12 across step 1; HALF_OF_PROGRESS is the
         * progress on the second screen of steps 3 to 8.
         */
        private const val FIRST_STEP_PROGRESS_PART = 76
        private const val HALF_OF_PROGRESS = 500
    }
}
