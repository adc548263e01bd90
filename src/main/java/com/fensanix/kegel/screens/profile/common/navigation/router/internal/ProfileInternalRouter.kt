/*
 * Contract for moving between profile screens by ProfileDestination value.
 */
package com.fensanix.kegel.screens.profile.common.navigation.router.internal

import com.fensanix.kegel.screens.profile.common.navigation.model.ProfileDestination

interface ProfileInternalRouter
{
	fun navigate(destination: ProfileDestination)
}
