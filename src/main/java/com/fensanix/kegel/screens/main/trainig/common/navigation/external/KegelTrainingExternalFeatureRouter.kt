/*
 * Declares the exits the training flow can take to screens outside it, from difficulty change and
 * billing to progress tracking and reminders. Implementations decide how each exit navigates.
 */
package com.fensanix.kegel.screens.main.trainig.common.navigation.external

interface KegelTrainingExternalFeatureRouter {

    fun openChangeDifficultyLevel(currentLevel: Int)

    fun openChecklist()

    fun openBeforeYouStart()

    fun returnToBeforeYouStart()

    fun openCheat()

    fun openFAQFromWorkout()

    fun openFAQ()

    fun openSignUp()

    fun openKegelTrainingBilling()

    fun openPremiumBannerBilling()

    fun openAllExercisesBilling()

    /**
     * This is the only suspending member, so callers must invoke it from a coroutine.
     */
    suspend fun openIntimateAge()

    fun openProgressTrackerMain()

    fun openProgressTrackerBeforeYouStart()

    fun openProgressTrackerAreYouReady()

    fun openProgressTrackerStartMeasurement()

    fun openWorkoutReminders()

    fun openWorkoutRemindersAfterSession()

    fun returnToPreviousScreenById(destinationId: Int)
}
