/*
 * Picks the intimate-age screen to open from the user's stored progress stage, mapping each stage
 * to an IntimateAgeFeatureScreen. Timer stages count whole days since the timer start and compare
 * them with recap steps and the last watched recap. The unlocked stage checks how long ago the age
 * was last calculated and sends the user back into the recount survey once enough days have
 * passed. Nothing is cached, so every call reads the stage, watched step and current time afresh.
 */
package com.fensanix.kegel.feature.intimateage.common.navigation.handlers

import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapStep
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeFeatureUnlockState
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import com.fensanix.kegel.core.intimateage.domain.usecase.recap.IntimateAgeRecapWatchedStepUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.userage.IntimateAgeUserAgeUseCase
import com.fensanix.kegel.feature.intimateage.common.navigation.handlers.model.IntimateAgeFeatureScreen
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

class IntimateAgeFeatureScreenHandler(
	private val intimateAgeProgressStageUseCase: IntimateAgeProgressStageUseCase,
	private val recapWatchedStepUseCase: IntimateAgeRecapWatchedStepUseCase,
	private val timeProvider: TimeProvider,
	private val getUserAgeUseCase: IntimateAgeUserAgeUseCase,
) {
	suspend fun handle(): IntimateAgeFeatureScreen {
		val statusInfo = intimateAgeProgressStageUseCase.getStage()
		return mapIntimateAgeStatusToFeatureScreen(statusInfo)
	}

	private suspend fun mapIntimateAgeStatusToFeatureScreen(
		status: IntimateAgeProgressStage,
	) = when (status) {
		is IntimateAgeProgressStage.InTimer -> mapToPlanIntimateAgeTimerScreen(status)
		is IntimateAgeProgressStage.InAgeRecount -> when (status.state) {
			IntimateAgeFeatureUnlockState.Survey -> IntimateAgeFeatureScreen.AgeRecountSurvey
			IntimateAgeFeatureUnlockState.Measure -> IntimateAgeFeatureScreen.AgeRecountMeasure
			IntimateAgeFeatureUnlockState.Analyzing -> IntimateAgeFeatureScreen.AgeRecountAnalyzing
		}

		is IntimateAgeProgressStage.InUnlockFeature -> when (status.state) {
			IntimateAgeFeatureUnlockState.Survey -> IntimateAgeFeatureScreen.UnlockSurvey
			IntimateAgeFeatureUnlockState.Measure -> IntimateAgeFeatureScreen.UnlockMeasure
			IntimateAgeFeatureUnlockState.Analyzing -> IntimateAgeFeatureScreen.UnlockAnalyzing
		}

		IntimateAgeProgressStage.InUnlockedFeature -> {
			// A missing stored age or a missing calculation date gives null here, and the user
			// then stays on Unlocked.
			val last = getUserAgeUseCase.getUserAge()?.calculationDate?.toLocalDate()
			if (last != null) {
				val lastDate = last
				val now = timeProvider.nowDate
				// Both values are dates without a time of day, so only calendar days count: a
				// calculation 29 days ago stays Unlocked, and one 30 days ago goes to
				// AgeRecountSurvey.
				val daysFromLastCheck = ChronoUnit.DAYS.between(lastDate, now)
				// The age is recounted once 30 days have passed since the last calculation
				val shouldRecount = daysFromLastCheck >= 30
				if (shouldRecount)
					IntimateAgeFeatureScreen.AgeRecountSurvey
				else
					IntimateAgeFeatureScreen.Unlocked
			} else {
				IntimateAgeFeatureScreen.Unlocked
			}
		}

		IntimateAgeProgressStage.InIntro,
		IntimateAgeProgressStage.NotStarted,
			-> IntimateAgeFeatureScreen.Intro

		IntimateAgeProgressStage.InSurvey -> IntimateAgeFeatureScreen.Survey
		IntimateAgeProgressStage.InMeasurement -> IntimateAgeFeatureScreen.Measurement
	}

	private suspend fun mapToPlanIntimateAgeTimerScreen(
		intimateAgeProgressStatus: IntimateAgeProgressStage.InTimer,
	): IntimateAgeFeatureScreen {
		val now: OffsetDateTime = timeProvider.nowWithOffset
		// The count is truncated to whole days, and a start date in the future is clamped to 0, so
		// the day count is never negative.
		val daysFromStart = ChronoUnit.DAYS
			.between(
				intimateAgeProgressStatus.startDate,
				now,
			)
			.toInt()
			.coerceAtLeast(0)

		// This check comes before the watched step is read, so the final survey is shown whatever
		// recap the user has already seen.
		if (daysFromStart >= IntimateAgeRecapStep.TWENTY_ONE.days) {
			return IntimateAgeFeatureScreen.TimerFinalSurvey
		}

		// When no recap step has been reached yet, the user stays on the plain timer.
		val highestReachedRecapStep = IntimateAgeRecapStep.highestReached(daysFromStart)
			?: return IntimateAgeFeatureScreen.Timer
		val watchedRecapStep = recapWatchedStepUseCase.getWatchedStep()

		// If the watched step has at least as many days as the highest reached one, that recap was
		// already seen. A null watched step, or one with fewer days, leads to the recap screen
		// below.
		if (watchedRecapStep?.let { it.days >= highestReachedRecapStep.days } == true) {
			return IntimateAgeFeatureScreen.Timer
		}

		return when (highestReachedRecapStep) {
			IntimateAgeRecapStep.SEVEN -> IntimateAgeFeatureScreen.TimerRecapSeven
			IntimateAgeRecapStep.FOURTEEN -> IntimateAgeFeatureScreen.TimerRecapFourteen
			IntimateAgeRecapStep.TWENTY_ONE -> IntimateAgeFeatureScreen.TimerFinalSurvey
		}
	}
}
