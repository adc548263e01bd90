package com.fensanix.kegel.framework.navigation

import com.fensanix.kegel.feature.signin.common.model.AuthType
import com.fensanix.kegel.screens.signin.SuccessSignAction
import com.fensanix.kegel.views.Days

/**
 * Sealed hierarchy, so a `when` over Destination can be exhaustive. A new subclass must then be
 * handled by every such `when` or caught by an else branch.
 */
sealed class Destination {
    sealed class Profile : Destination() {
        /**
         * These are plain classes, not data classes, so they compare by identity. Two destinations
         * built with the same arguments are never equal.
         */
        class ProfileToSigninDialog(val action: SuccessSignAction) : Profile()
        class ProfileToChooseRegisterTypeScreen(val action: SuccessSignAction) : Profile()
        class SignupScreenFromChooseRegisterType(
            val action: SuccessSignAction,
            val authType: AuthType,
        ) : Profile()

        class ProfileScreen(val clearStack: Boolean = false) : Profile()
        class ChangeDifficultyScreen(val currentLevel: Int) : Profile()
        data object SettingsScreen : Profile()
        /**
         * Unlike its data object siblings, this plain object keeps the default toString with a
         * hash suffix instead of printing its name.
         */
        object LanguageListScreen : Profile()
        data object Reminders : Profile()
        data object BackToProfileScreen : Profile()
        data object LogoutDialog : Profile()
        data object WhatIsRepeatedRemindersDialog : Profile()
    }

    sealed class ProgressTracker : Destination() {
        data object MainProgressTrackerScreen : ProgressTracker()
        data object BackToMainProgressTracker : ProgressTracker()
        data object AreYouReadyFromMainProgressTrackerScreen : ProgressTracker()
        data object StartMeasurementFromMainProgressTrackerScreen : ProgressTracker()
        data object StartMeasurementFromReadyScreen : ProgressTracker()
        data object ProgressTrackerMeasurementResultScreen : ProgressTracker()
        data object ProgressTrackerOverwriteResultScreen : ProgressTracker()
        data object BeforeYouStartFromKegelTraining : ProgressTracker()
        data object AreYouReadyFromKegelTraining : ProgressTracker()
        data object StartMeasurementFromKegelTraining : ProgressTracker()
        data object Billing : ProgressTracker()
    }

    sealed class Reminders : Destination() {
        class OpenReminderScheduleScreen(val days: Days?) : Reminders()
        data object RemindersWereDisabledDialog : Reminders()
        data object OpenNotificationOffDialog : Reminders()
        data object ExactAlarmPermissionDialog : Reminders()
    }
}
