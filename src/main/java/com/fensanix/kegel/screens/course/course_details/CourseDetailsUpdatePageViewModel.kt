/*
 * Shares the latest list of week items with any collectors of the page. `update` emits the list on
 * the IO dispatcher inside viewModelScope, and replay of 1 hands the most recent list to late
 * collectors.
 */
package com.fensanix.kegel.screens.course.course_details

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.screens.course.course_details.page.WeekItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class CourseDetailsUpdatePageViewModel : BaseViewModel() {
    private val _updateEvent = MutableSharedFlow<List<WeekItem>>(replay = 1)
    val updateEvent: Flow<List<WeekItem>>
        get() = _updateEvent.asSharedFlow().distinctUntilChanged()

    fun update(weeks: List<WeekItem>) {
        viewModelScope.launch(Dispatchers.IO) {
            _updateEvent.emit(weeks)
        }
    }
}
