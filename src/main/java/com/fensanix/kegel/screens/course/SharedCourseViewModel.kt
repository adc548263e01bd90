/*
 * Shared view model for the lesson screens. It holds the current course and lesson identity,
 * passes audio and text playback time and text styling to observers, and records lesson or
 * practice progress both locally and on the server. Either setCurrentCourseData or a lesson update
 * collected from sexologyUpdateLessonDataSubscriber fills the identity fields, and every save,
 * upload and practice-start method reads them, so one of the two must run first. Completion goes
 * through updateProgressAndShowEndScreen. Regular lessons are marked completed and then post an
 * end-screen or back-to-course event. Practices update their practice record, upload it and emit a
 * StartPractice target, which goes through billing first when the content is unavailable.
 */
package com.fensanix.kegel.screens.course

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.R
import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.PostBillingActionVMDelegate
import com.fensanix.kegel.base.PostBillingActionVMDelegateIml
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.extensions.scope
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.framework.repository.LessonFormat
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.model.sexology.CourseActivePracticeType
import com.fensanix.kegel.model.sexology.LessonStorageData
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.screens.course.domain.SexologyUpdateLessonDataSubscriber
import com.fensanix.kegel.screens.course.domain.usecase.IsSexologyActivityAvailableUseCase
import com.fensanix.kegel.screens.course.domain.usecase.IsSexologyCourseAvailableUseCase
import com.fensanix.kegel.screens.course.host.LessonHostViewModel
import com.fensanix.kegel.screens.course.practice.PracticeStepType
import com.fensanix.kegel.screens.course.practice.overview.StartPractice
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The post-billing behaviour comes from PostBillingActionVMDelegateIml, built with the same
 * storage; startPractice hands its target to initPostAction before it asks for the billing screen.
 */
