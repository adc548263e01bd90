package com.fensanix.kegel.screens.main.trainig.viewmodel

import com.fensanix.kegel.core.addons.domain.model.WebSubscriptionState

// Stores the purchase state and reports premium when either it or the web subscription is active
private class PurchaseStateTransform(private val viewModel: KegelTrainingViewModel) {
  suspend operator fun invoke(purchaseState: Boolean, webSubscriptionState: WebSubscriptionState): Boolean {
    val hasActivePurchases = purchaseState
    // Only the purchase flag is stored on the view model; the web state is not.
    viewModel.hasActivePurchases = hasActivePurchases
    // Premium if either source is active, e.g. a false purchase flag with an active web
    // subscription gives true.
    return hasActivePurchases || webSubscriptionState.isActive
  }
}
