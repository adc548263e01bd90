/*
 * Shows a course's lessons and, on resume, starts a lesson that is still pending. loadCourseData
 * posts a list handed in by the caller and may also post one index to scroll to. resume reads the
 * isNeedStartLesson flag and the startLessonData value inherited from BaseCourseViewModel, and
 * passes the stored fields to startLesson in order.
 */
package com.fensanix.kegel.screens.course.course_details.page

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.course.LoadCourseAssetsManager
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.screens.course.BaseCourseViewModel
import com.fensanix.kegel.screens.course.domain.usecase.IsSexologyCourseAvailableUseCase
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import kotlinx.coroutines.launch

class CourseDetailsPageViewModel(
    courseRepository: CourseRepository,
    loadCourseAssetsManager: LoadCourseAssetsManager,
    private val storage: Storage,
    serverUserProgressRepository: ServerUserProgressRepository,
    courseProgressMapper: UserCourseProgressMapper,
    sexologyLocalDataProvider: SexologyLocalDataProvider,
    private val dispatcherProvider: DispatcherProvider,
    isSexologyCourseAvailableUseCase: IsSexologyCourseAvailableUseCase,
) : BaseCourseViewModel(
    courseRepository,
    loadCourseAssetsManager,
    serverUserProgressRepository,
    courseProgressMapper,
    sexologyLocalDataProvider,
    dispatcherProvider,
    isSexologyCourseAvailableUseCase
) {

    private val _weeksEvent = MutableLiveData<List<LessonItem>>()
    val weeksEvent: LiveData<List<LessonItem>> = _weeksEvent

    private val _scrollToPositionEvent = SingleLiveEvent<Int>()
    val scrollToPositionEvent: LiveData<Int> = _scrollToPositionEvent

    fun loadCourseData(
        courseId: String?,
        lessons: List<LessonItem>?,
        isNeedScroll: Boolean,
    ) {
        // A null or blank id returns before the coroutine starts, so the given lessons are not
        // posted either.
        if (courseId == null || courseId.isBlank()) return

        // postValue is used because this runs on the io dispatcher, and LiveData values set from a
        // background thread must go through postValue.
        viewModelScope.launch(dispatcherProvider.io) {
            // Null lessons post nothing, so observers keep the last list.
            lessons?.let { lessonItems ->
                _weeksEvent.postValue(lessonItems)
                // scroll to the last current lesson if it is far enough down the list
                val lastAvailableLessonIndex =
                    lessonItems.indexOfLast { it is LessonItem.CurrentLesson }
                // dispatch index of item to scroll to
                if (lastAvailableLessonIndex > 2 && isNeedScroll) {
                    _scrollToPositionEvent.postValue(lastAvailableLessonIndex)
                }
            }
        }
    }

    fun resume() {
        // Both checks must pass. Otherwise the flag is cleared, so a later resume won't start the
        // lesson.
        if (isNeedStartLesson && storage.hasActivePurchases) {
            // The flag is cleared before starting, so a repeated resume can't start the lesson
            // twice.
            isNeedStartLesson = false
            startLessonData?.let { startLessonData ->
                startLesson(
                    startLessonData.courseId,
                    startLessonData.lessonId,
                    startLessonData.isFirstTimeLessonOpened,
                    startLessonData.isLastLessonInWeek,
                    startLessonData.initialLessonInCourse,
                    startLessonData.type
                )
                // The stored request is dropped once it has been used.
                this.startLessonData = null
            }
        } else {
            isNeedStartLesson = false
        }
    }
}
