/*
 * Screen state holding one purchase flag from which close-button visibility is derived; the
 * initial value has nothing bought, so the button starts hidden.
 */
package com.fensanix.kegel.feature.signin.nosubscription.presenter.model

/**
 * hasBought is true once the user owns any addon; only then may the screen be closed.
 */
data class SignInNoSubscriptionViewState(
    val hasBought: Boolean,
) {
    val isCloseButtonVisible: Boolean
        get() = hasBought

    companion object {
        val initial = SignInNoSubscriptionViewState(hasBought = false)
    }
}
