/*
 * Serves one sexology category's practices to a screen and turns a tap on a practice into a
 * one-off navigation event. The category flow from the repository is mapped to UI models on the IO
 * dispatcher. startPractice checks availability in a coroutine and emits either a billing event or
 * the event for the practice itself onto a shared flow that the screen collects.
 */
package com.fensanix.kegel.screens.course.sexology_practice

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.mappers.SexologyUiMapper
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.model.sexology.SexologyUI
import com.fensanix.kegel.screens.course.SexologyPracticesViewModelDelegate
import com.fensanix.kegel.screens.course.SexologyPracticesViewModelDelegate.OpenPracticeEvent
import com.fensanix.kegel.screens.course.SexologyPracticesViewModelDelegateImpl
import com.fensanix.kegel.screens.course.domain.SexologyUpdateLessonDataPublisher
import com.fensanix.kegel.screens.course.domain.usecase.IsSexologyActivityAvailableUseCase
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Interface members of the delegate are forwarded to an impl built from the same repository,
 * provider and mapper instances that the view model holds.
 */
class SexologyPracticesViewModel(
    categoryId: Int,
    private val courseRepository: CourseRepository,
    private val sexologyLocalDataProvider: SexologyLocalDataProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val serverUserProgressRepository: ServerUserProgressRepository,
    private val courseProgressMapper: UserCourseProgressMapper,
    private val sexologyUiMapper: SexologyUiMapper,
    sexologyUpdateLessonDataPublisher: SexologyUpdateLessonDataPublisher,
    private val isSexologyActivityAvailableUseCase: IsSexologyActivityAvailableUseCase,
) : BaseViewModel(), SexologyPracticesViewModelDelegate by SexologyPracticesViewModelDelegateImpl(
    courseRepository,
    sexologyLocalDataProvider,
    serverUserProgressRepository,
    courseProgressMapper,
    sexologyUpdateLessonDataPublisher,
) {

    /**
     * Cold flow: each collector starts its own repository query, and flowOn moves both the query
     * and the mapping onto the IO dispatcher.
     */
    val practices: Flow<SexologyUI.Category> = courseRepository.getSexologyCategoryByIdFlow(categoryId)
        .map { sexologyUiMapper.mapToSexologyUiCategory(it) }
        .flowOn(dispatcherProvider.io)

    /**
     * No replay, so an event emitted while nothing collects is lost, and emit waits for the active
     * collectors to receive it.
     */
    private val _openPracticeEvent = MutableSharedFlow<OpenPracticeEvent?>()
    val openPracticeEvent: Flow<OpenPracticeEvent>
        get() = _openPracticeEvent.filterNotNull()

    fun startPractice(practiceId: String) {
        // Unavailable practices lead to the billing screen instead of the practice itself
        val emitEvent = suspend {
            val event = if (!isSexologyActivityAvailableUseCase(practiceId)) {
                OpenPracticeEvent.Billing
            } else {
                getOpenPracticeEvent(practiceId)
            }
            _openPracticeEvent.emit(event)
        }

        // Runs on viewModelScope, so a pending availability check or emit is cancelled when the
        // view model is cleared.
        viewModelScope.launch(dispatcherProvider.io) { emitEvent() }
    }

}
