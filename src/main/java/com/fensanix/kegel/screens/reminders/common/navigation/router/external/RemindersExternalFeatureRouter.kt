/*
 * Declares the one exit that the reminders feature uses to return to Kegel training.
 */
package com.fensanix.kegel.screens.reminders.common.navigation.router.external

interface RemindersExternalFeatureRouter {

    fun returnToKegelTraining()
}
