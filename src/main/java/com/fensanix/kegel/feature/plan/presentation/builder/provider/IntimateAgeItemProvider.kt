/*
 * Turns the intimate age progress stage into its plan card, or returns null when there is no vibro
 * training progress or the flow has not started. Most stages map straight to a fixed view state.
 * The timer and unlocked stages instead compute day counts against the current time from the time
 * provider. The timer tracks a three-week, 21-day window with recaps, and the unlocked state
 * counts down a 30-day span to a recount.
 */
package com.fensanix.kegel.feature.plan.presentation.builder.provider

import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapStep
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeFeatureUnlockState
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import com.fensanix.kegel.feature.plan.presentation.builder.PlanItemProvider
import com.fensanix.kegel.feature.plan.presentation.model.PlanData
import com.fensanix.kegel.feature.plan.presentation.model.PlanItem
import com.fensanix.kegel.feature.plan.ui.view.model.PlanIntimateAgeUnlockState
import com.fensanix.kegel.feature.plan.ui.view.model.PlanIntimateAgeViewState
import com.fensanix.kegel.feature.plan.ui.view.model.TimerRecapWeeklyState
import com.fensanix.kegel.feature.plan.ui.view.model.TimerState

import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

// TOTAL_DAYS should always be a multiple of TOTAL_WEEKS
private const val TOTAL_WEEKS = 3
private const val DAYS_PER_WEEK = 7
private const val TOTAL_DAYS = DAYS_PER_WEEK * TOTAL_WEEKS

internal class IntimateAgeItemProvider(
    private val timeProvider: TimeProvider,
) : PlanItemProvider {

    override fun provide(data: PlanData): PlanItem? {
        // This is checked before the stage, so without vibro training progress no stage shows a
        // card.
        if (data.hasVibroTrainingProgress.not()) return null
        return when (val progressStage = data.intimateAge.progressStage) {
            IntimateAgeProgressStage.NotStarted,
            -> null
            IntimateAgeProgressStage.InIntro,
            -> PlanItem.IntimateAge(PlanIntimateAgeViewState.Intro)

            IntimateAgeProgressStage.InSurvey,
            -> PlanItem.IntimateAge(PlanIntimateAgeViewState.Survey)

            IntimateAgeProgressStage.InMeasurement,
            -> PlanItem.IntimateAge(PlanIntimateAgeViewState.Measurement)

            is IntimateAgeProgressStage.InTimer,
            -> mapToPlanIntimateAgeViewTimerState(
                status = progressStage,
                watchedStep = data.intimateAge.recapWatchedStep,
            )

            is IntimateAgeProgressStage.InUnlockFeature,
            -> mapToPlanIntimateAgeViewUnlockFeatureState(
                state = progressStage,
            )

            IntimateAgeProgressStage.InUnlockedFeature,
            -> PlanItem.IntimateAge(
                viewState = mapToFeatureState(
                    intimacyAge = data.intimateAge.intimacyAge,
                    intimateDifference = data.intimateAge.intimateDifference,
                    startDate = data.intimateAge.recountUnlockDate,
                ),
            )

            is IntimateAgeProgressStage.InAgeRecount,
            -> PlanItem.IntimateAge(PlanIntimateAgeViewState.InAgeRecount)
        }
    }

    private fun mapToPlanIntimateAgeViewTimerState(
        status: IntimateAgeProgressStage.InTimer,
        watchedStep: IntimateAgeRecapStep?,
    ): PlanItem.IntimateAge {
        // Whole days since the timer started; a start date in the future gives a negative count,
        // which is clamped to 0.
        val elapsedDays = ChronoUnit.DAYS
            .between(status.startDate, timeProvider.nowWithOffset)
            .toInt()
            .coerceAtLeast(0)
        val activeStep = IntimateAgeRecapStep.highestReached(elapsedDays)
        val timerState = when {
            activeStep == null -> buildInProgressState(elapsedDays)
            // Once the user has watched a recap at least as far as the active step, the progress
            // bar comes back instead of that recap. For example, watched SEVEN with active SEVEN
            // shows progress, while watched SEVEN with active FOURTEEN shows the FOURTEEN recap.
            watchedStep != null && watchedStep.days >= activeStep.days -> buildInProgressState(elapsedDays)
            else -> activeStep.toRecapState()
        }
        return PlanItem.IntimateAge(PlanIntimateAgeViewState.Timer(timerState))
    }

    private fun buildInProgressState(elapsedDays: Int): TimerState.InProgress {
        // Days past the window are capped. For example, 10 days gives progress 10/21, week index 1
        // and 11 days to unlock. 25 days gives progress 1, week index 2 (3 capped to the last
        // week) and 0 days to unlock.
        val clamped = elapsedDays.coerceAtMost(TOTAL_DAYS)
        return TimerState.InProgress(
            progress = clamped.toFloat() / TOTAL_DAYS,
            currentWeekIndex = (clamped / DAYS_PER_WEEK).coerceAtMost(TOTAL_WEEKS - 1),
            totalWeeks = TOTAL_WEEKS,
            daysToUnlock = TOTAL_DAYS - clamped,
        )
    }

    /**
     * The first two recap steps map to weekly recaps; the last one marks the timer as completed.
     */
    private fun IntimateAgeRecapStep.toRecapState(): TimerState.Recap = when (this) {
        IntimateAgeRecapStep.SEVEN -> TimerState.Recap.Weekly(TimerRecapWeeklyState.SEVEN)
        IntimateAgeRecapStep.FOURTEEN -> TimerState.Recap.Weekly(TimerRecapWeeklyState.FOURTEEN)
        IntimateAgeRecapStep.TWENTY_ONE -> TimerState.Recap.Completed
    }

    private fun mapToPlanIntimateAgeViewUnlockFeatureState(
        state: IntimateAgeProgressStage.InUnlockFeature,
    ): PlanItem.IntimateAge {
        return PlanItem.IntimateAge(
            viewState = PlanIntimateAgeViewState.UnlockFeature(
                state = when (state.state) {
                    IntimateAgeFeatureUnlockState.Survey -> PlanIntimateAgeUnlockState.Survey
                    IntimateAgeFeatureUnlockState.Measure -> PlanIntimateAgeUnlockState.Measure
                    IntimateAgeFeatureUnlockState.Analyzing -> PlanIntimateAgeUnlockState.Analyzing
                },
            ),
        )
    }

    private fun mapToFeatureState(
        intimacyAge: Float?,
        intimateDifference: Float?,
        startDate: OffsetDateTime?,
    ): PlanIntimateAgeViewState {
        // Days from today until 30 days after the unlock date; this is null when no unlock date is
        // known.
        val daysLeft = startDate?.let {
            ChronoUnit.DAYS
                .between(
                    timeProvider.nowDate,
                    it.toLocalDate().plusDays(30L),
                )
                .toInt()
        }
        return when {
            // At or past the 30-day mark the recount state is shown instead. With no unlock date
            // the card shows 30 days left and zero progress. For example, unlocked 10 days ago
            // gives 20 days left and progress 10/30.
            daysLeft != null && daysLeft <= 0 -> PlanIntimateAgeViewState.InAgeRecount
            else -> PlanIntimateAgeViewState.UnlockedFeature(
                intimateAge = intimacyAge ?: 0f,
                intimateDifference = intimateDifference ?: 0f,
                daysUntilRecount = daysLeft?.coerceIn(0, 30) ?: 30,
                progress = ((30 - (daysLeft?.coerceIn(0, 30) ?: 30)).toFloat() / 30),
            )
        }
    }
}
