/*
 * Runs the dirty-talk practice as a state machine keyed by currentDirtyTalkActions, across three
 * stages that are saved in DirtyTalkStorageData as a stage number and an accepted flag.
 * initialLoadPracticeData reads that record to choose the entry action and the screen total, then
 * shows the first screen. Each later UI call (continueStep, the positive and negative choices,
 * repeat) launches an IO coroutine. That coroutine advances one action, takes the next part from
 * dirtyTalkManager, attaches the stored phrases and passes it to showStep. Checkpoints branch on
 * the user's answer and save stage, accepted flag and course state through updatePractice, which
 * edits local storage and then uploads. Terminal actions call closePractice, and a positive answer
 * at the stage-3 checkpoint calls finishPractice instead of saving a stage.
 */
package com.fensanix.kegel.screens.course.practice.dirty

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.R
import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.common.text.NativeText
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.model.sexology.DirtyTalkStorageData
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.screens.course.practice.PracticeStepType
import com.fensanix.kegel.screens.course.practice.single.SinglePracticeBaseVM
import com.fensanix.kegel.screens.course.practice.step.StepCallBackData
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * courseId is a plain constructor parameter, so the methods below read the base class's courseId.
 * practiceId and sexologyLocalDataProvider are kept as private properties here because
 * updatePractice and the explanation-state edit need them after construction.
 */
