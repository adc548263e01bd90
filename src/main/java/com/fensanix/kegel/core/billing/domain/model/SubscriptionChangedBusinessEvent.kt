package com.fensanix.kegel.core.billing.domain.model

import com.fensanix.kegel.core.addons.domain.model.WebSubscriptionState

/**
 * BusinessEvent is used for global actions which should be triggered on subscriptionChanged event
 * across the app
 * @property isInAppSubsActive boolean param showing is the user has active inApp subscription currently
 * @property webSubsState current WebSubscriptionState
 *
 */
data class SubscriptionChangedBusinessEvent(
    val isInAppSubsActive: Boolean,
    val webSubsState: WebSubscriptionState
)
