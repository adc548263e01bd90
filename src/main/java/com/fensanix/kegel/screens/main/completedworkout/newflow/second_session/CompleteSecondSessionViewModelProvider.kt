/*
 * Resolves CompleteSecondSessionVM through Koin as a Function0, so the lookup can be deferred
 * until first use. Each call reads the store owner and extras right then, and resolveViewModel
 * either returns the instance already kept in that store or creates one. New instances come from
 * the fragment's Koin scope.
 */
@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.main.completedworkout.newflow.second_session

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class CompleteSecondSessionViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
): Function0<ViewModel> {
  override fun invoke(): ViewModel {
    return resolveViewModel(
    vmClass = CompleteSecondSessionVM::class,
    viewModelStore = ownerProducer().viewModelStore,
    extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
    qualifier = qualifier,
    scope = fragment.getKoinScope(),
    parameters = parameters
    )
  }
}
