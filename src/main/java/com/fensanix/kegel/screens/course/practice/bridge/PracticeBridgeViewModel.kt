/*
 * Drives a five-stage bridge practice: it resumes from stored bridge data, then moves through
 * instruction, checkpoint and follow-up screens as the user answers. currentBridgeActions records
 * the screen on show. Each user callback runs showNextStep, which switches on that value, edits
 * and saves the stored practice through sexologyLocalDataProvider, uploads it, and assigns the
 * next action before showing it. bridgeManager turns an action into screen content, and
 * getInstructionBody picks the instruction text by stage and chosen problem. currentBridgeActions
 * is lateinit, so initialLoadPracticeData or onProblemSelected must assign it before showNextStep
 * reads it.
 */
package com.fensanix.kegel.screens.course.practice.bridge

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.R
import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.common.text.NativeText
import com.fensanix.kegel.common.text.TextArg
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.model.sexology.BridgeStorageData
import com.fensanix.kegel.screens.course.practice.PracticeStepType
import com.fensanix.kegel.screens.course.practice.bridge.BridgeActions.*
import com.fensanix.kegel.screens.course.practice.single.SinglePracticeBaseVM
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * View model for the bridge practice. The base class SinglePracticeBaseVM gets the ids, the data
 * provider, the repository, the mapper and the dispatchers. This class keeps practiceId,
 * bridgeManager and sexologyLocalDataProvider for its own reads and writes of the stored practice.
 * Stages run from 1 to 5. Each stage needs three positive checkpoint answers (maxStageProgress =
 * 3) before the next stage opens.
 */
