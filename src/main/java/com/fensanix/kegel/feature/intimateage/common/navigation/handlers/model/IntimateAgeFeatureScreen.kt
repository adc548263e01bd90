/*
 * Lists the screens of the intimate age feature, from intro and survey through timer recaps,
 * unlocking and age recount.
 */
package com.fensanix.kegel.feature.intimateage.common.navigation.handlers.model

enum class IntimateAgeFeatureScreen {
	Intro,
	Survey,
	Measurement,
	Timer,
	TimerRecapSeven,
	TimerRecapFourteen,
	TimerFinalSurvey,
	UnlockSurvey,
	UnlockMeasure,
	UnlockAnalyzing,
	Unlocked,
	AgeRecountSurvey,
	AgeRecountMeasure,
	AgeRecountAnalyzing,
}
