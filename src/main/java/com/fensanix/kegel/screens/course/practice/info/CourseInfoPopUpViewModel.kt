package com.fensanix.kegel.screens.course.practice.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.extensions.scope
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.framework.service.UserIdService
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CourseInfoPopUpViewModel(
    private val courseId: String?,
    private val practiceId: String,
    private val courseRepository: CourseRepository,
    private val userIdService: UserIdService,
    private val serverUserProgressRepository: ServerUserProgressRepository,
    private val courseProgressMapper: UserCourseProgressMapper,
    private val sexologyLocalDataProvider: SexologyLocalDataProvider,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel() {

    private val _viewState = MutableLiveData<ViewState>(ViewState.init())
    val viewState: LiveData<ViewState> = _viewState

    private val _closeScreenEvent = SingleLiveEvent<Unit>()
    val closeScreenEvent: LiveData<Unit> = _closeScreenEvent

    private val _onPracticeSkipped = SingleLiveEvent<Unit>()
    val onPracticeSkipped: LiveData<Unit> = _onPracticeSkipped

    /**
     * This stays empty until `initialLoading` finishes, so an early `reportProblem` sends an empty
     * name.
     */
    private var practiceName: String = ""
    /**
     * This is filled only by `showSkipPracticeState`. `OtherReason` shows an empty name before
     * that.
     */
    private var courseName: String = ""

    init {
        initialLoading()
    }

    private fun initialLoading() {
        viewModelScope.launch(dispatcherProvider.io) {
            val data = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)

            // This passes true when the stored practice is not skipped.
            _viewState.postValue(ViewState.StartState(!data.isSkipped))
            practiceName = data.practiceName
        }
    }

    fun reportProblem() {
        _viewState.postValue(ViewState.ReportProblem(practiceName, userIdService.getUserId()))
    }

    fun restartPractice(wasRestarted: (Boolean) -> Unit) {
        viewModelScope.launch(dispatcherProvider.io) {
            // This stays false unless the edit block runs, and the callback receives that value.
            var isPracticeRestarted = false
            sexologyLocalDataProvider.savePracticeWithEdit(courseId, practiceId) {
                isPracticeRestarted = true
                it.practiceProgress = 0
                it.isGreenFirstStepCompleted = false
                it.blueData = null
                it.delightStorageData = null
                it.dollStageNumber = null
                it.bridgeStorageData = null
                it.date = Date()
                it.isFinished = false
                // Both restart and skip set `wasFinished` to true and `finished` to false.
                it.wasFinished = true
                it.isSkipped = false
                it.state = CourseState.ExplanationCompleted
                it.dirtyTalkStorageData = null
                it.forbiddenFruitStorageData = null
            }
            uploadPracticeToServer()
            withContext(Dispatchers.Main) {
                wasRestarted(isPracticeRestarted)
            }
            _closeScreenEvent.postValue(Unit)
        }
    }

    fun showSkipPracticeState() {
        viewModelScope.launch(dispatcherProvider.io) {
            // A null `courseId`, a missing course or a step not found in any week all fall through
            // to `SkipPractice(true)`.
            courseRepository.getCourseById(courseId ?: return@launch)?.let { course ->
                courseName = course.name
                // This flattens every week's steps and matches on `practiceId`. A null
                // `withPartner` counts as false.
                course.weeks?.map { it.steps }?.flatten()
                    ?.firstOrNull { it.id == practiceId }?.let {
                        _viewState.postValue(ViewState.SkipPractice(it.withPartner == true))
                        return@launch
                    }
            }
            _viewState.postValue(ViewState.SkipPractice(true))
        }
    }

    fun showSkipPracticeConfirmationState() {
        // Only course practices ask for confirmation. Others are skipped at once.
        if (!courseId.isNullOrEmpty()) {
            // This sets `value` directly, so it must be called on the main thread.
            _viewState.value = ViewState.SkipPracticeConfirmation
            return
        }
        skipPractice {
            _onPracticeSkipped.value = Unit
        }
    }

    fun skipPractice(onComplete: () -> Unit) {
        viewModelScope.launch(dispatcherProvider.io) {
            val practiceState = if (!courseId.isNullOrEmpty()) {
                CourseState.Skipped
            } else {
                CourseState.ExplanationCompleted
            }
            sexologyLocalDataProvider.savePracticeWithEdit(courseId, practiceId) {
                it.practiceProgress = 0
                it.isGreenFirstStepCompleted = false
                it.blueData = null
                it.delightStorageData = null
                it.dollStageNumber = null
                it.bridgeStorageData = null
                it.dirtyTalkStorageData = null
                it.isFinished = false
                it.wasFinished = true
                // A practice outside a course is never flagged as skipped. Its state is
                // `ExplanationCompleted`, not `Skipped`.
                it.isSkipped = it.courseId.isNotEmpty()
                it.date = Date()
                it.state = practiceState
                it.forbiddenFruitStorageData = null
            }
            // `uploadPracticeToServer` only starts its own coroutine, so this block ends before
            // the upload does.
            withContext(dispatcherProvider.io) {
                uploadPracticeToServer()
            }
            withContext(dispatcherProvider.main) {
                onComplete()
            }
            _closeScreenEvent.postValue(Unit)
        }
    }

    private fun uploadPracticeToServer() {
        // This runs on `scope` rather than `viewModelScope`, and `launch` returns at once. So
        // callers go on to their callbacks and the close event without waiting for the upload to
        // finish.
        scope.launch(dispatcherProvider.io) {
            // Nothing is uploaded unless a local record of this practice exists.
            if (!sexologyLocalDataProvider.isPracticeSaved(courseId, practiceId)) return@launch

            val practice = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
            val request = courseProgressMapper.map(practice.convertToServerCourseUserProgress())
            serverUserProgressRepository.uploadCourseUserProgress(request)
        }
    }

    fun showSkipPractice(infoPopUpUIEvent: InfoPopUpUIEvent) {
        when {
            // Without a course, every reason except "other" skips at once with no confirmation
            // step.
            courseId.isNullOrEmpty() && infoPopUpUIEvent != InfoPopUpUIEvent.SkipPracticeOtherReason -> {
                skipPractice {
                    _onPracticeSkipped.value = Unit
                }
            }
            else -> {
                when (infoPopUpUIEvent) {
                    InfoPopUpUIEvent.SkipPracticePartner,
                    InfoPopUpUIEvent.SkipPracticeDoNotLike -> {
                        _viewState.value = ViewState.SkipPracticeConfirmation
                    }
                    InfoPopUpUIEvent.SkipPracticeOtherReason -> {
                        _viewState.value = ViewState.OtherReason(courseName, practiceName)
                    }
                }
            }
        }
    }

    sealed class ViewState {
        class StartState(val isSkipped: Boolean): ViewState()
        class ReportProblem(val practiceName: String, val userId: String) : ViewState()
        class OtherReason(val courseName: String, val practiceName: String): ViewState()
        class SkipPractice(val withPartner: Boolean): ViewState()
        object SkipPracticeConfirmation : ViewState()

        companion object {
            fun init() = StartState(false)
        }
    }
}
