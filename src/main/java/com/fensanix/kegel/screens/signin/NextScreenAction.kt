/*
 * Closed set of singleton destinations the sign-in view model posts after sign-in succeeds.
 */
package com.fensanix.kegel.screens.signin

sealed class NextScreenAction {
    object Main : NextScreenAction()
    object OnboardProof : NextScreenAction()
    object RateDifficulty : NextScreenAction()
    object Reminders : NextScreenAction()
    object Profile : NextScreenAction()
}
