/*
 * Obtains the FitnessLandingViewModel through Koin for a fragment, using the store owner, creation
 * extras, qualifier and parameters supplied at construction. Each call resolves against the store
 * of whatever owner ownerProducer returns, so the same owner yields its already stored instance.
 */
package com.fensanix.kegel.feature.fitness.landing.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.fensanix.kegel.feature.fitness.landing.presentation.FitnessLandingViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

internal class FitnessLandingViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ViewModel> {
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): ViewModel {
        // Extras fall back to the fragment's defaults when no producer is given. The result is
        // typed only as ViewModel, so callers must cast it.
        return resolveViewModel(
            vmClass = FitnessLandingViewModel::class,
            viewModelStore = ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
