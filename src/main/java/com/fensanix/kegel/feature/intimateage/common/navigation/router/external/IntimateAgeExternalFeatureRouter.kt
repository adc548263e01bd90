/*
 * Contract for leaving the intimate age feature: returning to plan, main or entry screens, opening
 * billing, the progress tracker with an intimate age measure, or the privacy policy.
 */
package com.fensanix.kegel.feature.intimateage.common.navigation.router.external

import com.fensanix.kegel.core.progresstracker.ui.model.ProgressTrackerSourceArg

interface IntimateAgeExternalFeatureRouter {
	fun returnToPlanAndOpenMain()
	fun returnToEntryScreen()
	fun openBilling()
	fun openMainScreenBilling()
	fun openProgressTracker(measure: ProgressTrackerSourceArg.IntimateAgeMeasure)
	fun openPrivacyPolicy()
}
