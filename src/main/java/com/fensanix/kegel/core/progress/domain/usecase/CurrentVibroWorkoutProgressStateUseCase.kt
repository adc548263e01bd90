/*
 * Merges the repository's month, day and session flows into one stream of
 * CurrentVibroWorkoutProgressState values.
 */
package com.fensanix.kegel.core.progress.domain.usecase

import com.fensanix.kegel.core.progress.domain.model.CurrentVibroWorkoutProgressState
import com.fensanix.kegel.extensions.orZero
import com.fensanix.kegel.framework.repository.UserProgressRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class CurrentVibroWorkoutProgressStateUseCase(
    private val userProgressRepository: UserProgressRepository
) {

    /**
     * combine emits nothing until all three flows have emitted, then re-emits the latest three
     * values whenever any one changes. Month and day pass through orZero, while session is used as
     * is, and each access builds a new flow.
     */
    val currentVibroWorkoutProgressState: Flow<CurrentVibroWorkoutProgressState>
        get() = combine(
            userProgressRepository.getCurrentMonthFlow(), userProgressRepository.getCurrentDayFlow(),
            userProgressRepository.getCurrentSessionFlow()
        ) { month, day, session ->
            Triple(month, day, session)
        }.map { (month, day, session) ->
            CurrentVibroWorkoutProgressState(
                month = month.orZero(),
                day = day.orZero(),
                session = session
            )
        }
}
