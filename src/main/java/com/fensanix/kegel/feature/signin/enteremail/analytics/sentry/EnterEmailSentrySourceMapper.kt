/*
 * Picks the InvalidUserIdSource that goes with a user's refreshed data after sign-in or sign-up on
 * the enter-email screen, based on the screen's destination and auth type.
 */
package com.fensanix.kegel.feature.signin.enteremail.analytics.sentry

import com.fensanix.kegel.feature.signin.common.model.AuthType
import com.fensanix.kegel.feature.signin.common.model.SignInDestination
import com.fensanix.kegel.framework.managers.analytics.sentry.model.InvalidUserIdSource

/**
 * Each SignIn/SignUp and Default/Google pair maps to its own source; any other combination falls
 * back to EnterEmailSignIn.
 */
fun mapToSentrySource(destination: SignInDestination, authType: AuthType): InvalidUserIdSource {
    return when {
        destination == SignInDestination.SignIn && authType is AuthType.Default -> InvalidUserIdSource.EnterEmailSignIn
        destination == SignInDestination.SignUp && authType is AuthType.Default -> InvalidUserIdSource.EnterEmailSignUp
        destination == SignInDestination.SignIn && authType is AuthType.Google -> InvalidUserIdSource.EnterEmailSignInWithGoogle
        destination == SignInDestination.SignUp && authType is AuthType.Google -> InvalidUserIdSource.EnterEmailSignUpWithGoogle
        else -> InvalidUserIdSource.EnterEmailSignIn
    }
}
