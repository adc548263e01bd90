/*
 * Declares one suspending entry point that a caller runs to refresh trial reminders.
 */
package com.fensanix.kegel.screens.trainingchecklist.trialreminder.manager

interface UpdateTrialRemindersManager {
    suspend fun start()
}
