/*
 * Asks the course repository for a media file's duration on an IO thread and publishes the result
 * to observers as LiveData.
 */
package com.fensanix.kegel.screens.course.practice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.framework.repository.CourseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MediaViewModel(
    private val courseRepository: CourseRepository
) : BaseViewModel() {

    private val _mediaDurationLiveData = MutableLiveData<Long>()

    val mediaDurationLiveData: LiveData<Long> = _mediaDurationLiveData

    fun provideMediaDuration(audioUrl: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val duration = courseRepository.getDuration(audioUrl)
            // postValue is used because this runs on an IO thread. The value reaches observers
            // later, on the main thread.
            _mediaDurationLiveData.postValue(duration)
        }
    }

}
