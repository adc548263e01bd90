/*
 * Holds the screen state. createInitial starts in Initial, with canWebViewCommunicate taken from
 * the domain check.
 */
package com.fensanix.kegel.feature.settings.websubscription.presentation.model

data class ViewState(val screenState: ScreenState) {
    companion object {
        fun createInitial(isDomainTrusted: Boolean): ViewState = ViewState(
            screenState = ScreenState.Initial(
                canWebViewCommunicate = isDomainTrusted,
            ),
        )
    }
}
