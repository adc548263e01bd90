/*
 * Builds the sexology in-progress state by combining five flows: opened courses, saved practices,
 * sexology course data, sexology categories and the shown flag. Each combined value counts opened
 * sexology courses plus started but unfinished sexology practices. The collector then publishes
 * that count through progressEvent, sets isCanShowProgress and isNeedShowHint, and emits
 * showSexologyProgressEvent when progress can be shown. Collection starts in init on the IO
 * dispatcher and lives as long as the ViewModel scope. An upstream error ends updates without
 * notice.
 */
package com.fensanix.kegel.screens.in_progress.view

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.screens.course.domain.usecase.IsSexologyCategoriesLoadedUseCase
import com.fensanix.kegel.screens.course.domain.usecase.SexologyCategoryDataUseCase
import com.fensanix.kegel.screens.course.domain.usecase.SubscribeSexologyCourseDataUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class SexologyInProgressComponentViewModel(
    private val courseRepository: CourseRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val subscribeSexologyCourseDataUseCase: SubscribeSexologyCourseDataUseCase,
    private val sexologyCategoryDataUseCase: SexologyCategoryDataUseCase,
    private val isSexologyCategoriesLoadedUseCase: IsSexologyCategoriesLoadedUseCase
) : BaseViewModel(), SexologyInProgressOptions {

    /**
     * Written by the IO collector and read through the SexologyInProgressOptions properties; stays
     * false until the first combined value.
     */
    private var _isCanShowProgress = false
    override val isCanShowProgress: Boolean
        get() = _isCanShowProgress

    private var _isNeedShowHint = false
    override val isNeedShowHint: Boolean
        get() = _isNeedShowHint

    private val _progressStateEvent: MutableStateFlow<Int> = MutableStateFlow(0)
    val progressEvent: StateFlow<Int> = _progressStateEvent

    private val _showSexologyProgressEvent = MutableSharedFlow<Unit>()
    override val showSexologyProgressEvent: Flow<Unit>
        get() = _showSexologyProgressEvent

    init {
        collectData()
    }

    private fun collectData() {
        viewModelScope.launch(dispatcherProvider.io) {
            // combine waits until all five flows have emitted once, then recomputes whenever any
            // of them emits.
            combine(
                courseRepository.getOpenedCoursesFlow(),
                courseRepository.getAllSavedPracticesFlow(),
                subscribeSexologyCourseDataUseCase.invoke(),
                sexologyCategoryDataUseCase.getFlow(),
                courseRepository.isSexologyProgressShownFlow()
            ) { openedCourses,
                allSavedPractices,
                updatedSexologyCourse,
                allSexologyCategories,
                isSexologyProgressShown ->

                val sexologyCourseIds = updatedSexologyCourse?.map { it.id } ?: emptyList()
                val allSexologyPracticeIds = allSexologyCategories.flatMap { it.dataList }.map { it.id }
                // With null course data nothing matches; for example, opened ids {1, 5} and
                // sexology ids [5, 7] give {5}.
                val countCourse = openedCourses.keys.intersect(sexologyCourseIds)

                val countPractices = allSavedPractices
                    .filter {
                        // A practice counts when it is unfinished and has progress above zero, has
                        // finished the green first step, or waits for the next stage; && binds
                        // tighter than ||, so every clause needs !isFinished.
                        it.practiceProgress > 0 && !it.isFinished ||
                                !it.isFinished && it.isGreenFirstStepCompleted ||
                                !it.isFinished && it.state == CourseState.WaitingNextStage
                    }
                    .map { it.practiceId }
                    .intersect(allSexologyPracticeIds)

                // Loaded needs non-null course data and the categories use case returning true.
                val isSexologyCoursesLoaded = updatedSexologyCourse != null && isSexologyCategoriesLoadedUseCase.invoke()

                kotlin.Triple(
                    countCourse.size + countPractices.size,
                    isSexologyCoursesLoaded,
                    isSexologyProgressShown
                )
            }.catch { }.collect { (sexologyCourseCount, isSexologyCoursesLoaded, isSexologyProgressShownInternal) ->
                _isCanShowProgress = sexologyCourseCount > 0 && isSexologyCoursesLoaded
                // For example, two opened sexology courses and one qualifying practice give 3.
                _progressStateEvent.value = sexologyCourseCount
                // Without a value from the flow, fall back to the stored flag
                _isNeedShowHint = _isCanShowProgress &&
                        !(isSexologyProgressShownInternal ?: courseRepository.isSexologyProgressShown())
                // A zero count or unloaded data still updates the fields but emits no event.
                if (_isCanShowProgress)
                    _showSexologyProgressEvent.emit(Unit)
            }
        }
    }
}
