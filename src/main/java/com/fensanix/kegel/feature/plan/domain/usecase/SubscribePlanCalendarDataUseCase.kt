package com.fensanix.kegel.feature.plan.domain.usecase

import com.fensanix.kegel.core.datechanged.domain.subscriber.TimeChangedSubscriber
import com.fensanix.kegel.utils.dateNow
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * The event's value is ignored and the date is re-read on each event, so repeated events can emit
 * the same date twice.
 */
class SubscribePlanCalendarDataUseCase(
    private val timeChangedSubscriber: TimeChangedSubscriber,
) {

    // Emits the current date right away and again on every time change event.
    operator fun invoke(): Flow<LocalDate> =
        timeChangedSubscriber.getEvent()
            .map { dateNow }
            .onStart { emit(dateNow) }
}
