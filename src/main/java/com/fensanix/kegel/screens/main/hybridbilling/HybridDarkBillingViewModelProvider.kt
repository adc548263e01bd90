/*
 * Resolves the HybridDarkBillingViewModel through Koin for a fragment, keeping it in the
 * ViewModelStore of whichever owner the producer returns.
 */
package com.fensanix.kegel.screens.main.hybridbilling

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class HybridDarkBillingViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> HybridDarkBillingViewModel {

    override fun invoke(): HybridDarkBillingViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        // Unlike the onboarding provider, missing extras always fall back to the fragment's
        // defaults, even when the owner is an activity.
        val defaultArguments = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The Koin scope is taken from the fragment whatever the owner is.
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            HybridDarkBillingViewModel::class,
            viewModelStore,
            extras = defaultArguments,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
