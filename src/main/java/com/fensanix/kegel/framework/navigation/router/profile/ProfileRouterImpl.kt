/*
 * Routes Destination.Profile cases from the profile, settings and register-type flows to the
 * NavigationWrapper, keeping no state itself. Most cases make one navigateSafety call. That call
 * takes either a raw destination id or generated directions carrying arguments such as
 * currentLevel, action and authType. Cases that return to profile call popBackStackWhile with the
 * profileFragment id instead of navigating. Sign-up both pops and navigates, so call order matters
 * in that branch.
 */
package com.fensanix.kegel.framework.navigation.router.profile

import com.fensanix.kegel.R
import com.fensanix.kegel.feature.signin.common.model.SignInDestination
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.framework.navigation.util.bottomDialogNavOptions
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.screens.profile.ProfileFragmentDirections
import com.fensanix.kegel.screens.profile.settings.SettingsFragmentDirections

/**
 * Most screens open with navOptions; bottom dialogs use bottomDialogNavOptions, and some
 * dialogs pass no options.
 */
class ProfileRouterImpl(private val wrapper: NavigationWrapper) : ProfileRouter {
    override fun navigate(destination: Destination.Profile) {
        when (destination) {
            is Destination.Profile.ProfileScreen -> {
                // When clearStack is true, profile is reached by popping back to profileFragment.
                // Otherwise navigateSafety is given R.id.profile, which is a different id from the
                // one popped to.
                if (destination.clearStack) {
                    wrapper.popBackStackWhile(R.id.profileFragment)
                } else {
                    wrapper.navigateSafety(R.id.profile)
                }
            }

            is Destination.Profile.LogoutDialog -> wrapper.navigateSafety(SettingsFragmentDirections.actionSettingsFragmentToLogoutDialog())

            is Destination.Profile.SettingsScreen -> wrapper.navigateSafety(
                ProfileFragmentDirections.actionProfileFragmentToSettingsFragment(),
                navOptions
            )

            is Destination.Profile.ChangeDifficultyScreen -> wrapper.navigateSafety(
                ProfileFragmentDirections.actionProfileFragmentToDifficultyGraph(destination.currentLevel),
                navOptions
            )

            is Destination.Profile.ProfileToChooseRegisterTypeScreen -> wrapper.navigateSafety(
                ProfileFragmentDirections.actionProfileFragmentToChooseRegisterType(isBack = true, action = destination.action),
                navOptions
            )

            is Destination.Profile.ProfileToSigninDialog -> wrapper.navigateSafety(ProfileFragmentDirections.actionProfileFragmentToSignInAccountDialog(destination.action))

            is Destination.Profile.SignupScreenFromChooseRegisterType -> {
                // The pop runs first and the navigate second, so the sign-in graph opens only
                // after the stack is cut back to profileFragment. The graph gets SignUp as a fixed
                // value, plus this destination's action and authType.
                wrapper.popBackStackWhile(R.id.profileFragment)
                wrapper.navigateSafety(
                    ProfileFragmentDirections.actionChooseRegisterTypeToSinginGraph(
                        SignInDestination.SignUp,
                        destination.action,
                        destination.authType,
                    ),
                    navOptions
                )
            }

            is Destination.Profile.Reminders -> {
                // Opens the reminders graph with a fixed false argument; nothing is read from the
                // Reminders destination.
                wrapper.navigateSafety(
                    ProfileFragmentDirections.actionProfileFragmentToRemindersGraph(false),
                    navOptions
                )
            }

            // Matched by equality because WhatIsRepeatedRemindersDialog is an object with no data.
            Destination.Profile.WhatIsRepeatedRemindersDialog -> wrapper.navigateSafety(
                SettingsFragmentDirections.actionSettingsFragmentToWhatAreRepeatedRemindersDialog(),
                bottomDialogNavOptions
            )

            // The language graph is opened by id with navOptions and no argument bundle.
            Destination.Profile.LanguageListScreen -> wrapper.navigateSafety(
                R.id.language_graph,
                navOptions = navOptions
            )

            // Performs the same pop as ProfileScreen does when clearStack is true, but without a
            // flag to choose between popping and navigating.
            Destination.Profile.BackToProfileScreen -> wrapper.popBackStackWhile(R.id.profileFragment)
        }
    }

}
