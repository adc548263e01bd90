/*
 * Runs a three-step practice and tracks how far the user has gone. initialLoadPracticeData builds
 * the steps, stores them in the practiceSteps field, shows the first step and starts progress.
 * After that, each showNextStep call advances the base class's step index and picks one of three
 * outcomes. The first advance, if the green first step is not yet recorded, saves the practice as
 * waiting for a response, uploads it and closes. Reaching the step count finishes and uploads the
 * practice. Any other index shows that step and moves the progress view.
 */
package com.fensanix.kegel.screens.course.practice.eightmirrors

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.screens.course.PracticeLocalStepHelper
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.PracticeStepType
import com.fensanix.kegel.screens.course.practice.single.SinglePracticeBaseVM
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PracticeEightMirrorsViewModel(
    courseId: String,
    private val practiceId: String,
    private val practiceLocalStepHelper: PracticeLocalStepHelper,
    serverUserProgressRepository: ServerUserProgressRepository,
    courseProgressMapper: UserCourseProgressMapper,
    private val sexologyLocalDataProvider: SexologyLocalDataProvider,
    dispatcherProvider: DispatcherProvider
) : SinglePracticeBaseVM<EightMirrorsStepData>(
    courseId,
    practiceId,
    sexologyLocalDataProvider,
    serverUserProgressRepository,
    courseProgressMapper,
    dispatcherProvider
) {

    /**
     * Returns 0 until initialLoadPracticeData sets screenCount.
     */
    override fun getProgressCount(): Int =
        screenCount

    private var screenCount = 0

    private val practiceSteps: MutableList<PracticeStepData> = mutableListOf()

    override suspend fun initialLoadPracticeData() {
        // Kept equal to the number of steps built below, since getProgressCount reports it.
        screenCount = 3
        // This local list shadows the field of the same name, and the field is filled from it just
        // below.
        val practiceSteps = listOf(
            practiceLocalStepHelper.getKeyEightMirrorsStep1(practiceStorageData, 1),
            practiceLocalStepHelper.getKeyEightMirrorsStep2(practiceStorageData, 2),
            practiceLocalStepHelper.getKeyEightMirrorsStep3(practiceStorageData, 3)
        )
        // showNextStep reads the field, so the steps must be stored here. addAll appends, so a
        // second load would duplicate them.
        this.practiceSteps.addAll(practiceSteps)
        // The first step is shown with a false flag and number 1. Later steps get true and the
        // current index.
        showStep(
            EightMirrorsStepData(
                practiceSteps[0],
                false,
                1
            )
        )
        initProgress()
    }

    fun showNextStep() {
        // Runs on Dispatchers.IO directly rather than through dispatcherProvider.
        viewModelScope.launch(Dispatchers.IO) {
            increaseCurrentStepIndex()
            val openedPractice = sexologyLocalDataProvider.getOpenedPractice(
                courseId,
                practiceId
            )
            // After the first step the practice is closed until a response is given
            if (currentStepIndex == 1 && !openedPractice.isGreenFirstStepCompleted) {
                // The lambda edits the stored practice in place. It records the green first step
                // and sets the state to ResponseNeeded, so later calls skip this branch.
                sexologyLocalDataProvider.savePracticeWithEdit(
                    courseId,
                    practiceId
                ) {
                    it.isGreenFirstStepCompleted = true
                    it.state = CourseState.ResponseNeeded
                }
                // Uploads after the save, so the uploaded data carries the new state.
                uploadPracticeToServer(PracticeStepType.EIGHT_MIRRORS.practiceType)
                closePractice()
            } else if (currentStepIndex == practiceSteps.size) {
                finishPractice(true)
                uploadPracticeToServer(PracticeStepType.EIGHT_MIRRORS.practiceType)
            } else {
                showStep(
                    EightMirrorsStepData(
                        practiceSteps[currentStepIndex],
                        true,
                        currentStepIndex
                    )
                )
                increaseProgressView()
            }
        }
    }
}
