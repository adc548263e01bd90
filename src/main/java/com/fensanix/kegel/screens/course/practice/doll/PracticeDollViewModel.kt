/*
 * Runs a doll practice in stages, using dollStageNumber on the stored practice to choose the
 * stage: 1, 2, or any other value for the opening stage. On creation it loads the practice, builds
 * the list of steps, keeps it in state, and posts the first step and the step count. Each
 * showNextStep call reads the practice again and then either moves stepIndex forward through that
 * list or saves a new stage and CourseState, uploads, and posts a close or rate-screen event.
 * stepIndex and state are shared by the init coroutine and by later calls, and the screen must
 * call shownPreviousStep when it goes back so the index stays in line with the step on display.
 */
package com.fensanix.kegel.screens.course.practice.doll

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.R
import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.common.text.NativeText
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.screens.course.PracticeLocalStepHelper
import com.fensanix.kegel.screens.course.UploadPracticeDataDelegate
import com.fensanix.kegel.screens.course.UploadPracticeDataDelegateImpl
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.PracticeStepType
import com.fensanix.kegel.screens.course.practice.single.ProgressData
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

const val DOLL_MAX_STAGE_NUMBER = "2"

/**
 * The upload methods come from UploadPracticeDataDelegateImpl, which is built from the same
 * courseId and practiceId, so uploadPracticeToServer acts on this practice.
 */
