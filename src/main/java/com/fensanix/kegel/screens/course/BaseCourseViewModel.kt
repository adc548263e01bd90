/*
 * Routes a request to open a course step: startLesson checks course access on the IO dispatcher
 * and either raises a billing event or finds the step and emits one of several navigation events.
 * Most events are single-shot LiveData posted from a background coroutine, while regular lessons
 * with a chosen format go through a shared flow. Opening a practice for the first time also saves
 * it locally, uploads its progress, adds to the stored course progress and then opens its
 * instruction. Whenever the step is found, assets for the lesson after the stored progress are
 * preloaded.
 */
package com.fensanix.kegel.screens.course

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.extensions.scope
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.course.LoadCourseAssetsManager
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.framework.repository.LessonFormat
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.model.sexology.CourseActivePracticeType
import com.fensanix.kegel.model.sexology.CourseLessonType
import com.fensanix.kegel.model.sexology.LessonData
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.screens.course.course_details.page.OpenLessonData
import com.fensanix.kegel.screens.course.course_details.page.OpenPracticeData
import com.fensanix.kegel.screens.course.course_details.page.StartLessonData
import com.fensanix.kegel.screens.course.domain.usecase.IsSexologyCourseAvailableUseCase
import com.fensanix.kegel.screens.course.host.LessonHostViewModel
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Open base for course screens: subclasses observe the events below and can read isNeedStartLesson
 * and startLessonData.
 */
