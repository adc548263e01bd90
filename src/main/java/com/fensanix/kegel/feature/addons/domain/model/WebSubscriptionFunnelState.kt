/*
 * Lists the two funnel states a WebSubscription can carry; its field may also be null.
 */
package com.fensanix.kegel.feature.addons.domain.model

enum class WebSubscriptionFunnelState {
    KEGEL,
    MENTAL
}
