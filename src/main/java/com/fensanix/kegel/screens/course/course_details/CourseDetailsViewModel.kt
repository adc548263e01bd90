/*
 * Backs a course detail screen. It reads one course, its stored progress and the user's opened
 * practices from the course repository. It turns them into week lists of lesson items plus a
 * separate list of active practices. The init block publishes the course image and records an
 * interaction time, while each start() call rebuilds everything on the IO dispatcher. start()
 * counts finished practices and completed lessons into the course's progress and classifies every
 * step through mapLessons. It emits a new CourseDetailsData only when the comparison helpers find
 * a difference, then may post the week holding the current step as a scroll target.
 */
package com.fensanix.kegel.screens.course.course_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.R
import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.common.text.NativeText
import com.fensanix.kegel.common.text.TextArg
import com.fensanix.kegel.extensions.getCurrentTime
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.course.LoadCourseAssetsManager
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.model.sexology.CourseActivePracticeState
import com.fensanix.kegel.model.sexology.CourseData
import com.fensanix.kegel.model.sexology.CourseLessonType
import com.fensanix.kegel.model.sexology.LessonData
import com.fensanix.kegel.screens.course.BaseCourseViewModel
import com.fensanix.kegel.screens.course.course_details.page.LessonItem
import com.fensanix.kegel.screens.course.course_details.page.WeekItem
import com.fensanix.kegel.screens.course.domain.usecase.IsSexologyCourseAvailableUseCase
import com.fensanix.kegel.screens.course.practice.PracticeStepType
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.math.ceil

/**
 * courseId fixes the one course that all loading, filtering and counting below is tied to; of the
 * constructor's dependencies only courseRepository and dispatcherProvider are used directly here,
 * the rest are only passed up to BaseCourseViewModel.
 */
