/*
 * Supplies an InsetsSubscriber on demand by resolving it from the Koin scope tied to the given
 * component. The optional qualifier and parameter producer are handed straight to the lookup.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.fensanix.kegel.feature.info.ui

import android.content.ComponentCallbacks
import com.fensanix.kegel.base.insets.InsetsSubscriber
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class InsetsSubscriberProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> InsetsSubscriber {

    /**
     * Each call performs a new lookup. Whether the same instance comes back depends on how
     * InsetsSubscriber is declared in Koin.
     */
    override fun invoke(): InsetsSubscriber
        = componentCallbacks.getKoinScope().get(qualifier, parameters)
}
