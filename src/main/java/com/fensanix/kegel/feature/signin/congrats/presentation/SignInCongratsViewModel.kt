/*
 * Lets the congrats screen report that it was shown, passing the call straight to the analytics
 * sender without holding any state.
 */
package com.fensanix.kegel.feature.signin.congrats.presentation

import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.feature.signin.congrats.analytics.SignInCongratsAnalyticsSender

internal class SignInCongratsViewModel(
    private val signInCongratsAnalyticsSender: SignInCongratsAnalyticsSender,
) : BaseViewModel() {

    fun sendScreenShownEvent() {
        signInCongratsAnalyticsSender.signInSuccessShown()
    }
}
