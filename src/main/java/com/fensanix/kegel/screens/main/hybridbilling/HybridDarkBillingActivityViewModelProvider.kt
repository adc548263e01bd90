/*
 * Resolves an OnboardingViewModel through Koin for a fragment, storing it in the ViewModelStore of
 * whatever owner the producer returns, so the owner decides the instance's lifetime.
 */
package com.fensanix.kegel.screens.main.hybridbilling

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.fensanix.kegel.activities.OnboardingViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class HybridDarkBillingActivityViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> OnboardingViewModel {

    override fun invoke(): OnboardingViewModel {
        val viewModelStoreOwner = ownerProducer()
        val viewModelStore = viewModelStoreOwner.viewModelStore
        // Extras given by the producer win; otherwise the defaults come from the owner when it is
        // a ComponentActivity, since the store belongs to it, and from the fragment in every other
        // case.
        val defaultArguments = extrasProducer?.invoke() ?: run {
            if (viewModelStoreOwner is ComponentActivity) {
                viewModelStoreOwner.defaultViewModelCreationExtras
            } else {
                fragment.defaultViewModelCreationExtras
            }
        }

        // The Koin scope always comes from the fragment, even when the ViewModelStore belongs to
        // the activity.
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            OnboardingViewModel::class,
            viewModelStore,
            extras = defaultArguments,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
