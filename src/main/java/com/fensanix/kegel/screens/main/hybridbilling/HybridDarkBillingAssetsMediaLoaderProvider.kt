/*
 * Looks up an AssetsMediaLoader in the Koin scope tied to the given component each time it is
 * invoked, passing the optional qualifier and parameters through unchanged.
 */
package com.fensanix.kegel.screens.main.hybridbilling

import android.content.ComponentCallbacks

import com.fensanix.kegel.framework.managers.media.AssetsMediaLoader

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HybridDarkBillingAssetsMediaLoaderProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AssetsMediaLoader {

    override fun invoke(): AssetsMediaLoader = callbacks.getKoinScope().get(
        AssetsMediaLoader::class,
        qualifier,
        parameters,
    )
}
