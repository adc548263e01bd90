/*
 * Resolves DevelopProgressCheatViewModel through Koin and serves as a callable ViewModel factory.
 * On invoke it takes the store from the owner producer and uses the produced creation extras, or
 * the fragment's defaults if none are produced. It then resolves the class in the fragment's Koin
 * scope with the given qualifier and parameters, passing a null key. The file opts into
 * KoinInternalApi for these Koin calls.
 */
@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.develop

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.fensanix.kegel.screens.develop.presentation.DevelopProgressCheatViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

internal class DevelopProgressCheatViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        val store = ownerProducer().viewModelStore
        // Falls back to the fragment's default extras when none are produced
        val extras =
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The scope always comes from the fragment, even when ownerProducer returns a different
        // store owner.
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            vmClass = DevelopProgressCheatViewModel::class,
            viewModelStore = store,
            key = null,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