class PracticeDollViewModel(
    private val courseId: String,
    private val practiceId: String,
    private val practiceLocalStepHelper: PracticeLocalStepHelper,
    private val serverUserProgressRepository: ServerUserProgressRepository,
    private val courseProgressMapper: UserCourseProgressMapper,
    private val sexologyLocalDataProvider: SexologyLocalDataProvider,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel(), UploadPracticeDataDelegate by UploadPracticeDataDelegateImpl(
    courseId,
    practiceId,
    dispatcherProvider,
    sexologyLocalDataProvider,
    serverUserProgressRepository,
    courseProgressMapper
) {

    /**
     * Index into the step list of the current State. It is 0 for the first step posted by init,
     * rises in showNextStep, falls in shownPreviousStep, and is checked by onCloseClicked.
     */
    private var stepIndex = 0

    private val _showStepEvent = SingleLiveEvent<DollStepData>()
    val showStepEvent = _showStepEvent as LiveData<DollStepData>

    /**
     * Step count for the progress display: 3 in stage 1, 2 in stage 2 once progress is at least 0,
     * and 1 otherwise.
     */
    private val _showStepProgressEvent = SingleLiveEvent<Int>()
    val showStepProgressEvent = _showStepProgressEvent as LiveData<Int>

    /**
     * The value is true when showNextStep ends a stage, and false for the opening stage or a
     * manual close.
     */
    private val _closePracticeEvent = SingleLiveEvent<Boolean>()
    val closePracticeEvent = _closePracticeEvent as LiveData<Boolean>

    /**
     * State stays Stage1 unless init replaces it. Stage2 holds the steps for stored stage 1, and
     * Stage3 holds the steps for stored stage 2, so showNextStep can only step through a list in
     * those two cases.
     */
    private var state: State = State.Stage1()

    private val _updateProgressEvent = SingleLiveEvent<ProgressData>()
    val updateProgressEvent = _updateProgressEvent as LiveData<ProgressData>

    private val _openRateScreenEvent = SingleLiveEvent<Unit>()
    val openRateScreenEvent = _openRateScreenEvent as LiveData<Unit>

    /**
     * Filled in only when showNextStep finishes the practice, before the rate-screen or close
     * event is posted, and empty until then.
     */
    internal var practiceName: String = ""

    internal var courseName: String = ""

    init {
        initialLoadPracticeData()
    }

    private fun initialLoadPracticeData() {
        // Work runs on IO, so every LiveData is updated with postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val practice = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
            when (practice.dollStageNumber) {
                1 -> {
                    _showStepProgressEvent.postValue(3)

                    val nextText = NativeText.Resource(R.string.i_did_it)
                    val steps = listOf(
                        practiceLocalStepHelper.getKeyDollStage1Step(practice, 1)
                            .copy(buttonTitle = nextText, endButtonTitle = nextText),
                        practiceLocalStepHelper.getKeyDollRecommendation1Step(practice, 2),
                        practiceLocalStepHelper.getKeyDollStage2Step(practice, 3)
                    )
                    state = State.Stage2(steps)
                    // The first step is posted with false and position 1, while showNextStep posts
                    // later steps with true and stepIndex + 1.
                    _showStepEvent.postValue(DollStepData(steps[0], false, 1))
                }
                2 -> {
                    val data = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
                    // A value of at least 0 follows the end of stage 1 in showNextStep, which
                    // stores progress 0, and leads to two steps. A value of -1 comes from
                    // onCloseClicked and shows a single step.
                    if (data.practiceProgress >= 0) {
                        _showStepProgressEvent.postValue(2)
                        val nextText = NativeText.Resource(R.string.i_did_it)
                        val steps2 = listOf(
                            practiceLocalStepHelper.getKeyDollStage2Step(practice, 1)
                                .copy(buttonTitle = nextText, endButtonTitle = nextText),
                            practiceLocalStepHelper.getKeyDollRecommendation2Step(practice, 2)
                        )
                        state = State.Stage3(steps2)
                        _showStepEvent.postValue(DollStepData(steps2[0], false, 1))
                    } else {
                        // state stays Stage1 here, so the next showNextStep call takes the branch
                        // for negative progress.
                        _showStepProgressEvent.postValue(1)
                        _showStepEvent.postValue(
                            DollStepData(
                                practiceLocalStepHelper.getKeyDollStage2Step(practice, 1), false, 1
                            )
                        )
                    }
                }
                else -> {
                    // Reached for stage 0 or any other stored value.
                    _showStepProgressEvent.postValue(1)

                    // An upload is made only when this edit moves the state to
                    // ExplanationCompleted. If the state already has that value, the lambda clears
                    // the flag instead.
                    var uploadToServer = true
                    sexologyLocalDataProvider.savePracticeWithEdit(courseId, practiceId) {
                        it.isFinished = false
                        if (it.state != CourseState.ExplanationCompleted) {
                            it.state = CourseState.ExplanationCompleted
                        } else {
                            uploadToServer = false
                        }
                    }
                    if (uploadToServer) {
                        uploadPracticeToServer(PracticeStepType.DOLL.practiceType)
                    }

                    _showStepEvent.postValue(
                        DollStepData(
                            practiceLocalStepHelper.getKeyDollStage1Step(practice, 1), false, 1
                        )
                    )
                }
            }
        }
    }

    fun showNextStep() {
        viewModelScope.launch(Dispatchers.IO) {
            // The stage is read again on every tap, so the branch follows the stored value, not
            // the one seen in init.
            val practice = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
            when (practice.dollStageNumber) {
                1 -> {
                    // Example for three steps: the first tap gives index 1 and shows steps[1] at
                    // position 2, the second gives index 2 at position 3, and the third gives
                    // index 3, which is past size - 1 = 2, so it runs the else branch.
                    stepIndex += 1
                    // A local copy lets the mutable property be smart-cast to Stage2.
                    val state = state
                    if (state is State.Stage2 && state.steps.size - 1 >= stepIndex) {
                        if (stepIndex > 0) {
                            // Each step within stage 1 stores WaitingNextStage with progress -1
                            // and uploads it.
                            sexologyLocalDataProvider.savePracticeWithEdit(courseId, practiceId) {
                                it.dollStageNumber = 1
                                it.practiceProgress = -1
                                it.state = CourseState.WaitingNextStage
                            }

                            uploadPracticeToServer(PracticeStepType.DOLL.practiceType)
                        }
                        _showStepEvent.postValue(
                            DollStepData(
                                state.steps[stepIndex], true, stepIndex + 1
                            )
                        )
                        _updateProgressEvent.postValue(ProgressData.Increase)
                    } else {
                        // Ending stage 1 stores stage 2 with progress 0, so the next opening
                        // builds the two-step Stage3 list.
                        sexologyLocalDataProvider.savePracticeWithEdit(courseId, practiceId) {
                            it.dollStageNumber = 2
                            it.isGreenFirstStepCompleted = true
                            it.practiceProgress = 0
                            it.state = CourseState.ResponseNeeded
                        }

                        uploadPracticeToServer(PracticeStepType.DOLL.practiceType)
                        _closePracticeEvent.postValue(true)
                    }
                }
                2 -> {
                    val practiceData = sexologyLocalDataProvider.getOpenedPractice(
                        courseId, practiceId
                    )
                    if (practiceData.practiceProgress >= 0) {
                        // Example for two steps: the first tap shows steps2[1] at position 2, and
                        // the second tap makes the index 2, which is past size - 1 = 1, so the
                        // practice is finished.
                        stepIndex += 1
                        val state = state
                        if (state is State.Stage3 && state.steps.size - 1 >= stepIndex) {
                            _showStepEvent.postValue(
                                DollStepData(
                                    state.steps[stepIndex], true, stepIndex + 1
                                )
                            )
                            _updateProgressEvent.postValue(ProgressData.Increase)
                        } else if (!practiceData.isFinished) {
                            practiceData.isGreenFirstStepCompleted = false
                            practiceData.dollStageNumber = 0
                            practiceData.markPracticeAsFinished()
                            sexologyLocalDataProvider.saveOpenedPractice(practiceData)
                            uploadPracticeToServer(PracticeStepType.DOLL.practiceType)

                            // The step title is found by flattening the steps of every week and
                            // matching practiceId. The stored practiceName is used only when no
                            // course data exists.
                            val courseData = sexologyLocalDataProvider.getCourseData(courseId)
                            if (courseData != null) {
                                courseName = courseData.name
                                val step = courseData.weeks.map { it.steps }.flatten()
                                    .find { it.id == practiceId }
                                practiceName = step?.title ?: ""
                            } else {
                                courseName = ""
                                practiceName = practiceData.practiceName
                            }

                            // The rate screen opens only when wasFinished is false. Otherwise the
                            // screen closes with true.
                            if (!practiceData.wasFinished) {
                                _openRateScreenEvent.postValue(Unit)
                            } else {
                                _closePracticeEvent.postValue(true)
                            }
                        } else {
                            // A practice that is already finished only has its stage reset, and no
                            // upload is made.
                            practiceData.dollStageNumber = 0
                            sexologyLocalDataProvider.saveOpenedPractice(practiceData)
                            _closePracticeEvent.postValue(true)
                        }
                    } else {
                        // This is the single-step view from init. Setting progress to 0 here makes
                        // the next opening show the two-step stage 2 list.
                        practiceData.practiceProgress = 0
                        practiceData.state = CourseState.ResponseNeeded
                        sexologyLocalDataProvider.saveOpenedPractice(practiceData)
                        uploadPracticeToServer(PracticeStepType.DOLL.practiceType)
                        _closePracticeEvent.postValue(true)
                    }
                }
                else -> {
                    // Ending the opening stage stores stage 1, so the next opening builds the
                    // three-step list.
                    sexologyLocalDataProvider.savePracticeWithEdit(courseId, practiceId) {
                        it.isGreenFirstStepCompleted = true
                        it.dollStageNumber = 1
                        it.state = CourseState.ResponseNeeded
                    }

                    uploadPracticeToServer(PracticeStepType.DOLL.practiceType)
                    _closePracticeEvent.postValue(false)
                }
            }
        }
    }

    /**
     * No lower bound is applied.
     */
    fun shownPreviousStep() {
        stepIndex -= 1
    }

    fun onCloseClicked() {
        viewModelScope.launch(Dispatchers.IO) {
            val practice = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
            // A close after at least one step of stage 1 stores stage 2 with progress -1, so the
            // next opening shows the single stage 2 step. Any other close saves nothing.
            if (practice.dollStageNumber == 1 && stepIndex >= 1) {
                sexologyLocalDataProvider.savePracticeWithEdit(courseId, practiceId) {
                    it.dollStageNumber = 2
                    it.practiceProgress = -1
                }
                uploadPracticeToServer(PracticeStepType.DOLL.practiceType)
            }
            _closePracticeEvent.postValue(false)
        }
    }

    /**
     * Only Stage2 and Stage3 carry steps, and showNextStep looks at them alone.
     */
    private sealed class State {
        class Stage1 : State()

        class Stage2(val steps: List<PracticeStepData>) : State()

        class Stage3(val steps: List<PracticeStepData>) : State()
    }
}
