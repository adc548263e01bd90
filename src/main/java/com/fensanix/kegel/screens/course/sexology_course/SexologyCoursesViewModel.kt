/*
 * Provides the course list for the sexology courses screen as a flow that holds state. It takes
 * the output of getSortedCourseData, drops null values, and maps each result through
 * mapToSexologyData. This work runs on the io dispatcher and is shared in viewModelScope.
 */
package com.fensanix.kegel.screens.course.sexology_course

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.model.sexology.SexologyCourseDataUI
import com.fensanix.kegel.screens.course.BaseSexologyCourseViewModel
import com.fensanix.kegel.screens.course.domain.usecase.IsSexologyCourseAvailableUseCase
import com.fensanix.kegel.screens.course.domain.usecase.SubscribeSexologyCourseDataUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The four dependencies are passed on to the base class. The dispatcherProvider is also used
 * directly by courseData.
 */
class SexologyCoursesViewModel(
    courseRepository: CourseRepository,
    dispatcherProvider: DispatcherProvider,
    isSexologyCourseAvailableUseCase: IsSexologyCourseAvailableUseCase,
    subscribeSexologyCourseDataUseCase: SubscribeSexologyCourseDataUseCase
) : BaseSexologyCourseViewModel(
    courseRepository,
    dispatcherProvider,
    isSexologyCourseAvailableUseCase,
    subscribeSexologyCourseDataUseCase
) {

    /**
     * flowOn moves the upstream, the filter and the map onto io. With Lazily, the upstream starts
     * at the first collector and stays active until viewModelScope ends. Collectors first see
     * emptyList(). A null from upstream is skipped, so the last list is kept.
     */
    val courseData: Flow<List<SexologyCourseDataUI>> = getSortedCourseData()
        .filterNotNull()
        .map(::mapToSexologyData)
        .flowOn(dispatcherProvider.io)
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
}
