/*
 * Calls the profile screens use to open other features; only the difficulty change takes an
 * argument.
 */
package com.fensanix.kegel.screens.profile.common.navigation.router.external

interface ProfileExternalFeatureRouter
{
	fun openSignIn()
	fun openChooseRegisterType()
	fun openBilling()
	fun openWorkoutReminders()
	fun openChangeDifficultyLevel(currentLevel: Int)
}