class PracticeDirtyTalkViewModel(
    courseId: String,
    private val practiceId: String,
    internal val dirtyTalkManager: PracticeDirtyTalkManager,
    serverUserProgressRepository: ServerUserProgressRepository,
    courseProgressMapper: UserCourseProgressMapper,
    private val sexologyLocalDataProvider: SexologyLocalDataProvider,
    dispatcherProvider: DispatcherProvider,
) : SinglePracticeBaseVM<DirtyTalkStepData>(
    courseId,
    practiceId,
    sexologyLocalDataProvider,
    serverUserProgressRepository,
    courseProgressMapper,
    dispatcherProvider
) {
    /**
     * Number of screens reported by getProgressCount for the current entry path. It is 0 until
     * initialLoadPracticeData assigns it, and it only ranges over 1, 3, 4 and 5.
     */
    private var screenCount = 0
    override fun getProgressCount(): Int =
        screenCount

    /**
     * Picks the entry screen from the stored stage number (1 to 3) and the accepted flag. Each
     * branch sets currentDirtyTalkActions, fetches that part and shows it as step 1 without
     * animation. Any other stored state leads to the phrase-writing screen.
     */
    override suspend fun initialLoadPracticeData() {
        // getProgressCount reads screenCount, so it has to be final before initProgress runs. A fresh
        // start gets 5 screens because the phrase-writing screen comes first; resumed stages start
        // at 4, and some branches below lower it.
        screenCount = if (practiceStorageData.dirtyTalkStorageData == null) {
            5
        } else {
            // Any stored record lands here, including one whose stageNumber is not 1, 2 or 3. Such
            // a record falls through to the phrase-writing branch with a total of 4, not 5.
            4
        }
        // The manager receives the practice before any getNextPart or getInitPart call below.
        dirtyTalkManager.setPractice(practiceStorageData)
        val dirtyTalkStorageData = practiceStorageData.dirtyTalkStorageData
        // Stage 1 is stored by continueStep(data) with stageAccepted false, right after the
        // phrases are submitted.
        if (dirtyTalkStorageData != null && dirtyTalkStorageData.stageNumber == 1) {
            if (dirtyTalkStorageData.stageAccepted) {
                // Resumes at STEP_1_INSTRUCTION_2. The next forward call saves stage 2 as accepted
                // and closes.
                currentDirtyTalkActions = DirtyTalkAction.STEP_1_INSTRUCTION_2
                val initPart = dirtyTalkManager.getNextPart(currentDirtyTalkActions)
                // The branch condition already proved dirtyTalkStorageData non-null, so the saved
                // phrases are used; emptyList is only the fallback of the safe call.
                initPart.phrases = practiceStorageData.dirtyTalkStorageData?.phrases ?: emptyList()
                initPart.info = NativeText.Resource(R.string.info_start_the_practice_now)
                showStep(
                    DirtyTalkStepData(
                        initPart,
                        1,
                        isNeedAnimation = false
                    )
                )
            } else {
                // Stage 1 is not accepted. REPEAT_INIT leads to the stage-1 checkpoint, numbered
                // 2, which gives the four screens counted above: REPEAT_INIT, checkpoint, move-on
                // or stay-on-track, then the final instruction.
                currentDirtyTalkActions = DirtyTalkAction.STEP_1_INSTRUCTION_REPEAT_INIT
                val initPart = dirtyTalkManager.getNextPart(currentDirtyTalkActions)
                initPart.phrases = practiceStorageData.dirtyTalkStorageData?.phrases ?: emptyList()
                initPart.info = NativeText.Resource(R.string.info_start_the_practice_now)
                showStep(
                    DirtyTalkStepData(
                        initPart,
                        1,
                        isNeedAnimation = false
                    )
                )
            }
        } else if (dirtyTalkStorageData != null && dirtyTalkStorageData.stageNumber == 2) {
            if (dirtyTalkStorageData.stageAccepted) {
                // Stage 2 is accepted, giving four screens: STEP_2_INSTRUCTION, the checkpoint,
                // move-on or stay-on-track, then STEP_2_INSTRUCTION_3 or
                // STEP_2_INSTRUCTION_REPEAT.
                currentDirtyTalkActions = DirtyTalkAction.STEP_2_INSTRUCTION
                val initPart = dirtyTalkManager.getNextPart(currentDirtyTalkActions)
                initPart.phrases = practiceStorageData.dirtyTalkStorageData?.phrases ?: emptyList()
                showStep(
                    DirtyTalkStepData(
                        initPart,
                        1,
                        isNeedAnimation = false
                    )
                )
            } else {
                // Only one screen, because advancing from STEP_2_INSTRUCTION_REPEAT saves stage 2
                // as accepted and closes. The next open then takes the accepted branch above.
                screenCount = 1
                currentDirtyTalkActions = DirtyTalkAction.STEP_2_INSTRUCTION_REPEAT
                val initPart = dirtyTalkManager.getNextPart(currentDirtyTalkActions)
                initPart.phrases = practiceStorageData.dirtyTalkStorageData?.phrases ?: emptyList()
                showStep(
                    DirtyTalkStepData(
                        initPart,
                        1,
                        isNeedAnimation = false
                    )
                )
            }
        } else if (dirtyTalkStorageData != null && dirtyTalkStorageData.stageNumber == 3) {
            if (dirtyTalkStorageData.stageAccepted) {
                // Three screens: STEP_3_INSTRUCTION, the checkpoint, then the recommendation or
                // stay-on-track. The screen after stay-on-track adds only half a progress step.
                screenCount = 3
                currentDirtyTalkActions = DirtyTalkAction.STEP_3_INSTRUCTION
                val initPart = dirtyTalkManager.getNextPart(currentDirtyTalkActions)
                initPart.phrases = practiceStorageData.dirtyTalkStorageData?.phrases ?: emptyList()
                showStep(
                    DirtyTalkStepData(
                        initPart,
                        1,
                        isNeedAnimation = false
                    )
                )
            } else {
                screenCount = 1
                // Reuses the stage-3 intro from the stage-2 flow as the only screen. Advancing it
                // saves stage 3 as accepted, so the next open enters STEP_3_INSTRUCTION.
                currentDirtyTalkActions = DirtyTalkAction.STEP_2_INSTRUCTION_3
                val initPart = dirtyTalkManager.getNextPart(currentDirtyTalkActions)
                initPart.phrases = practiceStorageData.dirtyTalkStorageData?.phrases ?: emptyList()
                showStep(
                    DirtyTalkStepData(
                        initPart,
                        1,
                        isNeedAnimation = false
                    )
                )
            }
        } else {
            //set to blank state because phrases are needed to be added
            currentDirtyTalkActions = DirtyTalkAction.STEP_WRITE_PHRASES
            // The phrase-writing screen uses getInitPart and gets no phrases attached.
            // STEP_WRITE_PHRASES has no case in showNextStep, so only continueStep with
            // SubmitDirtyTalkPhrasesFeatures moves past it.
            showStep(
                DirtyTalkStepData(
                    dirtyTalkManager.getInitPart(),
                    1,
                    isNeedAnimation = false
                )
            )
            // Only a locally saved practice whose state is not Opened is rewritten. For example,
            // ResponseNeeded becomes ExplanationCompleted and is uploaded, while a practice
            // already in ExplanationCompleted is left alone with no upload.
            if (sexologyLocalDataProvider.isPracticeSaved(courseId, practiceId)) {
                val practiceData =
                    sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
                if (practiceData.state != CourseState.Opened) {
                    // isChanged is read after savePracticeWithEdit returns. It holds whatever the
                    // edit block left in it: false only when the block ran and found
                    // ExplanationCompleted already set.
                    var isChanged = true
                    sexologyLocalDataProvider.savePracticeWithEdit(courseId, practiceId) {
                        if (it.state != CourseState.ExplanationCompleted) {
                            it.state = CourseState.ExplanationCompleted
                        } else {
                            isChanged = false
                        }
                    }
                    if (isChanged) {
                        uploadPracticeToServer(PracticeStepType.DIRTY_TALK.practiceType)
                    }
                }
            }
        }
        initProgress()
    }

    /**
     * Every branch of initialLoadPracticeData assigns this. Reading it earlier, for example from
     * showNextStep, throws UninitializedPropertyAccessException.
     */
    internal lateinit var currentDirtyTalkActions: DirtyTalkAction

    /**
     * Handles the phrase submission from the writing screen. It saves stage 1 as not accepted and
     * moves to STEP_1_INSTRUCTION, numbered 2.
     */
    override fun continueStep(data: StepCallBackData) {
        // Runs on Dispatchers.IO because updatePractice suspends over storage and upload work.
        viewModelScope.launch(Dispatchers.IO) {
            // Any other callback goes to the base class's handling, and the return stops the
            // stage-1 setup below from running.
            if (data !is StepCallBackData.SubmitDirtyTalkPhrasesFeatures) {
                super.continueStep(data)
                return@launch
            }
            increaseProgressView()
            increaseCurrentStepIndex()

            currentDirtyTalkActions = DirtyTalkAction.STEP_1_INSTRUCTION

            val initPart = dirtyTalkManager.getNextPart(currentDirtyTalkActions)
            // The submitted phrases are taken from the callback, because nothing has been saved
            // yet at this point.
            initPart.phrases = data.phrases
            val stepData = DirtyTalkStepData(
                initPart,
                2,
                isNeedAnimation = true
            )

            // The save completes before showStep. isGreenFirstStepCompleted is set here, and stage
            // 1 is stored with stageAccepted false, so reopening now enters
            // STEP_1_INSTRUCTION_REPEAT_INIT.
            updatePractice {
                it.isGreenFirstStepCompleted = true
                it.dirtyTalkStorageData = DirtyTalkStorageData(
                    stageNumber = 1,
                    stageAccepted = false,
                    phrases = data.phrases
                )

                it.state = CourseState.ResponseNeeded
            }

            showStep(stepData)
        }
    }

    /**
     * A forward call with no answer takes the not-positive path at a checkpoint.
     */
    override fun continueStep() {
        showNextStep()
    }

    /**
     * At the three checkpoints this selects the move-on branch (stages 1 and 2) or the finish
     * branch (stage 3).
     */
    fun continueWithPositiveChose() {
        showNextStep(
            isPositive = true
        )
    }

    /**
     * Checkpoint cases test only isPositive, so this takes the same branch as any call without a
     * positive answer.
     */
    fun continueWithNegativeChose() {
        showNextStep(
            isNegative = true
        )
    }

    /**
     * Moves the progress view and step index back, but leaves currentDirtyTalkActions as it is.
     * The next forward call therefore continues from the action that was current.
     */
    fun shownPreviousStep() {
        decreaseProgressView()
        decreaseCurrentStepIndex()
    }

    fun showNextStep() {
        showNextStep(
            isPositive = false,
            isNegative = false,
            isRepeat = false
        )
    }

    /**
     * The action to run is chosen only from currentDirtyTalkActions and isPositive.
     */
    fun repeat() {
        showNextStep(
            isRepeat = true
        )
    }

    /**
     * Advances one action of the state machine on an IO coroutine. Most cases bump progress and
     * step index, set the next action, fetch its part and show it. Terminal cases save state and
     * call closePractice.
     */
    private fun showNextStep(
        isPositive: Boolean = false,
        isNegative: Boolean = false,
        isRepeat: Boolean = false
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Actions with no case here, such as STEP_WRITE_PHRASES, match the empty else branch,
            // so the call does nothing.
            when (currentDirtyTalkActions) {
                DirtyTalkAction.STEP_1_INSTRUCTION -> {
                    increaseProgressView()
                    increaseCurrentStepIndex()
                    currentDirtyTalkActions = DirtyTalkAction.STEP_1_CHECKPOINT
                    val checkPoint =
                        dirtyTalkManager.getNextPart(currentDirtyTalkActions)
                    // Fixed number 3 because this path starts at 1 on the writing screen and
                    // reaches 2 with the instruction.
                    showStep(
                        DirtyTalkStepData(checkPoint, 3, isNeedAnimation = true)
                    )
                }

                // Shared by the fresh path and the REPEAT_INIT path. A positive answer saves stage
                // 2 as not accepted with WaitingNextStage. A negative answer saves nothing.
                DirtyTalkAction.STEP_1_CHECKPOINT -> {
                    increaseProgressView()
                    increaseCurrentStepIndex()
                    if (isPositive) {
                        updatePractice {
                            val stepData = it.dirtyTalkStorageData
                            if (stepData != null) {
                                stepData.stageAccepted = false
                                stepData.stageNumber = 2
                                it.state = CourseState.WaitingNextStage
                            } else {
                                // With no record yet, a new one is built with the same stage
                                // values and phrases from the in-memory practice, and the course
                                // state is left unchanged.
                                it.dirtyTalkStorageData = DirtyTalkStorageData(
                                    stageNumber = 2,
                                    stageAccepted = false,
                                    phrases = practiceStorageData.dirtyTalkStorageData?.phrases
                                        ?: emptyList()
                                )
                            }

                        }
                        currentDirtyTalkActions = DirtyTalkAction.STEP_1_MOVE_TO_STAGE_2
                    } else {
                        // Nothing is saved, so the record stays at stage 1 not accepted and a
                        // later open enters STEP_1_INSTRUCTION_REPEAT_INIT.
                        currentDirtyTalkActions = DirtyTalkAction.STEP_1_STAY_ON_TRACK
                    }
                    val nextPart =
                        dirtyTalkManager.getNextPart(currentDirtyTalkActions)
                    // Numbered from the step index after it was increased above.
                    showStep(
                        DirtyTalkStepData(nextPart, currentStepIndex + 1, isNeedAnimation = true)
                    )
                }

                DirtyTalkAction.STEP_1_MOVE_TO_STAGE_2 -> {
                    increaseProgressView()
                    increaseCurrentStepIndex()
                    currentDirtyTalkActions = DirtyTalkAction.STEP_1_INSTRUCTION_2
                    val nextPart =
                        dirtyTalkManager.getNextPart(currentDirtyTalkActions)
                    // The move-on screen lists the saved phrases, as STEP_1_INSTRUCTION did.
                    nextPart.phrases =
                        practiceStorageData.dirtyTalkStorageData?.phrases ?: emptyList()
                    showStep(
                        DirtyTalkStepData(nextPart, currentStepIndex + 1, isNeedAnimation = true)
                    )
                }

                DirtyTalkAction.STEP_1_STAY_ON_TRACK -> {
                    increaseProgressView()
                    increaseCurrentStepIndex()
                    currentDirtyTalkActions = DirtyTalkAction.STEP_1_INSTRUCTION_REPEAT
                    val instruction =
                        dirtyTalkManager.getNextPart(currentDirtyTalkActions)
                    instruction.phrases =
                        practiceStorageData.dirtyTalkStorageData?.phrases ?: emptyList()
                    // Same info text as the resumed stage-1 entry screens in
                    // initialLoadPracticeData.
                    instruction.info = NativeText.Resource(
                        R.string.info_start_the_practice_now
                    )
                    showStep(
                        DirtyTalkStepData(
                            instruction,
                            currentStepIndex + 1,
                            isNeedAnimation = true
                        )
                    )
                }

                // Entered only as the resumed stage-1 screen. It jumps to the checkpoint and
                // numbers it 2, because this path has no writing or instruction screen before it.
                DirtyTalkAction.STEP_1_INSTRUCTION_REPEAT_INIT -> {
                    increaseProgressView()
                    increaseCurrentStepIndex()
                    currentDirtyTalkActions = DirtyTalkAction.STEP_1_CHECKPOINT
                    val instruction =
                        dirtyTalkManager.getNextPart(currentDirtyTalkActions)
                    showStep(
                        DirtyTalkStepData(
                            instruction,
                            2,
                            isNeedAnimation = true
                        )
                    )
                }

                // Closes without saving, so stage 1 stays not accepted, as stored when the phrases
                // were submitted.
                DirtyTalkAction.STEP_1_INSTRUCTION_REPEAT -> {
                    //end of repeat
                    closePractice()
                }

                // Ends stage 1 by saving stage 2 as accepted with ResponseNeeded. The next open
                // enters STEP_2_INSTRUCTION.
                DirtyTalkAction.STEP_1_INSTRUCTION_2 -> {
                    updatePractice {
                        val dirtyStorageData = it.dirtyTalkStorageData
                        if (dirtyStorageData != null) {
                            dirtyStorageData.stageAccepted = true
                            dirtyStorageData.stageNumber = 2
                            it.state = CourseState.ResponseNeeded
                        } else {
                            it.dirtyTalkStorageData = DirtyTalkStorageData(
                                stageNumber = 2,
                                stageAccepted = true,
                                phrases = practiceStorageData.dirtyTalkStorageData?.phrases
                                    ?: emptyList()
                            )
                        }
                    }
                    closePractice()
                }

                // Stage-2 flow from its resumed entry screen, which was shown as step 1, so the
                // checkpoint gets a fixed 2.
                DirtyTalkAction.STEP_2_INSTRUCTION -> {
                    increaseProgressView()
                    increaseCurrentStepIndex()
                    currentDirtyTalkActions = DirtyTalkAction.STEP_2_CHECKPOINT
                    val checkPoint =
                        dirtyTalkManager.getNextPart(currentDirtyTalkActions)
                    showStep(
                        DirtyTalkStepData(
                            checkPoint,
                            2,
                            isNeedAnimation = true
                        )
                    )
                }

                // A positive answer saves stage 3 as not accepted with WaitingNextStage. A
                // negative answer saves nothing and goes to the stay-on-track screen.
                DirtyTalkAction.STEP_2_CHECKPOINT -> {
                    increaseProgressView()
                    increaseCurrentStepIndex()
                    if (isPositive) {
                        updatePractice {
                            val stepData = it.dirtyTalkStorageData
                            if (stepData != null) {
                                stepData.stageAccepted = false
                                stepData.stageNumber = 3
                                it.state = CourseState.WaitingNextStage
                            } else {
                                it.dirtyTalkStorageData = DirtyTalkStorageData(
                                    stageNumber = 3,
                                    stageAccepted = false,
                                    phrases = practiceStorageData.dirtyTalkStorageData?.phrases
                                        ?: emptyList()
                                )
                            }

                        }
                        currentDirtyTalkActions = DirtyTalkAction.STEP_2_MOVE_TO_STAGE_3
                    } else {
                        currentDirtyTalkActions = DirtyTalkAction.STEP_2_STAY_ON_TRACK
                    }
                    val nextPart =
                        dirtyTalkManager.getNextPart(currentDirtyTalkActions)
                    showStep(
                        DirtyTalkStepData(nextPart, currentStepIndex + 1, isNeedAnimation = true)
                    )
                }

                // Leads to STEP_2_INSTRUCTION_REPEAT, which shows the saved phrases again.
                DirtyTalkAction.STEP_2_STAY_ON_TRACK -> {
                    increaseProgressView()
                    increaseCurrentStepIndex()
                    currentDirtyTalkActions = DirtyTalkAction.STEP_2_INSTRUCTION_REPEAT
                    val instruction =
                        dirtyTalkManager.getNextPart(currentDirtyTalkActions)
                    instruction.phrases =
                        practiceStorageData.dirtyTalkStorageData?.phrases ?: emptyList()
                    showStep(
                        DirtyTalkStepData(
                            instruction,
                            currentStepIndex + 1,
                            isNeedAnimation = true
                        )
                    )
                }

                // Saves stage 2 as accepted, so the next open retries stage 2 from
                // STEP_2_INSTRUCTION.
                DirtyTalkAction.STEP_2_INSTRUCTION_REPEAT -> {
                    //end of repeat for minus
                    updatePractice {
                        val dirtyStorageData = it.dirtyTalkStorageData
                        if (dirtyStorageData != null) {
                            dirtyStorageData.stageAccepted = true
                            dirtyStorageData.stageNumber = 2
                            it.state = CourseState.ResponseNeeded
                        } else {
                            it.dirtyTalkStorageData = DirtyTalkStorageData(
                                stageNumber = 2,
                                stageAccepted = true,
                                phrases = practiceStorageData.dirtyTalkStorageData?.phrases
                                    ?: emptyList()
                            )
                        }
                    }
                    closePractice()
                }

                // The stage-3 intro lists the saved phrases, as the stage-2 move-on screen did.
                DirtyTalkAction.STEP_2_MOVE_TO_STAGE_3 -> {
                    increaseProgressView()
                    increaseCurrentStepIndex()
                    currentDirtyTalkActions = DirtyTalkAction.STEP_2_INSTRUCTION_3
                    val nextPart =
                        dirtyTalkManager.getNextPart(currentDirtyTalkActions)
                    nextPart.phrases =
                        practiceStorageData.dirtyTalkStorageData?.phrases ?: emptyList()
                    showStep(
                        DirtyTalkStepData(nextPart, currentStepIndex + 1, isNeedAnimation = true)
                    )
                }

                // Saves stage 3 as accepted with ResponseNeeded, so the next open enters
                // STEP_3_INSTRUCTION with three screens.
                DirtyTalkAction.STEP_2_INSTRUCTION_3 -> {
                    updatePractice {
                        val dirtyStorageData = it.dirtyTalkStorageData
                        if (dirtyStorageData != null) {
                            dirtyStorageData.stageAccepted = true
                            dirtyStorageData.stageNumber = 3
                            it.state = CourseState.ResponseNeeded
                        } else {
                            it.dirtyTalkStorageData = DirtyTalkStorageData(
                                stageNumber = 3,
                                stageAccepted = true,
                                phrases = practiceStorageData.dirtyTalkStorageData?.phrases
                                    ?: emptyList()
                            )
                        }
                    }
                    closePractice()
                }

                // Stage-3 flow from its entry screen, shown as step 1.
                DirtyTalkAction.STEP_3_INSTRUCTION -> {
                    increaseProgressView()
                    increaseCurrentStepIndex()
                    currentDirtyTalkActions = DirtyTalkAction.STEP_3_CHECKPOINT
                    val nextPart = dirtyTalkManager.getNextPart(currentDirtyTalkActions)
                    showStep(
                        DirtyTalkStepData(
                            nextPart,
                            currentStepIndex + 1,
                            isNeedAnimation = true
                        )
                    )
                }

                // A positive answer finishes the practice, uploads it and ends on the
                // recommendation screen. A negative answer drops the record back to stage 2 as not
                // accepted with WaitingNextStage, before the stay-on-track screens.
                DirtyTalkAction.STEP_3_CHECKPOINT -> {
                    increaseProgressView()
                    increaseCurrentStepIndex()
                    if (isPositive) {
                        // The finished state is stored before
                        // uploadPracticeToServer runs.
                        finishPractice(isNeedClear = true)
                        uploadPracticeToServer(PracticeStepType.DIRTY_TALK.practiceType)
                        currentDirtyTalkActions = DirtyTalkAction.STEP_3_RECOMMENDATION
                    } else {
                        updatePractice {
                            val stepData = it.dirtyTalkStorageData
                            if (stepData != null) {
                                stepData.stageAccepted = false
                                stepData.stageNumber = 2
                                it.state = CourseState.WaitingNextStage
                            } else {
                                it.dirtyTalkStorageData = DirtyTalkStorageData(
                                    stageNumber = 2,
                                    stageAccepted = false,
                                    phrases = practiceStorageData.dirtyTalkStorageData?.phrases
                                        ?: emptyList()
                                )
                            }

                        }
                        currentDirtyTalkActions = DirtyTalkAction.STEP_3_STAY_ON_TRACK
                    }
                    val nextPart = dirtyTalkManager.getNextPart(currentDirtyTalkActions)
                    showStep(
                        DirtyTalkStepData(nextPart, currentStepIndex + 1, isNeedAnimation = true)
                    )
                }

                // Adds only half a progress step and reuses the increased index without the extra
                // 1 the other cases add. This keeps the fourth screen of the negative branch
                // within the total of 3.
                DirtyTalkAction.STEP_3_STAY_ON_TRACK -> {
                    increaseHalfOfProgress()
                    increaseCurrentStepIndex()
                    currentDirtyTalkActions = DirtyTalkAction.STEP_3_INSTRUCTION_2
                    val instruction =
                        dirtyTalkManager.getNextPart(currentDirtyTalkActions)
                    instruction.phrases =
                        practiceStorageData.dirtyTalkStorageData?.phrases ?: emptyList()
                    showStep(
                        DirtyTalkStepData(
                            instruction,
                            currentStepIndex,
                            isNeedAnimation = true
                        )
                    )
                }

                // Overwrites the stage-2 not-accepted record saved at the checkpoint with stage 2
                // accepted, so the next open starts STEP_2_INSTRUCTION again.
                DirtyTalkAction.STEP_3_INSTRUCTION_2 -> {
                    //end of repeat for minus
                    updatePractice {
                        val dirtyStorageData = it.dirtyTalkStorageData
                        if (dirtyStorageData != null) {
                            dirtyStorageData.stageAccepted = true
                            dirtyStorageData.stageNumber = 2
                            it.state = CourseState.ResponseNeeded
                        } else {
                            it.dirtyTalkStorageData = DirtyTalkStorageData(
                                stageNumber = 2,
                                stageAccepted = true,
                                phrases = practiceStorageData.dirtyTalkStorageData?.phrases
                                    ?: emptyList()
                            )
                        }
                    }
                    closePractice()
                }

                // Reached only after finishPractice at the stage-3 checkpoint, so this only
                // closes.
                DirtyTalkAction.STEP_3_RECOMMENDATION -> {
                    //end of positive
                    closePractice()
                }

                else -> {}
            }
        }
    }

    /**
     * Every stage change made in showNextStep and continueStep(data) goes through here. The edit
     * is applied by savePracticeWithEdit, then fetchPracticeData is called with a block that
     * uploads the practice under the dirty-talk type.
     */
    private suspend fun updatePractice(update: (PracticeStorageData) -> Unit) {
        sexologyLocalDataProvider.savePracticeWithEdit(courseId, practiceId) {
            update.invoke(it)
        }
        // The upload block is passed to fetchPracticeData and so runs after the local save above.
        fetchPracticeData {
            uploadPracticeToServer(PracticeStepType.DIRTY_TALK.practiceType)
        }
    }
}
