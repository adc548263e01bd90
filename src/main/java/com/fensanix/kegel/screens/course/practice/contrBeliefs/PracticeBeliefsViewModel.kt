/*
 * Runs a step-by-step beliefs practice on top of SinglePracticeBaseVM, whose currentStepIndex,
 * showStep, progress helpers and local storage it uses. initialLoadPracticeData loads the step
 * list and shows the current step; after that, each continueStep call moves the index forward and
 * shows the next step. Answers submitted by the user go into the next step's BeliefsPracticeData.
 * Once the index passes the last step, the practice is finished and uploaded.
 */
package com.fensanix.kegel.screens.course.practice.contrBeliefs

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.screens.course.PracticeLocalStepHelper
import com.fensanix.kegel.screens.course.practice.PracticeStepTyped
import com.fensanix.kegel.screens.course.practice.single.SinglePracticeBaseVM
import com.fensanix.kegel.screens.course.practice.step.StepCallBackData
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PracticeBeliefsViewModel(
    courseId: String,
    private val practiceId: String,
    private val practiceLocalStepHelper: PracticeLocalStepHelper,
    serverUserProgressRepository: ServerUserProgressRepository,
    courseProgressMapper: UserCourseProgressMapper,
    private val sexologyLocalDataProvider: SexologyLocalDataProvider,
    dispatcherProvider: DispatcherProvider
) : SinglePracticeBaseVM<BeliefsPracticeData>(
    courseId = courseId,
    practiceId = practiceId,
    sexologyLocalDataProvider = sexologyLocalDataProvider,
    serverUserProgressRepository = serverUserProgressRepository,
    courseProgressMapper = courseProgressMapper,
    dispatcherProvider = dispatcherProvider
) {

    /**
     * Set only inside the coroutine in initialLoadPracticeData, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var beliefsSteps: List<PracticeStepTyped.BeliefsStep>

    /**
     * The progress total is one unit per loaded step, so it depends on the same lateinit list.
     */
    override fun getProgressCount() = beliefsSteps.size

    override suspend fun initialLoadPracticeData() {
        // The launch returns at once, so this suspend function finishes before the steps are
        // loaded or shown.
        viewModelScope.launch(Dispatchers.IO) {
            beliefsSteps = practiceLocalStepHelper.getBeliefsSteps(practiceStorageData)
            initProgress()

            // The step number is one-based: index 0 shows step 1. The type is always STEP_1 here
            // and does not come from getTypeByIndex.
            showStep(
                BeliefsPracticeData(
                    isNeedAnimation = false,
                    stepNumber = currentStepIndex + 1,
                    practiceStepData = beliefsSteps[currentStepIndex].practiceStepData,
                    practiceStepType = PracticeBeliefsStepType.STEP_1
                )
            )

            // Only a practice that already exists in local storage can be reopened.
            if (!sexologyLocalDataProvider.isPracticeSaved(courseId, practiceId)) {
                return@launch
            }

            // A practice whose state is already Opened needs no change, so nothing is saved or
            // uploaded.
            if (sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId).state == CourseState.Opened) {
                return@launch
            }

            // Reads the stored practice again, and this local name shadows the practiceStorageData
            // used when loading the steps.
            val practiceStorageData = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)

            // A finished practice is reopened so it can be taken again
            if (practiceStorageData.isFinished) {
                // Saving with state Opened lets the practice be taken again, and the upload sends
                // that state to the server.
                sexologyLocalDataProvider.savePracticeWithEdit(courseId, practiceId) {
                    it.state = CourseState.Opened
                }

                uploadPracticeToServer()
            }
        }
    }

    override fun continueStep() {
        increaseCurrentStepIndex()

        // The index equals the size only after the last step. For example, with 6 steps, leaving
        // index 5 makes it 6, and no step is shown.
        if (currentStepIndex == beliefsSteps.size) {
            viewModelScope.launch(Dispatchers.IO) {
                // finishPractice runs before the upload in the same coroutine, so the uploaded
                // progress includes the finish.
                finishPractice()
                uploadPracticeToServer()
            }
            return
        }

        increaseProgressView()
        showStep(
            BeliefsPracticeData(
                isNeedAnimation = true,
                stepNumber = currentStepIndex + 1,
                practiceStepData = beliefsSteps[currentStepIndex].practiceStepData,
                practiceStepType = getTypeByIndex()
            )
        )
    }

    /**
     * Each submit branch passes its answer forward to the step that comes next. There is no
     * end-of-list check in this overload, so after the increment the index must still be below
     * beliefsSteps.size.
     */
    override fun continueStep(data: StepCallBackData) {
        when (data) {
            is StepCallBackData.SubmitBeliefs -> {
                increaseCurrentStepIndex()
                increaseProgressView()
                showStep(
                    BeliefsPracticeData(
                        isNeedAnimation = true,
                        stepNumber = currentStepIndex + 1,
                        practiceStepData = beliefsSteps[currentStepIndex].practiceStepData,
                        practiceStepType = getTypeByIndex(),
                        beliefs = data.options
                    )
                )
            }

            is StepCallBackData.SubmitIdentifyCoreBelief -> {
                increaseCurrentStepIndex()
                increaseProgressView()
                showStep(
                    BeliefsPracticeData(
                        isNeedAnimation = true,
                        stepNumber = currentStepIndex + 1,
                        practiceStepData = beliefsSteps[currentStepIndex].practiceStepData,
                        practiceStepType = getTypeByIndex(),
                        coreBelief = data.belief
                    )
                )
            }

            is StepCallBackData.SubmitBeliefChallenge -> {
                increaseCurrentStepIndex()
                increaseProgressView()
                showStep(
                    BeliefsPracticeData(
                        isNeedAnimation = true,
                        stepNumber = currentStepIndex + 1,
                        practiceStepData = beliefsSteps[currentStepIndex].practiceStepData,
                        practiceStepType = getTypeByIndex(),
                        coreBelief = data.coreBelief,
                        challenge = data.challenge
                    )
                )
            }

            else -> {
                // Unlike the submit branches, this branch leaves the progress view as it is.
                increaseCurrentStepIndex()
                showStep(
                    BeliefsPracticeData(
                        isNeedAnimation = true,
                        stepNumber = currentStepIndex + 1,
                        practiceStepData = beliefsSteps[currentStepIndex].practiceStepData,
                        practiceStepType = getTypeByIndex()
                    )
                )
            }
        }
    }

    /**
     * Maps indexes 0 to 5 onto STEP_1 to STEP_6. Any other index, such as 7, falls back to STEP_1.
     */
    private fun getTypeByIndex(): PracticeBeliefsStepType = when (currentStepIndex) {
        0 -> PracticeBeliefsStepType.STEP_1
        1 -> PracticeBeliefsStepType.STEP_2
        2 -> PracticeBeliefsStepType.STEP_3
        3 -> PracticeBeliefsStepType.STEP_4
        4 -> PracticeBeliefsStepType.STEP_5
        5 -> PracticeBeliefsStepType.STEP_6
        else -> PracticeBeliefsStepType.STEP_1
    }
}