class PracticeBridgeViewModel(
    courseId: String,
    private val practiceId: String,
    private val bridgeManager: PracticeBridgeManager,
    serverUserProgressRepository: ServerUserProgressRepository,
    courseProgressMapper: UserCourseProgressMapper,
    private val sexologyLocalDataProvider: SexologyLocalDataProvider,
    dispatcherProvider: DispatcherProvider
) : SinglePracticeBaseVM<BridgeStepData>(
    courseId,
    practiceId,
    sexologyLocalDataProvider,
    serverUserProgressRepository,
    courseProgressMapper,
    dispatcherProvider
) {

    /**
     * Picks the first screen from the bridge data in practiceStorageData. A stored stage with
     * stageAccepted = true means that stage's instruction was accepted earlier, so its checkpoint
     * question is shown. A stored stage with stageAccepted = false means the stage was reached but
     * its instruction was not accepted, so the instruction is shown again. With no bridge data, or
     * a stage number outside 1 to 5, the problem chooser is shown. Every branch sets
     * currentBridgeActions, shows one step numbered 1, and ends with initProgress.
     */
    override suspend fun initialLoadPracticeData() {
        // Three screens when bridge data exists, two when it does not; the unaccepted-stage
        // branches lower this again. Example: stored stage 3 with stageAccepted = false ends with
        // screenCount 1, while stored stage 3 accepted keeps 3.
        screenCount = if (practiceStorageData.bridgeStorageData == null) 2 else 3
        // Hands the stored practice to the manager before any getInitPart or getNextPart call in
        // this method.
        bridgeManager.setPractice(practiceStorageData)
        // The ?. call yields null when bridgeStorageData is null. Null therefore fails every stage
        // comparison and falls through to the final else branch.
        if (practiceStorageData.bridgeStorageData?.stageNumber == 1) {
            // Stage 1 accepted: the first instruction was taken, so the stage-1 checkpoint
            // question follows. Its answers are handled in the STEP_1_CHECKPOINT case of
            // showNextStep.
            if (practiceStorageData.bridgeStorageData?.stageAccepted == true) {
                currentBridgeActions = STEP_1_CHECKPOINT
                showStep(
                    BridgeStepData(
                        bridgeManager.getNextPart(currentBridgeActions),
                        currentStepNumber = 1
                    )
                )
                initProgress()
            } else {
                // Stage 1 stored but not accepted: this is left behind by onProblemSelected. The
                // flow restarts at the problem chooser with two screens, the chooser and the
                // instruction. In every branch screenCount is assigned before initProgress runs.
                screenCount = 2
                currentBridgeActions = STEP_CHOOSE_PROBLEM
                // getInitPart, not getNextPart, supplies the chooser content. The chooser tap is
                // handled by onProblemSelected.
                showStep(BridgeStepData(bridgeManager.getInitPart(), currentStepNumber = 1))
                initProgress()
            }
        } else if (practiceStorageData.bridgeStorageData?.stageNumber == 2) {
            // Stage 2 accepted: resume at the stage-2 checkpoint, with three progress screens.
            if (practiceStorageData.bridgeStorageData?.stageAccepted == true) {
                currentBridgeActions = STEP_2_CHECKPOINT
                showStep(
                    BridgeStepData(
                        bridgeManager.getNextPart(currentBridgeActions),
                        currentStepNumber = 1
                    )
                )
                initProgress()
            } else {
                // This stored state arises once stage 1 is complete but the stage-2 instruction
                // was left unaccepted. Only that instruction screen remains, so the count is 1.
                screenCount = 1
                // The !! cannot throw here, because stageNumber compared equal to 2 and that needs
                // non-null bridge data. The stored problemIndex selects the stage-2 text.
                val body = getInstructionBody(2, practiceStorageData.bridgeStorageData!!.problemIndex)
                // Reuses the action that the stage-1 flow reaches after STEP_1_MOVE_TO_STEP_2.
                // Accepting here therefore runs the STEP_1_INSTRUCTION_2 case, which stores stage
                // 2 as accepted.
                currentBridgeActions = STEP_1_INSTRUCTION_2(body, "2")
                showStep(
                    BridgeStepData(
                        bridgeManager.getNextPart(currentBridgeActions),
                        currentStepNumber = 1
                    )
                )
                initProgress()
            }
        } else if (practiceStorageData.bridgeStorageData?.stageNumber == 3) {
            // Stages 3, 4 and 5 follow the stage-2 pattern, each with its own checkpoint and
            // instruction actions.
            if (practiceStorageData.bridgeStorageData?.stageAccepted == true) {
                currentBridgeActions = STEP_3_CHECKPOINT
                showStep(
                    BridgeStepData(
                        bridgeManager.getNextPart(currentBridgeActions),
                        currentStepNumber = 1
                    )
                )
                initProgress()
            } else {
                // Unaccepted stage 3: only the stage-3 instruction is shown. Accepting it is
                // handled by the STEP_2_INSTRUCTION_3 case.
                screenCount = 1
                val body = getInstructionBody(3, practiceStorageData.bridgeStorageData!!.problemIndex)
                currentBridgeActions = STEP_2_INSTRUCTION_3(body, "3")
                showStep(
                    BridgeStepData(
                        bridgeManager.getNextPart(currentBridgeActions),
                        currentStepNumber = 1
                    )
                )
                initProgress()
            }
        } else if (practiceStorageData.bridgeStorageData?.stageNumber == 4) {
            if (practiceStorageData.bridgeStorageData?.stageAccepted == true) {
                currentBridgeActions = STEP_4_CHECKPOINT
                showStep(
                    BridgeStepData(
                        bridgeManager.getNextPart(currentBridgeActions),
                        currentStepNumber = 1
                    )
                )
                initProgress()
            } else {
                // Unaccepted stage 4 also arises after three negative stage-5 answers in a row.
                // That path stores stage 4 with stageAccepted = false.
                screenCount = 1
                val body = getInstructionBody(4, practiceStorageData.bridgeStorageData!!.problemIndex)
                currentBridgeActions = STEP_3_INSTRUCTION_4(body, "4")
                showStep(
                    BridgeStepData(
                        bridgeManager.getNextPart(currentBridgeActions),
                        currentStepNumber = 1
                    )
                )
                initProgress()
            }
        } else if (practiceStorageData.bridgeStorageData?.stageNumber == 5) {
            if (practiceStorageData.bridgeStorageData?.stageAccepted == true) {
                currentBridgeActions = STEP_5_CHECKPOINT
                showStep(
                    BridgeStepData(
                        bridgeManager.getNextPart(currentBridgeActions),
                        currentStepNumber = 1
                    )
                )
                initProgress()
            } else {
                // Unaccepted stage 5 shows the stage-5 instruction. Accepting it stores stage 5 as
                // accepted through the STEP_4_INSTRUCTION_5 case.
                screenCount = 1
                val body = getInstructionBody(5, practiceStorageData.bridgeStorageData!!.problemIndex)
                currentBridgeActions = STEP_4_INSTRUCTION_5(body, "5")
                showStep(
                    BridgeStepData(
                        bridgeManager.getNextPart(currentBridgeActions),
                        currentStepNumber = 1
                    )
                )
                initProgress()
            }
        } else {
            // No usable bridge data: start at the problem chooser. The next tap goes to
            // onProblemSelected, because showNextStep has no case for STEP_CHOOSE_PROBLEM and
            // ignores it.
            currentBridgeActions = STEP_CHOOSE_PROBLEM
            showStep(BridgeStepData(bridgeManager.getInitPart(), currentStepNumber = 1))
            // Reads the stored practice again from the provider so its state can be inspected and
            // changed.
            val practice = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
            // A practice still in the Opened state is left as it is: nothing is saved or uploaded.
            if (practice.state == CourseState.Opened) {
                initProgress()
                return
            }
            // Every other state is moved to ExplanationCompleted and saved. The upload runs only
            // when the state really changed, so reopening a practice that is already
            // ExplanationCompleted saves it again but sends nothing.
            val needStateUpload = practice.state != CourseState.ExplanationCompleted
            practice.state = CourseState.ExplanationCompleted
            sexologyLocalDataProvider.saveOpenedPractice(practice)
            if (needStateUpload) uploadPracticeToServer(PracticeStepType.BRIDGE.practiceType)
            initProgress()
        }
    }

    /**
     * Reports screenCount as set by initialLoadPracticeData. It is 0 until that method has run.
     */
    override fun getProgressCount(): Int {
        return screenCount
    }

    /**
     * Total progress screens for this session, 1, 2 or 3, chosen in initialLoadPracticeData. No
     * later step in this class changes it.
     */
    private var screenCount: Int = 0
    /**
     * Screen currently shown. Reading it before initialLoadPracticeData or onProblemSelected
     * assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var currentBridgeActions: BridgeActions
    /**
     * This call resolves to the public no-argument showNextStep overload, which passes every flag
     * as false. Checkpoint cases then take their negative branch, and keep-going cases close the
     * practice.
     */
    override fun continueStep() {
        showNextStep()
    }

    /**
     * Positive checkpoint answer. Only the CHECKPOINT cases read isPositive; in any other case
     * this behaves like continueStep.
     */
    fun continueWithPositiveChose() {
        showNextStep(isPositive = true)
    }

    /**
     * Negative checkpoint answer. isPositive stays false, so checkpoint cases take their
     * stay-on-track branch, or the counted-negative branch at stage 5.
     */
    fun continueWithNegativeChose() {
        showNextStep(isNegative = true)
    }

    /**
     * Single state machine for every forward move. It runs in a coroutine, switches on
     * currentBridgeActions, saves progress where a stage counter or stage changes, and assigns the
     * next action before showing its screen. isPositive picks the positive checkpoint branch, and
     * isRepeat lets keep-going screens go back to the instruction. Any other flag combination
     * takes each case's default path.
     */
    private fun showNextStep(
        isPositive: Boolean = false,
        isNegative: Boolean = false,
        isRepeat: Boolean = false
    ) {
        // Runs on Dispatchers.IO because the cases read, write and upload the stored practice. The
        // b label lets the stage-5 checkpoint return early from the coroutine.
        viewModelScope.launch(Dispatchers.IO) b@{
            // Actions carrying an instruction body are matched with is; plain actions are matched
            // by equality. STEP_CHOOSE_PROBLEM and any other unlisted action reach the empty else
            // and do nothing.
            when (currentBridgeActions) {
                is BridgeActions.STEP_1_INSTRUCTION -> {
                    // Accepting the stage-1 instruction marks the practice unfinished and flags
                    // the first step completed. It stores stage 1 as accepted with counters at
                    // zero and sets ResponseNeeded, so the next open shows the stage-1 checkpoint.
                    sexologyLocalDataProvider.savePracticeWithEdit(
                        courseId,
                        practiceId
                    ) {
                        it.isFinished = false
                        it.isGreenFirstStepCompleted = true
                        // The problemIndex saved by onProblemSelected is carried over; ?: 0
                        // applies only when the stored bridge data is null.
                        it.bridgeStorageData = BridgeStorageData(
                            stageNumber = 1,
                            currentStageProgress = 0,
                            maxStageProgress = 3,
                            stageRepeatCount = 0,
                            stageAccepted = true,
                            problemIndex = it.bridgeStorageData?.problemIndex ?: 0
                        )
                        it.state = CourseState.ResponseNeeded
                    }
                    // The upload follows the local edit, so the server receives the accepted stage
                    // before the screen closes.
                    uploadPracticeToServer(PracticeStepType.BRIDGE.practiceType)
                    closePractice()
                }

                // Stage-1 checkpoint. Every answer first advances the step index and the progress
                // view. A positive answer counts toward three; a negative one shows the
                // stay-on-track screen without touching stored data.
                STEP_1_CHECKPOINT -> {

                    increaseCurrentStepIndex()
                    increaseProgressView()
                    if (isPositive) {
                        // Fresh read of the stored practice. Its counters still hold the values
                        // from before this answer, and both the comparison and the remaining-count
                        // text rely on that.
                        val practice =
                            sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
                        // The stage is complete when this answer is the third. With
                        // maxStageProgress 3, a stored progress of 2 gives 2 + 1 == 3; stored
                        // progress 0 or 1 takes the else branch instead.
                        if ((practice.bridgeStorageData?.currentStageProgress ?: 0) + 1 ==
                            practice.bridgeStorageData?.maxStageProgress
                        ) {
                            // Stage 2 is stored with stageAccepted = false and the
                            // WaitingNextStage state. Closing before the stage-2 instruction is
                            // accepted therefore resumes at that instruction on the next open.
                            practice.state = CourseState.WaitingNextStage
                            practice.bridgeStorageData = BridgeStorageData(
                                stageNumber = 2,
                                currentStageProgress = 0,
                                maxStageProgress = 3,
                                stageRepeatCount = 0,
                                stageAccepted = false,
                                problemIndex = practice.bridgeStorageData?.problemIndex ?: 0
                            )

                            sexologyLocalDataProvider.saveOpenedPractice(practice)
                            // The move-on screen comes before the stage-2 instruction. Its
                            // continue is handled in the STEP_1_MOVE_TO_STEP_2 case.
                            currentBridgeActions = STEP_1_MOVE_TO_STEP_2
                            val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                            showStep(
                                BridgeStepData(
                                    nextStep,
                                    currentStepNumber = currentStepIndex + 1,
                                    withPreviousButton = true
                                )
                            )
                        } else {
                            // Not yet the third answer, so currentStageProgress is raised in
                            // storage. The !! requires the stored bridge data to be present.
                            sexologyLocalDataProvider.savePracticeWithEdit(
                                courseId,
                                practiceId
                            ) {
                                it.bridgeStorageData!!.let { storageData ->
                                    storageData.currentStageProgress++
                                }
                            }

                            currentBridgeActions = STEP_1_KEEP_GOING
                            val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                            // The remaining count uses the counters read before the increment.
                            // With max 3, old progress 0 gives 3 - 1 - 0 = 2 more practices, and
                            // old progress 1 gives 1. The next two arguments are the current and
                            // the next stage numbers.
                            nextStep.body = NativeText.Arguments(
                                R.string.well_done_Now_do_the_practice_X_more_times_to_complete_stage_N_and_move_on_to_the_stage_N1,
                                listOf(
                                    TextArg.Str(
                                        "${(practice.bridgeStorageData?.maxStageProgress ?: 0) - 1 - (practice.bridgeStorageData?.currentStageProgress ?: 0)}",
                                    ),
                                    TextArg.Str("1"),
                                    TextArg.Str("2")
                                )
                            )
                            showStep(
                                BridgeStepData(
                                    nextStep,
                                    currentStepNumber = currentStepIndex + 1,
                                    withPreviousButton = true
                                )
                            )
                        }
                        // Runs after both positive branches, so the server receives either the new
                        // stage or the raised counter.
                        uploadPracticeToServer(PracticeStepType.BRIDGE.practiceType)
                    } else {
                        // Negative answer: no counter changes. The stay-on-track screen leads on
                        // to the stage-1 instruction shown again as a repeat.
                        currentBridgeActions = STEP_1_STAY_ON_TRACK
                        val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                        showStep(
                            BridgeStepData(
                                nextStep,
                                currentStepNumber = currentStepIndex + 1,
                                withPreviousButton = true
                            )
                        )
                    }
                }

                // Continue on the move-to-stage-2 screen shows the stage-2 instruction.
                // problemIndex is read from practiceStorageData, and the !! needs its bridge data
                // present.
                STEP_1_MOVE_TO_STEP_2 -> {
                    increaseCurrentStepIndex()
                    increaseProgressView()
                    val body = getInstructionBody(
                        2,
                        practiceStorageData.bridgeStorageData!!.problemIndex
                    )
                    currentBridgeActions = STEP_1_INSTRUCTION_2(body, "2")
                    val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                    showStep(
                        BridgeStepData(
                            nextStep,
                            currentStepNumber = currentStepIndex + 1,
                            withPreviousButton = true
                        )
                    )
                }

                // Keep-going screen after a counted answer. Repeat shows the stage-1 instruction
                // again; any other button closes the practice, and the count is already saved.
                STEP_1_KEEP_GOING -> {
                    if (isRepeat) {
                        increaseCurrentStepIndex()
                        increaseProgressView()
                        val body = getInstructionBody(
                            1,
                            practiceStorageData.bridgeStorageData!!.problemIndex
                        )
                        currentBridgeActions = STEP_1_INSTRUCTION_REPEAT(body, "1")
                        val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                        showStep(
                            BridgeStepData(
                                nextStep,
                                currentStepNumber = currentStepIndex + 1,
                                withPreviousButton = true
                            )
                        )
                    } else closePractice()
                }

                // Continue on stay-on-track shows the stage-1 instruction as a repeat; nothing is
                // stored.
                STEP_1_STAY_ON_TRACK -> {
                    increaseCurrentStepIndex()
                    increaseProgressView()
                    val body = getInstructionBody(
                        1,
                        practiceStorageData.bridgeStorageData!!.problemIndex
                    )
                    currentBridgeActions = STEP_1_INSTRUCTION_REPEAT(body, "1")
                    val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                    showStep(
                        BridgeStepData(
                            nextStep,
                            currentStepNumber = currentStepIndex + 1,
                            withPreviousButton = true
                        )
                    )
                }

                is STEP_1_INSTRUCTION_REPEAT -> {
                    // A repeated instruction only closes. Unlike the accept cases it saves
                    // nothing, so the stored stage and counters stay as they were.
                    closePractice()
                }

                is STEP_1_INSTRUCTION_2 -> {
                    // Accepting the stage-2 instruction stores stage 2 as accepted, with counters
                    // reset and ResponseNeeded, so the next open starts at the stage-2 checkpoint.
                    // The same case also serves the resume path from initialLoadPracticeData.
                    sexologyLocalDataProvider.savePracticeWithEdit(
                        courseId,
                        practiceId
                    ) {
                        it.state = CourseState.ResponseNeeded
                        it.bridgeStorageData = BridgeStorageData(
                            stageNumber = 2,
                            currentStageProgress = 0,
                            maxStageProgress = 3,
                            stageRepeatCount = 0,
                            stageAccepted = true,
                            problemIndex = it.bridgeStorageData?.problemIndex ?: 0
                        )
                    }
                    uploadPracticeToServer(PracticeStepType.BRIDGE.practiceType)
                    closePractice()
                }

                // Stage-2 checkpoint: the same three-answer rule as stage 1, advancing storage to
                // stage 3 with stageAccepted = false.
                STEP_2_CHECKPOINT -> {
                    increaseCurrentStepIndex()
                    increaseProgressView()
                    if (isPositive) {
                        val practice =
                            sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
                        // Example: stored progress 2 with max 3 completes stage 2; progress 0 or 1
                        // is raised by one instead.
                        if ((practice.bridgeStorageData?.currentStageProgress ?: 0) + 1 ==
                            practice.bridgeStorageData?.maxStageProgress
                        ) {
                            practice.state = CourseState.WaitingNextStage
                            practice.bridgeStorageData = BridgeStorageData(
                                stageNumber = 3,
                                currentStageProgress = 0,
                                maxStageProgress = 3,
                                stageRepeatCount = 0,
                                stageAccepted = false,
                                problemIndex = practice.bridgeStorageData?.problemIndex ?: 0
                            )

                            sexologyLocalDataProvider.saveOpenedPractice(practice)
                            currentBridgeActions = STEP_2_MOVE_TO_STEP_3
                            val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                            showStep(
                                BridgeStepData(
                                    nextStep,
                                    currentStepNumber = currentStepIndex + 1,
                                    withPreviousButton = true
                                )
                            )
                        } else {
                            sexologyLocalDataProvider.savePracticeWithEdit(
                                courseId,
                                practiceId
                            ) {
                                it.bridgeStorageData!!.let { storageData ->
                                    storageData.currentStageProgress++
                                }
                            }

                            currentBridgeActions = STEP_2_KEEP_GOING
                            val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                            // Arguments: the remaining count from the pre-increment counters, then
                            // stages 2 and 3.
                            nextStep.body = NativeText.Arguments(
                                R.string.well_done_Now_do_the_practice_X_more_times_to_complete_stage_N_and_move_on_to_the_stage_N1,
                                listOf(
                                    TextArg.Str("${(practice.bridgeStorageData?.maxStageProgress ?: 0) - 1 - (practice.bridgeStorageData?.currentStageProgress ?: 0)}"),
                                    TextArg.Str("2"),
                                    TextArg.Str("3")
                                )
                            )
                            showStep(
                                BridgeStepData(
                                    nextStep,
                                    currentStepNumber = currentStepIndex + 1,
                                    withPreviousButton = true
                                )
                            )
                        }
                        uploadPracticeToServer(PracticeStepType.BRIDGE.practiceType)
                    } else {
                        currentBridgeActions = STEP_2_STAY_ON_TRACK
                        val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                        showStep(
                            BridgeStepData(
                                nextStep,
                                currentStepNumber = currentStepIndex + 1,
                                withPreviousButton = true
                            )
                        )
                    }
                }

                // Stay-on-track at stage 2 leads to the stage-2 instruction repeat, which closes
                // without saving.
                STEP_2_STAY_ON_TRACK -> {
                    increaseCurrentStepIndex()
                    increaseProgressView()
                    val body = getInstructionBody(
                        2,
                        practiceStorageData.bridgeStorageData!!.problemIndex
                    )
                    currentBridgeActions = STEP_2_INSTRUCTION_REPEAT(body, "2")
                    val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                    showStep(
                        BridgeStepData(
                            nextStep,
                            currentStepNumber = 1,
                            withPreviousButton = true
                        )
                    )
                }

                is STEP_2_INSTRUCTION_REPEAT -> {
                    closePractice()
                }

                // Repeat shows the stage-2 instruction again; any other button closes the
                // practice.
                STEP_2_KEEP_GOING -> {
                    if (isRepeat) {
                        increaseCurrentStepIndex()
                        increaseProgressView()
                        val body = getInstructionBody(
                            2,
                            practiceStorageData.bridgeStorageData!!.problemIndex
                        )
                        currentBridgeActions = STEP_2_INSTRUCTION_REPEAT(body, "2")
                        val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                        showStep(
                            BridgeStepData(
                                nextStep,
                                currentStepNumber = currentStepIndex + 1,
                                withPreviousButton = true
                            )
                        )
                    } else closePractice()
                }

                // Continue after finishing stage 2 shows the stage-3 instruction, which is
                // accepted through the STEP_2_INSTRUCTION_3 case.
                STEP_2_MOVE_TO_STEP_3 -> {
                    increaseCurrentStepIndex()
                    increaseProgressView()
                    val body = getInstructionBody(
                        3,
                        practiceStorageData.bridgeStorageData!!.problemIndex
                    )
                    currentBridgeActions = STEP_2_INSTRUCTION_3(body, "3")
                    val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                    showStep(
                        BridgeStepData(
                            nextStep,
                            currentStepNumber = currentStepIndex + 1,
                            withPreviousButton = true
                        )
                    )
                }

                is STEP_2_INSTRUCTION_3 -> {
                    // Accepting the stage-3 instruction stores stage 3 as accepted with counters
                    // reset and ResponseNeeded, then uploads and closes.
                    sexologyLocalDataProvider.savePracticeWithEdit(
                        courseId,
                        practiceId
                    ) {
                        it.state = CourseState.ResponseNeeded
                        it.bridgeStorageData = BridgeStorageData(
                            stageNumber = 3,
                            currentStageProgress = 0,
                            maxStageProgress = 3,
                            stageRepeatCount = 0,
                            stageAccepted = true,
                            problemIndex = it.bridgeStorageData?.problemIndex ?: 0
                        )
                    }
                    uploadPracticeToServer(PracticeStepType.BRIDGE.practiceType)
                    closePractice()
                }

                // Stage-3 checkpoint: three positive answers move storage to stage 4 with
                // stageAccepted = false.
                STEP_3_CHECKPOINT -> {
                    increaseCurrentStepIndex()
                    increaseProgressView()
                    if (isPositive) {
                        val practice =
                            sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
                        if ((practice.bridgeStorageData?.currentStageProgress ?: 0) + 1 ==
                            practice.bridgeStorageData?.maxStageProgress
                        ) {
                            practice.state = CourseState.WaitingNextStage
                            practice.bridgeStorageData = BridgeStorageData(
                                stageNumber = 4,
                                currentStageProgress = 0,
                                maxStageProgress = 3,
                                stageRepeatCount = 0,
                                stageAccepted = false,
                                problemIndex = practice.bridgeStorageData?.problemIndex ?: 0
                            )

                            sexologyLocalDataProvider.saveOpenedPractice(practice)
                            currentBridgeActions = STEP_3_MOVE_TO_STEP_4
                            val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                            showStep(
                                BridgeStepData(
                                    nextStep,
                                    currentStepNumber = currentStepIndex + 1,
                                    withPreviousButton = true
                                )
                            )
                        } else {
                            sexologyLocalDataProvider.savePracticeWithEdit(
                                courseId,
                                practiceId
                            ) {
                                it.bridgeStorageData!!.let { storageData ->
                                    storageData.currentStageProgress++
                                }
                            }
                            currentBridgeActions = STEP_3_KEEP_GOING
                            val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                            nextStep.body = NativeText.Arguments(
                                R.string.well_done_Now_do_the_practice_X_more_times_to_complete_stage_N_and_move_on_to_the_stage_N1,
                                listOf(
                                    TextArg.Str("${(practice.bridgeStorageData?.maxStageProgress ?: 0) - 1 - (practice.bridgeStorageData?.currentStageProgress ?: 0)}"),
                                    TextArg.Str("3"),
                                    TextArg.Str("4")
                                )
                            )
                            showStep(
                                BridgeStepData(
                                    nextStep,
                                    currentStepNumber = currentStepIndex + 1,
                                    withPreviousButton = true
                                )
                            )
                        }
                        uploadPracticeToServer(PracticeStepType.BRIDGE.practiceType)
                    } else {
                        currentBridgeActions = STEP_3_STAY_ON_TRACK
                        val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                        showStep(
                            BridgeStepData(
                                nextStep,
                                currentStepNumber = currentStepIndex + 1,
                                withPreviousButton = true
                            )
                        )
                    }
                }

                // Stay-on-track at stage 3 leads to the stage-3 instruction repeat.
                STEP_3_STAY_ON_TRACK -> {
                    increaseCurrentStepIndex()
                    increaseProgressView()
                    val body = getInstructionBody(
                        3,
                        practiceStorageData.bridgeStorageData!!.problemIndex
                    )
                    currentBridgeActions = STEP_3_INSTRUCTION_REPEAT(body, "3")
                    val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                    showStep(
                        BridgeStepData(
                            nextStep,
                            currentStepNumber = currentStepIndex + 1,
                            withPreviousButton = true
                        )
                    )
                }

                is STEP_3_INSTRUCTION_REPEAT -> {
                    closePractice()
                }

                // Repeat shows the stage-3 instruction again; any other button closes the
                // practice.
                STEP_3_KEEP_GOING -> {
                    if (isRepeat) {
                        increaseCurrentStepIndex()
                        increaseProgressView()
                        val body = getInstructionBody(
                            3,
                            practiceStorageData.bridgeStorageData!!.problemIndex
                        )
                        currentBridgeActions = STEP_3_INSTRUCTION_REPEAT(body, "3")
                        val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                        showStep(
                            BridgeStepData(
                                nextStep,
                                currentStepNumber = currentStepIndex + 1,
                                withPreviousButton = true
                            )
                        )
                    } else closePractice()
                }

                // Continue after finishing stage 3 shows the stage-4 instruction.
                STEP_3_MOVE_TO_STEP_4 -> {
                    increaseCurrentStepIndex()
                    increaseProgressView()
                    val body = getInstructionBody(
                        4,
                        practiceStorageData.bridgeStorageData!!.problemIndex
                    )
                    currentBridgeActions = STEP_3_INSTRUCTION_4(body, "4")
                    val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                    showStep(
                        BridgeStepData(
                            nextStep,
                            currentStepNumber = currentStepIndex + 1,
                            withPreviousButton = true
                        )
                    )
                }

                is STEP_3_INSTRUCTION_4 -> {
                    // Accepting the stage-4 instruction stores stage 4 as accepted. The stage-5
                    // fall-back reuses STEP_3_INSTRUCTION_4, so it also reaches this case and
                    // restarts stage 4 at progress 0.
                    sexologyLocalDataProvider.savePracticeWithEdit(
                        courseId,
                        practiceId
                    ) {
                        it.state = CourseState.ResponseNeeded
                        it.bridgeStorageData = BridgeStorageData(
                            stageNumber = 4,
                            currentStageProgress = 0,
                            maxStageProgress = 3,
                            stageRepeatCount = 0,
                            stageAccepted = true,
                            problemIndex = it.bridgeStorageData?.problemIndex ?: 0
                        )
                    }
                    uploadPracticeToServer(PracticeStepType.BRIDGE.practiceType)
                    closePractice()
                }

                // Stage-4 checkpoint: three positive answers move storage to stage 5 with
                // stageAccepted = false.
                STEP_4_CHECKPOINT -> {
                    increaseCurrentStepIndex()
                    increaseProgressView()
                    if (isPositive) {
                        val practice =
                            sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
                        if ((practice.bridgeStorageData?.currentStageProgress ?: 0) + 1 ==
                            practice.bridgeStorageData?.maxStageProgress
                        ) {
                            practice.state = CourseState.WaitingNextStage
                            practice.bridgeStorageData = BridgeStorageData(
                                stageNumber = 5,
                                currentStageProgress = 0,
                                maxStageProgress = 3,
                                stageRepeatCount = 0,
                                stageAccepted = false,
                                problemIndex = practice.bridgeStorageData?.problemIndex ?: 0
                            )

                            sexologyLocalDataProvider.saveOpenedPractice(practice)
                            currentBridgeActions = STEP_4_MOVE_TO_STEP_5
                            val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                            showStep(
                                BridgeStepData(
                                    nextStep,
                                    currentStepNumber = currentStepIndex + 1,
                                    withPreviousButton = true
                                )
                            )
                        } else {
                            sexologyLocalDataProvider.savePracticeWithEdit(
                                courseId,
                                practiceId
                            ) {
                                it.bridgeStorageData!!.let { storageData ->
                                    storageData.currentStageProgress++
                                }
                            }

                            currentBridgeActions = STEP_4_KEEP_GOING
                            val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                            nextStep.body = NativeText.Arguments(
                                R.string.well_done_Now_do_the_practice_X_more_times_to_complete_stage_N_and_move_on_to_the_stage_N1,
                                listOf(
                                    TextArg.Str("${(practice.bridgeStorageData?.maxStageProgress ?: 0) - 1 - (practice.bridgeStorageData?.currentStageProgress ?: 0)}"),
                                    TextArg.Str("4"),
                                    TextArg.Str("5")
                                )
                            )
                            showStep(
                                BridgeStepData(
                                    nextStep,
                                    currentStepNumber = currentStepIndex + 1,
                                    withPreviousButton = true
                                )
                            )
                        }
                        uploadPracticeToServer(PracticeStepType.BRIDGE.practiceType)
                    } else {
                        currentBridgeActions = STEP_4_STAY_ON_TRACK
                        val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                        showStep(
                            BridgeStepData(
                                nextStep,
                                currentStepNumber = currentStepIndex + 1,
                                withPreviousButton = true
                            )
                        )
                    }
                }

                // Stay-on-track at stage 4 leads to the stage-4 instruction repeat.
                STEP_4_STAY_ON_TRACK -> {
                    increaseCurrentStepIndex()
                    increaseProgressView()
                    val body = getInstructionBody(
                        4,
                        practiceStorageData.bridgeStorageData!!.problemIndex
                    )
                    currentBridgeActions = STEP_4_INSTRUCTION_REPEAT(body, "4")
                    val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                    showStep(
                        BridgeStepData(
                            nextStep,
                            currentStepNumber = currentStepIndex + 1,
                            withPreviousButton = true
                        )
                    )
                }

                is STEP_4_INSTRUCTION_REPEAT -> {
                    closePractice()
                }

                // Repeat shows the stage-4 instruction again; any other button closes the
                // practice.
                STEP_4_KEEP_GOING -> {
                    if (isRepeat) {
                        increaseCurrentStepIndex()
                        increaseProgressView()
                        val body = getInstructionBody(
                            4,
                            practiceStorageData.bridgeStorageData!!.problemIndex
                        )

                        currentBridgeActions = STEP_4_INSTRUCTION_REPEAT(body, "4")
                        val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                        showStep(
                            BridgeStepData(
                                nextStep,
                                currentStepNumber = currentStepIndex + 1,
                                withPreviousButton = true
                            )
                        )
                    } else closePractice()
                }

                // Continue after finishing stage 4 shows the stage-5 instruction.
                STEP_4_MOVE_TO_STEP_5 -> {
                    increaseCurrentStepIndex()
                    increaseProgressView()
                    val body = getInstructionBody(
                        5,
                        practiceStorageData.bridgeStorageData!!.problemIndex
                    )
                    currentBridgeActions = STEP_4_INSTRUCTION_5(body, "5")
                    val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                    showStep(
                        BridgeStepData(
                            nextStep,
                            currentStepNumber = currentStepIndex + 1,
                            withPreviousButton = true
                        )
                    )
                }

                is STEP_4_INSTRUCTION_5 -> {
                    // Accepting the stage-5 instruction stores stage 5 as accepted with counters
                    // reset, so the next open starts at the stage-5 checkpoint.
                    sexologyLocalDataProvider.savePracticeWithEdit(
                        courseId,
                        practiceId
                    ) {
                        it.state = CourseState.ResponseNeeded
                        it.bridgeStorageData = BridgeStorageData(
                            stageNumber = 5,
                            currentStageProgress = 0,
                            maxStageProgress = 3,
                            stageRepeatCount = 0,
                            stageAccepted = true,
                            problemIndex = it.bridgeStorageData?.problemIndex ?: 0
                        )
                    }
                    uploadPracticeToServer(PracticeStepType.BRIDGE.practiceType)
                    closePractice()
                }

                // Stage-5 checkpoint, which differs from the others in three ways. Positive
                // answers also clear stageRepeatCount. The third positive answer finishes the
                // whole practice. Negative answers are counted, so a third negative in a row sends
                // the user back to stage 4.
                STEP_5_CHECKPOINT -> {
                    increaseCurrentStepIndex()
                    increaseProgressView()
                    if (isPositive) {
                        // Fresh read; the counters still hold their values from before this
                        // answer.
                        val practice =
                            sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)

                        // while not stage 5 finish
                        if ((practice.bridgeStorageData?.currentStageProgress
                                ?: 0) + 1 < (practice.bridgeStorageData?.maxStageProgress ?: 0)
                        ) {
                            // Counts the positive answer and clears the negative streak, so only
                            // consecutive negatives can trigger the fall-back. Example: progress
                            // 1, max 3 → 1 + 1 < 3 → progress becomes 2.
                            sexologyLocalDataProvider.savePracticeWithEdit(
                                courseId,
                                practiceId
                            ) {
                                it.bridgeStorageData!!.let { storageData ->
                                    storageData.currentStageProgress++
                                    storageData.stageRepeatCount = 0
                                }
                            }
                            // This branch uploads by itself because it returns early.
                            uploadPracticeToServer(PracticeStepType.BRIDGE.practiceType)
                            currentBridgeActions = STEP_5_KEEP_GOING
                            val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                            // The remaining count uses the pre-increment counters: old progress 1
                            // with max 3 gives 3 - 1 - 1 = 1.
                            nextStep.body = NativeText.Arguments(
                                R.string.well_done_now_do_the_practice_X_more_times_to_complete_stage_5,
                                listOf(
                                    TextArg.Str("${(practice.bridgeStorageData?.maxStageProgress ?: 0) - 1 - (practice.bridgeStorageData?.currentStageProgress ?: 0)}")
                                )
                            )
                            showStep(
                                BridgeStepData(
                                    nextStep,
                                    currentStepNumber = currentStepIndex + 1,
                                    withPreviousButton = true
                                )
                            )
                            // Leaves the coroutine, so the finishing code below runs only for the
                            // last positive answer.
                            return@b
                        }

                        // Third positive answer at stage 5: the practice is finished with
                        // isNeedClear and hasNextScreen set, then uploaded.
                        finishPractice(
                            isNeedClear = true,
                            hasNextScreen = true
                        )

                        uploadPracticeToServer(PracticeStepType.BRIDGE.practiceType)

                        // The recommendation screen follows. Its continue reaches the
                        // STEP_5_RECOMMENDATION case, which asks for a rating.
                        currentBridgeActions = STEP_5_RECOMMENDATION
                        val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                        showStep(
                            BridgeStepData(
                                nextStep,
                                currentStepNumber = currentStepIndex + 1,
                                withPreviousButton = true
                            )
                        )
                    } else {
                        // Negative answer at stage 5: stageRepeatCount holds the number of earlier
                        // negatives since the last positive answer.
                        val practice =
                            sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)

                        // Two earlier negatives make this the third: the count goes 0 → 1 → 2 on
                        // the first two negatives, then this branch runs. Storage drops to stage
                        // 4, not accepted, with every counter reset.
                        if (practice.bridgeStorageData?.stageRepeatCount == 2) {
                            practice.state = CourseState.WaitingNextStage
                            practice.bridgeStorageData = BridgeStorageData(
                                stageNumber = 4,
                                currentStageProgress = 0,
                                maxStageProgress = 3,
                                stageRepeatCount = 0,
                                stageAccepted = false,
                                problemIndex = practice.bridgeStorageData?.problemIndex ?: 0
                            )

                            sexologyLocalDataProvider.saveOpenedPractice(practice)

                            // Uploaded here because the branch returns before reaching the shared
                            // stay-on-track code.
                            uploadPracticeToServer(PracticeStepType.BRIDGE.practiceType)
                            // Its continue leads to the stage-4 instruction through the
                            // STEP_5_STAY_ON_TRACK_2 case.
                            currentBridgeActions = STEP_5_STAY_ON_TRACK_2
                            val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                            showStep(
                                BridgeStepData(
                                    nextStep,
                                    currentStepNumber = currentStepIndex + 1,
                                    withPreviousButton = true
                                )
                            )
                            return@b
                        } else {
                            // First or second negative: the streak is raised, then the shared code
                            // shows the ordinary stay-on-track screen. This path does not upload.
                            sexologyLocalDataProvider.savePracticeWithEdit(
                                courseId,
                                practiceId
                            ) {
                                it.bridgeStorageData!!.let { storageData ->
                                    storageData.stageRepeatCount++
                                }
                            }
                        }

                        currentBridgeActions = STEP_5_STAY_ON_TRACK
                        val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                        showStep(
                            BridgeStepData(
                                nextStep,
                                currentStepNumber = currentStepIndex + 1,
                                withPreviousButton = true
                            )
                        )
                    }
                }

                // Stay-on-track at stage 5 leads to the stage-5 instruction repeat, which closes
                // without saving.
                STEP_5_STAY_ON_TRACK -> {
                    increaseCurrentStepIndex()
                    increaseProgressView()
                    val body = getInstructionBody(
                        5,
                        practiceStorageData.bridgeStorageData!!.problemIndex
                    )
                    currentBridgeActions = STEP_5_INSTRUCTION_REPEAT(body, "5")
                    val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                    showStep(
                        BridgeStepData(
                            nextStep,
                            currentStepNumber = currentStepIndex + 1,
                            withPreviousButton = true
                        )
                    )
                }

                // After the fall-back, continue shows the stage-4 instruction. It leaves the step
                // index and progress view unchanged.
                STEP_5_STAY_ON_TRACK_2 -> {
                    val body = getInstructionBody(
                        4,
                        practiceStorageData.bridgeStorageData!!.problemIndex
                    )
                    // Uses the stage-4 accept action, so accepting runs the STEP_3_INSTRUCTION_4
                    // case and stores stage 4 as accepted.
                    currentBridgeActions = STEP_3_INSTRUCTION_4(body, "4")
                    val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                    showStep(
                        BridgeStepData(
                            nextStep,
                            currentStepNumber = currentStepIndex + 1,
                            withPreviousButton = true
                        )
                    )
                }

                is STEP_5_INSTRUCTION_REPEAT -> {
                    // Closes without saving; the stored stage-5 counters stay as they were.
                    closePractice()
                }

                // Repeat shows the stage-5 instruction again; any other button closes the practice
                // with the raised progress already saved.
                STEP_5_KEEP_GOING -> {
                    if (isRepeat) {
                        increaseCurrentStepIndex()
                        increaseProgressView()
                        val body = getInstructionBody(
                            5,
                            practiceStorageData.bridgeStorageData!!.problemIndex
                        )
                        currentBridgeActions = STEP_5_INSTRUCTION_REPEAT(body, "5")
                        val nextStep = bridgeManager.getNextPart(currentBridgeActions)
                        showStep(
                            BridgeStepData(
                                nextStep,
                                currentStepNumber = currentStepIndex + 1,
                                withPreviousButton = true
                            )
                        )
                    } else closePractice()
                }

                // The final screen after stage 5: continue asks for a rating.
                STEP_5_RECOMMENDATION -> {
                    showRateIfItNeeded()
                }

                // Reached only from onProblemSelected when the no-problem entry was chosen.
                // Nothing was stored for a stage, and the practice is finished with clearing.
                STEP_NO_PROBLEM -> {
                    finishPractice(
                        isNeedClear = true
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Back navigation only moves the progress view back. currentBridgeActions is unchanged, so the
     * next continue acts on the action last assigned.
     */
    fun shownPreviousStep() {
        decreaseProgressView()
    }

    /**
     * Public overload with every flag false; continueStep resolves to it.
     */
    fun showNextStep() {
        showNextStep(false, false, false)
    }

    /**
     * Only the KEEP_GOING cases read isRepeat; in any other case repeat behaves like continue.
     */
    fun repeat() {
        showNextStep(isRepeat = true)
    }

    /**
     * Handles a tap on the problem chooser. It advances the index and the progress view, then
     * either ends on the no-problem screen or stores stage 1 for the chosen problem and shows its
     * instruction. Problem.ordinal becomes the stored problemIndex, so reordering the Problem
     * entries changes which texts existing stored practices receive.
     */
    fun onProblemSelected(problem: Problem) {
        viewModelScope.launch(Dispatchers.IO) {
            increaseCurrentStepIndex()
            increaseProgressView()
            // The last entry stands for "no problem"
            if (Problem.entries.size - 1 == problem.ordinal) {
                // No problem chosen: nothing is stored. The screen is marked as not an
                // instruction, and its continue reaches the STEP_NO_PROBLEM case, which finishes
                // the practice.
                currentBridgeActions = STEP_NO_PROBLEM
                val nextStep = bridgeManager.getNextPart(currentBridgeActions).copy(isInstruction = false)
                showStep(
                    BridgeStepData(
                        nextStep,
                        currentStepNumber = 2,
                        withPreviousButton = true
                    )
                )
                return@launch
            }
            // Stage-1 text for this problem; getInstructionBody maps ordinals 0 to 5 to
            // instruction arrays.
            val body = getInstructionBody(1, problem.ordinal)
            // Stores stage 1 with stageAccepted = false. Leaving now resumes at the problem
            // chooser on the next open, through the unaccepted stage-1 branch of
            // initialLoadPracticeData.
            sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId).apply {
                bridgeStorageData = BridgeStorageData(
                    stageNumber = 1,
                    currentStageProgress = 0,
                    maxStageProgress = 3,
                    stageRepeatCount = 0,
                    stageAccepted = false,
                    problemIndex = problem.ordinal
                )
            }.also {
                sexologyLocalDataProvider.saveOpenedPractice(it)
            }
            // The STEP_1_INSTRUCTION case then stores stage 1 as accepted. The copy with
            // isInstruction = true marks this screen as an instruction.
            currentBridgeActions = STEP_1_INSTRUCTION(body, "1")
            val nextStep = bridgeManager.getNextPart(currentBridgeActions).copy(isInstruction = true)
            showStep(
                BridgeStepData(
                    nextStep,
                    currentStepNumber = 2,
                    withPreviousButton = true
                )
            )
        }
    }

    /**
     * Maps a problem index and a stage number to one entry of a string array. Each problem has its
     * own array, and the entry index is stageNumber - 1, so stages 1 to 5 read indices 0 to 4.
     * Example: problemIndex 2 and stage 3 give index 2 of the third array. Any problemIndex
     * outside 0 to 5 yields NativeText.Empty.
     */
    private fun getInstructionBody(stageNumber: Int, problemIndex: Int): NativeText {
        return when (problemIndex) {
            0 -> {
                // Problem index 0; every branch below applies the same stage-to-index rule to its
                // own array.
                NativeText.ArrayIndexed(
                    id = R.array.i_can_only_orgasm_from_masturbation_sex_toy,
                    index = stageNumber - 1
                )
            }

            1 -> {
                NativeText.ArrayIndexed(
                    id = R.array.i_can_only_orgasm_in_a_certain_position,
                    index = stageNumber - 1
                )
            }

            2 -> {
                NativeText.ArrayIndexed(
                    id = R.array.i_can_only_orgasm_from_oral_sex,
                    index = stageNumber - 1
                )
            }

            3 -> {
                NativeText.ArrayIndexed(
                    id = R.array.my_partner_can_only_orgasm_from_masturbation_sex_toy,
                    index = stageNumber - 1
                )
            }

            4 -> {
                NativeText.ArrayIndexed(
                    id = R.array.my_partner_can_only_orgasm_in_a_certain_position,
                    index = stageNumber - 1
                )
            }

            5 -> {
                NativeText.ArrayIndexed(
                    id = R.array.my_partner_can_only_orgasm_from_oral_sex,
                    index = stageNumber - 1
                )
            }

            else -> NativeText.Empty
        }
    }

}
