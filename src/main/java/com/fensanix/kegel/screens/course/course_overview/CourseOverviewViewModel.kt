/*
 * Loads one course from the repository on the IO dispatcher and exposes it to the overview screen
 * as LiveData. It publishes the raw CourseData, a flat list of display items, an image URL, and a
 * one-shot event carrying the id of the course to open. start must complete before startCourse
 * does anything, because the cached course stays null until that load finishes. loadCourseImage
 * instead falls back to its own repository fetch when nothing is cached. Every result is sent with
 * postValue, since all the work runs off the main thread.
 */
package com.fensanix.kegel.screens.course.course_overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.course.LoadCourseAssetsManager
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.model.sexology.CourseData
import com.fensanix.kegel.model.sexology.CourseLessonType
import com.fensanix.kegel.screens.course.BaseCourseViewModel
import com.fensanix.kegel.screens.course.domain.usecase.IsSexologyCourseAvailableUseCase
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import kotlinx.coroutines.launch

class CourseOverviewViewModel(
    private val courseRepository: CourseRepository,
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
     * Set only by start; it stays null when start has not finished or the repository returned no
     * course, and then startCourse silently does nothing.
     */
    private var course: CourseData? = null

    private val _courseDataListEvent = MutableLiveData<List<CourseOverviewData>>()
    val courseDataListEvent: LiveData<List<CourseOverviewData>>
        get() = _courseDataListEvent

    private val _courseDataEvent = MutableLiveData<CourseData>()
    /**
     * Observers are notified only when a posted course is not equal to the previous one.
     */
    val courseDataEvent: LiveData<CourseData> = _courseDataEvent.distinctUntilChanged()

    private val _practiceIcon = MutableLiveData<String>()
    val practiceIcon: LiveData<String> = _practiceIcon.distinctUntilChanged()

    private val _openCourseDetailsEvent = SingleLiveEvent<String>()
    val openCourseDetailsEvent: LiveData<String>
        get() = _openCourseDetailsEvent

    /**
     * Each call launches a fresh load and overwrites the cache; a null result posts nothing, so
     * earlier values stay visible.
     */
    fun start(courseId: String) {
        viewModelScope.launch(dispatcherProvider.io) {
            course = courseRepository.getCourseById(courseId)
            course?.let {
                _courseDataEvent.postValue(it)
                _courseDataListEvent.postValue(mapResult(it))
            }
        }
    }

    fun loadCourseImage(courseId: String) {
        viewModelScope.launch(dispatcherProvider.io) {
            // The run branch runs when there is no cached course or the cached one has no
            // imageUrl; the refetched course is not stored in course.
            course?.imageUrl?.let { loadImage(it) } ?: run {
                courseRepository.getCourseById(courseId)?.imageUrl?.let {
                    loadImage(it)
                }
            }
        }
    }

    private fun loadImage(imageUrl: String) {
        _practiceIcon.postValue(imageUrl)
    }

    fun startCourse() {
        viewModelScope.launch(dispatcherProvider.io) {
            course?.let {
                courseRepository.addCourseToOpened(it.id)
                // Only the first step of the first week has its assets loaded here; no weeks or an
                // empty first week skips this step, but the event is still posted.
                it.weeks.firstOrNull()?.steps?.firstOrNull()?.let { step -> loadAndSaveLessonAssets(step) }
                // Posted only after the course is marked opened and the first step's assets call,
                // if there is a first step, has returned.
                _openCourseDetailsEvent.postValue(it.id)
            }
        }
    }

    /**
     * Builds items in display order: the author if present, then the description, then a weeks
     * title and one entry per week. For example, three weeks and no author give Description,
     * WeeksTitle, Weeks(first), Weeks(middle), Weeks(last).
     */
    private fun mapResult(course: CourseData): List<CourseOverviewData> = mutableListOf<CourseOverviewData>().apply {
        course.author?.let { add(CourseOverviewAuthor(it)) }
        add(CourseOverviewDescription(course.description))

        // An empty weeks list adds neither the title nor any week item, so the list ends with the
        // description.
        course.weeks.takeIf { it.isNotEmpty() }?.let {
            add(CourseOverviewWeeksTitle)

            course.weeks.forEachIndexed { index, weekData ->
                val lessonsAmount = weekData.steps.filter { it.getCourseLessonType() == CourseLessonType.LESSON }.size
                val practicesAmount = weekData.steps.filter { it.getCourseLessonType() == CourseLessonType.PRACTICE }.size
                // A single week gets its own item; otherwise the first and last weeks are marked
                when {
                    course.weeks.size == 1 -> add(CourseOverviewSingleWeek(weekData, lessonsAmount, practicesAmount))
                    // The single-week case is matched first, so no week is ever both first and
                    // last; with two weeks, index 0 is marked first and index 1 is marked last,
                    // and no week falls to the else branch.
                    course.weeks.size > 1 && index == 0 -> add(
                        CourseOverviewWeeks(
                            weekData,
                            isFirst = true,
                            isLast = false,
                            lessonsAmount,
                            practicesAmount
                        )
                    )
                    (course.weeks.size - 1) == index -> add(
                        CourseOverviewWeeks(
                            weekData,
                            isFirst = false,
                            isLast = true,
                            lessonsAmount,
                            practicesAmount
                        )
                    )
                    else -> add(CourseOverviewWeeks(weekData, isFirst = false, isLast = false, lessonsAmount, practicesAmount))
                }
            }
        }
    }
}