class SharedCourseViewModel(
	private val courseRepository: CourseRepository,
	private val serverUserProgressRepository: ServerUserProgressRepository,
	private val courseProgressMapper: UserCourseProgressMapper,
	private val sexologyLocalDataProvider: SexologyLocalDataProvider,
	private val storage: Storage,
	private val sexologyUpdateLessonDataSubscriber: SexologyUpdateLessonDataSubscriber,

	private val dispatcherProvider: DispatcherProvider,
	private val isSexologyCourseAvailableUseCase: IsSexologyCourseAvailableUseCase,
	private val isSexologyActivityAvailableUseCase: IsSexologyActivityAvailableUseCase,
) : BaseViewModel(), PostBillingActionVMDelegate<StartPractice?> by PostBillingActionVMDelegateIml(storage = storage) {

	// Course
	internal var courseId: String = ""
	internal var courseName: String = ""
	internal var lessonId: String = ""
	internal var lessonName: String = ""
	internal var isLessonCompleted: Boolean = false
	/**
	 * Guards increaseCourseProgress so the course counter is bumped at most once; clear() resets
	 * it, and updateProgressAndShowEndScreen also sets it.
	 */
	private var isIncreased = false
	/**
	 * Copied from isFirstTime in setCurrentCourseData and forced to false for sexology practice
	 * data. It gates the counter increase and chooses between the end screen and the
	 * back-to-course event.
	 */
	private var isLessonOpenedFirsTime = false
	internal var isLastLessonInWeek = false
	/**
	 * Selects the practice branch in updateProgressAndShowEndScreen and is passed through to every
	 * lesson progress write.
	 */
	internal var isPractice = false

	// Sexology
	internal var lesson: LessonHostViewModel.LessonData? = null
	/**
	 * Any value above 0 makes new practice records IN_PROGRESS; 0 or less makes them
	 * RESPONSE_NEEDED.
	 */
	internal var repeatCount: Int = 0

	/**
	 * Starts at -1, the same value clearData posts when it resets playback time.
	 */
	private val _currentAudioTimeLiveData = MutableLiveData<Long?>(-1L)
	val currentTimeLiveData: LiveData<Long?> = _currentAudioTimeLiveData

	private val _currentTextTimeLiveData = MutableLiveData<Long?>(-1L)
	val currentTextTimeLiveData: LiveData<Long?> = _currentTextTimeLiveData

	/**
	 * Holds a color resource id; the default is R.color.white_70, and updateTextColor replaces it.
	 */
	private val _changeTextColorLiveData = MutableLiveData(R.color.white_70)
	val changeTextColorLiveData: LiveData<Int> = _changeTextColorLiveData

	/**
	 * Single-delivery event that carries the isForceUpdate flag from invalidateTextSettings.
	 */
	private val _textSettingsInvalidateAllTextSizeEvent = SingleLiveEvent<Boolean>()
	val textSettingsInvalidateAllTextSizeEvent: LiveData<Boolean> =
			_textSettingsInvalidateAllTextSizeEvent

	/**
	 * The pair is (courseId, lessonId) of the lesson that was just completed.
	 */
	private val _showEndScreenEvent = SingleLiveEvent<Pair<String, String>>()
	val showEndScreenEvent: LiveData<Pair<String, String>> = _showEndScreenEvent

	private val _backToCourseScreenEvent = SingleLiveEvent<Unit>()
	val backToCourseScreenEvent: LiveData<Unit> = _backToCourseScreenEvent

	/**
	 * Replay of 1 lets a collector that subscribes after the emission still get the last
	 * StartPractice. clearData emits null to replace that replayed value, and filterNotNull keeps
	 * the null away from collectors.
	 */
	private val _openPracticeOverviewScreenEvent = MutableSharedFlow<StartPractice?>(1)
	val openPracticeOverviewScreenEvent = _openPracticeOverviewScreenEvent.filterNotNull()

	/**
	 * With no replay or buffer, an emission made while nothing is collecting is dropped.
	 */
	private val _showBillingScreenEvent = MutableSharedFlow<Unit>()
	val showBillingScreenEvent: Flow<Unit> = _showBillingScreenEvent

	/**
	 * Collection starts at construction and lasts as long as viewModelScope.
	 */
	init {
		listenLessonDataUpdate()
	}

	fun getFormat(): LessonFormat {
		return courseRepository.getLessonFormat()
	}

	/**
	 * postValue may be called from any thread; if several values are posted before the main thread
	 * runs, observers see only the latest.
	 */
	fun updateAudioTime(time: Long) {
		_currentAudioTimeLiveData.postValue(time)
	}

	fun updateTextTime(time: Long) {
		_currentTextTimeLiveData.postValue(time)
	}

	/**
	 * The reset runs in a coroutine, so isLessonCompleted may still read true right after
	 * clearData returns.
	 */
	fun clearData() {
		viewModelScope.launch(dispatcherProvider.io) {
			_currentAudioTimeLiveData.postValue(-1)
			_currentTextTimeLiveData.postValue(-1)
			_openPracticeOverviewScreenEvent.emit(null)
			isLessonCompleted = false
		}
	}

	fun updateTextColor(color: Int) {
		_changeTextColorLiveData.postValue(color)
	}

	fun invalidateTextSettings(isForceUpdate: Boolean) {
		_textSettingsInvalidateAllTextSizeEvent.postValue(isForceUpdate)
	}

	/**
	 * For a practice, the first call creates a record whose instructionProgress is
	 * currentPosition; later calls edit that record and upload it. In both cases the lesson time
	 * progress is then written, and the trailing lambda supplies a fresh LessonStorageData for the
	 * repository to use.
	 */
	fun saveCurrentLessonProgress(currentPosition: Int, isPractice: Boolean) {
		viewModelScope.launch(dispatcherProvider.io) {
			if (isPractice) {
				// Only the edit path uploads; a newly created practice record is not sent from
				// here.
				if (sexologyLocalDataProvider.isPracticeSaved(courseId, lessonId).not()) {
					val practiceData = getInitPracticeData().copy(
							isInstructionPassed = false,
							instructionProgress = currentPosition,
							state = CourseState.Opened
					)
					sexologyLocalDataProvider.saveOpenedPractice(practiceData)
				} else {
					sexologyLocalDataProvider.savePracticeWithEdit(
							courseId = courseId,
							activityId = lessonId
					) {
						it.instructionProgress = currentPosition
					}
					uploadToServer()
				}
			}
			courseRepository.updateLessonTimeProgress(
					lessonId,
					courseId,
					currentPosition,
					isPractice,
			) {
				LessonStorageData(
						createAt = Date(),
						courseId = courseId,
						weekId = courseRepository.getWeekIdById(courseId, lessonId),
						activityId = lessonId,
						state = "",
						completesCount = 0,
						isCompleted = false,
						progress = currentPosition,
						isPractice = isPractice
				)
			}
		}
	}

	/**
	 * Runs synchronously on the caller's thread and only for a lesson opened for the first time
	 * that has not been counted yet. Example: a progress map of {c1=2} with courseId c1 becomes
	 * {c1=3}, and the lesson is stored as Completed with progress -1.
	 */
	fun increaseCourseProgress() {
		if (!isIncreased && isLessonOpenedFirsTime) {
			isIncreased = true
			val courseProgressMap = courseRepository.getCoursesProgress().toMutableMap()
			val currentCourseProgress = courseProgressMap.getOrDefault(courseId, 0)
			courseProgressMap[courseId] = currentCourseProgress + 1
			courseRepository.updateCoursesProgress(courseProgressMap)
			courseRepository.updateLessonTimeProgress(
					lessonId,
					courseId,
					-1,
					isPractice,
					state = CourseState.Completed,
					isCompleted = true
			) {
				LessonStorageData(
						createAt = Date(),
						courseId = courseId,
						weekId = courseRepository.getWeekIdById(courseId, lessonId),
						activityId = lessonId,
						completesCount = 0,
						isCompleted = true,
						progress = -1,
						isPractice = isPractice,
						state = CourseState.Completed.toString(),
				)
			}
		}
	}

	fun updateProgressAndShowEndScreen() {
		viewModelScope.launch(dispatcherProvider.io) {
			isLessonCompleted = true
			// Set before any branch, so a later increaseCourseProgress call cannot add a second
			// increment for this lesson.
			isIncreased = true
			if (!isPractice) {
				// The first-time path increments the course counter and stores isCompleted = true
				// in the factory record. The repeat path stores false there, although both pass
				// isCompleted = true and the Completed state as arguments.
				if (isLessonOpenedFirsTime()) {
					increaseAndSaveCourseProgress(courseId)
					courseRepository.updateLessonTimeProgress(
							lessonId,
							courseId,
							-1,
							isPractice,
							state = CourseState.Completed,
							isCompleted = true
					) {
						LessonStorageData(
								createAt = Date(),
								courseId = courseId,
								weekId = courseRepository.getWeekIdById(courseId, lessonId),
								activityId = lessonId,
								completesCount = 0,
								isCompleted = true,
								progress = -1,
								isPractice = isPractice,
								state = CourseState.Completed.toString(),
						)
					}
					// The upload reads the entry for lessonId from getLastLessonTime; when there
					// is none, nothing is sent. It runs in its own coroutine launched from scope
					// rather than viewModelScope.
					scope.launch(dispatcherProvider.io) {
						courseRepository.getLastLessonTime()[lessonId]?.let {
							serverUserProgressRepository.uploadCourseUserProgress(
									courseProgressMapper.map(it.convertToServerCourseUserProgress())
							)
						}
					}
					// Posted without waiting for the upload above to finish.
					_showEndScreenEvent.postValue(courseId to lessonId)
				} else {
					courseRepository.updateLessonTimeProgress(
							lessonId,
							courseId,
							-1,
							isPractice,
							state = CourseState.Completed,
							isCompleted = true
					) {
						LessonStorageData(
								createAt = Date(),
								courseId = courseId,
								weekId = courseRepository.getWeekIdById(courseId, lessonId),
								activityId = lessonId,
								completesCount = 0,
								isCompleted = false,
								progress = -1,
								isPractice = isPractice,
								state = CourseState.Completed.toString(),

								)
					}
					scope.launch(dispatcherProvider.io) {
						courseRepository.getLastLessonTime()[lessonId]?.let {
							serverUserProgressRepository.uploadCourseUserProgress(
									courseProgressMapper.map(it.convertToServerCourseUserProgress())
							)
						}
					}
					_backToCourseScreenEvent.postValue(Unit)
				}
			} else {
				val isPracticeSaved =
						sexologyLocalDataProvider.isPracticeSaved(courseId, lessonId)
				if (isPracticeSaved) {
					sexologyLocalDataProvider.savePracticeWithEdit(
							courseId = courseId,
							activityId = lessonId,
					) {
						it.isInstructionPassed = true
						it.instructionProgress = 0
						// Only earlier states advance to ExplanationCompleted. Opened becomes
						// ExplanationCompleted, while InProgress, ResponseNeeded,
						// WaitingNextStage, Completed and Skipped stay as they are.
						it.state =
								if (it.state != CourseState.InProgress &&
										it.state != CourseState.ResponseNeeded &&
										it.state != CourseState.WaitingNextStage &&
										it.state != CourseState.Completed &&
										it.state != CourseState.Skipped
								) {
									CourseState.ExplanationCompleted
								} else {
									it.state
								}
					}
				} else {
					// A newly created record that has passed its instruction stores
					// instructionProgress -1. This matches progress -1 passed below.
					val practiceData = getInitPracticeData().copy(
							isInstructionPassed = true,
							instructionProgress = -1,
							state = CourseState.ExplanationCompleted
					)
					sexologyLocalDataProvider.saveOpenedPractice(practiceData)
				}
				// Practice lesson progress is written with -1 and the repository's default state
				// and completion arguments.
				courseRepository.updateLessonTimeProgress(
						lessonId,
						courseId,
						-1,
						isPractice,
				) {
					LessonStorageData(
							createAt = Date(),
							courseId = courseId,
							weekId = courseRepository.getWeekIdById(courseId, lessonId),
							activityId = lessonId,
							state = "",
							completesCount = 0,
							isCompleted = false,
							progress = -1,
							isPractice = isPractice,
					)
				}
				// Both calls launch their own coroutines and are not awaited, so the upload and
				// the practice-start emission have no fixed order between them.
				uploadToServer()
				startPractice()
			}
		}
	}

	/**
	 * Returns "" when the course, the lesson or its containing week is missing, or when that
	 * week's id is null.
	 */
	private fun getWeekIdOrEmpty(): String {
		val course = courseRepository.getCourseById(courseId) ?: return ""
		val lesson = course.weeks.flatMap { it.steps }.firstOrNull { it.id == lessonId } ?: return ""
		val weekContainsLesson = course.weeks.firstOrNull { it.steps.contains(lesson) }
				?: return ""
		return weekContainsLesson.id ?: ""
	}

	private fun getPracticeTypeByRepeatCount(): CourseActivePracticeType {
		return if (repeatCount > 0) {
			CourseActivePracticeType.IN_PROGRESS
		} else {
			CourseActivePracticeType.RESPONSE_NEEDED
		}
	}

	/**
	 * Builds the default record for the current lesson from lessonId, lessonName, courseId,
	 * repeatCount, the week id and the current date. Callers override isInstructionPassed,
	 * instructionProgress and state through copy.
	 */
	private fun getInitPracticeData(): PracticeStorageData {
		return PracticeStorageData(
				lessonId,
				true,
				-1,
				true,
				false,
				getPracticeTypeByRepeatCount().toString(),
				0,
				lessonName,
				courseId,
				repeatCount,
				false,
				null,
				null,
				0,
				null,
				false,
				getWeekIdOrEmpty(),
				Date(),
				CourseState.ExplanationCompleted
		)
	}

	/**
	 * Reads the practice record saved under courseId and lessonId and uploads it together with its
	 * practice type.
	 */
	private fun uploadToServer() {
		scope.launch(dispatcherProvider.io) {
			val practiceStorageData =
					sexologyLocalDataProvider.getOpenedPractice(courseId, lessonId)
			serverUserProgressRepository.uploadCourseUserProgress(
					courseProgressMapper.map(
							practiceStorageData.convertToServerCourseUserProgress(
									practiceType = practiceStorageData.practiceTypeOrEmpty()
							)
					)
			)
		}
	}

	/**
	 * A practice that has not been saved counts as not finished, so the rate screen is requested
	 * for it. A lesson with no lesson data or no practice steps gives an empty type list and falls
	 * through to StartAllPractice.
	 */
	private fun startPractice() {
		viewModelScope.launch(dispatcherProvider.io) {
			val saved =
					sexologyLocalDataProvider.isPracticeSaved(courseId, lessonId)
			val wasFinished = if (saved) {
				sexologyLocalDataProvider.getOpenedPractice(courseId = courseId, practiceId = lessonId).wasFinished
			} else {
				false
			}
			val lessonData = sexologyLocalDataProvider.getLessonData(
					courseId = courseId,
					activityId = lessonId
			)

			val practiceTypes = lessonData?.practiceSteps?.map { it.type } ?: listOf()
			// Branch order sets priority. When a lesson has several practice types, the first one
			// listed here wins. When none matches, StartAllPractice is used. The rate screen is
			// opened unless a saved practice was already finished. An unsaved practice counts as
			// unfinished.
			val startPractice = when {
				practiceTypes.contains(PracticeStepType.DELIGHT.practiceType) -> {
					StartPractice.StartDelightPractice(
							shouldOpenRate = wasFinished.not()
					)
				}

				practiceTypes.contains(PracticeStepType.REWRITE_SCENE.practiceType) -> {
					StartPractice.StartRewriteScenePractice(
							shouldOpenRate = wasFinished.not()
					)
				}

				practiceTypes.contains(PracticeStepType.DOLL.practiceType) -> {
					StartPractice.StartDollPractice(
							shouldOpenRate = wasFinished.not()
					)
				}

				practiceTypes.contains(PracticeStepType.BELIEFS.practiceType) -> {
					StartPractice.StartBeliefsPractice(
							shouldOpenRate = wasFinished.not()
					)
				}

				practiceTypes.contains(PracticeStepType.BRIDGE.practiceType) -> {
					StartPractice.StartBridgePractice(
							shouldOpenRate = wasFinished.not()
					)
				}

				practiceTypes.contains(PracticeStepType.DIRTY_TALK.practiceType) -> {
					StartPractice.StartDirtyTalkPractice(
							shouldOpenRate = wasFinished.not()
					)
				}

				practiceTypes.contains(PracticeStepType.EIGHT_MIRRORS.practiceType) -> {
					StartPractice.StartEightMirrorsPractice(
							shouldOpenRate = wasFinished.not()
					)
				}

				practiceTypes.contains(PracticeStepType.FORBIDDEN_FRUIT.practiceType) -> {
					StartPractice.StartForbiddenFruitPractice(
							shouldOpenRate = wasFinished.not()
					)
				}

				practiceTypes.contains(PracticeStepType.WORKING_HOURS.practiceType) -> {
					StartPractice.StartWorkingHoursPractice(
							shouldOpenRate = wasFinished.not()
					)
				}
				else -> {
					StartPractice.StartAllPractice(
							shouldOpenRate = wasFinished.not()
					)
				}
			}
			// An empty courseId, which setSexologyPracticeData always leaves, means availability
			// is checked for the single activity instead of the course.
			val isAvailable = if (courseId.isNotEmpty()) {
				isSexologyCourseAvailableUseCase(courseId = courseId)
			} else {
				isSexologyActivityAvailableUseCase(activityId = lessonId)
			}
			// Unavailable content goes through billing first, then opens the practice
			if (!isAvailable) {
				// The target and the overview flow are registered before the billing event is
				// emitted, so the delegate already has them when billing finishes.
				viewModelScope.launch(dispatcherProvider.io) {
					initPostAction(startPractice, _openPracticeOverviewScreenEvent)
					_showBillingScreenEvent.emit(Unit)
				}
			} else {
				_openPracticeOverviewScreenEvent.emit(startPractice)
			}
		}
	}

	/**
	 * Same increment as increaseCourseProgress but without the isIncreased or first-time checks;
	 * the caller is responsible for those conditions.
	 */
	private fun increaseAndSaveCourseProgress(courseId: String) {
		val courseProgressMap = courseRepository.getCoursesProgress().toMutableMap()
		val currentCourseProgress = courseProgressMap.getOrDefault(courseId, 0)
		courseProgressMap[courseId] = currentCourseProgress + 1
		courseRepository.updateCoursesProgress(courseProgressMap)
	}

	fun saveFormat(format: LessonFormat) {
		courseRepository.setLessonFormat(format)
	}

	/**
	 * Resets no other state: lessonName, lesson, repeatCount and isIncreased keep their previous
	 * values.
	 */
	fun setCurrentCourseData(
			courseOverviewId: String,
			lessonId: String,
			isFirstTime: Boolean,
			isLastLessonInWeek: Boolean,
			isPractice: Boolean,
	) {
		this.courseId = courseOverviewId
		this.lessonId = lessonId
		this.isLessonOpenedFirsTime = isFirstTime
		this.isLastLessonInWeek = isLastLessonInWeek
		this.isPractice = isPractice
	}

	/**
	 * Clears the course identity so the code later treats this as a standalone activity (see
	 * getLessonTitle and startPractice); the lesson id comes from the instruction id.
	 */
	private fun setSexologyPracticeData(
			instructionId: String,
			lessonData: LessonHostViewModel.LessonData?
	) {
		this.courseId = ""
		this.courseName = ""
		this.lessonId = instructionId
		this.isLastLessonInWeek = false
		this.isPractice = true
		this.isLessonOpenedFirsTime = false
		this.lesson = lessonData
		this.lessonName = lessonData?.lesson.orEmpty()
		this.repeatCount = lessonData?.repeatCount ?: 0
	}

	private fun isLessonOpenedFirsTime(): Boolean {
		return isLessonOpenedFirsTime
	}

	/**
	 * Each collected lesson is mapped and then replaces the current identity, so it overwrites
	 * anything set earlier through setCurrentCourseData.
	 */
	private fun listenLessonDataUpdate() {
		viewModelScope.launch(dispatcherProvider.io) {
			sexologyUpdateLessonDataSubscriber.event.collect { lesson ->
				val sexologyLessonData = sexologyLocalDataProvider.mapToLessonHostLessonData(
						lesson
				)
				setSexologyPracticeData(
						instructionId = lesson.id,
						lessonData = sexologyLessonData
				)
			}
		}
	}

	/**
	 * With an empty courseId the chapter is used, otherwise the lesson. Example: courseId "" and
	 * chapter null fall back to lessonName.
	 */
	fun getLessonTitle(): String {
		return if (courseId.isEmpty()) {
			lesson?.chapter
		} else {
			lesson?.lesson
		} ?: lessonName
	}

	/**
	 * Resets the guard so increaseCourseProgress can count again.
	 */
	fun clear() {
		isIncreased = false
	}

	override fun onCleared() {
		if (isIncreased) {
			isIncreased = false
		}
		super.onCleared()
	}
}
