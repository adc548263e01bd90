/*
 * Marks the sexology progress hint as shown, then tells the screen to close: the flag is saved on
 * the IO dispatcher, and exitEvent fires only after that save returns.
 */
package com.fensanix.kegel.screens.in_progress.hint

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.repository.CourseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SexologyInProgressHintVM(
    private val courseRepository: CourseRepository,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel() {

    /**
     * Has no replay, so an exit emitted while nothing collects exitEvent is lost.
     */
    private val _exitEvent = MutableSharedFlow<Unit>()
    val exitEvent: Flow<Unit> = _exitEvent.asSharedFlow()

    fun processAndCloseScreen() {
        viewModelScope.launch(dispatcherProvider.io) {
            courseRepository.saveSexologyProgressAsShown()
            _exitEvent.emit(Unit)
        }
    }

}
