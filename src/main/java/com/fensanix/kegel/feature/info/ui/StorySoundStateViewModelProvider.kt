/*
 * Lazily obtains the shared StorySoundStateViewModel through Koin. The view model is stored in the
 * ViewModelStore of whichever owner ownerProducer returns.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.fensanix.kegel.feature.info.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.fensanix.kegel.base.story.StorySoundStateViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Passing a parent owner instead of the fragment shares one instance across fragments.
 */
class StorySoundStateViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> StorySoundStateViewModel {

    /**
     * With a null key, the store returns the instance already saved for this class. Without
     * extrasProducer, the fragment's default creation extras are used. Definitions come from the
     * fragment's Koin scope.
     */
    override fun invoke(): StorySoundStateViewModel =
        resolveViewModel(
            vmClass = StorySoundStateViewModel::class,
            viewModelStore = ownerProducer().viewModelStore,
            key = null,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
}
