/*
 * Runs the multi-stage "forbidden fruit" practice as a state machine over ForbiddenFruitAction.
 * initialLoadPracticeData reads the saved ForbiddenFruitStorageData and picks the first screen: a
 * stage instruction, a timer still running, or a checkpoint once seven days have passed since the
 * stored start time. After that, each user choice goes through showNextStep, which switches on
 * currentForbiddenFruitActions, advances the progress view, and asks PracticeForbiddenFruitManager
 * for the next screen state. Stage changes are saved locally through updatePractice, which then
 * hands an upload to the server to fetchPracticeData as its callback.
 */
package com.fensanix.kegel.screens.course.practice.fruit

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.R
import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.common.text.NativeText
import com.fensanix.kegel.common.text.TextArg
import com.fensanix.kegel.extensions.getCurrentTime
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.model.sexology.ForbiddenFruitStorageData
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.screens.course.practice.PracticeStepType
import com.fensanix.kegel.screens.course.practice.single.SinglePracticeBaseVM
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PracticeForbiddenFruitViewModel(
    courseId: String,
    private val practiceId: String,
    private val forbiddenFruitManager: PracticeForbiddenFruitManager,
    serverUserProgressRepository: ServerUserProgressRepository,
    courseProgressMapper: UserCourseProgressMapper,
    private val sexologyLocalDataProvider: SexologyLocalDataProvider,
    dispatcherProvider: DispatcherProvider
) : SinglePracticeBaseVM<ForbiddenFruitStepData>(
    courseId,
    practiceId,
    sexologyLocalDataProvider,
    serverUserProgressRepository,
    courseProgressMapper,
    dispatcherProvider
) {

    /**
     * The current screen in the flow. It is lateinit, so initialLoadPracticeData must set it,
     * through some branch or through showTimesUpCheckpointStep, before any showNextStep call reads
     * it; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var currentForbiddenFruitActions: ForbiddenFruitAction

    /**
     * The screen count returned by getProgressCount. It is 2 when there is no stored stage data,
     * and 3 otherwise. Stage 2 to 5 instruction entries reset it to 2.
     * increasePartOfProgressIfNeeded compares it with 2 to choose between a full progress step and
     * a partial one.
     */
    private var screenCount = 0
    /**
     * Set by the move-to-stage and repeat branches. The next instruction-to-timer transition reads
     * and clears it through getInstructionStepNumber, so that step reports number 3 instead of 2.
     */
    private var isInstructionRepeat = false
    /**
     * Set only when a failed stage is repeated. increasePartOfProgressIfNeeded clears it and
     * advances by a third instead of a half, but only when screenCount is not 2.
     */
    private var isRepeatAfterFailed = false

    override fun getProgressCount(): Int {
        return screenCount
    }

    override suspend fun initialLoadPracticeData() {
        // A first launch has no stored fruit data, so screenCount becomes 2 and the stageNumber
        // switch below falls to its else branch, because a null stageNumber matches none of 1..5.
        screenCount = if (practiceStorageData.forbiddenFruitStorageData == null) 2 else 3
        forbiddenFruitManager.setPractice(practiceStorageData)
        // Stages 1 to 5 share one pattern. An accepted stage whose start time is more than seven
        // days old opens the times-up checkpoint. An accepted stage still within the seven days
        // shows the waiting timer. A stage that is not accepted shows its instruction screen.
        when (practiceStorageData.forbiddenFruitStorageData?.stageNumber) {
            1 -> {
                val data = practiceStorageData.forbiddenFruitStorageData
                if (data != null && data.stageAccepted) {
                    if (isTimeUp()) {
                        showTimesUpCheckpointStep(R.string.practice_fruit_stage_1_title)
                    } else {
                        currentForbiddenFruitActions = ForbiddenFruitAction.STEP_TIMER_NOT_YET
                        // The progress bar is hidden while the timer is still running. The
                        // non-positive STEP_TIMER_NOT_YET branch shows it again.
                        hideProgress()
                        val state = forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                        state.body = NativeText.Resource(R.string.practice_fruit_timer_body_stage_1)
                        // The timer screen counts from the stored stage start time, and falls back
                        // to 0 if that time is missing.
                        state.time = practiceStorageData.forbiddenFruitStorageData?.forbiddenFruitTime ?: 0
                        showStep(ForbiddenFruitStepData(state, 1, false))
                    }
                } else {
                    // For stage 1, the instruction path leaves screenCount at 3. Stages 2 to 5 set
                    // it to 2 first.
                    currentForbiddenFruitActions = ForbiddenFruitAction.STEP_1_INSTRUCTION
                    val state = forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                    showStep(ForbiddenFruitStepData(state, 1, false))
                }
            }

            2 -> {
                val data = practiceStorageData.forbiddenFruitStorageData
                if (data != null && data.stageAccepted) {
                    if (isTimeUp()) {
                        showTimesUpCheckpointStep(R.string.practice_fruit_stage_2_title)
                    } else {
                        currentForbiddenFruitActions = ForbiddenFruitAction.STEP_TIMER_NOT_YET
                        hideProgress()
                        val state = forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                        state.body = NativeText.Resource(R.string.practice_fruit_timer_body_stage_2)
                        state.time = practiceStorageData.forbiddenFruitStorageData?.forbiddenFruitTime ?: 0
                        showStep(ForbiddenFruitStepData(state, 1, false))
                    }
                } else {
                    // Setting screenCount before initProgress runs at the end of this method makes
                    // the progress bar use two screens for this resumed stage instruction.
                    screenCount = 2
                    currentForbiddenFruitActions = ForbiddenFruitAction.STEP_2_INSTRUCTION
                    val state = forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                    showStep(ForbiddenFruitStepData(state, 1, false))
                }
            }

            3 -> {
                val data = practiceStorageData.forbiddenFruitStorageData
                if (data != null && data.stageAccepted) {
                    if (isTimeUp()) {
                        showTimesUpCheckpointStep(R.string.practice_fruit_stage_3_title)
                    } else {
                        currentForbiddenFruitActions = ForbiddenFruitAction.STEP_TIMER_NOT_YET
                        hideProgress()
                        val state = forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                        state.body = NativeText.Resource(R.string.practice_fruit_timer_body_stage_3)
                        state.time = practiceStorageData.forbiddenFruitStorageData?.forbiddenFruitTime ?: 0
                        showStep(ForbiddenFruitStepData(state, 1, false))
                    }
                } else {
                    screenCount = 2
                    currentForbiddenFruitActions = ForbiddenFruitAction.STEP_3_INSTRUCTION
                    val state = forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                    showStep(ForbiddenFruitStepData(state, 1, false))
                }
            }

            4 -> {
                val data = practiceStorageData.forbiddenFruitStorageData
                if (data != null && data.stageAccepted) {
                    if (isTimeUp()) {
                        showTimesUpCheckpointStep(R.string.practice_fruit_stage_4_title)
                    } else {
                        currentForbiddenFruitActions = ForbiddenFruitAction.STEP_TIMER_NOT_YET
                        hideProgress()
                        val state = forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                        state.body = NativeText.Resource(R.string.practice_fruit_timer_body_stage_4)
                        state.time = practiceStorageData.forbiddenFruitStorageData?.forbiddenFruitTime ?: 0
                        showStep(ForbiddenFruitStepData(state, 1, false))
                    }
                } else {
                    screenCount = 2
                    currentForbiddenFruitActions = ForbiddenFruitAction.STEP_4_INSTRUCTION
                    val state = forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                    showStep(ForbiddenFruitStepData(state, 1, false))
                }
            }

            5 -> {
                val data = practiceStorageData.forbiddenFruitStorageData
                if (data != null && data.stageAccepted) {
                    if (isTimeUp()) {
                        showTimesUpCheckpointStep(R.string.practice_fruit_stage_5_title)
                    } else {
                        currentForbiddenFruitActions = ForbiddenFruitAction.STEP_TIMER_NOT_YET
                        hideProgress()
                        val state = forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                        state.body = NativeText.Resource(R.string.practice_fruit_timer_body_stage_5)
                        state.time = practiceStorageData.forbiddenFruitStorageData?.forbiddenFruitTime ?: 0
                        showStep(ForbiddenFruitStepData(state, 1, false))
                    }
                } else {
                    screenCount = 2
                    currentForbiddenFruitActions = ForbiddenFruitAction.STEP_5_INSTRUCTION
                    val state = forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                    showStep(ForbiddenFruitStepData(state, 1, false))
                }
            }

            else -> {
                // This branch covers a missing record or a stage number outside 1..5. The first
                // screen comes from getInitPart instead of getNextPart, and the action is set so
                // that the next tap accepts stage 1.
                currentForbiddenFruitActions = ForbiddenFruitAction.STEP_1_INSTRUCTION
                val state = forbiddenFruitManager.getInitPart()
                showStep(ForbiddenFruitStepData(state, 1, false))
                if (sexologyLocalDataProvider.isPracticeSaved(courseId, practiceId)) {
                    val practice = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
                    // Only a saved practice already past Opened is moved to ExplanationCompleted.
                    // The edit lambda clears shouldUpdate when the state already has that value,
                    // so an unchanged record is not uploaded again.
                    if (practice.state != CourseState.Opened) {
                        var shouldUpdate = true
                        sexologyLocalDataProvider.savePracticeWithEdit(courseId, practiceId) {
                            if (it.state != CourseState.ExplanationCompleted) {
                                it.state = CourseState.ExplanationCompleted
                            } else {
                                shouldUpdate = false
                            }
                        }
                        if (shouldUpdate) {
                            uploadPracticeToServer(PracticeStepType.FORBIDDEN_FRUIT.practiceType)
                        }
                    }
                }
            }
        }
        // Runs after every branch, so it sees the final screenCount chosen above, including the
        // resets to 2 in the stage instruction branches.
        initProgress()
    }

    /**
     * The public entry points differ only in the flags they pass to showNextStep. The branches
     * below read only isPositive to choose their path.
     */
    fun continueWithPositiveChose() {
        showNextStep(isPositive = true)
    }

    fun continueWithNegativeChose() {
        showNextStep(isNegative = true)
    }

    /**
     * This moves the progress view back only. currentForbiddenFruitActions is left as it is.
     */
    fun shownPreviousStep() {
        decreaseProgressView()
    }

    fun showNextStep() {
        showNextStep(
            isPositive = false,
            isNegative = false,
            isRepeat = false
        )
    }

    fun repeat() {
        showNextStep(isRepeat = true)
    }

    override fun continueStep() {
        showNextStep()
    }

    private fun showNextStep(
        isPositive: Boolean = false,
        isNegative: Boolean = false,
        isRepeat: Boolean = false
    ) {
        // Every transition runs in a coroutine on Dispatchers.IO. Each branch sets
        // currentForbiddenFruitActions to the next action before calling getNextPart, so the
        // manager receives the screen that is about to be shown, not the one being left.
        viewModelScope.launch(Dispatchers.IO) {
            when (currentForbiddenFruitActions) {
                ForbiddenFruitAction.STEP_1_INSTRUCTION -> {
                    // Entering a stage timer moves progress by one full step when screenCount is
                    // 2, by a third after a failed-stage repeat, and by a half otherwise.
                    increasePartOfProgressIfNeeded()
                    increaseCurrentStepIndex()
                    // This is filled inside the updatePractice lambda and read afterwards for
                    // state.time. If the lambda never assigns it, the timer shows 0.
                    var forbiddenFruitTime: Long? = null
                    currentForbiddenFruitActions = ForbiddenFruitAction.STEP_1_TIMER
                    updatePractice {
                        it.isGreenFirstStepCompleted = true
                        it.state = CourseState.Timer
                        // Accepting stage 1 keeps an existing start time, which is read back
                        // rather than overwritten. A missing record is created with stage 1,
                        // accepted, and the current time from System.currentTimeMillis as the
                        // start.
                        if (it.forbiddenFruitStorageData != null) {
                            it.forbiddenFruitStorageData?.stageAccepted = true
                            it.forbiddenFruitStorageData?.stageNumber = 1
                            forbiddenFruitTime = it.forbiddenFruitStorageData?.forbiddenFruitTime
                        } else {
                            it.forbiddenFruitStorageData =
                                ForbiddenFruitStorageData(
                                    1,
                                    true,
                                    System.currentTimeMillis()
                                )
                            forbiddenFruitTime = it.forbiddenFruitStorageData?.forbiddenFruitTime
                        }
                    }

                    val state = forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                    // The screen title becomes the manager's title followed by a formatted stage
                    // label. The label takes the stage number and the fixed text "5", which equals
                    // the highest stage number handled here.
                    state.title = NativeText.Composite(
                        listOf(
                            state.title,
                            NativeText.Arguments(
                                R.string.stage_title_arg_en,
                                listOf(
                                    TextArg.Int(1),
                                    TextArg.Str("5")
                                )
                            )
                        )
                    )
                    state.time = forbiddenFruitTime ?: 0
                    // getInstructionStepNumber returns 3 right after a move or repeat screen and 2
                    // otherwise, and it consumes the flag.
                    showStep(ForbiddenFruitStepData(state, getInstructionStepNumber(), true))
                }

                ForbiddenFruitAction.STEP_2_INSTRUCTION -> {
                    increasePartOfProgressIfNeeded()
                    increaseCurrentStepIndex()
                    // The time is read once, so the saved start time and the time shown on the
                    // timer screen are the same value. Unlike stage 1, stages 2 to 5 always
                    // restart the start time.
                    val currentTime = getCurrentTime()
                    currentForbiddenFruitActions = ForbiddenFruitAction.STEP_2_TIMER
                    updatePractice {
                        // Stages 2 to 5 only edit an existing record. If there is no stored fruit
                        // data, nothing is saved, but the timer screen is still shown.
                        if (it.forbiddenFruitStorageData != null) {
                            it.forbiddenFruitStorageData?.stageAccepted = true
                            it.forbiddenFruitStorageData?.stageNumber = 2
                            it.state = CourseState.Timer
                            it.forbiddenFruitStorageData?.forbiddenFruitTime = currentTime
                        }
                    }

                    val state = forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                    state.title = NativeText.Composite(
                        listOf(
                            state.title,
                            NativeText.Arguments(
                                R.string.stage_title_arg_en, listOf(
                                    TextArg.Int(2),
                                    TextArg.Str("5")
                                )
                            )
                        )
                    )
                    state.time = currentTime
                    showStep(ForbiddenFruitStepData(state, getInstructionStepNumber(), true))
                }

                ForbiddenFruitAction.STEP_3_INSTRUCTION -> {
                    increasePartOfProgressIfNeeded()
                    increaseCurrentStepIndex()
                    val currentTime = getCurrentTime()
                    currentForbiddenFruitActions = ForbiddenFruitAction.STEP_3_TIMER
                    updatePractice {
                        if (it.forbiddenFruitStorageData != null) {
                            it.forbiddenFruitStorageData?.stageAccepted = true
                            it.forbiddenFruitStorageData?.stageNumber = 3
                            it.state = CourseState.Timer
                            it.forbiddenFruitStorageData?.forbiddenFruitTime = currentTime
                        }
                    }

                    val state = forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                    state.title = NativeText.Composite(
                        listOf(
                            state.title,
                            NativeText.Arguments(
                                R.string.stage_title_arg_en, listOf(
                                    TextArg.Int(3),
                                    TextArg.Str("5")
                                )
                            )
                        )
                    )
                    state.time = currentTime
                    showStep(ForbiddenFruitStepData(state, getInstructionStepNumber(), true))
                }

                ForbiddenFruitAction.STEP_4_INSTRUCTION -> {
                    increasePartOfProgressIfNeeded()
                    increaseCurrentStepIndex()
                    val currentTime = getCurrentTime()
                    currentForbiddenFruitActions = ForbiddenFruitAction.STEP_4_TIMER
                    updatePractice {
                        if (it.forbiddenFruitStorageData != null) {
                            it.forbiddenFruitStorageData?.stageAccepted = true
                            it.forbiddenFruitStorageData?.stageNumber = 4
                            it.state = CourseState.Timer
                            it.forbiddenFruitStorageData?.forbiddenFruitTime = currentTime
                        }
                    }

                    val state = forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                    state.title = NativeText.Composite(
                        listOf(
                            state.title,
                            NativeText.Arguments(
                                R.string.stage_title_arg_en, listOf(
                                    TextArg.Int(4),
                                    TextArg.Str("5")
                                )
                            )
                        )
                    )
                    state.time = currentTime
                    showStep(ForbiddenFruitStepData(state, getInstructionStepNumber(), true))
                }

                ForbiddenFruitAction.STEP_5_INSTRUCTION -> {
                    increasePartOfProgressIfNeeded()
                    increaseCurrentStepIndex()
                    val currentTime = getCurrentTime()
                    currentForbiddenFruitActions = ForbiddenFruitAction.STEP_5_TIMER
                    updatePractice {
                        // The stage-5 instruction also sets isGreenFirstStepCompleted, as stage 1
                        // does.
                        it.isGreenFirstStepCompleted = true
                        // The stage 5 edit also sets isGreenFirstStepCompleted, as the stage 1
                        // branch does. The stage 2 to 4 branches do not touch it.
                        if (it.forbiddenFruitStorageData != null) {
                            it.forbiddenFruitStorageData?.stageAccepted = true
                            it.forbiddenFruitStorageData?.stageNumber = 5
                            it.state = CourseState.Timer
                            it.forbiddenFruitStorageData?.forbiddenFruitTime = currentTime
                        }
                    }

                    val state = forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                    state.title = NativeText.Composite(
                        listOf(
                            state.title,
                            NativeText.Arguments(
                                R.string.stage_title_arg_en, listOf(
                                    TextArg.Int(5),
                                    TextArg.Str("5")
                                )
                            )
                        )
                    )
                    state.time = currentTime
                    showStep(ForbiddenFruitStepData(state, getInstructionStepNumber(), true))
                }

                // From a running timer screen or either final recommendation screen, any choice
                // ends the flow through closePractice.
                ForbiddenFruitAction.STEP_1_TIMER,
                ForbiddenFruitAction.STEP_2_TIMER,
                ForbiddenFruitAction.STEP_3_TIMER,
                ForbiddenFruitAction.STEP_4_TIMER,
                ForbiddenFruitAction.STEP_5_TIMER,
                ForbiddenFruitAction.STEP_SUCCESS_RECOMMENDATION,
                ForbiddenFruitAction.STEP_FAILED_RECOMMENDATION -> {
                    closePractice()
                }

                // This is reached only from the resume-time timer screen. A positive choice closes
                // the practice. Any other choice restores the hidden progress bar and moves on to
                // the times-up-failed checkpoint as step 2.
                ForbiddenFruitAction.STEP_TIMER_NOT_YET -> {
                    if (isPositive) {
                        closePractice()
                    } else {
                        showProgress()
                        increaseProgressView()
                        increaseCurrentStepIndex()
                        currentForbiddenFruitActions =
                            ForbiddenFruitAction.STEP_TIMES_UP_FAILED_CHECKPOINT
                        val state =
                            forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                        showStep(ForbiddenFruitStepData(state, 2, true))
                    }
                }

                // At the seven-day checkpoint, a positive answer advances to the next stage. For
                // example, stored stage 3 sets STEP_3_MOVE_TO_STAGE_4 and saves stage 4 as not yet
                // accepted, with state WaitingNextStage. Stage 5 instead finishes the practice.
                // Any other answer leads to the times-up-failed checkpoint.
                ForbiddenFruitAction.STEP_CHECKPOINT -> {
                    increaseProgressView()
                    increaseCurrentStepIndex()
                    if (isPositive) {
                        // The stage number is taken from practiceStorageData as loaded, before the
                        // updatePractice call below changes it. A missing or unknown stage is
                        // treated like stage 1.
                        val moveToStage = when (practiceStorageData.forbiddenFruitStorageData?.stageNumber) {
                            1 -> {
                                currentForbiddenFruitActions = ForbiddenFruitAction.STEP_1_MOVE_TO_STAGE_2
                                2
                            }

                            2 -> {
                                currentForbiddenFruitActions = ForbiddenFruitAction.STEP_2_MOVE_TO_STAGE_3
                                3
                            }

                            3 -> {
                                currentForbiddenFruitActions = ForbiddenFruitAction.STEP_3_MOVE_TO_STAGE_4
                                4
                            }

                            4 -> {
                                currentForbiddenFruitActions = ForbiddenFruitAction.STEP_4_MOVE_TO_STAGE_5
                                5
                            }

                            5 -> {
                                currentForbiddenFruitActions = ForbiddenFruitAction.STEP_PRACTICE_OVER
                                null
                            }

                            else -> {
                                currentForbiddenFruitActions = ForbiddenFruitAction.STEP_1_MOVE_TO_STAGE_2
                                2
                            }
                        }

                        if (moveToStage != null) {
                            updatePractice {
                                if (it.forbiddenFruitStorageData != null) {
                                    it.forbiddenFruitStorageData?.stageAccepted = false
                                    it.forbiddenFruitStorageData?.stageNumber = moveToStage
                                    it.state = CourseState.WaitingNextStage
                                } else {
                                    it.forbiddenFruitStorageData = ForbiddenFruitStorageData(
                                        moveToStage,
                                        false,
                                        getCurrentTime()
                                    )
                                }
                            }
                        } else {
                            // After stage 5 the practice is finished and uploaded here, before the
                            // success screen is shown.
                            finishPractice(
                                isNeedClear = true,
                                hasNextScreen = true
                            )
                            uploadPracticeToServer(PracticeStepType.FORBIDDEN_FRUIT.practiceType)
                        }
                        val state =
                            forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                        showStep(ForbiddenFruitStepData(state, 2, true))
                    } else {
                        currentForbiddenFruitActions =
                            ForbiddenFruitAction.STEP_TIMES_UP_FAILED_CHECKPOINT
                        val state =
                            forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                        showStep(ForbiddenFruitStepData(state, 2, true))
                    }
                }

                // The completion screen leads to the success recommendation, which is step 3 of 3.
                // The next tap then reaches the closePractice branch.
                ForbiddenFruitAction.STEP_PRACTICE_OVER -> {
                    increaseProgressView()
                    increaseCurrentStepIndex()
                    currentForbiddenFruitActions =
                        ForbiddenFruitAction.STEP_SUCCESS_RECOMMENDATION
                    val state =
                        forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                    showStep(ForbiddenFruitStepData(state, 3, true))
                }

                // The move-to-stage screens only show the next stage's instruction and flag it as
                // a repeat instruction. The stage itself is accepted and its timer started on the
                // following tap, in the matching STEP_N_INSTRUCTION branch.
                ForbiddenFruitAction.STEP_1_MOVE_TO_STAGE_2 -> {
                    increaseProgressView()
                    increaseCurrentStepIndex()
                    isInstructionRepeat = true
                    currentForbiddenFruitActions =
                        ForbiddenFruitAction.STEP_2_INSTRUCTION
                    val state =
                        forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                    showStep(ForbiddenFruitStepData(state, 3, true))
                }

                ForbiddenFruitAction.STEP_2_MOVE_TO_STAGE_3 -> {
                    increaseProgressView()
                    increaseCurrentStepIndex()
                    isInstructionRepeat = true
                    currentForbiddenFruitActions =
                        ForbiddenFruitAction.STEP_3_INSTRUCTION
                    val state =
                        forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                    showStep(ForbiddenFruitStepData(state, 3, true))
                }

                ForbiddenFruitAction.STEP_3_MOVE_TO_STAGE_4 -> {
                    increaseProgressView()
                    increaseCurrentStepIndex()
                    isInstructionRepeat = true
                    currentForbiddenFruitActions =
                        ForbiddenFruitAction.STEP_4_INSTRUCTION
                    val state =
                        forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                    showStep(ForbiddenFruitStepData(state, 3, true))
                }

                ForbiddenFruitAction.STEP_4_MOVE_TO_STAGE_5 -> {
                    increaseProgressView()
                    increaseCurrentStepIndex()
                    isInstructionRepeat = true
                    currentForbiddenFruitActions =
                        ForbiddenFruitAction.STEP_5_INSTRUCTION
                    val state =
                        forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                    showStep(ForbiddenFruitStepData(state, 3, true))
                }


                // A positive answer adds half a step and asks the failed-stage question. Any other
                // answer adds a full step, restarts the stage start time from now, and offers to
                // repeat the current stage. The repeat screen's title is built from the stored
                // stage number.
                ForbiddenFruitAction.STEP_TIMES_UP_FAILED_CHECKPOINT -> {
                    increaseCurrentStepIndex()
                    if (isPositive) {
                        increaseHalfOfProgress()
                        currentForbiddenFruitActions =
                            ForbiddenFruitAction.STEP_FAILED_CHECKPOINT
                        val state =
                            forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                        showStep(ForbiddenFruitStepData(state, 2, true))
                    } else {
                        increaseProgressView()
                        currentForbiddenFruitActions =
                            ForbiddenFruitAction.STEP_REPEAT_STAGE
                        updatePractice {
                            it.forbiddenFruitStorageData?.forbiddenFruitTime = System.currentTimeMillis()
                        }
                        val state =
                            forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                        practiceStorageData.forbiddenFruitStorageData?.let {
                            state.title = NativeText.Arguments(
                                R.string.repeat_stage_arg,
                                listOf(
                                    TextArg.Int(it.stageNumber)
                                )
                            )
                        }
                        showStep(ForbiddenFruitStepData(state, 3, true))
                    }
                }

                ForbiddenFruitAction.STEP_REPEAT_STAGE -> {
                    // The repeat screen moves progress by a third. isRepeatAfterFailed makes the
                    // next instruction-to-timer transition add another third instead of a half,
                    // unless screenCount is 2.
                    increasePartOfProgress(3)
                    increaseCurrentStepIndex()
                    isRepeatAfterFailed = true
                    isInstructionRepeat = true
                    // The repeat returns to the instruction of the stored stage. For example,
                    // stage 4 maps to STEP_4_INSTRUCTION. A missing or unknown stage restarts from
                    // stage 1.
                    currentForbiddenFruitActions = when (practiceStorageData.forbiddenFruitStorageData?.stageNumber) {
                        2 -> {
                            ForbiddenFruitAction.STEP_2_INSTRUCTION
                        }
                        3 -> {
                            ForbiddenFruitAction.STEP_3_INSTRUCTION
                        }
                        4 -> {
                            ForbiddenFruitAction.STEP_4_INSTRUCTION
                        }
                        5 -> {
                            ForbiddenFruitAction.STEP_5_INSTRUCTION
                        }
                        else -> {
                            ForbiddenFruitAction.STEP_1_INSTRUCTION
                        }
                    }

                    val state =
                        forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                    showStep(ForbiddenFruitStepData(state, 3, true))
                }

                // A positive answer gives up on the practice: it is finished, uploaded, and the
                // failed recommendation is shown. Any other answer offers the stage repeat. Here
                // the repeat screen is shown before the new start time is saved, which is the
                // reverse of the order in the times-up-failed branch.
                ForbiddenFruitAction.STEP_FAILED_CHECKPOINT -> {
                    increaseProgressView()
                    increaseCurrentStepIndex()
                    if (isPositive) {
                        finishPractice(isNeedClear = true, hasNextScreen = true)
                        uploadPracticeToServer(PracticeStepType.FORBIDDEN_FRUIT.practiceType)
                        currentForbiddenFruitActions =
                            ForbiddenFruitAction.STEP_FAILED_RECOMMENDATION
                        val state =
                            forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                        showStep(ForbiddenFruitStepData(state, 3, true))
                    } else {
                        currentForbiddenFruitActions =
                            ForbiddenFruitAction.STEP_REPEAT_STAGE
                        val state =
                            forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
                        practiceStorageData.forbiddenFruitStorageData?.let {
                            state.title = NativeText.Arguments(
                                R.string.repeat_stage_arg,
                                listOf(
                                    TextArg.Int(it.stageNumber)
                                )
                            )
                        }
                        showStep(ForbiddenFruitStepData(state, 3, true))

                        updatePractice {
                            it.forbiddenFruitStorageData?.forbiddenFruitTime =
                                System.currentTimeMillis()
                        }
                    }
                }
            }
        }
    }

    fun continueWithOptionalChose() {
        showNextStep(isNegative = true)
    }

    /**
     * The checks run in this order: a two-screen count always takes a full step and leaves
     * isRepeatAfterFailed set. A repeat after failure takes a third and clears the flag.
     * Everything else takes a half.
     */
    private fun increasePartOfProgressIfNeeded() {
        if (screenCount == 2) {
            increaseProgressView()
        } else if (isRepeatAfterFailed) {
            isRepeatAfterFailed = false
            increasePartOfProgress(3)
        } else {
            increaseHalfOfProgress()
        }
    }

    /**
     * This reads and clears isInstructionRepeat in one call, so only the first timer screen after
     * a move or repeat reports step 3.
     */
    private fun getInstructionStepNumber(): Int {
        return if (isInstructionRepeat) {
            isInstructionRepeat = false
            3
        } else 2
    }


    /**
     * stageName is a string resource id. It is passed as TextArg.Res into the times-up body text.
     * The ResponseNeeded state is saved in a separate IO coroutine that is not awaited, so
     * initialLoadPracticeData goes on to initProgress without waiting for the save.
     */
    private fun showTimesUpCheckpointStep(stageName: Int) {
        currentForbiddenFruitActions = ForbiddenFruitAction.STEP_CHECKPOINT
        val state = forbiddenFruitManager.getNextPart(currentForbiddenFruitActions)
        state.body = NativeText.Arguments(
            R.string.practice_fruit_times_up,
            listOf(TextArg.Res(stageName))
        )
        showStep(ForbiddenFruitStepData(state, 1, false))
        viewModelScope.launch(Dispatchers.IO) {
            updatePractice {
                it.state = CourseState.ResponseNeeded
            }
        }
    }

    /**
     * Every stage change goes through here. The lambda edits the locally saved practice, and then
     * fetchPracticeData is called with an upload to the server as its callback.
     */
    private suspend fun updatePractice(updateData: (PracticeStorageData) -> Unit) {
        sexologyLocalDataProvider.savePracticeWithEdit(courseId, practiceId) {
            updateData.invoke(it)
        }
        fetchPracticeData {
            uploadPracticeToServer(PracticeStepType.FORBIDDEN_FRUIT.practiceType)
        }
    }

    /**
     * Without a stored start time the stage never counts as expired. The elvis operator returns
     * false before the day check runs.
     */
    private fun isTimeUp(): Boolean {
        val forbiddenFruitTime =
            practiceStorageData.forbiddenFruitStorageData?.forbiddenFruitTime ?: return false
        return isMoreThanSevenDays(forbiddenFruitTime)
    }

    /**
     * Seven days are 7 × 24 × 60 × 60 × 1000 = 604,800,000 milliseconds. The check is strict: a
     * start saved exactly 604,800,000 ms ago gives false, and one millisecond more gives true.
     */
    private fun isMoreThanSevenDays(savedTimeMillis: Long): Boolean {
        val currentTimeMillis = getCurrentTime()
        val difference = currentTimeMillis - savedTimeMillis
        val sevenDaysMillis = 604_800_000L
        return difference > sevenDaysMillis
    }
}