open class BaseCourseViewModel(
    private val courseRepository: CourseRepository,
    private val loadCourseAssetsManager: LoadCourseAssetsManager,
    private val serverUserProgressRepository: ServerUserProgressRepository,
    private val courseProgressMapper: UserCourseProgressMapper,
    private val sexologyLocalDataProvider: SexologyLocalDataProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val isSexologyCourseAvailableUseCase: IsSexologyCourseAvailableUseCase,
) : BaseViewModel() {
    /**
     * Posted with postValue from a background coroutine when no lesson format has been chosen. The
     * boolean in OpenLessonData is false for regular lessons and true for a newly opened practice.
     */
    private val _openSelectFormatScreen = SingleLiveEvent<OpenLessonData>()
    val openSelectFormatScreen: LiveData<OpenLessonData> = _openSelectFormatScreen
    /**
     * Built with default settings, so it has no replay and no buffer. emit suspends until every
     * current collector has received the value, and an emission with no collector is lost.
     */
    private val _openLessonScreen = MutableSharedFlow<OpenLessonData>()
    val openLessonScreen: SharedFlow<OpenLessonData> = _openLessonScreen
    /**
     * Fires when the course is not available and the requested lesson is not the initial one.
     */
    private val _showBillingScreenEvent = SingleLiveEvent<Unit>()
    val showBillingScreenEvent: LiveData<Unit> = _showBillingScreenEvent

    /**
     * Becomes true only in the billing branch of startLesson; this class never resets or reads it.
     */
    protected var isNeedStartLesson = false
    /**
     * Overwritten on every startLesson call before the access check, so it holds the latest
     * request even when billing is shown.
     */
    protected var startLessonData: StartLessonData? = null

    /**
     * Posted for an opened practice whose instruction is neither passed nor finished, and for a
     * newly opened practice when a lesson format is already set.
     */
    private val _startPracticeInstructionEvent =
        SingleLiveEvent<OpenPracticeData>()
    val startPracticeInstructionEvent: LiveData<OpenPracticeData> = _startPracticeInstructionEvent

    /**
     * Posted for an opened practice whose instruction was passed or which is finished; progress is
     * 0 and no lesson data is attached.
     */
    private val _startPracticeOverViewEvent =
        SingleLiveEvent<OpenPracticeData>()
    val startPracticeOverViewEvent: LiveData<OpenPracticeData> = _startPracticeOverViewEvent


    /**
     * Hands the step to the assets manager and passes the optional callback through as given.
     */
    protected fun loadAndSaveLessonAssets(lesson: LessonData, callBack: (() -> Unit)? = null) {
        loadCourseAssetsManager.loadAndSave(lesson, callBack)
    }

    /**
     * Entry point for opening a step. All work runs in viewModelScope on the IO dispatcher, so
     * results arrive only through the events, never as a return value.
     */
    fun startLesson(
        courseId: String,
        lessonId: String,
        isFirstTimeLessonOpened: Boolean = false,
        isLastLessonInWeek: Boolean = false,
        initialLessonInCourse: Boolean,
        type: CourseLessonType,
    ) {
        viewModelScope.launch(dispatcherProvider.io) {
            startLessonData = StartLessonData(
                courseId,
                lessonId,
                isFirstTimeLessonOpened,
                isLastLessonInWeek,
                initialLessonInCourse,
                type,
            )

            val isCourseAvailable = isSexologyCourseAvailableUseCase.invoke(courseId)

            // Billing is shown only when both conditions hold. For example, an unavailable course
            // with initialLessonInCourse = true still opens the lesson.
            if (!isCourseAvailable && !initialLessonInCourse) {
                isNeedStartLesson = true
                _showBillingScreenEvent.postValue(Unit)
            } else {
                loadLesson(courseId, lessonId, isFirstTimeLessonOpened, isLastLessonInWeek, type)
            }
        }
    }

    /**
     * Does nothing when the course or the step with lessonId is not found. Otherwise it preloads
     * the next lesson's assets and takes one of three paths: a practice opened earlier, a practice
     * opened now, or any other lesson type.
     */
    private suspend fun loadLesson(
        courseId: String,
        lessonId: String,
        isFirstTimeLessonOpened: Boolean,
        isLastLessonInWeek: Boolean,
        type: CourseLessonType,
    ) {
        courseRepository.getCourseById(courseId)?.let { course ->
            val weeks = course.weeks
            // Steps of all weeks are flattened, so lessonId is searched across the whole course.
            val currentStep =
                weeks.map { it.steps }.flatten().find { it.id == lessonId }

            currentStep?.let { step ->
                val currentWeek = weeks.find { it.steps.contains(step) }
                // "-1" becomes the stored week id when no week holds the step.
                val currentWeekId = currentWeek?.id ?: "-1"

                // Runs before the type branches, so preloading happens on every path that reaches
                // loadLesson.
                prepareNextLesson(courseId)

                if (type == CourseLessonType.PRACTICE) {
                    // Entries saved earlier by saveOpenedPractice; the practice counts as opened
                    // when any entry has the same practiceId.
                    val openedPractices =
                        courseRepository.getOpenedPractice() as MutableList<PracticeStorageData>
                    val isLessonOpened =
                        openedPractices.map { it.practiceId }.contains(lessonId)
                    if (isLessonOpened) {
                        val lesson = openedPractices.first { it.practiceId == lessonId }
                        // Resumes the instruction at its saved instructionProgress only while it
                        // is neither passed nor finished; otherwise the overview opens.
                        if (lesson.isInstructionPassed.not() && lesson.isFinished.not()) {
                            // The week is matched by step title rather than by the step itself, so
                            // the first week holding a step with the same title wins; without a
                            // match the step title also serves as the chapter name.
                            val parentWeek =
                                courseRepository.getCourseById(courseId)?.weeks?.firstOrNull {
                                    it.steps.map { step -> step.title }.contains(step.title)
                                }
                            val weekTitle = parentWeek?.title ?: step.title
                            val lessonTitle = step.title

                            _startPracticeInstructionEvent.postValue(
                                OpenPracticeData(
                                    courseId = courseId,
                                    practiceId = lessonId,
                                    progress = lesson.instructionProgress,
                                    lessonData = LessonHostViewModel.LessonData(
                                        chapter = weekTitle,
                                        lesson = lessonTitle,
                                        pathAudio = step.assets?.audio,
                                        pathBook = step.assets?.book,
                                        courseName = courseRepository.getCourseById(courseId)?.name
                                            ?: "",
                                        lessonImageUrl = step.imageUrl,
                                        repeatCount = step.repeatsCount ?: 0,
                                    )
                                ),
                            )
                        } else {
                            _startPracticeOverViewEvent.postValue(
                                OpenPracticeData(
                                    courseId = courseId,
                                    practiceId = lessonId,
                                    progress = 0,
                                ),
                            )
                        }
                        // Returning here keeps a practice opened earlier from being saved again,
                        // uploaded or counted in course progress.
                        return
                    } else {
                        // A positive repeatsCount marks the new practice IN_PROGRESS; zero or a
                        // missing count marks it RESPONSE_NEEDED. For example, repeatsCount 3
                        // gives IN_PROGRESS and null gives RESPONSE_NEEDED.
                        val purchasesCount = step.repeatsCount ?: 0
                        val practiceStorageData = PracticeStorageData(
                            practiceId = lessonId,
                            isInstructionPassed = false,
                            instructionProgress = 0,
                            isOpened = true,
                            isFinished = false,
                            practiceType = if (purchasesCount > 0) {
                                CourseActivePracticeType.IN_PROGRESS.toString()
                            } else {
                                CourseActivePracticeType.RESPONSE_NEEDED.toString()
                            },
                            practiceProgress = 0,
                            practiceName = step.title,
                            courseId = courseId,
                            repeatsCount = step.repeatsCount ?: 0,
                            isGreenFirstStepCompleted = false,
                            blueData = null,
                            delightStorageData = null,
                            dollStageNumber = null,
                            bridgeStorageData = null,
                            weekId = currentWeekId,
                            date = Date(),
                            state = CourseState.Opened
                        )
                        // Saved before the upload coroutine below is launched; that coroutine
                        // looks the practice up by lessonId.
                        sexologyLocalDataProvider.saveOpenedPractice(practiceStorageData = practiceStorageData)
                    }
                } else {
                    // Same title-based week lookup as for a practice opened earlier.
                    val parentWeek =
                        courseRepository.getCourseById(courseId)?.weeks?.firstOrNull {
                            it.steps.map { step -> step.title }.contains(step.title)
                        }
                    val weekTitle = parentWeek?.title ?: step.title
                    val lessonTitle = step.title
                    val lessonData = LessonHostViewModel.LessonData(
                        chapter = weekTitle,
                        lesson = lessonTitle,
                        pathAudio = step.assets?.audio,
                        pathBook = step.assets?.book,
                        courseName = courseRepository.getCourseById(courseId)?.name ?: "",
                        lessonImageUrl = step.imageUrl,
                        repeatCount = step.repeatsCount ?: 0,
                    )

                    // With no format selected the user is sent to format selection first; the flag
                    // false marks a regular lesson.
                    if (courseRepository.getLessonFormat() == LessonFormat.UNSELECTED) {
                        _openSelectFormatScreen.postValue(
                            OpenLessonData(
                                courseId,
                                lessonId,
                                isFirstTimeLessonOpened,
                                isLastLessonInWeek,
                                false,
                                lessonData,
                            )
                        )
                    } else {
                        // With a format set the lesson opens directly through the shared flow, and
                        // this call suspends until collectors receive it.
                        _openLessonScreen.emit(
                            OpenLessonData(
                                courseId,
                                lessonId,
                                isFirstTimeLessonOpened,
                                isLastLessonInWeek,
                                false,
                                lessonData,
                            ),
                        )
                    }
                    // Non-practice lessons stop here, so this method never changes stored course
                    // progress or uploads anything for them.
                    return
                }
                // The upload runs in a separate coroutine on the IO dispatcher, so the steps after
                // it do not wait for it; nothing is sent if no opened practice matches lessonId.
                scope.launch(dispatcherProvider.io) {
                    courseRepository.getOpenedPractice()
                        .firstOrNull { it.practiceId == lessonId }?.let {
                            val serverUserProgress = courseProgressMapper.map(
                                it.convertToServerCourseUserProgress()
                            )
                            serverUserProgressRepository.uploadCourseUserProgress(
                                body = serverUserProgress
                            )
                        }
                }
                val lessons = weeks.map { week -> week.steps }.flatten()
                val currentLessonIndex = lessons.indexOfFirst { it.id == lessonId }
                if (currentLessonIndex > -1) {
                    // currentLesson is the one-based position in the whole course, while
                    // countOfLessonsInWeek is the size of the step's own week. For example, index
                    // 2 gives currentLesson 3, and in a four-step week 3 == 4 - 1, so the local
                    // isLastLessonInWeek is true.
                    val currentLesson = currentLessonIndex + 1
                    val countOfLessonsInWeek = weeks.firstOrNull {
                        it.steps.map { week -> week.id }.contains(lessonId)
                    }?.steps?.size ?: 0
                    val isLastLessonInWeek = currentLesson == countOfLessonsInWeek - 1
                    // Both branches add 1, since plusProgress defaults to 1. The local
                    // isLastLessonInWeek exists only inside this block, so the OpenLessonData
                    // below receives the parameter instead.
                    if (isLastLessonInWeek) {
                        increaseAndSaveCourseProgress(courseId, 1)
                    } else {
                        increaseAndSaveCourseProgress(courseId)
                    }
                } else {
                    increaseAndSaveCourseProgress(courseId)
                }
                val parentWeek =
                    courseRepository.getCourseById(courseId)?.weeks?.firstOrNull { it.steps.map { step -> step.title }.contains(step.title) }
                val weekTitle = parentWeek?.title ?: step.title
                val lessonTitle = step.title
                val lessonData = LessonHostViewModel.LessonData(
                    chapter = weekTitle,
                    lesson = lessonTitle,
                    pathAudio = step.assets?.audio,
                    pathBook = step.assets?.book,
                    courseName = courseRepository.getCourseById(courseId)?.name ?: "",
                    lessonImageUrl = step.imageUrl,
                    repeatCount = step.repeatsCount ?: 0,
                )

                // Same format check as for other lessons, but the flag true marks a newly opened
                // practice; with a format set the practice instruction starts at progress 0.
                if (courseRepository.getLessonFormat() == LessonFormat.UNSELECTED) {
                    _openSelectFormatScreen.postValue(
                        OpenLessonData(
                            courseId,
                            lessonId,
                            isFirstTimeLessonOpened,
                            isLastLessonInWeek,
                            true,
                            lessonData,
                        )
                    )

                } else {
                    _startPracticeInstructionEvent.postValue(
                        OpenPracticeData(
                            courseId = courseId,
                            practiceId = lessonId,
                            progress = 0,
                            lessonData = lessonData
                        ),
                    )
                }
            }
        }
    }

    /**
     * Works on a copy of the stored map and writes the whole map back. For example, with {"c1": 3}
     * a call for c1 stores 4; an unknown course starts from 0 and stores 1.
     */
    private fun increaseAndSaveCourseProgress(courseId: String, plusProgress: Int = 1) {
        val coursesProgress = courseRepository.getCoursesProgress().toMutableMap()
        coursesProgress[courseId] = coursesProgress.getOrDefault(courseId, 0) + plusProgress
        courseRepository.updateCoursesProgress(coursesProgress)
    }

    /**
     * Preloads assets for the step right after the stored progress, reading the course from
     * storage rather than through getCourseById.
     */
    private fun prepareNextLesson(courseId: String) {
        // Get current progress of course
        var actualProgress = courseRepository.getCoursesProgress()[courseId] ?: 0

        // Increase current progress by 1
        actualProgress += 1

        // Get course from local storage and check contain next step
        courseRepository.getCoursesDataFromStorage()?.firstOrNull { course -> course.id == courseId }
            ?.let { course ->
                val lessons = course.weeks.map { it.steps }.flatten()
                // With stored progress 2 the target is index 3 of the flattened list, loaded only
                // when the course has at least four steps; past the end nothing is loaded.
                if (lessons.size > actualProgress) {
                    lessons.getOrNull(actualProgress)?.let { lesson ->
                        loadAndSaveLessonAssets(lesson)
                    }
                }
            }
    }
}
