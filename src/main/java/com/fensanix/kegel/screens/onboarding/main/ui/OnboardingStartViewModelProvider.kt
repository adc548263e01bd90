/*
 * Builds the onboarding start view model through Koin on demand, resolving it in the fragment's
 * Koin scope against the store of whichever owner is supplied.
 */
@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.onboarding.main.ui

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.fensanix.kegel.screens.onboarding.main.presentation.OnboardingStartViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class OnboardingStartViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> OnboardingStartViewModel {
    /**
     * The producers are called on each invocation, so the owner and extras are read when the view
     * model is requested rather than at construction.
     */
    override fun invoke(): OnboardingStartViewModel {
        // Arguments: class, store, key, extras, qualifier, scope, parameters
        return resolveViewModel(
            OnboardingStartViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
