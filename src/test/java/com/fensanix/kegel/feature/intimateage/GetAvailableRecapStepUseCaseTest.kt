/*
 * Runs the recap use case over the real stage and mark-shown use cases. The repositories they
 * touch are replaced by in-memory fakes, and the clock is one the test moves. The tests change now
 * and stage between calls, and the clock and the stage proxy read those fields on every call, so
 * each call to available sees the latest values. FakeRecapSteps is shared by the available and
 * mark-shown use cases, so marking a step changes what available returns next.
 */
package com.fensanix.kegel.feature.intimateage

import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapStep
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import com.fensanix.kegel.core.intimateage.domain.repository.recap.IntimateAgeRecapStatusStepRepository
import com.fensanix.kegel.core.intimateage.domain.repository.stage.IntimateAgeProgressStageRepository
import com.fensanix.kegel.core.intimateage.domain.repository.userage.IntimateAgeUserAgeRepository
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.userage.IntimateAgeUserAgeUseCase
import com.fensanix.kegel.feature.intimateage.recap.available.domain.usecase.GetAvailableRecapStepUseCase
import com.fensanix.kegel.feature.intimateage.recap.available.domain.usecase.MarkRecapStepShownUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset

/** The intimate-age 21-day timer: which 7/14/21-day recap is offered, and only once until a later one is reached. */
class GetAvailableRecapStepUseCaseTest {

    private val start = OffsetDateTime.of(2026, 1, 1, 9, 0, 0, 0, ZoneOffset.UTC)
    private var now = start
    /**
     * Read by the stage proxy; the timer starts at start.
     */
    private var stage: IntimateAgeProgressStage = IntimateAgeProgressStage.InTimer(start)
    private val recapSteps = FakeRecapSteps()

    /**
     * A dynamic proxy that answers only getProgressStage. Any other method throws, so a test fails
     * if the use case asks the repository for anything else.
     */
    private val stages = Proxy.newProxyInstance(
        IntimateAgeProgressStageRepository::class.java.classLoader, arrayOf(IntimateAgeProgressStageRepository::class.java),
    ) { _, method, _ -> if (method.name == "getProgressStage") stage else throw UnsupportedOperationException(method.name) }
        as IntimateAgeProgressStageRepository

    /**
     * Every call throws, so these paths never read the user's age.
     */
    private val ages = Proxy.newProxyInstance(
        IntimateAgeUserAgeRepository::class.java.classLoader, arrayOf(IntimateAgeUserAgeRepository::class.java),
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as IntimateAgeUserAgeRepository

    private val clock = object : TimeProvider {
        override val currentTimeMillis: Long get() = now.toInstant().toEpochMilli()
        override val timeUntilMidnight: Long get() = error("unused")
        override val nowWithOffset: OffsetDateTime get() = now
        override val nowDate: LocalDate get() = now.toLocalDate()
        override fun calculateFutureTimeInMillis(days: Int): Long = error("unused")
        override fun calculateFutureMinuteTimeInMillis(minutes: Int): Long = error("unused")
    }

    private val available = GetAvailableRecapStepUseCase(IntimateAgeProgressStageUseCase(stages, IntimateAgeUserAgeUseCase(ages)), recapSteps, clock)
    private val markShown = MarkRecapStepShownUseCase(recapSteps)

    @Test
    fun noRecapBeforeSevenFullDaysOrOutsideTheTimer() = runBlocking {
        // Six days, 23 hours and 59 minutes into the timer, no step is offered yet.
        now = start.plusDays(7).minusMinutes(1)
        assertNull(available())
        // Thirty days on, but the stage is no longer in the timer, so no recap is offered either.
        now = start.plusDays(30)
        stage = IntimateAgeProgressStage.InUnlockedFeature
        assertNull(available())
    }

    @Test
    fun highestReachedStepIsOfferedUntilShownThenTheNextOne() = runBlocking {
        // Day 15 has passed both the 7-day and 14-day marks; only the highest, 14, is offered.
        now = start.plusDays(15)
        assertEquals(IntimateAgeRecapStep.FOURTEEN, available())
        markShown(IntimateAgeRecapStep.FOURTEEN)
        // Once 14 is shown nothing is offered, and the skipped 7 is not offered in its place.
        assertNull(available())
        now = start.plusDays(21)
        // Reaching 21 offers a step again, even though an earlier step was shown.
        assertEquals(IntimateAgeRecapStep.TWENTY_ONE, available())
    }

    private class FakeRecapSteps : IntimateAgeRecapStatusStepRepository {
        /**
         * Only the last shown step is kept; setShownStep overwrites it.
         */
        private var shown: IntimateAgeRecapStep? = null
        override val watchedStep: Flow<IntimateAgeRecapStep?> get() = error("unused")
        override suspend fun getShownStep(): IntimateAgeRecapStep? = shown
        override suspend fun getWatchedStep(): IntimateAgeRecapStep? = error("unused")
        override suspend fun setShownStep(step: IntimateAgeRecapStep) { shown = step }
        override suspend fun setWatchedStep(step: IntimateAgeRecapStep) { error("unused") }
        override suspend fun reset() { shown = null }
    }
}
