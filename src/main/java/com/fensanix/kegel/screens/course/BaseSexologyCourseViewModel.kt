/*
 * Builds the ordered list of sexology courses and decides where tapping a course leads.
 * getSortedCourseData merges the catalogue with the repository's finished, interaction-time and
 * opened course flows into one ordered list. mapToSexologyData turns courses into UI rows, taking
 * flags from the same repository and progress from calculateProgress. startCourse checks
 * availability on the IO dispatcher and posts a one-shot OpenCourseEvent, which screens read
 * through openCourseEvent.
 */
package com.fensanix.kegel.screens.course

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.model.sexology.CourseData
import com.fensanix.kegel.model.sexology.SexologyCourseDataUI
import com.fensanix.kegel.model.sexology.getCourseProgress
import com.fensanix.kegel.screens.course.domain.usecase.IsSexologyCourseAvailableUseCase
import com.fensanix.kegel.screens.course.domain.usecase.SubscribeSexologyCourseDataUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

abstract class BaseSexologyCourseViewModel(
    private val courseRepository: CourseRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val isSexologyCourseAvailableUseCase: IsSexologyCourseAvailableUseCase,
    private val subscribeSexologyCourseDataUseCase: SubscribeSexologyCourseDataUseCase,
) : BaseViewModel() {

    /**
     * Writable only inside this class; observers get the read-only LiveData view below.
     */
    private val _openCourseEvent = SingleLiveEvent<OpenCourseEvent>()
    val openCourseEvent = _openCourseEvent as LiveData<OpenCourseEvent>

    /**
     * Emits null while the catalogue is null. Otherwise the order is: courses with an interaction
     * time, newest first; then opened courses without one, in catalogue order; then untouched
     * courses in catalogue order; then finished courses in catalogue order. Example: catalogue
     * A,B,C,D, finished {D}, interaction {B:5, C:9}, opened {A} gives C,B,A,D.
     */
    protected fun getSortedCourseData() =
        combine(
            subscribeSexologyCourseDataUseCase(),
            courseRepository.getFinishedCoursesFlow(),
            courseRepository.getInteractionTimeCoursesFlow(),
            courseRepository.getOpenedCoursesFlow(),
        ) { courseDataList,
            finishedCourses,
            coursesInteractionTime,
            openedCourses,
            ->
            if (courseDataList == null) return@combine null

            // Keeps each course's original position so subsets can be restored to catalogue order
            val courseDataById = courseDataList.withIndex().associateBy { it.value.id }

            val finishedCoursesData =
                finishedCourses.keys
                    .mapNotNull { courseDataById[it] }
                    .sortedBy { it.index }
                    .map { it.value }

            // Holds every course that has an interaction time, largest time first. Ids missing
            // from the catalogue are dropped.
            val finishedCoursesByInteraction =
                coursesInteractionTime
                    .keys
                    .sortedByDescending { coursesInteractionTime[it] }
                    .mapNotNull { courseDataById[it]?.value }

            val openedCoursesData =
                (openedCourses.keys - coursesInteractionTime.keys)
                    .mapNotNull { courseDataById[it] }
                    .sortedBy { it.index }
                    .map { it.value }

            // Removing finished courses here keeps each finished course to a single entry at the
            // very end, even if it also has an interaction time.
            val finishedCoursesOnTop =
                (finishedCoursesByInteraction + openedCoursesData)
                    .minus(finishedCoursesData.toSet())

            // Whatever remains keeps its catalogue order.
            val sortedCourseData =
                courseDataList
                    .minus(finishedCoursesOnTop.toSet())
                    .minus(finishedCoursesData.toSet())

            finishedCoursesOnTop + sortedCourseData + finishedCoursesData
        }

    fun startCourse(courseId: String) {
        // Runs on the IO dispatcher because of the repository reads, so postValue is needed rather
        // than setValue.
        viewModelScope.launch(dispatcherProvider.io) {
            if (isSexologyCourseAvailableUseCase(courseId)) {
                val openedCourses = courseRepository.getOpenedCourses()
                val finishedCourses = courseRepository.getFinishedCourses()
                _openCourseEvent.postValue(
                    if (finishedCourses[courseId] == true || openedCourses[courseId] == true) {
                        OpenCourseEvent.Details(courseId = courseId)
                    } else {
                        OpenCourseEvent.Overview(courseId = courseId)
                    },
                )
            } else {
                _openCourseEvent.postValue(OpenCourseEvent.Billing)
            }
        }
    }

    fun mapToSexologyData(courses: List<CourseData>): List<SexologyCourseDataUI> {
        // Both maps are read once and then shared by every course in the loop.
        val openedCourses = courseRepository.getOpenedCourses()
        val finishedCourses = courseRepository.getFinishedCourses()

        return courses.map { courseData ->
            val stepCount = courseData.weeks.sumOf { it.steps.size }
            // Ten seconds per screen
            val screenTimeSeconds = stepCount * 10

            SexologyCourseDataUI(
                courseData.id,
                courseData.name,
                courseData.listPreviewImage,
                courseData.description,
                courseData.tag,
                courseData.weeks.size,
                calculateProgress(courseData.id, stepCount),
                screenTimeSeconds,
                openedCourses[courseData.id] == true,
                finishedCourses[courseData.id] == true,
            )
        }
    }

    /**
     * Counts finished lessons as this course's opened practices that are finished, were finished
     * or were skipped, plus its completed last-lesson-time entries. Both repository collections
     * are rescanned on each call, so mapping N courses scans them N times.
     */
    private fun calculateProgress(courseId: String, lessonsCount: Int): Int {
        val openedPracticeFinishCount =
            courseRepository.getOpenedPractice().count {
                it.courseId == courseId &&
                    (it.isFinished || it.wasFinished || it.isSkipped)
            }
        val lastLessonTimeFinishCount =
            courseRepository.getLastLessonTime().values.count {
                it.courseId == courseId && it.isCompleted
            }
        val finishedLessons = openedPracticeFinishCount + lastLessonTimeFinishCount

        return getCourseProgress(
            finishedLessons,
            lessonsCount,
        )
    }

    sealed interface OpenCourseEvent {
        data object Billing : OpenCourseEvent

        data class Overview(val courseId: String) : OpenCourseEvent

        data class Details(val courseId: String) : OpenCourseEvent
    }
}
