/*
 * Builds the list of in-progress courses and standalone practices shown on one screen, and turns
 * taps on those items into navigation events. inProgressData combines category data with a sorted
 * course list and queries standalone activities for those categories. It then emits one flat list
 * with a title row before each non-empty group. startCourse and startPractice check availability
 * on the io dispatcher and emit either the destination or Billing through openActivityEvent. A
 * practice is saved locally first, with uploadPractice passed in as the callback that sends
 * progress to the server.
 */
package com.fensanix.kegel.screens.in_progress

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.common.text.NativeText
import com.fensanix.kegel.common.text.TextArg
import com.fensanix.kegel.extensions.scope
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.model.sexology.CourseData
import com.fensanix.kegel.model.sexology.PracticeStatus
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.model.sexology.SexologyActivityData
import com.fensanix.kegel.model.sexology.SexologyActivityStepData
import com.fensanix.kegel.model.sexology.SexologyUI
import com.fensanix.kegel.model.sexology.getCourseProgress
import com.fensanix.kegel.screens.course.domain.usecase.IsSexologyActivityAvailableUseCase
import com.fensanix.kegel.screens.course.domain.usecase.IsSexologyCourseAvailableUseCase
import com.fensanix.kegel.screens.course.domain.usecase.SexologyCategoryDataUseCase
import com.fensanix.kegel.screens.course.domain.usecase.SubscribeSexologyCourseDataUseCase
import com.fensanix.kegel.screens.course.practice.PracticeStepType
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SexologyInProgressViewModel(
    private val courseRepository: CourseRepository,
    private val sexologyLocalDataProvider: SexologyLocalDataProvider,
    private val serverUserProgressRepository: ServerUserProgressRepository,
    private val courseProgressMapper: UserCourseProgressMapper,
    private val dispatcherProvider: DispatcherProvider,
    private val subscribeSexologyCourseDataUseCase: SubscribeSexologyCourseDataUseCase,
    private val isSexologyCourseAvailableUseCase: IsSexologyCourseAvailableUseCase,
    sexologyCategoryDataUseCase: SexologyCategoryDataUseCase,
    private val isSexologyActivityAvailableUseCase: IsSexologyActivityAvailableUseCase,
) : BaseViewModel() {

    /**
     * There is no replay or buffer, so an event emitted while nothing is collecting is dropped.
     * The screen has to be collecting before a start call can reach it.
     */
    private val _openActivityEvent = MutableSharedFlow<OpenActivityEvent>()
    val openActivityEvent: Flow<OpenActivityEvent> get() = _openActivityEvent

    /**
     * The whole combine re-runs whenever categories or the sorted courses emit. stateIn with
     * Lazily starts the upstream on the first collector and keeps it for the life of
     * viewModelScope. It also replays the latest list to late collectors, and filterNotNull hides
     * the null seed, so collectors only ever see a built list.
     */
    val inProgressData: Flow<List<SexologyUI>> = combine(
        sexologyCategoryDataUseCase.getFlow(),
        getSortedCourseData(),
    ) { categories, courses ->
        val categoryIds = categories.map { it.categoryId }
        // This is a one-off query run on each combine emission, not an observed flow. Changes to
        // standalone activities alone do not trigger a rebuild.
        val standaloneSexology =
            courseRepository.getStandaloneActivityWithProgress(categoryIds)
        buildList<SexologyUI> {
            // Both title rows are added only with their content, so an empty course list and no
            // standalone activities yield an empty list.
            if (courses.isNotEmpty()) {
                add(SexologyUI.CourseInProgressTitle)
                addAll(courses.toCourseSexologyInProgress())
            }
            if (standaloneSexology.isNotEmpty()) {
                add(SexologyUI.PracticeInProgressTitle)
                addAll(standaloneSexology.toPracticeSexologyInProgress())
            }
        }
    }
        .flowOn(dispatcherProvider.io)
        .stateIn(viewModelScope, SharingStarted.Lazily, null)
        .filterNotNull()

    fun startCourse(courseId: String) {
        viewModelScope.launch(dispatcherProvider.io) {
            val isCourseAvailable = isSexologyCourseAvailableUseCase(courseId)
            val event = if (isCourseAvailable) {
                OpenActivityEvent.Course(courseId)
            } else {
                OpenActivityEvent.Billing
            }
            _openActivityEvent.emit(event)
        }
    }

    /**
     * On Billing the early return means nothing is saved. Otherwise the Practice event is emitted
     * only after savePracticeWithEdit returns.
     */
    fun startPractice(practiceId: String) {
        viewModelScope.launch(dispatcherProvider.io) {
            val isPracticeAvailable = isSexologyActivityAvailableUseCase(practiceId)
            if (!isPracticeAvailable) {
                _openActivityEvent.emit(OpenActivityEvent.Billing)
                return@launch
            }
            sexologyLocalDataProvider.savePracticeWithEdit(
                null,
                practiceId,
                ::uploadPractice
            )
            _openActivityEvent.emit(OpenActivityEvent.Practice(practiceId))
        }
    }

    /**
     * In-progress courses come first, newest interaction first, with finished ones removed. Then
     * come opened courses with no interaction time, in their original course-list order. Ids
     * missing from the course list are dropped by mapNotNull. For example, with courses [A,B,C,D],
     * times A=5 and C=9, C finished, and A, B, D opened: sortedIds is [C,A], inProgress is [A],
     * notInteracted is [B,D], and the result is [A,B,D].
     */
    private fun getSortedCourseData() = combine(
        subscribeSexologyCourseDataUseCase().filterNotNull(),
        courseRepository.getFinishedCoursesFlow(),
        courseRepository.getInteractionTimeCoursesFlow(),
        courseRepository.getOpenedCoursesFlow()
    ) { courses, finishedCourses, interactionTimeCourses, openedCourses ->
        val indexedMap = courses.withIndex().associateBy { it.value.id }
        val sortedIds = interactionTimeCourses.entries
            .sortedByDescending { it.value }
            .map { it.key }
        // List minus a key set keeps the list's order, so the descending-time ordering survives.
        val inProgress = (sortedIds - finishedCourses.keys)
            .mapNotNull { indexedMap[it]?.value }
        val notInteracted = (openedCourses.keys - interactionTimeCourses.keys)
            .mapNotNull { indexedMap[it] }
        inProgress + notInteracted.sortedBy { it.index }.map { it.value }
    }

    /**
     * The upload is launched on scope and not awaited, so the save that invokes this callback does
     * not wait for the server call.
     */
    private fun uploadPractice(storageData: PracticeStorageData) {
        scope.launch(dispatcherProvider.io) {
            courseProgressMapper
                .map(
                    storageData.convertToServerCourseUserProgress(
                        storageData.practiceTypeOrEmpty()
                    )
                )
                .let { serverUserProgressRepository.uploadCourseUserProgress(it) }
        }
    }

    /**
     * Exactly one of these is emitted per startCourse or startPractice call.
     */
    interface OpenActivityEvent {
        data class Course(val courseId: String) : OpenActivityEvent
        data class Practice(val practiceId: String) : OpenActivityEvent
        data object Billing : OpenActivityEvent
    }

    /**
     * daysAmount is the step count summed over all weeks. maxProgress is that count times 10,
     * while calculateProgress receives the unscaled count. For example, weeks with 3 and 4 steps
     * give daysAmount 7, calculateProgress(id, 7) and maxProgress 70.
     */
    private fun List<CourseData>.toCourseSexologyInProgress(): List<SexologyUI.CourseInProgress> {
        return this.map { item ->
            var daysAmount = 0
            item.weeks.map { week -> daysAmount += week.steps.count() }
            SexologyUI.CourseInProgress(
                id = item.id,
                name = item.name,
                imageUrl = item.imageUrl,
                progress = calculateProgress(item.id, daysAmount),
                maxProgress = daysAmount * 10
            )
        }
    }

    /**
     * The status is derived only from the activity's local state, days left and local progress
     * fields.
     */
    private fun List<SexologyActivityData>.toPracticeSexologyInProgress(): List<SexologyUI.PracticeInProgress> {
        return this.map { item ->
            SexologyUI.PracticeInProgress(
                id = item.id,
                name = getTitle(
                    items = item.practiceSteps,
                    stageNumber = item.stageNumber,
                    title = item.title,
                ),
                imageUrl = item.imageUrl,
                status = PracticeStatus.getStatus(
                    courseState = item.localState,
                    daysLeftTime = item.daysLeftTime,
                    localProgress = item.localProgress,
                    localMaxProgress = item.localMaxProgress
                )
            )
        }
    }

    /**
     * Returns the plain title when there is no stage number, no steps or no matching step type.
     * Otherwise the first branch that matches wins, so the check order matters. Steps containing
     * both DOLL and BRIDGE give "2", because DOLL is tested first. The result is the title plus a
     * space, followed by stage_title_arg_en formatted with stageNumber and that subtitle.
     */
    private fun getTitle(
        items: List<SexologyActivityStepData>,
        stageNumber: Int?,
        title: String
    ): NativeText {
        if (stageNumber == null || items.isEmpty()) return NativeText.Simple(title)
        // This shadows the items parameter with just the step types, so the branches below compare
        // type values.
        val items = items.map { it.type }
        val subtitle = when {
            items.contains(PracticeStepType.DELIGHT.practiceType) -> {
                "3"
            }

            items.contains(PracticeStepType.DOLL.practiceType) -> {
                "2"
            }

            items.contains(PracticeStepType.BRIDGE.practiceType) -> {
                "5"
            }

            items.contains(PracticeStepType.DIRTY_TALK.practiceType) -> {
                "3"
            }

            items.contains(PracticeStepType.FORBIDDEN_FRUIT.practiceType) -> {
                "5"
            }

            else -> {
                null
            }
        }
        return if (subtitle != null) {
            NativeText.Composite(
                listOf(
                    NativeText.Simple("$title "),
                    NativeText.Arguments(
                        id = R.string.stage_title_arg_en,
                        args = listOf(
                            TextArg.Int(stageNumber),
                            TextArg.Str(subtitle)
                        )
                    )
                )
            )
        } else {
            NativeText.Simple(title)
        }
    }

    /**
     * Counts this course's opened practices that are finished, were finished or were skipped, plus
     * its completed lessons from the last-lesson-time map. Each call re-reads the repository. For
     * example, 2 such practices and 1 completed lesson give completed 3, and getCourseProgress(3,
     * maxProgress) is returned.
     */
    private fun calculateProgress(courseId: String, maxProgress: Int): Int {
        val finishedActivitiesSize = courseRepository.getOpenedPractice()
            .filter {
                it.courseId == courseId &&
                    (it.isFinished || it.wasFinished || it.isSkipped)
            }.size
        val finishedVideoSize = courseRepository.getLastLessonTime().values
            .filter { it.courseId == courseId && it.isCompleted }
            .size
        val completed =
            finishedActivitiesSize + finishedVideoSize
        return getCourseProgress(completed, maxProgress)
    }
}
