/*
 * Turns each AuthDestination value into one navigateSafety call on NavigationWrapper. Most
 * branches pass a generated Directions action plus the shared navOptions. The two dialog branches
 * pass no navOptions. One branch builds a raw resource id and Bundle instead. The caller only
 * picks the destination object and whatever data it carries, such as action, authType, source or
 * failure details, and this class decides the action, arguments and animations. Because each
 * Directions action belongs to a particular source screen in the nav graph, a destination should
 * be requested while that screen is the current one.
 */
package com.fensanix.kegel.feature.signin.common.navigation.router.internal

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions

import com.fensanix.kegel.R
import com.fensanix.kegel.feature.signin.common.model.SignInDestination
import com.fensanix.kegel.feature.signin.common.navigation.model.AuthDestination
import com.fensanix.kegel.feature.signin.enteremail.ui.EnterEmailFragmentDirections
import com.fensanix.kegel.feature.signup.choose.ui.ChooseRegisterTypeFragmentDirections
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.screens.main.register.SigninAccountDialogDirections
import com.fensanix.kegel.screens.signin.SuccessSignAction
import com.fensanix.kegel.screens.signin.check_email.CheckEmailFragmentDirections

/**
 * Holds no state besides the wrapper, so every call depends only on the destination passed in.
 */
internal class AuthInternalRouterImpl(
    private val wrapper: NavigationWrapper,
) : AuthInternalRouter {

    /**
     * The three graph-entry branches differ by source screen and mode: sign-up from the
     * register-type screen, and sign-in from the dialog or the fragment, with fields copied from
     * the destination.
     */
    override fun navigate(destination: AuthDestination) {
        // The SigninScreenFromChooseSigninTypeFragment branch ignores any action on the
        // destination and always sends ONBOARDING with showKeyboardWithDelay true. Its bundle keys
        // are plain strings, so they must match the argument names declared on singin_graph. It
        // also sets its own bottom-enter animation in place of the shared navOptions.
        when (destination) {
            is AuthDestination.SignupScreenFromChooseRegisterType -> wrapper.navigateSafety(
                directions = ChooseRegisterTypeFragmentDirections.actionChooseRegisterTypeToSinginGraph(
                    signInDestination = SignInDestination.SignUp,
                    successAction = destination.action,
                    authType = destination.authType,
                ),
                navOptions = navOptions,
            )

            is AuthDestination.SigninScreenFromChooseSigninTypeDialog -> wrapper.navigateSafety(
                directions = SigninAccountDialogDirections.actionSignInAccountDialogToSinginGraph(
                    signInDestination = SignInDestination.SignIn,
                    successAction = destination.action,
                    authType = destination.authType,
                ),
                navOptions = navOptions,
            )

            is AuthDestination.SigninScreenFromChooseSigninTypeFragment -> wrapper.navigateSafety(
                resId = R.id.singin_graph,
                args = bundleOf(
                    "signInDestination" to SignInDestination.SignIn,
                    "successAction" to SuccessSignAction.ONBOARDING,
                    "showKeyboardWithDelay" to true,
                    "authType" to destination.authType,
                ),
                navOptions = NavOptions.Builder().setEnterAnim(R.anim.fragment_enter_from_bottom_500)
                    .setExitAnim(androidx.navigation.ui.R.anim.nav_default_exit_anim)
                    .build(),
            )

            is AuthDestination.CloseRegisterDialog -> wrapper.navigateSafety(
                directions = ChooseRegisterTypeFragmentDirections.actionChooseRegisterTypeToCloseSignUpDialog(),
            )

            is AuthDestination.CheckEmailDialog -> wrapper.navigateSafety(
                directions = CheckEmailFragmentDirections.actionCheckEmailFragmentToNoEmailDialog(),
            )

            is AuthDestination.SignInCongratsScreen -> wrapper.navigateSafety(
                directions = EnterEmailFragmentDirections.actionEnterEmailFragmentToSignInCongratsFragment(),
                navOptions = navOptions,
            )

            is AuthDestination.SignUpCongratsScreen -> wrapper.navigateSafety(
                directions = EnterEmailFragmentDirections.actionEnterEmailFragmentToSignUpCongratsFragment(),
                navOptions = navOptions,
            )

            is AuthDestination.SignInNoSubscriptionScreen -> wrapper.navigateSafety(
                directions = EnterEmailFragmentDirections.actionEnterEmailFragmentToSignInNoSubscriptionFragment(
                    source = destination.source,
                ),
                navOptions = navOptions,
            )

            is AuthDestination.SignInFailedScreen -> wrapper.navigateSafety(
                directions = EnterEmailFragmentDirections.actionEnterEmailFragmentToSignInFailedFragment(
                    source = destination.source,
                    failureName = destination.failureName,
                    failureReason = destination.failureReason,
                ),
                navOptions = navOptions,
            )
        }
    }
}
