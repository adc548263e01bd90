/*
 * Chooses the main menu for a web subscription state: an active Mental subscription gives the
 * Mental menu, while active Default subscriptions and any inactive state give Kegel.
 */
package com.fensanix.kegel.activities.mapper

import com.fensanix.kegel.activities.model.MainMenuState
import com.fensanix.kegel.core.addons.domain.model.WebSubscriptionState
import com.fensanix.kegel.core.addons.domain.model.WebSubscriptionType

internal fun mapWebSubsStateToMenuState(
    state: WebSubscriptionState,
): MainMenuState {
    return if (state.isActive) {
        when (state.type) {
            WebSubscriptionType.Default -> MainMenuState.Kegel
            WebSubscriptionType.Mental -> MainMenuState.Mental
        }
    } else {
        MainMenuState.Kegel
    }
}
