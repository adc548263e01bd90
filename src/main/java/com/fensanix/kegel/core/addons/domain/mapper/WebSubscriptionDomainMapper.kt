/*
 * Maps a funnel state to the core subscription type; with no else branch, any new funnel state
 * must be added here before the code compiles.
 */
package com.fensanix.kegel.core.addons.domain.mapper

import com.fensanix.kegel.core.addons.domain.model.WebSubscriptionType
import com.fensanix.kegel.feature.addons.domain.model.WebSubscriptionFunnelState

fun mapWebSubscriptionFunnelStateToType(value: WebSubscriptionFunnelState): WebSubscriptionType {
    return when (value) {
        WebSubscriptionFunnelState.KEGEL -> WebSubscriptionType.Default
        WebSubscriptionFunnelState.MENTAL -> WebSubscriptionType.Mental
    }
}
