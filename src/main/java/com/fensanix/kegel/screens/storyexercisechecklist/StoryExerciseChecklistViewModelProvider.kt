/*
 * Resolves the checklist view model through Koin when invoked, so it can serve as a lazy producer.
 * The store owner and extras are supplied as functions and read only when it is invoked. The Koin
 * scope is taken from the fragment at that time as well.
 */
@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.storyexercisechecklist

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class StoryExerciseChecklistViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> StoryExerciseChecklistViewModel {
    override fun invoke(): StoryExerciseChecklistViewModel {
        // The store of the owner returned by ownerProducer keeps the view model, so repeated calls
        // on the same store return the existing instance.
        return resolveViewModel(
            StoryExerciseChecklistViewModel::class,
            viewModelStore = ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
