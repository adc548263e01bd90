/*
 * Lists the places in the app where an invalid user id may be caught, and pairs each place with a
 * readable label naming the method or step.
 */
package com.fensanix.kegel.framework.managers.analytics.sentry.model

enum class InvalidUserIdSource(val source: String) {
    AnalyticsServiceInit(source = "AnalyticsService.createAnalyticsApi()"),
    AnalyticsServiceUpdate(source = "AnalyticsService.updateUserProperties()"),
    CaltaliaServiceInit(source = "CaltaLiaService.start()"),
    CaltaliaServiceUpdate(source = "CaltaLiaService.updateUserId()"),
    UserIdServiceInit(source = "UserIdService.init"),
    EnterEmailSignIn(source = "EnterEmail.signIn"),
    EnterEmailSignUp(source = "EnterEmail.signUp"),
    EnterEmailSignInWithGoogle(source = "EnterEmail.signInWithGoogle"),
    EnterEmailSignUpWithGoogle(source = "EnterEmail.signIUpWithGoogle"),
    OnboardingAutoSignIn(source = "Onboarding.autoSignIn");

    /**
     * String templates and logging show the label, not the constant name; for example,
     * CaltaliaServiceInit prints as "CaltaLiaService.start()".
     */
    override fun toString(): String = source
}
