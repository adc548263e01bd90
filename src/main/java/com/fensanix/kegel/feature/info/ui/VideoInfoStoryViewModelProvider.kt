/*
 * Lazily resolves VideoInfoStoryViewModel through Koin into the ViewModelStore of the owner given
 * by ownerProducer. It has the same structure as StorySoundStateViewModelProvider, differing only
 * in the view model class.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.fensanix.kegel.feature.info.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.fensanix.kegel.feature.info.presentation.VideoInfoStoryViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Invoking the producers on each call lets the owner and extras be read at resolution time.
 */
class VideoInfoStoryViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> VideoInfoStoryViewModel {

    /**
     * A null key means one instance per class per store. Extras fall back to the fragment's
     * defaults, and dependencies come from the fragment's Koin scope.
     */
    override fun invoke(): VideoInfoStoryViewModel
        = resolveViewModel(
        vmClass = VideoInfoStoryViewModel::class,
        viewModelStore = ownerProducer().viewModelStore,
        key = null,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters,
    )
}
