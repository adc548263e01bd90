/*
 * Screen progress: Initial carries the trust flag, then Loading after a delay, then Ready.
 */
package com.fensanix.kegel.feature.settings.websubscription.presentation.model

sealed class ScreenState {
    data class Initial(val canWebViewCommunicate: Boolean) : ScreenState()
    data object Loading : ScreenState()
    data object Ready : ScreenState()
}
