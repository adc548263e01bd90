/*
 * Lists three restore outcomes, splitting success by whether active subscriptions exist.
 */
package com.fensanix.kegel.framework.managers.billing.model

enum class RestorePurchasesState {
    RestoredWithActiveSubs,
    RestoredWithoutActiveSubs,
    NotRestored
}
