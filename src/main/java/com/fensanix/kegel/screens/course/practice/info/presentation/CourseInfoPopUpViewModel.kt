/*
 * ViewModel behind a course practice info pop-up. It loads the opened practice from local storage,
 * exposes a ViewState through LiveData, and handles reporting a problem, restarting the practice
 * or skipping it. Restart and skip both rewrite the stored practice through savePracticeWithEdit,
 * then start a server upload, run the caller's callback on the main thread and emit
 * closeScreenEvent. practiceName and courseName are filled in the background and read by later
 * states, so they stay empty until their loads finish. A null or empty courseId skips at once,
 * without a confirmation step.
 */
package com.fensanix.kegel.screens.course.practice.info.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.extensions.scope
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CourseInfoPopUpViewModel(
  private val courseId: String?,
  private val practiceId: String,
  private val courseRepository: CourseRepository,
  private val userIdProvider: UserIdProvider,
  private val serverUserProgressRepository: ServerUserProgressRepository,
  private val courseProgressMapper: UserCourseProgressMapper,
  private val sexologyLocalDataProvider: SexologyLocalDataProvider,
  private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel() {

  sealed class ViewState {
    companion object {
      /**
       * Observers start with isSkipped false until initialLoading posts the stored value.
       */
      fun init() = StartState(isSkipped = false)
    }

    class StartState(
      val isSkipped: Boolean,
    ) : ViewState()

    object SkipPracticeConfirmation : ViewState()
    class SkipPractice(val withPartner: Boolean) : ViewState()

    class OtherReason(
      val courseName: String,
      val practiceName: String,
    ) : ViewState()

    class ReportProblem(
      val practiceName: String,
      val userId: String,
    ) : ViewState()
  }

  private val _viewState: MutableLiveData<ViewState> = MutableLiveData(ViewState.init())
  val viewState: LiveData<ViewState> = _viewState

  private val _closeScreenEvent = SingleLiveEvent<Unit>()
  val closeScreenEvent: LiveData<Unit> = _closeScreenEvent

  private val _onPracticeSkipped = SingleLiveEvent<Unit>()
  val onPracticeSkipped: LiveData<Unit> = _onPracticeSkipped

  /**
   * Both names stay empty until initialLoading or showSkipPracticeState sets them, and
   * ReportProblem or OtherReason built earlier carry the empty strings.
   */
  private var practiceName: String = ""
  private var courseName: String = ""

  init {
    initialLoading()
  }

  private fun initialLoading() {
    viewModelScope.launch(dispatcherProvider.io) {
      val data = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
      // isSkipped receives the negation of the stored flag, so a practice saved with isSkipped
      // true yields StartState(isSkipped = false).
      _viewState.postValue(ViewState.StartState(isSkipped = !data.isSkipped))
      // Set after the state is posted, so an observer reacting to that state may still read an
      // empty name.
      practiceName = data.practiceName
    }
  }

  fun reportProblem() {
    // postValue accepts calls from any thread, while getUserId runs on the caller's thread.
    _viewState.postValue(ViewState.ReportProblem(practiceName, userIdProvider.getUserId()))
  }

  fun restartPractice(wasRestarted: (Boolean) -> Unit) {
    viewModelScope.launch(dispatcherProvider.io) {
      // Stays false unless savePracticeWithEdit runs the edit lambda, and that lambda's result is
      // what the callback reports.
      var isPracticeRestarted = false
      sexologyLocalDataProvider.savePracticeWithEdit(courseId, practiceId) { practiceRunningData ->
        isPracticeRestarted = true
        practiceRunningData.practiceProgress = 0
        practiceRunningData.isGreenFirstStepCompleted = false
        practiceRunningData.blueData = null
        practiceRunningData.delightStorageData = null
        practiceRunningData.dollStageNumber = null
        practiceRunningData.bridgeStorageData = null
        practiceRunningData.date = Date()
        practiceRunningData.isFinished = false
        // wasFinished is set true even though isFinished is reset to false.
        practiceRunningData.wasFinished = true
        practiceRunningData.isSkipped = false
        practiceRunningData.state = CourseState.ExplanationCompleted
        practiceRunningData.dirtyTalkStorageData = null
        practiceRunningData.forbiddenFruitStorageData = null
      }
      // This only launches the upload, so the callback and the close event fire before the upload
      // completes.
      uploadPracticeToServer()
      withContext(Dispatchers.Main) {
        wasRestarted.invoke(isPracticeRestarted)
      }
      _closeScreenEvent.postValue(Unit)
    }
  }

  fun showSkipPracticeState() {
    viewModelScope.launch(dispatcherProvider.io) {
      (courseId ?: return@launch).let {
        val practice = courseRepository.getCourseById(it)
        practice?.let { courseDomain ->
          courseName = courseDomain.name
          courseDomain.weeks?.let { weeks ->
            val practices = weeks
              .map { step -> step.steps }
              .flatten()
              .find { course -> course.id == practiceId }
            practices?.let { course ->
              _viewState.postValue(ViewState.SkipPractice(course.withPartner ?: false))
              return@launch
            }
          }
        }
      }
      // Reached when the course is missing, has no weeks, or has no step with practiceId; these
      // cases default to withPartner true.
      _viewState.postValue(ViewState.SkipPractice(true))
    }
  }

  fun skipPractice(onComplete: () -> Unit) {
    viewModelScope.launch(dispatcherProvider.io) {
      // For example, a courseId of "" stores ExplanationCompleted, while "abc" stores Skipped.
      val state =
        if (courseId.isNullOrEmpty()) CourseState.ExplanationCompleted else CourseState.Skipped
      sexologyLocalDataProvider.savePracticeWithEdit(courseId, practiceId) { data ->
        data.run {
          practiceProgress = 0
          isGreenFirstStepCompleted = false
          blueData = null
          delightStorageData = null
          dollStageNumber = null
          bridgeStorageData = null
          dirtyTalkStorageData = null
          isFinished = false
          wasFinished = true
          // Uses the courseId of the stored record, not the constructor's, so a record with an
          // empty courseId is not marked skipped.
          isSkipped = data.courseId.isNotEmpty()
          date = Date()
          this.state = state
          forbiddenFruitStorageData = null
        }
      }
      withContext(dispatcherProvider.io) {
        uploadPracticeToServer()
      }
      withContext(dispatcherProvider.main) {
        onComplete.invoke()
      }
      _closeScreenEvent.postValue(Unit)
    }
  }

  // Runs in the app-wide scope so the upload outlives this ViewModel.
  private fun uploadPracticeToServer() {
    scope.launch(dispatcherProvider.io) {
      // Nothing is sent when no practice is stored for this course and practice pair.
      if (!sexologyLocalDataProvider.isPracticeSaved(courseId, practiceId)) return@launch
      // Re-reads the record after the edit so that the upload carries the restarted or skipped
      // values.
      val localPractice = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
      val mappedLocalPractice = localPractice.convertToServerCourseUserProgress()
      val requestData = courseProgressMapper.map(mappedLocalPractice)
      serverUserProgressRepository.uploadCourseUserProgress(requestData)
    }
  }

  fun showSkipPractice(infoPopUpUIEvent: InfoPopUpUIEvent) {
    // With no course, DoNotLike and Partner skip immediately and then fire onPracticeSkipped;
    // OtherReason still shows its form.
    if (courseId.isNullOrEmpty() && infoPopUpUIEvent != InfoPopUpUIEvent.SkipPracticeOtherReason) {
      skipPractice {
        _onPracticeSkipped.value = Unit
      }
      return
    }

    // Setting value directly requires the main thread, unlike the postValue calls elsewhere.
    _viewState.value = when (infoPopUpUIEvent) {
      InfoPopUpUIEvent.SkipPracticeDoNotLike -> ViewState.SkipPracticeConfirmation
      InfoPopUpUIEvent.SkipPracticePartner -> ViewState.SkipPracticeConfirmation
      InfoPopUpUIEvent.SkipPracticeOtherReason -> ViewState.OtherReason(
        courseName,
        practiceName
      )
    }
  }

  fun showSkipPracticeConfirmationState() {
    // With no course, the practice is skipped at once instead of showing the confirmation state.
    if (courseId.isNullOrEmpty()) {
      skipPractice {
        _onPracticeSkipped.value = Unit
      }
      return
    }

    _viewState.value = ViewState.SkipPracticeConfirmation
  }
}
