/*
 * Looks up a course off the main thread, finds the week holding a given step id, and posts that
 * week's one-based number as text for observers.
 */
package com.fensanix.kegel.screens.course.week

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.model.sexology.CourseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AllWeekLessonCompleteViewModel(private val courseRepository: CourseRepository) : BaseViewModel() {

    private val _weekIndexData: SingleLiveEvent<String> = SingleLiveEvent()
    val weekIndexData: LiveData<String> = _weekIndexData

    fun start(courseId: String, lessonId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null course posts nothing.
            courseRepository.getCourseById(courseId)?.let {
                // Index 0 becomes "1"; with no match, the null passes through and posts "null".
                val weekInexInCourse = findWeekIndexByLessonTitle(it, lessonId)?.plus(1)
                // postValue is used because this runs on an IO thread.
                _weekIndexData.postValue(weekInexInCourse.toString())
            }
        }
    }

    private fun findWeekIndexByLessonTitle(courseData: CourseData, lessonId: String): Int? {
        // Weeks are scanned in order, so the first matching step wins.
        for ((weekIndex, week) in courseData.weeks.withIndex()) {
            val steps = week.steps

            steps.forEach { step ->
                if (step.id == lessonId) {
                    return weekIndex
                }
            }
        }

        return null // Lesson not found
    }

}
