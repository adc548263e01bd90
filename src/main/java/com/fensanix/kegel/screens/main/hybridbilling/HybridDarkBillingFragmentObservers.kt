/*
 * Collects a flow only while the owner's lifecycle is at least the given state, handing each value
 * to a HybridDarkBillingFragmentCollector built for the fragment.
 */
package com.fensanix.kegel.screens.main.hybridbilling

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

suspend inline fun <T> Flow<T>.collectObservedFlow(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    fragment: HybridDarkBillingFragment,
) {
    this.flowWithLifecycle(
        lifecycle = owner.lifecycle,
        minActiveState = state,
    ).collect(HybridDarkBillingFragmentCollector(fragment))
}
