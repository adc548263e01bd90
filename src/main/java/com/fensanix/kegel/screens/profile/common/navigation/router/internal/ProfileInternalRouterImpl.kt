/*
 * Maps each ProfileDestination to a navigation action and hands that action, with the shared
 * navOptions, to NavigationWrapper.navigateSafety.
 */
package com.fensanix.kegel.screens.profile.common.navigation.router.internal

import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.screens.profile.ProfileFragmentDirections
import com.fensanix.kegel.screens.profile.common.navigation.model.ProfileDestination
import com.fensanix.kegel.screens.profile.settings.SettingsFragmentDirections

class ProfileInternalRouterImpl(private val wrapper: NavigationWrapper) : ProfileInternalRouter
{
	override fun navigate(destination: ProfileDestination)
	{
		when (destination)
		{
			// This action starts from ProfileFragment, so the branch belongs to navigation that
			// leaves the profile screen.
			ProfileDestination.SettingsScreen ->
			{
				wrapper.navigateSafety(
					ProfileFragmentDirections.actionProfileFragmentToSettingsFragment(),
					navOptions
				)
			}

			is ProfileDestination.WebSubscription ->
			{
				// This action starts from SettingsFragment and passes the destination's url as its
				// argument. A new ProfileDestination subtype needs its own branch here.
				wrapper.navigateSafety(
					SettingsFragmentDirections.actionSettingsFragmentToWebSubscriptionFragment(
						destination.url
					),
					navOptions
				)
			}
		}
	}
}
