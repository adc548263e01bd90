/*
 * Runs a three-stage guided practice as a state machine: currentDelightActions names the step on
 * screen, and each answer passed to showNextStep picks the next step, edits the saved practice
 * through sexologyLocalDataProvider and often uploads it. initialLoadPracticeData reads the saved
 * stage number and stageAccepted flag, so a reopened practice resumes at that stage's instruction
 * or checkpoint. Each positive checkpoint answer adds one to currentStageProgress until it is one
 * short of maxStageProgress; that answer closes the stage, and the next stage is written
 * unaccepted. All screen output goes through the SingleLiveEvent fields, posted from IO
 * coroutines.
 */
package com.fensanix.kegel.screens.course.practice.delight

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.R
import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.common.text.NativeText
import com.fensanix.kegel.common.text.TextArg
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.model.sexology.DelightStorageData
import com.fensanix.kegel.screens.course.UploadPracticeDataDelegate
import com.fensanix.kegel.screens.course.UploadPracticeDataDelegateImpl
import com.fensanix.kegel.screens.course.practice.PracticeStepType
import com.fensanix.kegel.screens.course.practice.delight.DelightActions.*
import com.fensanix.kegel.screens.course.practice.single.ProgressData
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The constructor arguments are also handed to UploadPracticeDataDelegateImpl, and this class
 * delegates UploadPracticeDataDelegate to it. The view model itself keeps only the ids, the
 * manager, the mapper and the local provider as properties.
 */