class CourseDetailsViewModel(
    private val courseRepository: CourseRepository,
    private val courseId: String,
    loadCourseAssetsManager: LoadCourseAssetsManager,
    serverUserProgressRepository: ServerUserProgressRepository,
    courseProgressMapper: UserCourseProgressMapper,
    sexologyLocalDataProvider: SexologyLocalDataProvider,
    private val dispatcherProvider: DispatcherProvider,
    isSexologyCourseAvailableUseCase: IsSexologyCourseAvailableUseCase
) : BaseCourseViewModel(
    courseRepository,
    loadCourseAssetsManager,
    serverUserProgressRepository,
    courseProgressMapper,
    sexologyLocalDataProvider,
    dispatcherProvider,
    isSexologyCourseAvailableUseCase
) {

    /**
     * Written with postValue because start() runs off the main thread; the read side goes through
     * distinctUntilChanged, so observers skip a CourseData equal to the one they last received.
     */
    private val _courseDataEvent = MutableLiveData<CourseData>()
    val courseDataEvent: LiveData<CourseData> = _courseDataEvent.distinctUntilChanged()

    /**
     * Starts as null so that courseIconEvent, which drops nulls, emits nothing until init finds an
     * image URL.
     */
    private val _courseIconEvent = MutableStateFlow<String?>(null)
    val courseIconEvent: Flow<String> = _courseIconEvent.filterNotNull()

    /**
     * Holds the last emitted weeks and active practices; start() compares its fresh result against
     * this value to decide whether to emit at all.
     */
    private val _weeksEvent =
        MutableStateFlow(CourseDetailsData(weeks = emptyList(), practices = emptyList()))
    val weeksEvent: StateFlow<CourseDetailsData> = _weeksEvent

    private val _activePracticesEvent = SingleLiveEvent<List<LessonItem>>()
    val activePracticesEvent: LiveData<List<LessonItem>> = _activePracticesEvent

    /**
     * Carries the index of the week that holds the current step; start() posts it only when
     * progress is past 2 and isNeedScroll is true.
     */
    private val _scrollToPositionEvent = SingleLiveEvent<Int>()
    val scrollToPositionEvent: LiveData<Int> = _scrollToPositionEvent

    /**
     * Runs once per view model instance; the icon is set only when the course exists and has a
     * non-null imageUrl.
     */
    init {
        viewModelScope.launch(dispatcherProvider.io) {
            val course = courseRepository.getCourseById(courseId)
            course?.imageUrl?.let { imageUrl -> launch { _courseIconEvent.value = imageUrl } }
            // Child coroutines inherit the IO dispatcher, and this update runs even when no course
            // was found for courseId.
            launch {
                courseRepository.updateInteractionTimeCourses(courseId)
            }
        }
    }

    /**
     * Gates only the scroll event; when false, start() still rebuilds and emits data but never
     * posts a scroll position.
     */
    internal var isNeedScroll = true

    /**
     * Can be called repeatedly; each call reloads the course and its progress and rebuilds all
     * items, and nothing is emitted when the course id is unknown.
     */
    fun start() {
        viewModelScope.launch(dispatcherProvider.io) {
            val course = courseRepository.getCourseById(courseId)
            course?.let { courseWeek ->
                var scrollIndexPosition = 0
                // Number of steps the user has reached in this course, counted across all weeks; a
                // missing entry means 0, which makes the very first step current.
                val currentProgress = courseRepository.getCoursesProgress().getOrDefault(courseId, 0)
                val weeks = mutableListOf<WeekItem>()
                var countLessons = 0
                var lastCompletedLessonIndex = 0
                // Keeps this course's practices that are not finished and have either some
                // progress, a completed first green step or the WaitingNextStage state; these
                // become active practices and are removed from the week lists.
                val listOfPracticesOpened = courseRepository.getOpenedPractice().filter {
                    (it.practiceProgress > 0 && it.courseId == courseId && !it.isFinished)
                            || (!it.isFinished && it.isGreenFirstStepCompleted && it.courseId == courseId)
                            || (!it.isFinished && it.state == CourseState.WaitingNextStage && it.courseId == courseId)
                }
                val openedPracticeIds = listOfPracticesOpened.map { it.practiceId }

                // Walks weeks in order while lastCompletedLessonIndex and countLessons both hold
                // the number of steps in earlier weeks, counted before active practices are
                // removed. The first value below is the in-week position of the week's last LESSON
                // step, or -1 when it has none.
                courseWeek.weeks.forEachIndexed { index, week ->
                    val lastSavedLessonIndex = week.steps.map { item ->
                        CourseLessonType.getType(item.type) == CourseLessonType.LESSON
                    }.lastIndexOf(true)

                    // Same as the lesson position above, but for the week's last PRACTICE step.
                    val lastSavedPracticeIndex = week.steps.map { item ->
                        CourseLessonType.getType(item.type) == CourseLessonType.PRACTICE
                    }.lastIndexOf(true)

                    // These three lists pair practice ids with a true flag for finished, earlier
                    // finished and skipped practices; they are not narrowed to this course and are
                    // fetched again for every week.
                    val openedPractices = courseRepository.getOpenedPractice().filter{
                        it.isFinished
                    }.map { it.practiceId to it.isFinished }

                    val openedPracticeWasFinished = courseRepository.getOpenedPractice().filter{
                        it.wasFinished
                    }.map { it.practiceId to it.wasFinished }

                    val openedPracticeIsSkipped = courseRepository.getOpenedPractice().filter{
                        it.isSkipped
                    }.map { it.practiceId to it.isSkipped }

                    // Turns the in-week position into a course-wide index: with 4 steps in week 0
                    // and the last lesson at position 2 of week 1, this gives 2 + 4 = 6, which is
                    // compared with currentProgress to flag the last lesson.
                    val indexFixedLesson =
                        if (index > 0) lastSavedLessonIndex + lastCompletedLessonIndex else lastSavedLessonIndex
                    val indexFixedPractice =
                        if (index > 0) lastSavedPracticeIndex + lastCompletedLessonIndex else lastSavedPracticeIndex

                    // Advanced only after both indexes above, so they count the steps of earlier
                    // weeks alone.
                    lastCompletedLessonIndex += week.steps.size

                    // Active practices are shown separately, so they are left out of the week
                    val modifiedSteps = week.steps.filter { !openedPracticeIds.contains(it.id) }

                    // Lowers the progress by the number of active practices taken out of this
                    // week, so mapLessons compares it against positions in the shortened list;
                    // with progress 7 and one practice removed it gets 6. The reduction applies to
                    // this week only.
                    val indexFixedProgress = if (week.steps.size != modifiedSteps.size) currentProgress.minus((week.steps.size.minus(
                        modifiedSteps.size
                    ))) else currentProgress

                    // The callback stores this week's index as the scroll target when mapLessons
                    // reports the current step past index 2 in a week that does not start at
                    // course position 0.
                    weeks.add(
                        mapLessons(
                            modifiedSteps,
                            courseId,
                            indexFixedProgress,
                            countLessons,
                            indexFixedLesson == currentProgress,
                            openedPractices,
                            indexFixedPractice == currentProgress,
                            openedPracticeWasFinished,
                            openedPracticeIsSkipped,
                            currentWeek = {
                               scrollIndexPosition = index
                            }
                        )
                    )
                    // Advances by the full step count, including removed active practices, so
                    // positions in later weeks stay course-wide.
                    countLessons += week.steps.size
                }

                // Progress is this course's practices that are finished, were finished or were
                // skipped, plus its lessons recorded as completed; a practice with several of
                // these flags counts once.
                val finishedPracticeCount = courseRepository.getOpenedPractice().count {
                    it.courseId == courseId && (it.isFinished || it.wasFinished || it.isSkipped) }
                val finishedLessonCount = courseRepository.getLastLessonTime().values.count{ it.courseId == courseId && it.isCompleted }
                val finishedPracticesLessonsCount = finishedPracticeCount + finishedLessonCount

                // Posts a copy only when the count differs from the stored progress, so an
                // unchanged count sends nothing.
                if (_courseDataEvent.value?.progress != finishedPracticesLessonsCount) {
                    _courseDataEvent.postValue(
                        courseWeek.copy(
                            progress = finishedPracticesLessonsCount
                        )
                    )
                }


                // Steps of every week are flattened so each active practice can be matched to its
                // course step by id.
                val lessons = courseWeek.weeks.flatMap { it.steps }
                // Uses the same filter as listOfPracticesOpened, then builds one ActivePractice
                // item per matching practice.
                val openedOpen = courseRepository.getOpenedPractice().filter {
                    (it.practiceProgress > 0 && it.courseId == courseId && !it.isFinished)
                            || (!it.isFinished && it.isGreenFirstStepCompleted && it.courseId == courseId)
                            || (!it.isFinished && it.state == CourseState.WaitingNextStage && it.courseId == courseId)
                }.map { openedPractice ->

                    val practiceStep = lessons.firstOrNull { l ->
                        l.id == openedPractice.practiceId
                    }

                    // The first step's type decides part of the state below; AUDIO is used
                    // whenever this chain yields no type, for example when the practice is not
                    // found among the course steps.
                    val stepType = practiceStep?.practiceSteps?.firstOrNull()?.type?.let {
                        PracticeStepType.getTypeByValue(it)
                    } ?: PracticeStepType.AUDIO

                    // Each of these flags is false when the practice is not found in the course,
                    // and true when any of its steps has the given type.
                    val doesPracticeHaveDelightStep =
                        practiceStep?.practiceSteps?.any { step ->
                            step.type == PracticeStepType.DELIGHT.practiceType
                        } ?: false

                    val doesPracticeHaveDollStep =
                        practiceStep?.practiceSteps?.any { step ->
                            step.type == PracticeStepType.DOLL.practiceType
                        } ?: false

                    val doesPracticeHaveBridgeStep =
                        practiceStep?.practiceSteps?.any { step ->
                            step.type == PracticeStepType.BRIDGE.practiceType
                        } ?: false

                    val doesPracticeHaveDirtyTalkStep =
                        practiceStep?.practiceSteps?.any { step ->
                            step.type == PracticeStepType.DIRTY_TALK.practiceType
                        } ?: false

                    val doesPracticeHaveMirrorStep =
                        practiceStep?.practiceSteps?.any { step ->
                            step.type == PracticeStepType.EIGHT_MIRRORS.practiceType
                        } ?: false

                    val doesPracticeHaveForbiddenFruitStep =
                        practiceStep?.practiceSteps?.any { step ->
                            step.type == PracticeStepType.FORBIDDEN_FRUIT.practiceType
                        } ?: false


                    // Picks a stage number and a fixed text argument for the title, taking the
                    // first match in the order delight, doll, bridge, dirty talk, forbidden fruit.
                    // The delight case needs stored delight data, and a missing stage in the other
                    // cases becomes 0. Practices with none of these steps, such as mirror-only
                    // ones, get null.
                    val responseOrProgress =
                        when {
                            doesPracticeHaveDelightStep && openedPractice.delightStorageData != null -> {
                                openedPractice.delightStorageData!!.stageNumber to "3"
                            }

                            doesPracticeHaveDollStep -> {
                                (openedPractice.dollStageNumber ?: 0) to "2"
                            }

                            doesPracticeHaveBridgeStep -> {
                                (openedPractice.bridgeStorageData?.stageNumber ?: 0) to "5"
                            }

                            doesPracticeHaveDirtyTalkStep ->  {
                                (openedPractice.dirtyTalkStorageData?.stageNumber ?: 0) to "3"
                            }

                            doesPracticeHaveForbiddenFruitStep -> {
                                (openedPractice.forbiddenFruitStorageData?.stageNumber ?: 0) to "5"
                            }

                            else -> null
                        }

                    // With a stage pair the title is the practice name and a trailing space,
                    // followed by the formatted stage string; a doll practice with no stored stage
                    // passes 0 and "2" as its arguments.
                    val name =
                        if (responseOrProgress != null) {
                            NativeText.Composite(
                                listOf(
                                    NativeText.Simple(
                                        "${openedPractice.practiceName} ",
                                    ),
                                    NativeText.Arguments(
                                        R.string.stage_title_arg_en,
                                        listOf(
                                            TextArg.Int(responseOrProgress.first),
                                            TextArg.Str(responseOrProgress.second)
                                        )
                                    )
                                )
                            )
                        } else {
                            NativeText.Simple(openedPractice.practiceName)
                        }


                    // ResponseNeeded covers a GREEN first step whose first part is done, a DOLL
                    // first step, and any delight, bridge, mirror or dirty talk step; the doll
                    // case checks the first step only, unlike the other kinds.
                    val stateValue =
                        if ((stepType == PracticeStepType.GREEN && openedPractice.isGreenFirstStepCompleted)
                            || doesPracticeHaveDelightStep
                            || stepType == PracticeStepType.DOLL
                            || doesPracticeHaveBridgeStep
                            || doesPracticeHaveMirrorStep
                            || doesPracticeHaveDirtyTalkStep) {
                            CourseActivePracticeState.ResponseNeeded
                        } else {
                            // Forbidden fruit practices wait a week from the stored time: inside
                            // that week they show the days left, afterwards they need a response.
                            // A missing time becomes 0, which lies far more than a week back, so
                            // it gives ResponseNeeded.
                            if (doesPracticeHaveForbiddenFruitStep) {
                                val savedTime =
                                    openedPractice.forbiddenFruitStorageData?.forbiddenFruitTime
                                        ?: 0L

                                if (!isMoreThanSevenDays(savedTime)) {
                                    val currentTime = getCurrentTime()
                                    val timeDiff = currentTime - savedTime
                                    // milliseconds in a week minus elapsed time, counted in whole days
                                    val remainingTime =
                                        604_800_000f - timeDiff
                                    // Rounds up, so a partial day counts as a whole one: 2.5 days
                                    // elapsed leaves 388_800_000 ms, which is 4.5 days and becomes
                                    // 5.
                                    val daysLeft =
                                        ceil(remainingTime.div(86_400_000f))
                                    CourseActivePracticeState.DaysLeft(daysLeft.toInt())
                                } else {
                                    CourseActivePracticeState.ResponseNeeded
                                }
                            } else {
                                // Any other practice shows its stored progress together with its
                                // repeat count.
                                CourseActivePracticeState.InProgress(
                                    openedPractice.practiceProgress,
                                    openedPractice.repeatsCount
                                )
                            }
                        }

                    // Practices of the staged kinds use name, which carries the stage text when a
                    // stage was found; all others use the plain practice name.
                    val title = kotlin.run {
                        if (doesPracticeHaveDelightStep
                            || doesPracticeHaveDollStep
                            || doesPracticeHaveBridgeStep
                            || doesPracticeHaveDirtyTalkStep
                            || doesPracticeHaveForbiddenFruitStep) {
                            name
                        } else {
                            NativeText.Simple(
                                openedPractice.practiceName
                            )
                        }
                    }

                    LessonItem.ActivePractice(
                        openedPractice.practiceId,
                        title,
                        openedPractice.courseId,
                        stateValue
                    )
                }
                // Collects the distinct progress values of InProgress items from the last emitted
                // list and from the new one; i is true only when both lists of values match in the
                // same order, so a change in progress alone forces an emit.
                val prevLessons = _weeksEvent.value.practices.mapNotNull { it.state as? CourseActivePracticeState.InProgress }
                val prevLessonsValue = prevLessons.map { state ->
                    state.currentProgress
                }.distinct()


                val newLessons = openedOpen.mapNotNull { it.state as? CourseActivePracticeState.InProgress }
                val newLessonsValue = newLessons.map { state ->
                    state.currentProgress
                }.distinct()

                val i = prevLessonsValue == newLessonsValue

                // Skips the emit only when weeks and active practices match item by item and the
                // progress values agree; any difference replaces the whole CourseDetailsData.
                if (_weeksEvent.value.practices.size == openedOpen.size
                    && itemsActiveTheSame(_weeksEvent.value.practices, openedOpen)
                    && itemsWeeksTheSame(_weeksEvent.value.weeks, weeks) && i) {
                    return@launch
                } else {
                    // A StateFlow value can be set from the IO thread directly, unlike the
                    // LiveData fields, which need postValue.
                    _weeksEvent.value = CourseDetailsData(weeks, openedOpen)

                    // Scrolls only once the user is past the third step; scrollIndexPosition stays
                    // 0 when no week reported the current step.
                    if (currentProgress > 2) {
                        if (isNeedScroll) _scrollToPositionEvent.postValue(scrollIndexPosition)
                    }
                }
            }
        }
    }


    /**
     * Weeks match when both lists have the same count and each pair, taken by position, passes
     * compareWeek.
     */
    private fun itemsWeeksTheSame(weeks: List<WeekItem>, weeks1: List<WeekItem>): Boolean {
        if ((weeks.size != weeks1.size)) {
            return false
        }
        val zippedLessons = weeks.zip(weeks1)
        return zippedLessons.all {
            compareWeek(it.first, it.second)
        }
    }

    /**
     * Lessons are compared only by completion flag, concrete item class and title, so a change in
     * id or duration alone does not count as a difference.
     */
    private fun compareWeek(week1: WeekItem, week2: WeekItem): Boolean {
        if (week1.lessons.size != week2.lessons.size) {
            return false
        }
        val zippedLessons = week1.lessons.zip(week2.lessons)
        return zippedLessons.all {
            val equals1 = it.first.isCompleted == it.second.isCompleted
                    && it.first::class == it.second::class && it.first.title == it.second.title
            equals1
        }
    }

    /**
     * Active practices match when both lists have the same length and each positional pair passes
     * the ActivePractice overload of compareWeek.
     */
    private fun itemsActiveTheSame(
        weeks: List<LessonItem.ActivePractice>,
        weeks1: List<LessonItem.ActivePractice>,
    ): Boolean {
        if ((weeks.size != weeks1.size)) {
            return false
        }
        val zippedLessons = weeks.zip(weeks1)
        return zippedLessons.all {
            compareWeek(it.first, it.second)
        }
    }

    /**
     * Requires both equals and equal titles; the title check runs only after equals succeeds.
     */
    private fun compareWeek(
        item1: LessonItem.ActivePractice,
        item2: LessonItem.ActivePractice,
    ): Boolean {
        if (item1 != item2) {
            return false
        }
        return item1.title == item2.title
    }

    /**
     * True only when strictly more than a week has passed, so exactly one week still counts as
     * inside it.
     */
    private fun isMoreThanSevenDays(savedTimeMillis: Long): Boolean {
        val currentTimeMillis = getCurrentTime()
        // a week in milliseconds
        return currentTimeMillis - savedTimeMillis > 604_800_000L
    }

    /**
     * Builds one WeekItem from the week's remaining steps. countLessons is the course-wide
     * position of the week's first step, and currentProgress is already lowered by the removed
     * active practices. Each step becomes a current, done, skipped or locked item by comparing its
     * course-wide index with that progress.
     */
    private fun mapLessons(
        it: List<LessonData>,
        courseId: String,
        currentProgress: Int,
        countLessons: Int,
        isLastLessonInWeek: Boolean,
        openedPractices: List<Pair<String, Boolean>>,
        isLastPracticeInWeek: Boolean,
        openedPracticeWasFinished: List<Pair<String, Boolean>>,
        openedPracticeIsSkipped: List<Pair<String, Boolean>>,
        currentWeek: () -> Unit
    ) = WeekItem(
        it.mapIndexed { index, lesson ->
            // position of the lesson in the whole course
            val lessonIndex = countLessons + index

            // isLastLesson takes the lesson flag for LESSON steps and the practice flag for every
            // other type.
            val courseLessonType = CourseLessonType.getType(lesson.type)
            val isLastLesson = if (courseLessonType == CourseLessonType.LESSON) {
                isLastLessonInWeek
            } else {
                isLastPracticeInWeek
            }

            // A practice is finished when either the finished list or the earlier-finished list
            // holds its id; lessons always get false here.
            val isLessonFinished = if (courseLessonType == CourseLessonType.PRACTICE) {
                openedPractices.firstOrNull { openedPractice ->
                    openedPractice.first == lesson.id
                }?.second == true || openedPracticeWasFinished.firstOrNull { wasFinishedPractice ->
                    wasFinishedPractice.first == lesson.id
                }?.second == true
            } else {
                false
            }



            // In a week starting at course position 0, the step whose index equals the progress is
            // current; a negative progress matches nothing here, and this branch never reports the
            // week for scrolling.
            if (currentProgress == 0 && countLessons == 0 && lessonIndex == currentProgress
                || (currentProgress > 0 && countLessons == 0 && lessonIndex == currentProgress)
            ) {
                LessonItem.CurrentLesson(
                    lesson.id,
                    NativeText.Simple(lesson.title),
                    courseLessonType,
                    courseId,
                    lesson.duration,
                    isLastLesson,
                    lessonIndex == 0,
                    false,
                    isLessonFinished
                )
            } else if (lessonIndex == currentProgress && countLessons != 0) {
                // Other weeks report themselves only when the current index is above 2: with 4
                // steps in week 0 and progress 5, the second step of week 1 is current and sets
                // the scroll target to 1.
                if (lessonIndex > 2) {
                    currentWeek()
                }
                LessonItem.CurrentLesson(
                    lesson.id,
                    NativeText.Simple(lesson.title),
                    courseLessonType,
                    courseId,
                    lesson.duration,
                    isLastLesson,
                    lessonIndex == 0,
                    false,
                    isLessonFinished
                )
            } else if (lessonIndex <= currentProgress) {
                // Steps up to the progress are past. An unfinished practice shows as skipped when
                // the skipped list holds it, otherwise as current; lessons and finished practices
                // show as done.
                val openedPractice = openedPractices.firstOrNull() { openedPractice ->
                    openedPractice.first == lesson.id
                }?.second ?: false

                val skippedPractice = if (!openedPractice) {
                    openedPracticeIsSkipped.firstOrNull { skippedPractice ->
                        skippedPractice.first == lesson.id
                    }?.second ?: false
                } else {
                    false
                }

                if (courseLessonType == CourseLessonType.PRACTICE && skippedPractice) {
                    LessonItem.SkippedLesson(
                        lesson.id,
                        NativeText.Simple(lesson.title),
                        courseLessonType,
                        courseId,
                        lessonIndex == 0,
                        false,
                        false
                    )
                } else if (courseLessonType == CourseLessonType.PRACTICE && !openedPractice) {
                    LessonItem.CurrentLesson(
                        lesson.id,
                        NativeText.Simple(lesson.title),
                        courseLessonType,
                        courseId,
                        lesson.duration,
                        isLastLesson,
                        lessonIndex == 0,
                        false,
                        isLessonFinished
                    )
                } else {
                    LessonItem.DoneLesson(
                        lesson.id,
                        NativeText.Simple(lesson.title),
                        courseLessonType,
                        courseId,
                        lessonIndex == 0,
                        true,
                        true
                    )
                }
            } else {
                // Steps beyond the progress are locked.
                LessonItem.LockedLesson(
                    lesson.id,
                    NativeText.Simple(lesson.title),
                    CourseLessonType.getType(lesson.type),
                    courseId,
                    lesson.duration,
                    false,
                    false
                )
            }
        }
    )

}
