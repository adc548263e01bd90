/*
 * Advances a practice's green-step state each time the user finishes its first step, then saves it
 * locally, uploads it and tells the screen whether to finish or continue. The owning course is
 * found by scanning stored courses, and the opened practice is changed by exactly one branch of a
 * when. The practice must be saved before the upload, since the upload re-reads the saved copy
 * rather than using the in-memory one. The chosen action is posted once through a single-shot
 * event.
 */
package com.fensanix.kegel.screens.course.practice.step.green

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.extensions.scope
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PracticeStepGreenViewModel(
    private val courseRepository: CourseRepository,
    private val serverUserProgressRepository: ServerUserProgressRepository,
    private val courseProgressMapper: UserCourseProgressMapper,
    private val sexologyLocalDataProvider: SexologyLocalDataProvider
) : BaseViewModel() {

    private val _nextAction = SingleLiveEvent<NextAction>()
    val nextAction: LiveData<NextAction>
        get() = _nextAction

    fun updatePracticeFinishFirsStepGreen(practiceId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Course that contains the practice among its weekly steps
            val courseId =
                courseRepository.getCoursesDataFromStorage()?.find { course -> course.weeks.any { week -> week.steps.any { step -> step.id == practiceId } } }?.id ?: ""
            val practice = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
            // With repeatsCount 3, the first call sets the flag (Finish), the second clears it and
            // raises progress 0 to 1, the third sets it again, the fourth raises progress to 2,
            // and a later call with the flag set and progress 2 marks the practice finished.
            val nextAction: NextAction = when {
                !practice.isGreenFirstStepCompleted -> {
                    practice.isGreenFirstStepCompleted = true
                    practice.state = CourseState.ResponseNeeded
                    NextAction.Finish
                }

                // Clearing the flag sends the next call back to the first branch, so each repeat
                // takes two calls.
                practice.practiceProgress >= 0 &&
                        practice.practiceProgress < practice.repeatsCount - 1 -> {
                    practice.isGreenFirstStepCompleted = false
                    practice.practiceProgress++
                    practice.state = CourseState.InProgress
                    NextAction.ContinueStep
                }
                // On the last repeat progress is not incremented.
                practice.practiceProgress == practice.repeatsCount - 1 -> {
                    practice.markPracticeAsFinished()
                    NextAction.ContinueStep
                }
                else -> NextAction.ContinueStep
            }

            // Must run before the upload, which reads the practice back from local storage.
            sexologyLocalDataProvider.saveOpenedPractice(practice)

            uploadPracticeToServer(
                practiceId = practiceId,
                courseId = courseId
            )

            // posts the action once the upload has been launched, without waiting for it to
            // finish.
            _nextAction.postValue(nextAction)
        }
    }

    private fun uploadPracticeToServer(
        practiceId: String,
        courseId: String
    ) {
        // Runs in its own coroutine, so the caller does not wait for the upload.
        scope.launch(Dispatchers.IO) {
            // Nothing is uploaded when no local copy exists.
            if (!sexologyLocalDataProvider.isPracticeSaved(courseId, practiceId)) {
                return@launch
            }
            val savedPractice =
                sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
            courseProgressMapper.map(savedPractice.convertToServerCourseUserProgress())
                .let {
                    serverUserProgressRepository.uploadCourseUserProgress(it)
                }
        }
    }

    sealed interface NextAction {
        object ContinueStep : NextAction
        object Finish : NextAction
    }
}
