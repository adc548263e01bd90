/*
 * Resolves OnboardingViewModel through Koin when invoked. The ViewModel is stored in the
 * ViewModelStore of whatever owner ownerProducer returns, while the Koin scope always comes from
 * the fragment. Creation extras come from extrasProducer if it is set. Otherwise they come from
 * the owner when it is a ComponentActivity, and from the fragment when it is not.
 */
@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.onboarding.main.ui

import org.koin.core.annotation.KoinInternalApi
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.fensanix.kegel.activities.OnboardingViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Ленивый провайдер OnboardingViewModel.
 *
 * ViewModel берётся из хранилища владельца, который отдаёт ownerProducer,
 * а Koin scope — из фрагмента.
 */
internal class ActivityOnboardingViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ViewModel> {

    /**
     * Возвращает OnboardingViewModel из хранилища владельца.
     */
    override fun invoke(): ViewModel {
        // The owner is fetched on each invoke rather than at construction, so it is looked up only
        // when resolution actually happens.
        val owner = ownerProducer()
        // Taking the activity's default extras when the owner is an activity keeps the extras
        // matched to the store that holds the ViewModel.
        return resolveViewModel(
            vmClass = OnboardingViewModel::class,
            viewModelStore = owner.viewModelStore,
            extras = extrasProducer?.invoke()
                ?: if (owner is ComponentActivity) owner.defaultViewModelCreationExtras else fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
