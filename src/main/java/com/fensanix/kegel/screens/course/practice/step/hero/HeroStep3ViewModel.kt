/*
 * Saves a hero practice step's options into local storage. It finds the course whose weeks contain
 * a step matching the practice id. The local data provider then edits the stored practice. The
 * work runs on the IO dispatcher in viewModelScope, and a null step does nothing.
 */
package com.fensanix.kegel.screens.course.practice.step.hero

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import kotlinx.coroutines.launch

class HeroStep3ViewModel(
    private val courseRepository: CourseRepository,
    private val sexologyLocalDataProvider: SexologyLocalDataProvider,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel() {

    fun saveHeroPractice(stepData: PracticeStepData?) {
        stepData?.let {
            viewModelScope.launch(dispatcherProvider.io) {
                val courses = courseRepository.getCoursesDataFromStorage()
                // If storage returns null or no course contains the step, parentId falls back to
                // an empty string.
                val parentId = courses?.find { course ->
                    course.weeks.flatMap { it.steps }.any { it.id == stepData.practiceId }
                }?.id ?: ""

                sexologyLocalDataProvider.savePracticeWithEdit(parentId, stepData.practiceId) {
                    // Update options in the local copy
                    it.blueData?.apply {
                        options = stepData.blueData?.options ?: arrayListOf()
                        option = stepData.blueData?.option ?: ""
                    } ?: run {
                        it.blueData = stepData.blueData
                    }
                }
            }
        }
    }
}
