/*
 * Reacts to products-not-loaded events from the billing view model by acting on the fragment.
 */
package com.fensanix.kegel.screens.main.hybridbilling

import com.fensanix.kegel.base.billing.BaseBillingViewModel
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.screens.signin.SuccessSignAction

import kotlinx.coroutines.flow.FlowCollector

internal class ProductsNotLoadedCollector(
    private val fragment: HybridDarkBillingFragment,
) : FlowCollector<BaseBillingViewModel.ProductsNotLoadedEvent> {
    override suspend fun emit(value: BaseBillingViewModel.ProductsNotLoadedEvent) {
        when (value) {
            // PoorLoading stays on this screen and shows the timed poor-internet notice from the
            // fragment's binding.
            BaseBillingViewModel.ProductsNotLoadedEvent.PoorLoading ->
                fragment.binding.hybridDarkBillingNoInternetLL.showPoorInternetWithTimer()
            // A missing connection during onboarding leaves this screen for the no-internet
            // destination, passing ONBOARDING_BILLING as the success sign action.
            BaseBillingViewModel.ProductsNotLoadedEvent.NoInternetConnectionOnboarding -> fragment.goTo(
                Destination.Paywall.OnboardBillingToNoInternetConnection(SuccessSignAction.ONBOARDING_BILLING),
            )
        }
    }
}
