/*
 * Destinations the profile router can open; WebSubscription carries a URL.
 */
package com.fensanix.kegel.screens.profile.common.navigation.model

sealed class ProfileDestination
{
	data object SettingsScreen : ProfileDestination()
	data class WebSubscription(val url: String) : ProfileDestination()
}
