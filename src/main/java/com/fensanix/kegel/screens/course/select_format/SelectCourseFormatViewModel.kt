/*
 * Holds the state of the lesson-format choice. start loads the lesson's image URL in the
 * background. Each format click stores the chosen format in the repository before firing a
 * one-shot event that tells the view to open the lesson screen.
 */
package com.fensanix.kegel.screens.course.select_format

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.framework.repository.LessonFormat
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectCourseFormatViewModel(
        private val courseRepository: CourseRepository,
        private val sexologyLocalDataProvider: SexologyLocalDataProvider
) : BaseViewModel() {

    private val _openLessonScreenAction = SingleLiveEvent<Unit>()
    val openLessonScreenAction: LiveData<Unit> = _openLessonScreenAction

    private val _lessonImageUrl = MutableLiveData<String>()
    /**
     * distinctUntilChanged stops observers from being notified again when the same URL is posted
     * twice.
     */
    val lessonImageUrl: LiveData<String> = _lessonImageUrl.distinctUntilChanged()

    fun start(courseId: String?, lessonId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on the IO dispatcher. If the lesson data or its
            // imageUrl is null, nothing is posted.
            sexologyLocalDataProvider.getLessonData(courseId, lessonId)?.imageUrl?.let {
                _lessonImageUrl.postValue(it)
            }
        }
    }

    fun onAudioFormatClick() {
        courseRepository.setLessonFormat(LessonFormat.AUDIO)
        processToNextStep()
    }

    fun onTextFormatClick() {
        courseRepository.setLessonFormat(LessonFormat.TEXT)
        processToNextStep()
    }

    private fun processToNextStep() {
        _openLessonScreenAction.postValue(Unit)
    }
}