class PracticeDelightViewModel(
    private val courseId: String,
    private val practiceId: String,
    private val practiceDelightManager: PracticeDelightManager,
    serverUserProgressRepository: ServerUserProgressRepository,
    private val courseProgressMapper: UserCourseProgressMapper,
    private val sexologyLocalDataProvider: SexologyLocalDataProvider,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel(),
    UploadPracticeDataDelegate by UploadPracticeDataDelegateImpl(
        courseId,
        practiceId,
        dispatcherProvider,
        sexologyLocalDataProvider,
        serverUserProgressRepository,
        courseProgressMapper
    ) {
    /**
     * This is the step currently shown, and showNextStep switches on it. It is first assigned by
     * initialLoadPracticeData inside the init coroutine, so showNextStep must not run before that
     * load has finished, because reading an unassigned lateinit property throws.
     */
    private lateinit var currentDelightActions: DelightActions

    /**
     * Each post carries the step content, a flag that is false for the opening step from
     * initialLoadPracticeData and true for every later step, and the current step number.
     */
    private val _showStepEvent = SingleLiveEvent<DelightStepData>()
    val showStepEvent: LiveData<DelightStepData> = _showStepEvent

    /**
     * Posted once, from initialLoadPracticeData. It is 3 when the saved stage is already accepted
     * and the flow opens at a checkpoint, and 1 in every other case.
     */
    private val _showStepProgressEvent = SingleLiveEvent<Int>()
    val showStepProgressEvent: LiveData<Int> = _showStepProgressEvent

    /**
     * Posted when the session ends, after whatever save or upload the finishing step performs.
     */
    private val _closePracticeEvent = SingleLiveEvent<Unit?>()
    val closePracticeEvent: LiveData<Unit?> = _closePracticeEvent

    /**
     * Starts at 1 for the opening step and is raised by increaseCurrentStep before most later
     * steps are shown. It is never saved, so it restarts at 1 on each opening.
     */
    private var currentStepNumber = 1

    /**
     * Receives Increase for a full step, and IncreaseHalf only at STEP_2_CHECKPOINT_2 and
     * STEP_3_CHECKPOINT_2.
     */
    private val _updateProgressEvent = SingleLiveEvent<ProgressData>()
    val updateProgressEvent: LiveData<ProgressData> = _updateProgressEvent

    /**
     * Posted only from STEP_3_RECOMMENDATION, when the saved practice's wasFinished is false.
     */
    private val _openRateScreenEvent = SingleLiveEvent<Unit?>()
    val openRateScreenEvent: LiveData<Unit?> = _openRateScreenEvent

    /**
     * Both are filled only when stage 3 is completed on a practice not yet finished; otherwise
     * they stay empty.
     */
    internal var courseName: String = ""
    internal var practiceName: String = ""

    fun shownPreviousStep() {
    }

    /**
     * Performs one transition on Dispatchers.IO, which is why every event uses postValue rather
     * than setValue. Most branches raise progress and the step number, then call showCurrentStep
     * with the next action. Branches that change the stage reload the practice, edit its
     * DelightStorageData, save it and upload it. The flags describe the answer to the step being
     * left, and only the branch for the current action reads them.
     */
    fun showNextStep(
        isPositive: Boolean = false,
        isNegative: Boolean = false,
        isRepeat: Boolean = false
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            when (currentDelightActions) {
                // Accepting the stage 1 instruction writes a fresh stage 1 record with progress 0
                // of 14 and stageAccepted true, so the next opening starts at STEP_1_CHECKPOINT.
                // The session then closes.
                STEP_1_INSTRUCTION -> {
                    val savedPractice = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
                    savedPractice.isFinished = false
                    savedPractice.isGreenFirstStepCompleted = true
                    savedPractice.delightStorageData = DelightStorageData(
                        stageNumber = 1,
                        currentStageProgress = 0,
                        maxStageProgress = 14,
                        stageRepeatCount = 0,
                        stageAccepted = true
                    )
                    savedPractice.state = CourseState.ResponseNeeded
                    sexologyLocalDataProvider.saveOpenedPractice(savedPractice)
                    uploadPracticeToServer(PracticeStepType.DELIGHT.practiceType)
                    _closePracticeEvent.postValue(Unit)
                }
                // Progress and the step number are raised before branching, so whichever step
                // follows is shown with the new number.
                STEP_1_CHECKPOINT -> {
                    increaseProgress()
                    increaseCurrentStep()
                    if (isPositive) {
                        val savedPractice = sexologyLocalDataProvider.getOpenedPractice(
                            courseId,
                            practiceId
                        )
                        val storage = savedPractice.delightStorageData
                        // Stage 1 completes on the answer that would make progress equal the
                        // maximum. With max 14 and progress 13, 13 + 1 == 14, so stage 2 is
                        // written instead of storing 14; from 0, this is the fourteenth positive
                        // answer. A null storage falls to the else branch.
                        if (storage != null && storage.currentStageProgress + 1 == storage.maxStageProgress) {
                            // WaitingNextStage with stageAccepted false makes the next opening
                            // start at STEP_1_INSTRUCTION_2, unless the user continues now through
                            // STEP_1_MOVE_TO_STEP_2.
                            savedPractice.state = CourseState.WaitingNextStage
                            savedPractice.delightStorageData = DelightStorageData(
                                stageNumber = 2,
                                currentStageProgress = 0,
                                maxStageProgress = 5,
                                stageRepeatCount = 0,
                                stageAccepted = false
                            )
                            sexologyLocalDataProvider.saveOpenedPractice(savedPractice)
                            showCurrentStep(STEP_1_MOVE_TO_STEP_2)
                        } else {
                            // The stored copy is edited; savedPractice keeps the previous progress
                            sexologyLocalDataProvider.savePracticeWithEdit(
                                courseId,
                                practiceId
                            ) {
                                it.delightStorageData?.let { storage -> storage.currentStageProgress += 1 }
                            }
                            currentDelightActions = STEP_1_KEEP_GOING
                            // Content is fetched for the new action and its body is then replaced
                            // with the remaining-count text, which is why showCurrentStep is not
                            // used here.
                            val stepData = practiceDelightManager.getNextPart(
                                currentDelightActions
                            )
                            // savedPractice still holds the count from before the edit, hence the
                            // extra - 1. With max 14 and old progress 3, the stored progress
                            // becomes 4 and diff is 14 - 1 - 3 = 10 answers left.
                            val diff = (savedPractice.delightStorageData?.maxStageProgress ?: 0) - 1 -
                                (savedPractice.delightStorageData?.currentStageProgress ?: 0)
                            stepData.body = NativeText.Arguments(
                                R.string.more_times_to_complete_Stage_1_and,
                                listOf(TextArg.Str(diff.toString()))
                            )
                            _showStepEvent.postValue(
                                DelightStepData(
                                    stepData,
                                    true,
                                    currentStepNumber
                                )
                            )
                        }
                        // Runs after both the completed-stage branch and the counted-answer
                        // branch, once their saves are done.
                        uploadPracticeToServer(PracticeStepType.DELIGHT.practiceType)
                    } else {
                        // A negative answer changes nothing stored. It leads through
                        // STEP_1_STAY_ON_TRACK to the repeat instruction and then closes.
                        showCurrentStep(STEP_1_STAY_ON_TRACK)
                    }
                }
                STEP_1_STAY_ON_TRACK -> {
                    increaseProgress()
                    increaseCurrentStep()
                    showCurrentStep(STEP_1_INSTRUCTION_REPEAT)
                }
                // Closes without saving, so the stored stage 1 record, including any progress
                // counted earlier in this session, decides where the next opening starts.
                STEP_1_INSTRUCTION_REPEAT -> {
                    _closePracticeEvent.postValue(Unit)
                }
                // With isRepeat the repeat instruction is shown before closing; any other call
                // closes at once.
                STEP_1_KEEP_GOING -> {
                    if (isRepeat) {
                        increaseProgress()
                        increaseCurrentStep()
                        showCurrentStep(STEP_1_INSTRUCTION_REPEAT)
                    } else {
                        _closePracticeEvent.postValue(Unit)
                    }
                }
                // Continuing right after stage 1 is completed leads to the stage 2 instruction
                // within the same session.
                STEP_1_MOVE_TO_STEP_2 -> {
                    increaseProgress()
                    increaseCurrentStep()
                    showCurrentStep(STEP_1_INSTRUCTION_2)
                }

                // Writes the same stage 2 record as the stage 1 completion did, but with
                // stageAccepted true and state ResponseNeeded, so the next opening starts at
                // STEP_2_CHECKPOINT.
                STEP_1_INSTRUCTION_2 -> {
                    val savedPractice = sexologyLocalDataProvider.getOpenedPractice(
                        courseId,
                        practiceId
                    )
                    savedPractice.state = CourseState.ResponseNeeded
                    savedPractice.delightStorageData = DelightStorageData(
                        stageNumber = 2,
                        currentStageProgress = 0,
                        maxStageProgress = 5,
                        stageRepeatCount = 0,
                        stageAccepted = true
                    )
                    sexologyLocalDataProvider.saveOpenedPractice(savedPractice)
                    uploadPracticeToServer(PracticeStepType.DELIGHT.practiceType)
                    _closePracticeEvent.postValue(Unit)
                }
                // Unlike stage 1, progress is raised inside each branch. A positive answer at the
                // last count leaves storage untouched and defers the stage decision to
                // STEP_2_CHECKPOINT_2.
                STEP_2_CHECKPOINT -> {
                    if (isPositive) {
                        val savedPractice = sexologyLocalDataProvider.getOpenedPractice(
                            courseId,
                            practiceId
                        )
                        val storage = savedPractice.delightStorageData
                        // With max 5, the fifth positive answer from 0 sees progress 4, and 4 + 1
                        // == 5.
                        if (storage != null && storage.currentStageProgress + 1 == storage.maxStageProgress) {
                            // Go to Checkstage 2
                            increaseProgress()
                            increaseCurrentStep()
                            showCurrentStep(STEP_2_CHECKPOINT_2)
                            return@launch
                        } else {
                            // Storage must be non-null here, because the !! operator throws
                            // otherwise. The in-memory copy is incremented and saved, so diff
                            // below uses the new value. For example, max 5 and progress 1 give new
                            // progress 2 and diff 3.
                            savedPractice.delightStorageData!!.currentStageProgress += 1
                            val newProgress = savedPractice.delightStorageData!!.currentStageProgress
                            sexologyLocalDataProvider.saveOpenedPractice(savedPractice)
                            uploadPracticeToServer(PracticeStepType.DELIGHT.practiceType)
                            increaseProgress()
                            increaseCurrentStep()
                            currentDelightActions = STEP_2_KEEP_GOING
                            val stepData = practiceDelightManager.getNextPart(
                                currentDelightActions
                            )
                            val diff =
                                (savedPractice.delightStorageData?.maxStageProgress ?: 0) - newProgress
                            stepData.body =
                                NativeText.Arguments(
                                    R.string.more_times_to_complete_Stage_2_and_move,
                                    listOf(
                                        TextArg.Str(
                                            diff.toString()
                                        )
                                    )
                                )
                            _showStepEvent.postValue(
                                DelightStepData(
                                    stepData,
                                    true,
                                    currentStepNumber
                                )
                            )
                        }
                    } else {
                        increaseProgress()
                        increaseCurrentStep()
                        showCurrentStep(STEP_2_STAY_ON_TRACK)
                    }
                }
                STEP_2_STAY_ON_TRACK -> {
                    increaseProgress()
                    increaseCurrentStep()
                    showCurrentStep(STEP_2_INSTRUCTION_REPEAT)
                }
                // Every branch uploads and closes. Only a record with stageRepeatCount 0 and
                // stageAccepted false is changed first, to ResponseNeeded and accepted. This is
                // the case when STEP_3_STAY_ON_TRACK_2 leads here after stage 3 was sent back to
                // stage 2.
                STEP_2_INSTRUCTION_REPEAT -> {
                    val savedPractice = sexologyLocalDataProvider.getOpenedPractice(
                        courseId,
                        practiceId
                    )
                    // A null storage gives null != 0, so it also takes this branch.
                    if (savedPractice.delightStorageData?.stageRepeatCount != 0) {
                        uploadPracticeToServer(PracticeStepType.DELIGHT.practiceType)
                        _closePracticeEvent.postValue(Unit)
                    } else {
                        if (savedPractice.delightStorageData?.stageAccepted == true) {
                            uploadPracticeToServer(PracticeStepType.DELIGHT.practiceType)
                            _closePracticeEvent.postValue(Unit)
                        } else {
                            savedPractice.state = CourseState.ResponseNeeded
                            // copy keeps the progress and counters and changes only stageAccepted;
                            // a null storage stays null.
                            savedPractice.delightStorageData =
                                savedPractice.delightStorageData?.copy(
                                    stageAccepted = true
                                )
                            sexologyLocalDataProvider.saveOpenedPractice(savedPractice)
                            uploadPracticeToServer(PracticeStepType.DELIGHT.practiceType)
                            _closePracticeEvent.postValue(Unit)
                        }
                    }
                }
                // Mirrors STEP_1_KEEP_GOING for stage 2, and nothing stored changes here.
                STEP_2_KEEP_GOING -> {
                    if (isRepeat) {
                        increaseProgress()
                        increaseCurrentStep()
                        showCurrentStep(STEP_2_INSTRUCTION_REPEAT)
                    } else {
                        _closePracticeEvent.postValue(Unit)
                    }
                }
                // Reached only from a positive STEP_2_CHECKPOINT at the last count, and adds half
                // a progress unit. A negative answer restarts stage 2 at 0 but keeps it accepted,
                // so all five answers must be repeated. A positive answer writes stage 3 with max
                // 7, stageAccepted false and state WaitingNextStage.
                STEP_2_CHECKPOINT_2 -> {
                    increaseHalfOfProgress()
                    val savedPractice = sexologyLocalDataProvider.getOpenedPractice(
                        courseId,
                        practiceId
                    )
                    if (!isPositive) {
                        savedPractice.delightStorageData = DelightStorageData(
                            stageNumber = 2,
                            currentStageProgress = 0,
                            maxStageProgress = 5,
                            stageRepeatCount = 0,
                            stageAccepted = true
                        )
                        sexologyLocalDataProvider.saveOpenedPractice(savedPractice)
                        showCurrentStep(STEP_2_DONT_RUSH)
                    } else {
                        savedPractice.state = CourseState.WaitingNextStage
                        savedPractice.delightStorageData = DelightStorageData(
                            stageNumber = 3,
                            currentStageProgress = 0,
                            maxStageProgress = 7,
                            stageRepeatCount = 0,
                            stageAccepted = false
                        )
                        sexologyLocalDataProvider.saveOpenedPractice(savedPractice)
                        uploadPracticeToServer(PracticeStepType.DELIGHT.practiceType)
                        showCurrentStep(STEP_2_MOVE_TO_STEP_3)
                    }
                }
                // Entered only right after stage 3 has been written; the following step accepts
                // it.
                STEP_2_MOVE_TO_STEP_3 -> {
                    increaseProgress()
                    increaseCurrentStep()
                    showCurrentStep(STEP_2_INSTRUCTION_3)
                }
                // Accepts stage 3 by setting stageAccepted on the stored record in place, so the
                // next opening starts at STEP_3_CHECKPOINT. A null storage leaves nothing to set.
                STEP_2_INSTRUCTION_3 -> {
                    val savedPractice = sexologyLocalDataProvider.getOpenedPractice(
                        courseId,
                        practiceId
                    )
                    savedPractice.state = CourseState.ResponseNeeded
                    savedPractice.delightStorageData?.stageAccepted = true
                    sexologyLocalDataProvider.saveOpenedPractice(savedPractice)
                    uploadPracticeToServer(PracticeStepType.DELIGHT.practiceType)
                    _closePracticeEvent.postValue(Unit)
                }
                // Follows a negative STEP_2_CHECKPOINT_2, which already saved an accepted stage 2
                // record with stageRepeatCount 0. STEP_2_INSTRUCTION_REPEAT therefore only uploads
                // and closes.
                STEP_2_DONT_RUSH -> {
                    increaseProgress()
                    increaseCurrentStep()
                    showCurrentStep(STEP_2_INSTRUCTION_REPEAT)
                }
                // Stage 3 asks twice. A positive answer here moves to STEP_3_CHECKPOINT_2, which
                // does all the stage 3 bookkeeping; a negative answer changes nothing stored.
                STEP_3_CHECKPOINT -> {
                    increaseProgress()
                    increaseCurrentStep()
                    if (isPositive) {
                        showCurrentStep(STEP_3_CHECKPOINT_2)
                    } else {
                        showCurrentStep(STEP_3_STAY_ON_TRACK)
                    }
                }
                STEP_3_STAY_ON_TRACK -> {
                    increaseProgress()
                    increaseCurrentStep()
                    showCurrentStep(STEP_3_INSTRUCTION_REPEAT)
                }
                // Closes without saving or uploading.
                STEP_3_INSTRUCTION_REPEAT -> {
                    _closePracticeEvent.postValue(Unit)
                }
                // stageRepeatCount counts negative second answers since the last counted positive
                // one. A positive answer resets it to 0 and each negative answer adds one. The
                // negative answer that finds it at 2, the third in a row, sends the practice back
                // to stage 2.
                STEP_3_CHECKPOINT_2 -> {
                    increaseHalfOfProgress()
                    val savedPractice = sexologyLocalDataProvider.getOpenedPractice(
                        courseId,
                        practiceId
                    )
                    if (isPositive) {
                        val storage = savedPractice.delightStorageData
                        // With max 7, progress 6 makes 6 + 1 == 7, so this answer completes the
                        // practice instead of being stored.
                        if (storage != null && storage.currentStageProgress + 1 == storage.maxStageProgress) {
                            // Must go to "Recommendation END"
                            if (!savedPractice.isFinished) {
                                savedPractice.isGreenFirstStepCompleted = false
                                // Storage is cleared and isGreenFirstStepCompleted is reset before
                                // marking the practice finished, so a later opening finds no stage
                                // and takes the default branch of initialLoadPracticeData.
                                savedPractice.delightStorageData = null
                                savedPractice.markPracticeAsFinished()
                                sexologyLocalDataProvider.saveOpenedPractice(savedPractice)
                                // Names come from the course's week steps when course data exists.
                                // Otherwise they come from the lesson data, with an empty course
                                // name. A missing match leaves practiceName empty.
                                val course = sexologyLocalDataProvider.getCourseData(courseId)
                                if (course != null) {
                                    courseName = course.name
                                    val steps = course.weeks.flatMap { it.steps }
                                    val practice = steps.find { it.id == practiceId }
                                    practiceName = practice?.title ?: ""
                                } else {
                                    courseName = ""
                                    val practice = sexologyLocalDataProvider.getLessonData(courseId, practiceId)
                                    practiceName = practice?.title ?: ""
                                }
                                uploadPracticeToServer(PracticeStepType.DELIGHT.practiceType)
                            }
                            showCurrentStep(STEP_3_RECOMMENDATION)
                            uploadPracticeToServer(PracticeStepType.DELIGHT.practiceType)
                            return@launch
                        } else {
                            // The answer is counted and stageRepeatCount is reset, then the
                            // remaining count is shown. For example, max 7 and progress 2 become
                            // progress 3 and diff 4. Storage must be non-null, since the !!
                            // operator throws otherwise.
                            val currentStorage = savedPractice.delightStorageData!!
                            currentStorage.currentStageProgress += 1
                            currentStorage.stageRepeatCount = 0
                            val newProgress = savedPractice.delightStorageData!!.currentStageProgress
                            sexologyLocalDataProvider.saveOpenedPractice(savedPractice)
                            currentDelightActions = STEP_3_KEEP_GOING
                            val stepData = practiceDelightManager.getNextPart(
                                currentDelightActions
                            )
                            val diff =
                                (savedPractice.delightStorageData?.maxStageProgress ?: 0) - newProgress
                            stepData.body =
                                NativeText.Arguments(
                                    R.string.more_times_to_complete_Stage_3,
                                    listOf(
                                        TextArg.Str(
                                            diff.toString()
                                        )
                                    )
                                )
                            _showStepEvent.postValue(
                                DelightStepData(
                                    stepData,
                                    true,
                                    currentStepNumber
                                )
                            )
                            uploadPracticeToServer(PracticeStepType.DELIGHT.practiceType)
                            return@launch
                        }
                    } else {
                        if (savedPractice.delightStorageData?.stageRepeatCount == 2) {
                            // Demotion writes a stage 2 record that is WaitingNextStage and not
                            // accepted, so the next opening would start at STEP_1_INSTRUCTION_2.
                            // Continuing now, STEP_3_STAY_ON_TRACK_2 leads to
                            // STEP_2_INSTRUCTION_REPEAT, which accepts that record.
                            savedPractice.state = CourseState.WaitingNextStage
                            savedPractice.delightStorageData = DelightStorageData(
                                stageNumber = 2,
                                currentStageProgress = 0,
                                maxStageProgress = 5,
                                stageRepeatCount = 0,
                                stageAccepted = false
                            )
                            sexologyLocalDataProvider.saveOpenedPractice(savedPractice)
                            uploadPracticeToServer(PracticeStepType.DELIGHT.practiceType)
                            showCurrentStep(STEP_3_STAY_ON_TRACK_2)
                            return@launch
                        } else {
                            // The raised count is saved, so negative answers in a later session
                            // continue from it. Storage must be non-null here.
                            savedPractice.delightStorageData!!.stageRepeatCount += 1
                            sexologyLocalDataProvider.saveOpenedPractice(savedPractice)
                            showCurrentStep(STEP_3_STAY_ON_TRACK_3)
                        }
                    }
                }
                STEP_3_STAY_ON_TRACK_2 -> {
                    increaseProgress()
                    increaseCurrentStep()
                    showCurrentStep(STEP_2_INSTRUCTION_REPEAT)
                }
                // Follows a negative answer that has not yet triggered demotion; the session
                // closes after the repeat instruction.
                STEP_3_STAY_ON_TRACK_3 -> {
                    increaseProgress()
                    increaseCurrentStep()
                    showCurrentStep(STEP_3_INSTRUCTION_REPEAT)
                }
                STEP_3_KEEP_GOING -> {
                    if (isRepeat) {
                        increaseProgress()
                        increaseCurrentStep()
                        showCurrentStep(STEP_3_INSTRUCTION_REPEAT)
                    } else {
                        _closePracticeEvent.postValue(Unit)
                    }
                }
                // Reached only after stage 3 completes. The saved wasFinished value decides
                // between closing and posting the rate screen event.
                STEP_3_RECOMMENDATION -> {
                    val savedPractice = sexologyLocalDataProvider.getOpenedPractice(
                        courseId,
                        practiceId
                    )
                    if (savedPractice.wasFinished) {
                        _closePracticeEvent.postValue(Unit)
                    } else {
                        _openRateScreenEvent.postValue(Unit)
                    }
                }
            }
        }
    }

    /**
     * Entry point for a positive answer to the current checkpoint.
     */
    fun continueWithPositiveChose() {
        showNextStep(isPositive = true)
    }

    /**
     * Takes each branch's non-positive path, because isPositive and isRepeat both stay false.
     */
    fun continueWithNegativeChose() {
        showNextStep(isNegative = true)
    }

    /**
     * Only the KEEP_GOING steps read isRepeat; every other step handles this call exactly as it
     * would with isPositive false.
     */
    fun repeat() {
        showNextStep(isRepeat = true)
    }

    /**
     * Kotlin runs initializers in declaration order, so the event fields above already exist when
     * this block launches the load. showNextStep must not be called until that load assigns
     * currentDelightActions.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            initialLoadPracticeData()
        }
    }

    private fun increaseProgress() {
        _updateProgressEvent.postValue(ProgressData.Increase)
    }

    /**
     * Used only at the two second checkpoints, each of which follows a step that already added a
     * full unit.
     */
    private fun increaseHalfOfProgress() {
        _updateProgressEvent.postValue(ProgressData.IncreaseHalf)
    }

    private fun increaseCurrentStep() {
        currentStepNumber++
    }

    /**
     * Sets the action before fetching its content, so the next showNextStep call switches on the
     * step now shown. The step number is whatever increaseCurrentStep left it at, because callers
     * raise it beforehand when needed.
     */
    private fun showCurrentStep(newCurrentStep: DelightActions) {
        currentDelightActions = newCurrentStep
        val body = practiceDelightManager.getNextPart(currentDelightActions)
        _showStepEvent.postValue(
            DelightStepData(
                body,
                true,
                currentStepNumber
            )
        )
    }

    /**
     * Chooses the opening step from the saved stage. An accepted stage opens at its checkpoint
     * with progress event 3, and an unaccepted one opens at the instruction that introduces it
     * with 1. Every opening step is numbered 1 and flagged false. setPractice is called before any
     * getNextPart or getInitPart call.
     */
    private suspend fun initialLoadPracticeData() {
        val practiceData = sexologyLocalDataProvider.getOpenedPractice(
            courseId,
            practiceId
        )
        practiceDelightManager.setPractice(practiceData)

        val storage = practiceData.delightStorageData
        when (storage?.stageNumber) {
            1 -> {
                if (storage.stageAccepted) {
                    currentDelightActions = STEP_1_CHECKPOINT
                    _showStepProgressEvent.postValue(3)
                    _showStepEvent.postValue(
                        DelightStepData(
                            practiceDelightManager.getNextPart(currentDelightActions),
                            false,
                            1
                        )
                    )
                } else {
                    _showStepProgressEvent.postValue(1)
                    currentDelightActions = STEP_1_INSTRUCTION
                    _showStepEvent.postValue(
                        DelightStepData(
                            practiceDelightManager.getNextPart(currentDelightActions),
                            false,
                            1
                        )
                    )
                }
            }
            2 -> {
                if (storage.stageAccepted) {
                    currentDelightActions = STEP_2_CHECKPOINT
                    _showStepProgressEvent.postValue(3)
                    _showStepEvent.postValue(
                        DelightStepData(
                            practiceDelightManager.getNextPart(currentDelightActions),
                            false,
                            1
                        )
                    )
                } else {
                    _showStepProgressEvent.postValue(1)
                    // An unaccepted stage 2 reopens at STEP_1_INSTRUCTION_2, the step that accepts
                    // stage 2. Stage 3 below uses STEP_2_INSTRUCTION_3 in the same way.
                    currentDelightActions = STEP_1_INSTRUCTION_2
                    _showStepEvent.postValue(
                        DelightStepData(
                            practiceDelightManager.getNextPart(currentDelightActions),
                            false,
                            1
                        )
                    )
                }
            }
            3 -> {
                if (storage.stageAccepted) {
                    currentDelightActions = STEP_3_CHECKPOINT
                    _showStepProgressEvent.postValue(3)
                    _showStepEvent.postValue(
                        DelightStepData(
                            practiceDelightManager.getNextPart(currentDelightActions),
                            false,
                            1
                        )
                    )
                } else {
                    _showStepProgressEvent.postValue(1)
                    currentDelightActions = STEP_2_INSTRUCTION_3
                    _showStepEvent.postValue(
                        DelightStepData(
                            practiceDelightManager.getNextPart(currentDelightActions),
                            false,
                            1
                        )
                    )
                }
            }
            else -> {
                // Default state
                _showStepProgressEvent.postValue(1)
                // Null storage, or a stage number other than 1 to 3, shows the content from
                // getInitPart. The action is still STEP_1_INSTRUCTION, so the next call writes and
                // accepts a stage 1 record.
                currentDelightActions = STEP_1_INSTRUCTION
                _showStepEvent.postValue(
                    DelightStepData(
                        practiceDelightManager.getInitPart(),
                        false,
                        1
                    )
                )
                // A practice already saved with any state other than Opened is marked
                // ExplanationCompleted. needSendToServer is cleared inside the edit when the state
                // was already ExplanationCompleted, which skips the upload in that case.
                if (sexologyLocalDataProvider.isPracticeSaved(courseId, practiceId)) {
                    val mainPractice =
                        sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
                    if (mainPractice.state != CourseState.Opened) {
                        var needSendToServer = true
                        sexologyLocalDataProvider.savePracticeWithEdit(
                            courseId,
                            practiceId
                        ) {
                            if (it.state != CourseState.ExplanationCompleted) {
                                it.state = CourseState.ExplanationCompleted
                            } else {
                                needSendToServer = false
                            }
                        }
                        if (needSendToServer) {
                            uploadPracticeToServer(PracticeStepType.DELIGHT.practiceType)
                        }
                    }
                }
            }
        }
    }
}
